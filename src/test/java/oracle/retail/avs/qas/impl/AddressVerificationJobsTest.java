/*
 * Runs each address verification job end to end through the host Spring context. Searches and
 * address retrieval go through the IAddressVerificationServices bean, and the other service types
 * go straight to the handler that the IServiceHandlerFactory bean picks. The helpers build a
 * request from a country code and a search refine term; pick first runs a search and puts one of
 * its matches into the next request as the selected address. Failures reach the tests as
 * exceptions carrying the response code, so the error cases are asserted with assertThrows.
 */
package oracle.retail.avs.qas.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dtv.service.ServiceException;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.List;

import oracle.retail.avs.qas.ISearchOkResponse;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.IAddressVerificationServices;
import oracle.retail.xstore.avs.impl.AdditionalDataTypeEnum;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import host.Start;

/**
 * Each job through the Spring context as the start loads it, answered by the stand-in address search
 * server. One context for the class: the plug-in's conversion maps are static.
 */
class AddressVerificationJobsTest {

  private static ClassPathXmlApplicationContext _context;
  private static IAddressVerificationServices _services;
  private static IServiceHandlerFactory _factory;

  @BeforeAll
  static void loadContext() {
    _context = new ClassPathXmlApplicationContext(Start.HOST_CONTEXT);
    _services = _context.getBean(IAddressVerificationServices.class);
    _factory = _context.getBean(IServiceHandlerFactory.class);
  }

  @AfterAll
  static void closeContext() {
    _context.close();
  }

  private static IAddressVerificationRequest request(String argCountry, String argTerm) {
    IAddressVerificationRequest request = new AddressVerificationRequest();
    request.setCountryCode(argCountry);
    request.setSearchRefineTerm(argTerm);
    return request;
  }

  private static IAddressVerificationResponse search(String argCountry, String argText) {
    return _services.searchForAddress(request(argCountry, argText));
  }

  /**
   * Both requests carry their text in the search refine term: first the search text, then
   * argRefine together with the chosen match for getAddress. argMatch indexes the search's match
   * list.
   */
  private static IAddressVerificationResponse pick(String argCountry, String argText, int argMatch, String argRefine) {
    IAddressVerificationRequest request = request(argCountry, argRefine);
    request.setSelectedAddress(search(argCountry, argText).getMatches().get(argMatch));
    return _services.getAddress(request);
  }

  /**
   * Skips the services bean and calls the handler for argType directly, with only the country and
   * the engine name set; RESP follows from the service type.
   */
  private static <RESP extends IServiceResponse> RESP handle(ServiceType<IAddressVerificationRequest, RESP> argType,
      String argCountry, String argEngine) {
    IAddressVerificationRequest request = request(argCountry, null);
    request.setEngineTypeValue(argEngine);
    return _factory.getServiceHandler(argType).handleService(request, argType);
  }

  /**
   * Also checks that the search result is FORMATTED_ADDRESS_AVAILABLE, so a reply still at matches
   * or needing more data fails before any field is compared.
   */
  private static void assertAddress(IAddressVerificationResponse argResponse, String argLine1, String argLine2,
      String argCity, String argState, String argPostalCode, boolean argNotComplete) {
    assertEquals(SearchResultEnum.FORMATTED_ADDRESS_AVAILABLE, argResponse.getSearchResult());
    IPartyLocaleInformation address = argResponse.getRetrievedAddress();
    assertEquals(argLine1, address.getAddress1());
    assertEquals(argLine2, address.getAddress2());
    assertEquals(argCity, address.getCity());
    assertEquals(argState, address.getState());
    assertEquals(argPostalCode, address.getPostalCode());
    assertEquals(argNotComplete, argResponse.isRetrievedAddressNotComplete());
  }

  @Test
  void searchGivesMatchesOrTheFormattedAddressForEachEngine() {
    IAddressVerificationResponse several = search("US", "Springfield");
    assertEquals(SearchResultEnum.MULTIPLE_MATCHES, several.getSearchResult());
    List<IAddressLineAndAddressId> matches = several.getMatches();
    // A range match is shown with "..." between its first and last premise and sets
    // isRangeOfAddresses.
    assertEquals("100 ... 104 Main Street, Springfield, Illinois 62701-1234", matches.get(0).getAddressLine());
    assertTrue(matches.get(0).isRangeOfAddresses());
    assertEquals("15 Elm Street, Springfield, Illinois 62702", matches.get(1).getAddressLine());
    assertEquals(AdditionalDataTypeEnum.ADDRESS_VERIFIED, matches.get(1).getAdditionalDataType());

    for (String country : new String[] {"US", "MX"}) {
      // A street name alone gives a range, which needs a premise number before it can be
      // formatted, in both the US and MX setups.
      IAddressVerificationResponse range = search(country, country.equals("US") ? "main street" : "Avenida Juarez");
      assertEquals(SearchResultEnum.ADDITIONAL_DATA_NEEDED, range.getSearchResult());
      assertEquals(AdditionalDataTypeEnum.PREMISE_NUMBER_NEEDED, range.getMatches().get(0).getAdditionalDataType());
    }

    // Singleline answers with a picklist; its single match is formatted at once, lines combined.
    assertAddress(search("GB", "Mill Lane"), "3 Mill Lane", "Little Hadham, Ford End", "Ware", "Hertfordshire",
        "SG11 2AB", false);
  }

