/*
 * Feeds each kind of raw reply through adaptResponse and checks the code and message the caller
 * gets back. The result is null when the adapter sets no code and the reply passes on as a result.
 * The cases cover picklists, formatted addresses, the can-search reply and thrown exceptions.
 */
package oracle.retail.avs.qas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.qas.ondemand_2011_03.PicklistEntryType;
import com.qas.ondemand_2011_03.QAAddressType;
import com.qas.ondemand_2011_03.QAPicklistType;
import com.qas.ondemand_2011_03.QASearchOk;
import com.qas.ondemand_2011_03.QASearchResult;
import com.qas.ondemand_2011_03.VerifyLevelType;

import dtv.servicex.resp.IServiceResponseData;
import dtv.servicex.resp.ServiceResponseData;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/**
 * The response codes that a caller sees for each kind of reply.
 */
class AddressVerificationServiceResponseAdapterTest {

    private final AddressVerificationServiceResponseAdapter _adapter = new AddressVerificationServiceResponseAdapter();

    /**
     * Folds code and message into one "CODE: message" string so that each case is a single
     * assertion; without a code, the message is not looked at.
     */
    private String code(Object argRawResponse) {
        IServiceResponseData data = _adapter.adaptResponse(new ServiceResponseData(argRawResponse));
        return data.getResponseCode() == null ? null : data.getResponseCode() + ": " + data.getResponseMessage();
    }

    /**
     * The picklist always carries one entry, so the codes below follow the total and the
     * max-matches flag, not the list's size.
     */
    private static QASearchResult picklistResult(boolean argMaxMatches, int argTotal) {
        QAPicklistType picklist = new QAPicklistType();
        picklist.setMaxMatches(argMaxMatches);
        picklist.setTotal(BigInteger.valueOf(argTotal));
        PicklistEntryType entry = new PicklistEntryType();
        entry.setPartialAddress("");
        picklist.getPicklistEntry().add(entry);
        QASearchResult result = new QASearchResult();
        result.setQAPicklist(picklist);
        return result;
    }

    @Test
    void picklistsMapToTooManyOrNoMatches() {
        // The max-matches flag with a total of 0 is too many, the same total without the flag is
        // no matches, and a total of 1 gives no code.
        assertEquals("TOO_MANY_MATCHES: Search criteria generated too many possible matches.",
                code(picklistResult(true, 0)));
        assertEquals("NO_MATCHES: Search criteria generated no matches.", code(picklistResult(false, 0)));
        assertNull(code(picklistResult(false, 1)));
    }

    @Test
    void anAddressWithVerifyLevelNoneIsNoMatches() {
        QASearchResult result = new QASearchResult();
        result.setQAAddress(new QAAddressType());
        result.setVerifyLevel(VerifyLevelType.NONE);
        assertEquals("NO_MATCHES: Search criteria generated no matches.", code(result));
        result.setVerifyLevel(VerifyLevelType.VERIFIED);
        assertNull(code(result));
    }

    @Test
    void aSearchThatCannotRunIsNotAvailable() {
        QASearchOk searchOk = new QASearchOk();
        searchOk.setErrorMessage("No such layout");
        // Until isOk is set, the search-ok reply's own error message becomes the response message.
        assertEquals("ADDRESS_VERIFICATION_NOT_AVAILABLE: No such layout", code(searchOk));
        searchOk.setIsOk(true);
        assertNull(code(searchOk));
    }

    @Test
    void anExceptionKeepsItsMessage() {
        assertEquals("SERVICE_EXCEPTION: server down", code(new IllegalStateException("server down")));
        // A reply of any other type, here a string, gets no code.
        assertNull(code("any other reply"));
    }
}
