/*
 * Runs each layout adapter over a hand-built list of address lines and compares the eight fields
 * of the resulting party locale in a fixed order. adapt sets the same seven labels on every
 * adapter. The country always comes from the request, "XX" here, and never from a line. The
 * adapters differ in how they send a line to a field: by line content and order, by label alone,
 * or by label for street lines and by position for the rest.
 */
package oracle.retail.avs.qas.impl.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.LineContentType;

import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.Arrays;
import java.util.List;

import oracle.retail.avs.qas.AbstractLocaleAdapter;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

import org.junit.jupiter.api.Test;

/**
 * The three layout adapters: how each maps a formatted address's lines to the party locale.
 */
class LayoutToLocaleAdapterTest {

  private static AddressLineType line(String argLabel, String argLine, LineContentType argContent) {
    AddressLineType line = new AddressLineType();
    line.setLabel(argLabel);
    line.setLine(argLine);
    line.setLineContent(argContent);
    return line;
  }

  /**
   * The labels are set on the adapter before adapt reads them, and the third argument is passed as
   * null.
   */
  private static IPartyLocaleInformation adapt(AbstractLocaleAdapter argAdapter, AddressLineType... argLines) {
    argAdapter.setAddressLine1Label("Line1");
    argAdapter.setAddressLine2Label("Line2");
    argAdapter.setAddressLine3Label("Line3");
    argAdapter.setAddressLine4Label("Line4");
    argAdapter.setCityLabel("Town");
    argAdapter.setStateLabel("State");
    argAdapter.setPostalCodeLabel("Postcode");
    AddressVerificationRequest request = new AddressVerificationRequest();
    request.setCountryCode("XX");
    return argAdapter.adapt(List.of(argLines), request, null);
  }

  /**
   * Compares whole lists so that a failure shows all eight fields at once: Address1 to Address4,
   * city, state, postal code and country.
   */
  private static void assertLocale(IPartyLocaleInformation argLocale, String... argFields) {
    assertEquals(Arrays.asList(argFields), Arrays.asList(argLocale.getAddress1(), argLocale.getAddress2(),
        argLocale.getAddress3(), argLocale.getAddress4(), argLocale.getCity(), argLocale.getState(),
        argLocale.getPostalCode(), argLocale.getCountry()));
  }

  @Test
  void databaseLayoutFillsStreetLinesInOrderAndTheRestByLabel() {
    LineContentType none = LineContentType.NONE;
    LineContentType other = LineContentType.ADDRESS;
    // Lines with content NONE are street lines and fill Address1 onwards. ADDRESS lines go to
    // city, state or postcode by label, so "ignored" with no label and "unknown label" under Line1
    // change nothing.
    IPartyLocaleInformation locale = adapt(new DatabaseLayoutToLocaleAdapter(), line("Line4", "", none),
        line(null, "1 Main St", none), line(null, "Apt 2", none), line("", "", none), line(null, "Bldg C", none),
        line(null, "Floor 3", none), line(null, "Wing 4", none), line("TOWN", "Springfield", other),
        line("State", "Illinois", other), line(null, "ignored", other), line("Line1", "unknown label", other),
        line("Postcode", "62701", other));
    // Empty lines don't move on; later lines replace Address4; labels match ignoring case.
    assertLocale(locale, "1 Main St", "Apt 2", "Bldg C", "Wing 4", "Springfield", "Illinois", "62701", "XX");
  }

  @Test
  void definedLabelsLayoutMapsEveryFieldByLabel() {
    // Order doesn't matter here: each line goes to the field whose label it carries, with "line4"
    // matching Line4, and the unlabelled line and the unknown label Other are dropped.
    IPartyLocaleInformation locale = adapt(new DefinedLabelsLayoutToLocaleAdapter(),
        line("Postcode", "SW1A 2AA", null), line("line4", "d", null), line("Line3", "c", null),
        line(null, "unlabelled", null), line("Line2", "b", null), line("Line1", "a", null),
        line("State", "Greater London", null), line("Town", "London", null), line("Other", "dropped", null));
    assertLocale(locale, "a", "b", "c", "d", "London", "Greater London", "SW1A 2AA", "XX");
  }

  @Test
  void altDatabaseLayoutMapsStreetLinesByLabelAndTheRestByPosition() {
    // The seventh line, past the postcode position, is dropped.
    IPartyLocaleInformation locale = adapt(new AltDatabaseLayoutLayoutToLocaleAdapter(),
        line("Line1", "Calle 1", null), line(null, "unlabelled", null), line("Line3", "Piso 2", null),
        line("Ciudad", "Monterrey", null), line("Estado", "Nuevo Leon", null), line("CP", "64000", null),
        line("Extra", "seventh", null));
    // Line 2 has no label, so Address2 stays empty; lines 4 to 6 are city, state and postcode.
    assertLocale(locale, "Calle 1", null, "Piso 2", null, "Monterrey", "Nuevo Leon", "64000", "XX");
    // A street label at position 4 still wins over the position.
    assertNull(adapt(new AltDatabaseLayoutLayoutToLocaleAdapter(), line("a", "1", null), line("b", "2", null),
        line("c", "3", null), line("Line2", "street", null)).getCity());
  }
}
