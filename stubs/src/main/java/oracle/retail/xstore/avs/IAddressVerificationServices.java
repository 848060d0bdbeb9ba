package oracle.retail.xstore.avs;

/**
 * Stand-in for the host's address verification services, which a plug-in implements.
 */
public interface IAddressVerificationServices {

    /**
     * @param argRequest the picked match, with the refine text where it is a range
     * @return the formatted address, or the matches that still need a pick
     */
    IAddressVerificationResponse getAddress(IAddressVerificationRequest argRequest);

    /**
     * @param argRequest the country and the search text
     * @return the matches, or the formatted address
     */
    IAddressVerificationResponse searchForAddress(IAddressVerificationRequest argRequest);
}
