package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's layout.
 */
public class QALayout {

    private String _name;

    /** @return the name */
    public String getName() {
        return _name;
    }

    /** @param argName the name */
    public void setName(String argName) {
        _name = argName;
    }
}
