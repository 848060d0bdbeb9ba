package oracle.retail.avs.qas;

import oracle.retail.avs.qas.impl.AddressVerificationServicesImpl;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;

/**
 * This interface provides access to detailed search operations of this service.
 */
public interface IAddressVerificationSearchEngineHelper {
    /**
     * Names of the search engine types a helper can report through getEngineType.
     */
    public static final String VERIFICATION = "Verification";
    public static final String MEX_VERIFICATION = "MexVerification";
    public static final String SINGLELINE = "Singleline";
    
    /**
     * Both lookups take the services implementation the helper runs its calls through.
     */
    IAddressVerificationResponse getAddress(IAddressVerificationRequest argServiceRequest,
            AddressVerificationServicesImpl argServices);

    /**
     * @return what type of AVS service is supported by this helper
     */
    String getEngineType();

    IAddressVerificationResponse searchForAddress(IAddressVerificationRequest argServiceRequest,
            AddressVerificationServicesImpl argServices);
}
