package host;

import dtv.service.ServiceException;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.List;

import oracle.retail.avs.qas.ISearchOkResponse;
import oracle.retail.avs.qas.IStringListResponse;
import oracle.retail.avs.qas.impl.QASServiceTypes;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.IAddressVerificationServices;
import oracle.retail.xstore.avs.impl.request.AddressVerificationRequest;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the host program's start: it loads the host's Spring config, which imports the
 * plug-in's, runs the one command given in its arguments and prints the result.
 * <pre>
 * search &lt;ISO country&gt; &lt;search text&gt;
 * pick &lt;ISO country&gt; &lt;search text&gt; &lt;match number&gt; [refine text]
 * prompts &lt;ISO country&gt; &lt;engine&gt;      cansearch &lt;ISO country&gt; &lt;engine&gt;
 * layouts &lt;ISO country&gt;      examples &lt;ISO country&gt;      countries
 * </pre>
 */
public final class Start {

    /** The host's Spring config. */
    public static final String HOST_CONTEXT = "host-context.xml";

    private Start() {
    }

    /**
     * Runs one command; an exception is printed with its class, code and message, and exits with 1.
     *
     * @param args the command and its arguments
     */
    public static void main(String[] args) {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(HOST_CONTEXT)) {
            run(context, args);
        } catch (Exception ex) {
            String code = (ex instanceof ServiceException) ? " [" + ((ServiceException) ex).getResponseCode() + "]" : "";
            System.out.println(ex.getClass().getName() + code + ": " + ex.getMessage());
            System.exit(1);
        }
    }

    private static void run(ClassPathXmlApplicationContext argContext, String[] args) {
        IAddressVerificationServices services = argContext.getBean(IAddressVerificationServices.class);
        IServiceHandlerFactory factory = argContext.getBean(IServiceHandlerFactory.class);
        IAddressVerificationRequest request = new AddressVerificationRequest();
        request.setCountryCode(args.length > 1 ? args[1] : null);
        switch (args.length > 0 ? args[0] : "") {
            case "search":
                request.setSearchRefineTerm(args[2]);
                print(services.searchForAddress(request));
                break;
            case "pick":
                request.setSearchRefineTerm(args[2]);
                IAddressVerificationRequest pick = new AddressVerificationRequest();
                pick.setCountryCode(args[1]);
                pick.setSelectedAddress(services.searchForAddress(request).getMatches().get(Integer.parseInt(args[3]) - 1));
                pick.setSearchRefineTerm(args.length > 4 ? args[4] : null);
                print(services.getAddress(pick));
                break;
            case "prompts":
                request.setEngineTypeValue(args[2]);
                print(handle(factory, QASServiceTypes.GET_ADDRESS_PROMPTS, request).getValues());
                break;
            case "cansearch":
                request.setEngineTypeValue(args[2]);
                ISearchOkResponse searchOk = handle(factory, QASServiceTypes.IS_SEARCH_OK, request);
                System.out.println("search ok: " + searchOk.isSeachOk() + ", error: " + searchOk.getErrorMessage());
                break;
            case "layouts":
                print(handle(factory, QASServiceTypes.GET_AVAILABLE_LAYOUTS, request).getValues());
                break;
            case "examples":
                print(handle(factory, QASServiceTypes.GET_EXAMPLE_ADDRESSES, request).getValues());
                break;
            case "countries":
                print(handle(factory, QASServiceTypes.GET_LICENSED_COUNTRIES, request).getLicencedCountries());
                break;
            default:
                throw new IllegalArgumentException("Commands: search, pick, prompts, cansearch, layouts, examples, countries.");
        }
    }

    private static <RESP extends IServiceResponse> RESP handle(IServiceHandlerFactory argFactory,
            ServiceType<IAddressVerificationRequest, RESP> argType, IAddressVerificationRequest argRequest) {
        return argFactory.getServiceHandler(argType).handleService(argRequest, argType);
    }

    private static void print(List<String> argValues) {
        argValues.forEach(System.out::println);
    }

    private static void print(IAddressVerificationResponse argResponse) {
        System.out.println("search result: " + argResponse.getSearchResult());
        List<IAddressLineAndAddressId> matches = argResponse.getMatches();
        for (int i = 0; matches != null && i < matches.size(); i++) {
            IAddressLineAndAddressId match = matches.get(i);
            System.out.println((i + 1) + ". " + match.getAddressLine() + " | id " + match.getAddressId() + " | range "
                    + match.isRangeOfAddresses() + " | " + match.getAdditionalDataType());
        }
        IPartyLocaleInformation address = argResponse.getRetrievedAddress();
        if (address != null) {
            System.out.println("address1: " + address.getAddress1() + "\naddress2: " + address.getAddress2()
                    + "\naddress3: " + address.getAddress3() + "\naddress4: " + address.getAddress4()
                    + "\ncity: " + address.getCity() + "\nstate: " + address.getState()
                    + "\npostal code: " + address.getPostalCode() + "\ncountry: " + address.getCountry());
        }
        System.out.println("not complete: " + argResponse.isRetrievedAddressNotComplete());
    }
}
