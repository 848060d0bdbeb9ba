package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's request for the licensed data sets.
 */
public class QAGetData {

    private String _localisation;

    /** @param argLocalisation the localisation */
    public void setLocalisation(String argLocalisation) {
        _localisation = argLocalisation;
    }
}
