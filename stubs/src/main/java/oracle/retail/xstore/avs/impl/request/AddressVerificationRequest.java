package oracle.retail.xstore.avs.impl.request;

import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;

/**
 * Stand-in for the host's address verification request bean.
 */
public class AddressVerificationRequest implements IAddressVerificationRequest {

    private String _countryCode;
    private String _engineTypeValue;
    private IAddressLineAndAddressId _selectedAddress;
    private String _searchRefineTerm;

    @Override
    public String getCountryCode() {
        return _countryCode;
    }

    @Override
    public void setCountryCode(String argCountryCode) {
        _countryCode = argCountryCode;
    }

    @Override
    public String getEngineTypeValue() {
        return _engineTypeValue;
    }

    @Override
    public void setEngineTypeValue(String argEngineTypeValue) {
        _engineTypeValue = argEngineTypeValue;
    }

    @Override
    public IAddressLineAndAddressId getSelectedAddress() {
        return _selectedAddress;
    }

    @Override
    public void setSelectedAddress(IAddressLineAndAddressId argSelectedAddress) {
        _selectedAddress = argSelectedAddress;
    }

    @Override
    public String getSearchRefineTerm() {
        return _searchRefineTerm;
    }

    @Override
    public void setSearchRefineTerm(String argSearchRefineTerm) {
        _searchRefineTerm = argSearchRefineTerm;
    }
}
