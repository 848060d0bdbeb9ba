package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's refine reply.
 */
public class Picklist {

    private QAPicklistType _picklist;

    /** @return the picklist */
    public QAPicklistType getQAPicklist() {
        return _picklist;
    }

    /** @param argPicklist the picklist */
    public void setQAPicklist(QAPicklistType argPicklist) {
        _picklist = argPicklist;
    }
}
