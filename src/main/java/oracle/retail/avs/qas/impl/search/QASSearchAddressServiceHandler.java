package oracle.retail.avs.qas.impl.search;

import com.qas.ondemand_2011_03.PicklistEntryType;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.QASearch;
import com.qas.ondemand_2011_03.QASearchResult;
import com.qas.ondemand_2011_03.VerifyLevelType;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.ArrayList;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.AdditionalDataTypeEnum;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;
import oracle.retail.xstore.avs.impl.response.AddressVerificationResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Service handler for searching the address information.  Will attempt to get a list
 * of suggested addresses based upon the qualification of the request.  Additional
 * information may be needed to qualify properly.
 *
 */
public class QASSearchAddressServiceHandler extends
	AbstractQASServiceHandler<IAddressVerificationRequest, IAddressVerificationResponse>
{

    /** Standard logger */
    private static final Logger _logger = LogManager.getLogger(QASSearchAddressServiceHandler.class);

    /** Flag indicating logger is at debug level */
    private static final boolean _debugLogging = _logger.isDebugEnabled();

    /**
     * The spaces are part of the marker. Picklist text such as "1 ... 9 Main St" matches it, while
     * three dots without spaces around them do not.
     */
    private static final String ELIPSIS = " ... ";

    /**
     * Implement the way to go about handling the searching functionality
     */
    @Override
    public IAddressVerificationResponse handleService(IAddressVerificationRequest argServiceRequest,
            ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> argServiceType)
    {
        // Built outside the try, so an exception while adapting the request reaches the caller as
        // it is and is not wrapped in an AvsException.
        QASearch adaptedRequest = adaptRequest(argServiceRequest);

        // Declared before the try so that the response can be checked and adapted after the call;
        // it is still null when doSearch throws.
        Object response = null;
        try
        {
            QAPortType servicePort = getServicePort();
            response = servicePort.doSearch(adaptedRequest);
        }
        catch (Exception ex)
        {
            // The wrapped exception carries the QASearch that was sent, so the failure can be tied
            // to the request that caused it.
            AvsException qasEx = new AvsException(ex, adaptedRequest);
            handleException(qasEx);
        }

        // After getting the response, check for exceptions
        checkForExceptions(response);

        IAddressVerificationResponse adaptedResponse = adaptResponse(response, argServiceRequest);
        return adaptedResponse;
    }

    /**
     * Adapts the IAddressVerificationRequest to a QASearch object.
     * 
     * @param argAddressRequest - The address verification request to be sent to AVS
     * @return QASearch QA search object that will actually be sent through to QAS.
     */
    @SuppressWarnings("deprecation")
    protected QASearch adaptRequest(IAddressVerificationRequest argAddressRequest)
    {
        QASearch searchRequest = new QASearch();

        // Always take the setting that was returned in fetching
        // properties as this is the configured engine to use
        searchRequest.setEngine(adaptEngineType(argAddressRequest));

        // Always take the setting that was returned in the request.
        // Convert from ISO code to UN number for QAS.
        searchRequest.setCountry(convertISOtoUNCountryCode(argAddressRequest.getCountryCode()));
        // We know what country code that we are trying to search against.
        // The layout string tells QAS what data is needed in the return
        // of the data.
        searchRequest.setLayout(getLayout(argAddressRequest.getCountryCode()));

        // Tell the server to use the default localization set in the DataPlus
        // server installation.
        searchRequest.setLocalisation("");

        // Finally, take the search string from the store employee and
        // convert the commas into the pipe formatting so that QAS can handle
        // the request appropriately.
        searchRequest.setSearch(argAddressRequest.getSearchRefineTerm().replace(',', '|'));

        // The flag is read once when the class loads, so a later change to the logger level does
        // not turn this output on or off.
        if (_debugLogging)
        {
            _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + searchRequest);
        }

        return searchRequest;
    }

    /**
     * Uses the values of the resulting search action to translate QA data into AVS data.
     * 
     * @param argResponse - Response from the action called on the service.
     * @param argServiceRequest - Type of service being used.
     * @return IAddressVerificationResponse
     */
    protected IAddressVerificationResponse adaptResponse(Object argResponse,
            IAddressVerificationRequest argServiceRequest)
    {
        // The response is expected to be a QASearchResult; any other object type fails this cast
        // with a ClassCastException.
        QASearchResult result = (QASearchResult) argResponse;
        IAddressVerificationResponse addressResponse = new AddressVerificationResponse();

        if (result.getQAPicklist() != null) // If a list of items was returned
        {
            ArrayList<IAddressLineAndAddressId> matches = new ArrayList<IAddressLineAndAddressId>();
            addressResponse.setMoreMatchesThanRequested(result.getQAPicklist().getMoreOtherMatches());
            for (PicklistEntryType entry : result.getQAPicklist().getPicklistEntry())
            {
                IAddressLineAndAddressId lineAndId = new AddressLineAndAddressIdImpl();
                lineAndId.setAddressline(entry.getPicklist());
                lineAndId.setAddressId(entry.getMoniker());
                // Range detection must happen here, before the additional data type is chosen,
                // because that choice depends on isRangeOfAddresses.
                lineAndId.setRangeOfAddresses(getUnresolvableRange(entry));
                // If there is a range of addresses that are returned as a possible match
                // then let the calling parent know what needs to be passed in as necessary.
                if (lineAndId.isRangeOfAddresses())
                {
                    // If the entire address is missing the premise or house number and we can
                    // only verify to the street level, then just tell the calling system that
                    // we need the house number back.
                    if (result.getVerifyLevel().equals(VerifyLevelType.PREMISES_PARTIAL))
                    {
                        // PREMISES_PARTIAL is tested before STREET_PARTIAL. Any other verify level
                        // asks for an unspecified value.
                        lineAndId.setAdditionalDataType(AdditionalDataTypeEnum.PREMISE_NUMBER_NEEDED);
                    }
                    // Otherwise allow for the generic 'Street Number' lookup
                    // when only the street could be partially verified.
                    else if (result.getVerifyLevel().equals(VerifyLevelType.STREET_PARTIAL))
                    {
                        lineAndId.setAdditionalDataType(AdditionalDataTypeEnum.STREET_NUMBER_NEEDED);
                    }
                    else
                    {
                        lineAndId.setAdditionalDataType(AdditionalDataTypeEnum.UNSPECIFIED_VALUE_NEEDED);
                    }
                    // Set for every range entry. It survives only when the picklist holds exactly
                    // one entry, since the single-match branch below leaves a result that is
                    // already set.
                    addressResponse.setSearchResult(SearchResultEnum.ADDITIONAL_DATA_NEEDED);
                }
                else
                // Otherwise we will indicate this address is now verified
                {
                    lineAndId.setAdditionalDataType(AdditionalDataTypeEnum.ADDRESS_VERIFIED);
                }
                // Added in incomplete address line
                lineAndId.setAddressLineNotComplete(entry.getIncompleteAddr());
                lineAndId.setPostalCode(entry.getPostcode());
                matches.add(lineAndId);
            }
            // An empty picklist gives an empty match list and leaves the search result unset,
            // because the result is only set inside the loop or below for one or more matches.
            addressResponse.setMatches(matches);
            // Two or more entries always report MULTIPLE_MATCHES, replacing any
            // ADDITIONAL_DATA_NEEDED set by a range entry in the loop.
            if (matches.size() > 1)
            {
                // More than one address found in the picklist specific lookup
                addressResponse.setSearchResult(SearchResultEnum.MULTIPLE_MATCHES);
            }
            else if (matches.size() == 1)
            {
                // A single entry that was not already flagged as a range needing additional
                // data is treated as one unverified address in the list.
                if (addressResponse.getSearchResult() == null)
                {
                    addressResponse.setSearchResult(SearchResultEnum.ONE_UNVERIFIED_ADDRESS_IN_LIST);
                    // A lone entry that is not a range is still marked incomplete, because it
                    // comes from a list and has not been formatted.
                    addressResponse.setRetrievedAddressNotComplete(true);
                }
            }
        }
        else if (result.getQAAddress() != null) // If we got back an item to pick the currently formatted address
        {
            // The retrieved address must be set before the next statement, which reads it back
            // through getRetrievedAddress to judge completeness.
            addressResponse.setRetrievedAddress(adaptAddressLinesToLocaleInformation(result.getQAAddress()
                    .getAddressLine(), argServiceRequest));
            // Make sure to gauge whether or not the retrieved address is flagged as not complete
            // by comparing the retrieved address against the QA verified level.
            addressResponse.setRetrievedAddressNotComplete(adaptRetrievedAddressIncomplete(argServiceRequest,
                addressResponse.getRetrievedAddress(), result.getVerifyLevel()));
            // When the result has neither a picklist nor an address, this response is returned
            // with no search result and no matches.
            addressResponse.setSearchResult(SearchResultEnum.FORMATTED_ADDRESS_AVAILABLE);
        }

        // Print out the response in debug mode.
        if (_debugLogging)
        {
            _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + addressResponse);
        }

        return addressResponse;
    }

    /**
     * First verifies if the PicklistEntryType is an unresolvable range.  Then if that itself
     * is false, if the picklist entry contains " ... " within its text, it is also treated
     * as an unresolvable range.
     * 
     * @param argEntry - String list item within the picklist property used to tell us the QAS verification
     *        information.
     * @return boolean flag indicating this data produces an unresolvable range.
     */
    protected boolean getUnresolvableRange(PicklistEntryType argEntry)
    {
        boolean unresolvableRange = false;
        // The service flag takes precedence, and the picklist text is only searched for the
        // ellipsis when the flag is false.
        if (argEntry.getUnresolvableRange())
        {
            unresolvableRange = true;
        }
        else if (argEntry.getPicklist().contains(ELIPSIS))
        {
            unresolvableRange = true;
        }
        return unresolvableRange;
    }

}