  @Test
  void getAddressFormatsAMatchOrRefinesARangeForEachEngine() {
    // The state comes back as the code IL, although the match text names Illinois.
    assertAddress(pick("US", "Springfield", 1, null), "15 Elm Street", "Suite 200", "Springfield", "IL", "62702", false);
    // Verification: refine the range, then a new search on the refined line and 5-digit ZIP.
    assertAddress(pick("US", "Main Street", 0, "102"), "102 Main Street", null, "Springfield", "IL", "62701-1234", false);
    // Singleline: two refines; no replacement passes the county on.
    assertAddress(pick("GB", "Baker Street", 0, "221"), "221 Baker Street", "", "London", "Greater London", "NW1 6XE",
        false);
    // MexVerification: one refine with the premise.
    assertAddress(pick("MX", "Avenida Juarez", 0, "12"), "12 Avenida Juarez", "", "Guadalajara", "JAL", "44100", false);
  }

  @Test
  void stateNamesAreReplacedPassedOnOrMissing() {
    // The MX state comes back as the name itself, not as a code.
    assertAddress(search("MX", "Hidalgo"), "5 Calle Hidalgo", "Centro", "Monterrey", "Nuevo Leon", "64000", false);
    // The US reply leaves the state null, and a missing state marks the retrieved address not
    // complete, as the base-class rule requires.
    assertAddress(search("US", "Calle Sol"), "1 Calle Sol", null, "San Juan", null, "00901", true);
  }

  @Test
  void handlersAnswerPromptsLayoutsExamplesCountriesAndCanSearch() {
    assertEquals(List.of("Street address", "City", "State", "ZIP Code"),
        handle(QASServiceTypes.GET_ADDRESS_PROMPTS, "US", "Verification").getValues());
    assertEquals(List.of("AVSDatabase", "TwoLine"), handle(QASServiceTypes.GET_AVAILABLE_LAYOUTS, "US", null).getValues());
    // Each example takes a COMMENT line with the whole address, then one line per address line,
    // indented four spaces and prefixed with its label; MX gives ten lines in all.
    List<String> examples = handle(QASServiceTypes.GET_EXAMPLE_ADDRESSES, "MX", null).getValues();
    assertEquals(List.of("COMMENT: 10 Avenida Juarez, Guadalajara, Jalisco 44100", "    Calle: 10 Avenida Juarez",
        "    Ciudad: Guadalajara", "    Estado: Jalisco", "    CP: 44100"), examples.subList(0, 5));
    assertEquals(10, examples.size());
    // AUS is licensed, but no country bean configures it.
    assertEquals(List.of("US", "GB", "MX"),
        handle(QASServiceTypes.GET_LICENSED_COUNTRIES, null, null).getLicencedCountries());
    // A can-search check for GB with the Singleline engine answers yes and carries no error
    // message.
    ISearchOkResponse searchOk = handle(QASServiceTypes.IS_SEARCH_OK, "GB", "Singleline");
    assertTrue(searchOk.isSeachOk());
    assertNull(searchOk.getErrorMessage());
  }

  @Test
  void callersSeeTheErrorCodes() {
    // An unknown place gives NO_MATCHES in the US and GB setups alike, raised as a
    // ServiceException.
    ServiceException none = assertThrows(ServiceException.class, () -> search("US", "Nowhere"));
    assertEquals("NO_MATCHES", none.getResponseCode());
    assertEquals("NO_MATCHES", assertThrows(ServiceException.class, () -> search("GB", "Nowhere")).getResponseCode());
    // Too many matches keeps the adapter's message as the exception message.
    ServiceException tooMany = assertThrows(ServiceException.class, () -> search("US", "Centerville"));
    assertEquals("TOO_MANY_MATCHES", tooMany.getResponseCode());
    assertEquals("Search criteria generated too many possible matches.", tooMany.getMessage());
    for (String country : new String[] {"US", "GB", "MX"}) {
      // Declared inside the loop so that the lambda below captures an effectively final value; the
      // failure message names the country.
      String street = country.equals("US") ? "Main Street" : country.equals("GB") ? "Baker Street" : "Avenida Juarez";
      assertEquals("NO_MATCHES",
          assertThrows(ServiceException.class, () -> pick(country, street, 0, "999")).getResponseCode(), country);
    }
    // A country with no configured setup fails before any search, both through the services and
    // through a handler.
    assertThrows(AvsConfigurationException.class, () -> search("FR", "Paris"));
    assertThrows(AvsConfigurationException.class, () -> handle(QASServiceTypes.GET_AVAILABLE_LAYOUTS, "FR", null));
    // A failure on the port reaches the caller through the response adapter.
    IAddressVerificationRequest stale = request("US", null);
    stale.setSelectedAddress(new AddressLineAndAddressIdImpl());
    // A selected address with only an unknown id and no address line is enough to reach the server
    // and fail there, and the server's message passes through unchanged.
    stale.getSelectedAddress().setAddressId("A999");
    ServiceException failed = assertThrows(ServiceException.class, () -> _services.getAddress(stale));
    assertEquals("SERVICE_EXCEPTION", failed.getResponseCode());
    assertEquals("Unknown moniker [A999].", failed.getMessage());
  }
}
