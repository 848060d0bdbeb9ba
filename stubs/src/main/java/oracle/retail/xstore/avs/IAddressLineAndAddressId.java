package oracle.retail.xstore.avs;

import oracle.retail.xstore.avs.impl.AdditionalDataTypeEnum;

/**
 * Stand-in for the host's address match: the line shown to the user and the id that picks it.
 */
public interface IAddressLineAndAddressId {

    /** @return the addressLine */
    String getAddressLine();

    /** @param argAddressLine the addressLine */
    void setAddressline(String argAddressLine);

    /** @return the addressId */
    String getAddressId();

    /** @param argAddressId the addressId */
    void setAddressId(String argAddressId);

    /** @return the postalCode */
    String getPostalCode();

    /** @param argPostalCode the postalCode */
    void setPostalCode(String argPostalCode);

    /** @return the rangeOfAddresses */
    boolean isRangeOfAddresses();

    /** @param argRangeOfAddresses the rangeOfAddresses */
    void setRangeOfAddresses(boolean argRangeOfAddresses);

    /** @return the additionalDataType */
    AdditionalDataTypeEnum getAdditionalDataType();

    /** @param argAdditionalDataType the additionalDataType */
    void setAdditionalDataType(AdditionalDataTypeEnum argAdditionalDataType);

    /** @return the addressLineNotComplete */
    boolean isAddressLineNotComplete();

    /** @param argAddressLineNotComplete the addressLineNotComplete */
    void setAddressLineNotComplete(boolean argAddressLineNotComplete);
}
