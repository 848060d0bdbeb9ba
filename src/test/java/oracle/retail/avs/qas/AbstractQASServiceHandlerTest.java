/*
 * Checks two rules the handler base class applies to a formatted address, reaching them through a
 * search handler held as the base type. combineAddressLines folds four address lines into two, and
 * adaptRetrievedAddressIncomplete judges whether the result is complete. Each test builds party
 * locales with the locale helper and asserts on the same object after the call, so it is both
 * input and output.
 */
package oracle.retail.avs.qas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qas.ondemand_2011_03.VerifyLevelType;

import dtv.xst.dao.crm.IPartyLocaleInformation;
import dtv.xst.dao.crm.impl.PartyLocaleInformationModel;

import oracle.retail.avs.qas.impl.search.QASSearchAddressServiceHandler;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

import org.junit.jupiter.api.Test;

/**
 * The rules that every handler applies to a formatted address: combining its lines and judging it
 * complete.
 */
class AbstractQASServiceHandlerTest {

    /**
     * Only an instance is needed to reach the base class's methods; JUnit builds a fresh one for
     * each test method, so no state carries from one test to the next.
     */
    private final AbstractQASServiceHandler<?, ?> _handler = new QASSearchAddressServiceHandler();

    /**
     * Uses exactly the first four arguments as Address1 to Address4, and fewer than four throws
     * ArrayIndexOutOfBoundsException, so pass null or "" for an absent line.
     */
    private static IPartyLocaleInformation locale(String... argLines) {
        IPartyLocaleInformation locale = new PartyLocaleInformationModel();
        locale.setAddress1(argLines[0]);
        locale.setAddress2(argLines[1]);
        locale.setAddress3(argLines[2]);
        locale.setAddress4(argLines[3]);
        return locale;
    }

    @Test
    void combineAddressLinesFoldsLinesThreeAndFour() {
        IPartyLocaleInformation four = locale("1 Main St", "Apt 2", "Bldg C", "Floor 3");
        _handler.combineAddressLines(four);
        assertEquals("1 Main St, Apt 2", four.getAddress1());
        assertEquals("Bldg C, Floor 3", four.getAddress2());
        assertNull(four.getAddress3());
        assertNull(four.getAddress4());

        // With an empty fourth line, only lines two and three join: Address1 keeps "1 Main St" and
        // Address2 becomes "Apt 2, Bldg C".
        IPartyLocaleInformation three = locale("1 Main St", "Apt 2", "Bldg C", "");
        _handler.combineAddressLines(three);
        assertEquals("1 Main St", three.getAddress1());
        assertEquals("Apt 2, Bldg C", three.getAddress2());
        assertNull(three.getAddress3());

        // A null third line stops the folding, so Address2 is still "Apt 2" and Address4 still
        // "Floor 3".
        IPartyLocaleInformation noThree = locale("1 Main St", "Apt 2", null, "Floor 3");
        _handler.combineAddressLines(noThree);
        assertEquals("Apt 2", noThree.getAddress2());
        assertEquals("Floor 3", noThree.getAddress4());
    }

    @Test
    void retrievedAddressIsIncompleteWhenAFieldIsMissingOrTheLevelSaysSo() {
        AddressVerificationRequest request = new AddressVerificationRequest();
        IPartyLocaleInformation full = locale("1 Main St", null, null, null);
        full.setCity("Springfield");
        full.setState("IL");
        full.setPostalCode("62701");
        // With Address1, city, state and postal code present, a null level or VERIFIED counts as
        // complete; the null Address2 to Address4 don't matter.
        assertFalse(_handler.adaptRetrievedAddressIncomplete(request, full, null));
        assertFalse(_handler.adaptRetrievedAddressIncomplete(request, full, VerifyLevelType.VERIFIED));
        for (VerifyLevelType level : new VerifyLevelType[] {VerifyLevelType.INTERACTION_REQUIRED,
                VerifyLevelType.MULTIPLE, VerifyLevelType.VERIFIED_STREET, VerifyLevelType.VERIFIED_PLACE}) {
            assertTrue(_handler.adaptRetrievedAddressIncomplete(request, full, level), level.name());
        }

        AddressLineAndAddressIdImpl selected = new AddressLineAndAddressIdImpl();
        request.setSelectedAddress(selected);
        // A selected address adds its own flag: unflagged it changes nothing, and flagged it alone
        // makes the address incomplete.
        assertFalse(_handler.adaptRetrievedAddressIncomplete(request, full, null));
        selected.setAddressLineNotComplete(true);
        assertTrue(_handler.adaptRetrievedAddressIncomplete(request, full, null));
        selected.setAddressLineNotComplete(false);

        full.setPostalCode("");
        assertTrue(_handler.adaptRetrievedAddressIncomplete(request, full, null));
        full.setPostalCode("62701");
        full.setCity(null);
        assertTrue(_handler.adaptRetrievedAddressIncomplete(request, full, null));
        full.setCity("Springfield");
        full.setState(null);
        // A missing field wins even over the VERIFIED level.
        assertTrue(_handler.adaptRetrievedAddressIncomplete(request, full, VerifyLevelType.VERIFIED));
    }
}
