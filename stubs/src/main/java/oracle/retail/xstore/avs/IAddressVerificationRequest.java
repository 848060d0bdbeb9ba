package oracle.retail.xstore.avs;

import dtv.service.req.IServiceRequest;

/**
 * Stand-in for the host's address verification request.
 */
public interface IAddressVerificationRequest extends IServiceRequest {

    /** @return the countryCode */
    String getCountryCode();

    /** @param argCountryCode the countryCode */
    void setCountryCode(String argCountryCode);

    /** @return the engineTypeValue */
    String getEngineTypeValue();

    /** @param argEngineTypeValue the engineTypeValue */
    void setEngineTypeValue(String argEngineTypeValue);

    /** @return the selectedAddress */
    IAddressLineAndAddressId getSelectedAddress();

    /** @param argSelectedAddress the selectedAddress */
    void setSelectedAddress(IAddressLineAndAddressId argSelectedAddress);

    /** @return the searchRefineTerm */
    String getSearchRefineTerm();

    /** @param argSearchRefineTerm the searchRefineTerm */
    void setSearchRefineTerm(String argSearchRefineTerm);
}
