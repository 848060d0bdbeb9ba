package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's search reply: a picklist, or an address with its verify level.
 */
public class QASearchResult {

    private QAPicklistType _picklist;
    private QAAddressType _address;
    private VerifyLevelType _verifyLevel;

    /** @return the picklist */
    public QAPicklistType getQAPicklist() {
        return _picklist;
    }

    /** @param argPicklist the picklist */
    public void setQAPicklist(QAPicklistType argPicklist) {
        _picklist = argPicklist;
    }

    /** @return the address */
    public QAAddressType getQAAddress() {
        return _address;
    }

    /** @param argAddress the address */
    public void setQAAddress(QAAddressType argAddress) {
        _address = argAddress;
    }

    /** @return the verifyLevel */
    public VerifyLevelType getVerifyLevel() {
        return _verifyLevel;
    }

    /** @param argVerifyLevel the verifyLevel */
    public void setVerifyLevel(VerifyLevelType argVerifyLevel) {
        _verifyLevel = argVerifyLevel;
    }
}
