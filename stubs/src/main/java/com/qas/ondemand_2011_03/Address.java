package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's formatted address reply.
 */
public class Address {

    private QAAddressType _address;

    /** @return the address */
    public QAAddressType getQAAddress() {
        return _address;
    }

    /** @param argAddress the address */
    public void setQAAddress(QAAddressType argAddress) {
        _address = argAddress;
    }
}
