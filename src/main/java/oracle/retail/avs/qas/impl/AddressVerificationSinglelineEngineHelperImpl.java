package oracle.retail.avs.qas.impl;

import oracle.retail.avs.qas.IAddressVerificationSearchEngineHelper;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

/**
 * Helper for the "Singleline" engine type. A range selection is drilled down with two refine calls
 * before it is formatted.
 */
public class AddressVerificationSinglelineEngineHelperImpl implements IAddressVerificationSearchEngineHelper {

    /**
     * Get the address, refining the search when the selected address is a range of addresses.
     * 
     * @param argRequest
     * @param argServices
     * 
     * @return IAddressVerificationResponse
     */
    @Override
    public IAddressVerificationResponse getAddress(IAddressVerificationRequest argRequest, AddressVerificationServicesImpl argServices) {

        if (argRequest.getSelectedAddress().isRangeOfAddresses()) {

            // First refine search - the first level
            IAddressVerificationRequest request = new AddressVerificationRequest();
            request.setSelectedAddress(argRequest.getSelectedAddress());
            request.setCountryCode(argRequest.getCountryCode());
            // The first refine uses only the selected address and the country, without the refine
            // term or the engine type value.
            IAddressVerificationResponse response = argServices.refineSearchForAddress(request);

            // Next refine search - the second level
            request = new AddressVerificationRequest();
            // The second level always continues from the first match, and an empty match list
            // makes get(0) throw IndexOutOfBoundsException.
            request.setSelectedAddress(response.getMatches().get(0));

            request.setSearchRefineTerm(argRequest.getSearchRefineTerm());
            request.setCountryCode(argRequest.getCountryCode());

            response = argServices.refineSearchForAddress(request);
            // get the first selection
            IAddressLineAndAddressId lineAndId = response.getMatches().get(0);

            // If there is still a range of addresses, return the picklist for another selection.
            if (!lineAndId.isRangeOfAddresses()) {

                // Only a first match that is no longer a range is formatted. Otherwise the second
                // refine's picklist is returned for another selection.
                request = new AddressVerificationRequest();
                request.setCountryCode(argRequest.getCountryCode());
                request.setEngineTypeValue(argRequest.getEngineTypeValue());
                request.setSelectedAddress(lineAndId);

                response = argServices.getFormattedAddressQAS(request);
            }
            // return the response at the caller
            return response;
        }

        return argServices.getFormattedAddressQAS(argRequest);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEngineType() {
        return SINGLELINE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAddressVerificationResponse searchForAddress(IAddressVerificationRequest argAddressRequest,
            AddressVerificationServicesImpl argServices) {
        // See if the search is ok (the service will throw an exception if not ok)
        argServices.isSearchOkQAS(argAddressRequest);

        // Search
        IAddressVerificationResponse response = argServices.searchForAddressQAS(argAddressRequest);

        // If there is only one match and it is not a range, auto get address
        if (response.getMatches().size() == 1) {
            // A single match that is itself a range is returned as the picklist so it can be
            // refined.
            if (!response.getMatches().get(0).isRangeOfAddresses()) {

                IAddressVerificationRequest request = new AddressVerificationRequest();
                request.setCountryCode(argAddressRequest.getCountryCode());
                request.setSelectedAddress(response.getMatches().get(0));
                request.setEngineTypeValue(argAddressRequest.getEngineTypeValue());

                response = argServices.getFormattedAddressQAS(request);
            }
        }
        return response;

    }
}
