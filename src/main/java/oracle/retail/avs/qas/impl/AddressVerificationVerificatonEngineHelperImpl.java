/*
 * Verification-engine address handling built on the protected lookup calls of
 * AddressVerificationServicesImpl. searchForAddress first checks that the search is allowed, then
 * searches, and automatically formats the address when the result is a single unverified address.
 * getAddress formats a plain selection directly. When the selection is a range, it refines twice:
 * first on the range itself, then on the first match's address id together with the caller's
 * refine term. If that second refinement still needs more data, its response is returned as is.
 * Otherwise the first match is turned into a new free-text search, so the caller gets back a
 * search response rather than a formatted address.
 */
package oracle.retail.avs.qas.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.retail.avs.qas.IAddressVerificationSearchEngineHelper;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsSelectionNotValidException;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

import weblogic.wsee.util.StringUtil;

public class AddressVerificationVerificatonEngineHelperImpl implements IAddressVerificationSearchEngineHelper {

    /**
     * Matches a nine-digit ZIP+4 code such as "12345-6789". Because matches() is used, the whole
     * postal code must fit this pattern, and only then is it cut to its first five digits.
     */
    private static final Pattern US_POSTAL_CODE_PATTERN = Pattern.compile("[0-9]{5}-[0-9]{4}");

    /**
     * {@inheritDoc}
     */
    @Override
    public IAddressVerificationResponse getAddress(IAddressVerificationRequest argRequest, AddressVerificationServicesImpl argServices) {

        if (argRequest.getSelectedAddress().isRangeOfAddresses()) {

            IAddressVerificationRequest request = new AddressVerificationRequest();
            request.setSelectedAddress(argRequest.getSelectedAddress());
            request.setCountryCode(argRequest.getCountryCode());

            IAddressVerificationResponse response = argServices.refineSearchForAddress(request);

            // Saves the first refinement's picklist size so the second refinement can tell whether
            // the refine term narrowed the range.
            int addressCount = response.getOriginalReponsePicklistSize();

            request = new AddressVerificationRequest();
            // The new selection carries only the address id of the first match, so the second
            // refinement is driven by that id plus the refine term and not by the match's line
            // text.
            IAddressLineAndAddressId lineAndId = new AddressLineAndAddressIdImpl();
            lineAndId.setAddressId(response.getMatches().get(0).getAddressId());
            request.setSelectedAddress(lineAndId);
            request.setSearchRefineTerm(argRequest.getSearchRefineTerm());
            request.setCountryCode(argRequest.getCountryCode());

            response = argServices.refineSearchForAddress(request);

            // When the engine needs more input, the response goes back unchanged so the caller can
            // ask for it before going further.
            if (response.getSearchResult().equals(SearchResultEnum.ADDITIONAL_DATA_NEEDED)) {
                return response;
            } else {
                if (response.getOriginalReponsePicklistSize() > 1) {
                    // If the refinement returned the same picklist size as the original range,
                    // the refinement term must match the first result; otherwise the entered
                    // address line is invalid for the selected address.
                    if (response.getOriginalReponsePicklistSize() == addressCount) {
                        // For example, if the first refinement gave 40 entries and the refinement
                        // with term "12" also gives 40, the term did not narrow the list. In that
                        // case the first match's line must contain "12", compared
                        // case-sensitively, or the selection is rejected.
                        if (!response.getMatches().get(0).getAddressLine().contains(argRequest.getSearchRefineTerm())) {
                            throw new AvsSelectionNotValidException("The address line entered is invalid for the selected address.", null);
                        }
                    }
                }
            }

            // The first match's line, and its postal code when there is one, become the search
            // text for a fresh search.
            request = getNewAddressSearchRequest(response.getMatches().get(0), argRequest.getCountryCode());

            // getNewAddressSearchRequest sets only the country and the search term, so the engine
            // type value is copied across here.
            request.setEngineTypeValue(argRequest.getEngineTypeValue());

            return argServices.searchForAddressQAS(request);

        }

        return argServices.getFormattedAddressQAS(argRequest);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEngineType() {
        return VERIFICATION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAddressVerificationResponse searchForAddress(IAddressVerificationRequest argRequest, AddressVerificationServicesImpl argServices) {

        // See if the search is ok (the service will throw an exception if not ok)
        argServices.isSearchOkQAS(argRequest);

        // Search
        IAddressVerificationResponse response = argServices.searchForAddressQAS(argRequest);

        // If there is only one unverified address in the list, auto get address
        if (response.getSearchResult() == SearchResultEnum.ONE_UNVERIFIED_ADDRESS_IN_LIST) {

            IAddressVerificationRequest request = new AddressVerificationRequest();
            request.setCountryCode(argRequest.getCountryCode());
            request.setEngineTypeValue(argRequest.getEngineTypeValue());
            request.setSelectedAddress(response.getMatches().get(0));

            // The flag is read before the response is replaced by the formatting call and is then
            // restored on the new response, so the caller still sees it.
            boolean notComplete = response.isRetrievedAddressNotComplete();

            response = argServices.getFormattedAddressQAS(request);

            response.setRetrievedAddressNotComplete(notComplete);
        }
        return response;
    }

    /**
     * Pull out the address line value to search for.
     * 
     * @param argLineAndId
     * @param argCountryCode
     * 
     * @return AddressVerificationRequest
     */
    private AddressVerificationRequest getNewAddressSearchRequest(IAddressLineAndAddressId argLineAndId, String argCountryCode) {

        String addressLine = argLineAndId.getAddressLine();
        String postalCode = argLineAndId.getPostalCode();

        Matcher matcher = US_POSTAL_CODE_PATTERN.matcher(postalCode);
        if (matcher.matches()) {
            postalCode = postalCode.substring(0, 5);
        }

        if (!StringUtil.isEmpty(postalCode)) {
            // For example, "10 Main St" with "12345-6789" becomes "10 Main St, 12345". An empty
            // postal code leaves the line unchanged.
            addressLine = addressLine + ", " + postalCode;
        }

        AddressVerificationRequest request = new AddressVerificationRequest();

        request.setCountryCode(argCountryCode);
        request.setSearchRefineTerm(addressLine);

        return request;
    }

}
