package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request for the formatted address of a picklist entry.
 */
public class QAGetAddress {

    private String _moniker;
    private String _localisation;
    private String _layout;

    /** @return the moniker */
    public String getMoniker() {
        return _moniker;
    }

    /** @param argMoniker the moniker */
    public void setMoniker(String argMoniker) {
        _moniker = argMoniker;
    }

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
}
