package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request that asks whether a search can run.
 */
public class QACanSearch {

    /**
     * Engine and localisation are stored without getters here, unlike the generated client class.
     */
    private EngineType _engine;
    private String _country;
    private String _layout;
    private String _localisation;

    /** @param argEngine the engine */
    public void setEngine(EngineType argEngine) {
        _engine = argEngine;
    }

    /** @return the country */
    public String getCountry() {
        return _country;
    }

    /** @param argCountry the country */
    public void setCountry(String argCountry) {
        _country = argCountry;
    }

    /** @return the layout */
    public String getLayout() {
        return _layout;
    }

    /** @param argLayout the layout */
    public void setLayout(String argLayout) {
        _layout = argLayout;
    }

    /** @param argLocalisation the localisation */
    public void setLocalisation(String argLocalisation) {
        _localisation = argLocalisation;
    }
}
