package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request for a data set's layouts.
 */
public class QAGetLayouts {

    private String _localisation;
    private String _country;

    /** @param argLocalisation the localisation */
    public void setLocalisation(String argLocalisation) {
        _localisation = argLocalisation;
    }

    /** @return the country */
    public String getCountry() {
        return _country;
    }

    /** @param argCountry the country */
    public void setCountry(String argCountry) {
        _country = argCountry;
    }
}
