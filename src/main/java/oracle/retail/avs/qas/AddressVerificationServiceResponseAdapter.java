/*
 * Looks at the type of the raw QAS reply and writes an Xstore response code and message onto the
 * response data. Picklists, whether sent directly or inside a search result, are judged by
 * validateResponseFromPicklist. A QASearchOk that is not OK maps to
 * ADDRESS_VERIFICATION_NOT_AVAILABLE with the service's own error text. Exceptions go to the base
 * ExceptionResponseAdapter. Any other raw type, or a reply that meets no rule, comes back
 * unchanged.
 */
package oracle.retail.avs.qas;

import com.qas.ondemand_2011_03.Picklist;
import com.qas.ondemand_2011_03.QAPicklistType;
import com.qas.ondemand_2011_03.QASearchOk;
import com.qas.ondemand_2011_03.QASearchResult;
import com.qas.ondemand_2011_03.VerifyLevelType;

import dtv.servicex.impl.resp.ExceptionResponseAdapter;
import dtv.servicex.resp.IServiceResponseData;

import java.math.BigInteger;

/**
 * Maps AVS server responses to Xstore response codes and messages.
 * 
 */
public class AddressVerificationServiceResponseAdapter extends ExceptionResponseAdapter {

    /**
     * {@inheritDoc}
     */
    @Override
    public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
        
        // Kept in a local so that delegating branches can replace it with whatever object they
        // return.
        IServiceResponseData responseData = argResponseData;
        
        if (responseData.getRawResponse() instanceof Picklist) {
            Picklist result = (Picklist) responseData.getRawResponse();
            responseData = validateResponseFromPicklist(responseData, result.getQAPicklist());
        } else if (responseData.getRawResponse() instanceof QASearchOk) {
            QASearchOk result = (QASearchOk) responseData.getRawResponse();
            if (!result.isIsOk()) {
                responseData.setResponseCode("ADDRESS_VERIFICATION_NOT_AVAILABLE");
                responseData.setResponseMessage(result.getErrorMessage());
            }
        } else if (responseData.getRawResponse() instanceof QASearchResult) {
            QASearchResult result = (QASearchResult) responseData.getRawResponse();
            // A picklist takes precedence, so a result that carries both a picklist and an address
            // is judged only by the picklist.
            if (result.getQAPicklist() != null) {
                responseData = validateResponseFromPicklist(responseData, result.getQAPicklist());
            } else if (result.getQAAddress() != null && result.getVerifyLevel() != null
                    && result.getVerifyLevel().equals(VerifyLevelType.NONE)) {
                // Only an address with verify level NONE counts as no match. Any other level, or a
                // null address or level, leaves the code untouched.
                responseData.setResponseCode("NO_MATCHES");
                responseData.setResponseMessage("Search criteria generated no matches.");
            } 
        } else if (responseData.getRawResponse() instanceof Exception) {
            // Only exceptions reach the base adapter.
            responseData = super.adaptResponse(responseData);

        } 
        return responseData;
    }

    /***
     * Maps a QAPicklistType error to a return code.
     * 
     * @param responseData
     * @param pickList
     * @return the response data
     */
    protected IServiceResponseData validateResponseFromPicklist(IServiceResponseData responseData, QAPicklistType pickList) {
        // The max-matches flag is tested before the total, so a capped list reports
        // TOO_MANY_MATCHES even if its total is zero.
        if (pickList.getMaxMatches()) {
            responseData.setResponseCode("TOO_MANY_MATCHES");
            responseData.setResponseMessage("Search criteria generated too many possible matches.");
        } else if (pickList.getTotal().equals(BigInteger.ZERO)) {
            responseData.setResponseCode("NO_MATCHES");
            responseData.setResponseMessage("Search criteria generated no matches.");
        } else if ((pickList.getPicklistEntry().get(0).getPartialAddress().equals("")) &&
                (pickList.getPicklistEntry().get(0).getWarnInformation())) {
            // Reached only with a nonzero total. For example, a total of 1 whose first entry has a
            // blank partial address and the warning flag set still yields NO_MATCHES.
            responseData.setResponseCode("NO_MATCHES");
            responseData.setResponseMessage("Search criteria generated no matches.");
        }
        // Returns the same object that was passed in, modified in place.
        return responseData;
    }
}
