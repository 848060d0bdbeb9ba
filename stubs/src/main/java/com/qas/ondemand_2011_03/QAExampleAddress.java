package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's example address.
 */
public class QAExampleAddress {

    private String _comment;
    private QAAddressType _address;

    /** @return the comment */
    public String getComment() {
        return _comment;
    }

    /** @param argComment the comment */
    public void setComment(String argComment) {
        _comment = argComment;
    }

    /** @return the address */
    public QAAddressType getAddress() {
        return _address;
    }

    /** @param argAddress the address */
    public void setAddress(QAAddressType argAddress) {
        _address = argAddress;
    }
}
