package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request that refines a picklist entry.
 */
public class QARefine {

    private String _localisation;
    private String _layout;
    private String _refinement;
    private String _moniker;
    private Integer _threshold;
    private Integer _timeout;

    /** @param argLocalisation the localisation */
    public void setLocalisation(String argLocalisation) {
        _localisation = argLocalisation;
    }

    /** @return the layout */
    public String getLayout() {
        return _layout;
    }

    /** @param argLayout the layout */
    public void setLayout(String argLayout) {
        _layout = argLayout;
    }

    /** @return the refinement */
    public String getRefinement() {
        return _refinement;
    }

    /** @param argRefinement the refinement */
    public void setRefinement(String argRefinement) {
        _refinement = argRefinement;
    }

    /** @return the moniker */
    public String getMoniker() {
        return _moniker;
    }

    /** @param argMoniker the moniker */
    public void setMoniker(String argMoniker) {
        _moniker = argMoniker;
    }

    /** @return the threshold */
    public Integer getThreshold() {
        return _threshold;
    }

    /** @param argThreshold the threshold */
    public void setThreshold(Integer argThreshold) {
        _threshold = argThreshold;
    }

    /** @param argTimeout the timeout */
    public void setTimeout(Integer argTimeout) {
        _timeout = argTimeout;
    }
}
