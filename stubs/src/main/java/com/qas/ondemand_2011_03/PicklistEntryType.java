package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's picklist entry.
 */
public class PicklistEntryType {

    private String _partialAddress;
    /**
     * warnInformation and incompleteAddr have no setters here, so both stay false; the client
     * class can set them and carries more fields, such as a score.
     */
    private boolean _warnInformation;
    private String _picklist;
    private String _moniker;
    private String _postcode;
    private boolean _unresolvableRange;
    private boolean _fullAddress;
    private boolean _incompleteAddr;

    /** @return the partialAddress */
    public String getPartialAddress() {
        return _partialAddress;
    }

    /** @param argPartialAddress the partialAddress */
    public void setPartialAddress(String argPartialAddress) {
        _partialAddress = argPartialAddress;
    }

    /** @return the warnInformation */
    public boolean getWarnInformation() {
        return _warnInformation;
    }

    /** @return the picklist */
    public String getPicklist() {
        return _picklist;
    }

    /** @param argPicklist the picklist */
    public void setPicklist(String argPicklist) {
        _picklist = argPicklist;
    }

    /** @return the moniker */
    public String getMoniker() {
        return _moniker;
    }

    /** @param argMoniker the moniker */
    public void setMoniker(String argMoniker) {
        _moniker = argMoniker;
    }

    /** @return the postcode */
    public String getPostcode() {
        return _postcode;
    }

    /** @param argPostcode the postcode */
    public void setPostcode(String argPostcode) {
        _postcode = argPostcode;
    }

    /** @return the unresolvableRange */
    public boolean getUnresolvableRange() {
        return _unresolvableRange;
    }

    /** @param argUnresolvableRange the unresolvableRange */
    public void setUnresolvableRange(boolean argUnresolvableRange) {
        _unresolvableRange = argUnresolvableRange;
    }

    /** @return the fullAddress */
    public boolean getFullAddress() {
        return _fullAddress;
    }

    /** @param argFullAddress the fullAddress */
    public void setFullAddress(boolean argFullAddress) {
        _fullAddress = argFullAddress;
    }

    /** @return the incompleteAddr */
    public boolean getIncompleteAddr() {
        return _incompleteAddr;
    }
}
