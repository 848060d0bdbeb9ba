package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's data set.
 */
public class QADataSet {

    private String _id;

    /** @return the id */
    public String getID() {
        return _id;
    }

    /** @param argId the id */
    public void setID(String argId) {
        _id = argId;
    }
}
