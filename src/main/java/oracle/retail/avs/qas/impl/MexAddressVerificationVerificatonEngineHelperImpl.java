/*
 * Mexico variant of the verification helper. It changes only how a range selection is resolved in
 * getAddress and inherits searchForAddress. The range is refined once with the caller's refine
 * term and engine type. If more data is needed, that response is returned. If more than one match
 * remains, the selection is rejected. Otherwise the single match is formatted at once, with no
 * second refinement or new search.
 */
package oracle.retail.avs.qas.impl;

import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsSelectionNotValidException;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

public class MexAddressVerificationVerificatonEngineHelperImpl extends AddressVerificationVerificatonEngineHelperImpl {

    /**
     * For Mexico, a range selection is refined with the search refine term, and the single
     * resulting match is formatted directly instead of being returned for another selection.
     * 
     * {@inheritDoc}
     */
    @Override
    public IAddressVerificationResponse getAddress(IAddressVerificationRequest argRequest, AddressVerificationServicesImpl argServices) {

        if (argRequest.getSelectedAddress().isRangeOfAddresses()) {

            // For Mexico, a range is refined and formatted in one step.
            IAddressVerificationRequest request = new AddressVerificationRequest();
            request.setSelectedAddress(argRequest.getSelectedAddress());
            request.setCountryCode(argRequest.getCountryCode());
            request.setEngineTypeValue(argRequest.getEngineTypeValue());

            request.setSearchRefineTerm(argRequest.getSearchRefineTerm());

            IAddressVerificationResponse response = argServices.refineSearchForAddress(request);

            if (response.getSearchResult().equals(SearchResultEnum.ADDITIONAL_DATA_NEEDED)) {
                return response;
            }

            // More than one match means the refine term did not narrow the range to a single
            // address.
            if (response.getMatches().size() > 1) {
                throw new AvsSelectionNotValidException("The address line entered is invalid for the selected address.", null);
            }

            request = new AddressVerificationRequest();
            IAddressLineAndAddressId lineAndId = new AddressLineAndAddressIdImpl();
            // Only the match's address id is passed on to the formatting call.
            lineAndId.setAddressId(response.getMatches().get(0).getAddressId());
            request.setSelectedAddress(lineAndId);

            request.setSearchRefineTerm(argRequest.getSearchRefineTerm());

            request.setCountryCode(argRequest.getCountryCode());

            response = argServices.getFormattedAddressQAS(request);

            return response;

        }

        return argServices.getFormattedAddressQAS(argRequest);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEngineType() {
        // The services class keys its helper map by this value, so countries configured with this
        // engine type are sent to this helper.
        return MEX_VERIFICATION;
    }

}
