package oracle.retail.xstore.avs.impl;

import oracle.retail.xstore.avs.IAddressLineAndAddressId;

/**
 * Stand-in for the host's address match bean.
 */
public class AddressLineAndAddressIdImpl implements IAddressLineAndAddressId {

    private String _addressLine;
    private String _addressId;
    private String _postalCode;
    private boolean _rangeOfAddresses;
    private AdditionalDataTypeEnum _additionalDataType;
    private boolean _addressLineNotComplete;

    @Override
    public String getAddressLine() {
        return _addressLine;
    }

    @Override
    public void setAddressline(String argAddressLine) {
        _addressLine = argAddressLine;
    }

    @Override
    public String getAddressId() {
        return _addressId;
    }

    @Override
    public void setAddressId(String argAddressId) {
        _addressId = argAddressId;
    }

    @Override
    public String getPostalCode() {
        return _postalCode;
    }

    @Override
    public void setPostalCode(String argPostalCode) {
        _postalCode = argPostalCode;
    }

    @Override
    public boolean isRangeOfAddresses() {
        return _rangeOfAddresses;
    }

    @Override
    public void setRangeOfAddresses(boolean argRangeOfAddresses) {
        _rangeOfAddresses = argRangeOfAddresses;
    }

    @Override
    public AdditionalDataTypeEnum getAdditionalDataType() {
        return _additionalDataType;
    }

    @Override
    public void setAdditionalDataType(AdditionalDataTypeEnum argAdditionalDataType) {
        _additionalDataType = argAdditionalDataType;
    }

    @Override
    public boolean isAddressLineNotComplete() {
        return _addressLineNotComplete;
    }

    @Override
    public void setAddressLineNotComplete(boolean argAddressLineNotComplete) {
        _addressLineNotComplete = argAddressLineNotComplete;
    }
}
