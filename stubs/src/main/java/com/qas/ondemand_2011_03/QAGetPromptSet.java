package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request for a data set's search prompts.
 */
public class QAGetPromptSet {

    private EngineType _engine;
    private String _country;
    private String _localisation;
    private PromptSetType _promptSet;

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

    /** @param argLocalisation the localisation */
    public void setLocalisation(String argLocalisation) {
        _localisation = argLocalisation;
    }

    /** @param argPromptSet the promptSet */
    public void setPromptSet(PromptSetType argPromptSet) {
        _promptSet = argPromptSet;
    }
}
