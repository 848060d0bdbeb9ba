package oracle.retail.avs.qas.impl;

import dtv.service.ServiceException;
import dtv.servicex.IServiceHandler;
import dtv.servicex.IServiceHandlerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import oracle.retail.avs.qas.IAddressVerificationSearchEngineHelper;
import oracle.retail.avs.qas.ISearchOkResponse;
import oracle.retail.avs.qas.IStringListResponse;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.IAddressVerificationServices;
import oracle.retail.xstore.avs.ILicencedCountriesResponse;
import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Routes each request to the search engine helper configured for its country. Each QAS call
 * wrapper rethrows a ServiceException unchanged and wraps any other exception in one.
 */
public class AddressVerificationServicesImpl implements IAddressVerificationServices {

    /** Define our logger */
    private static final Logger _logger = LogManager.getLogger(AddressVerificationServicesImpl.class);

    /** Variable determines if debug logging is enabled via the logger. */
    private static final boolean _debugLogging = _logger.isDebugEnabled();

    /** Map containing the country conversion between XStore and QAS */
    private Map<String, String> _countryCodeToEngineMap;

    /**
     * Keyed by each helper's getEngineType(), for example "Singleline", "Verification" or
     * "MexVerification". This map is filled by init(). If two helpers report the same type, the
     * later one in the list replaces the earlier one.
     */
    private Map<String, IAddressVerificationSearchEngineHelper> _engineTypeToHelperMap;

    /** Service handler factory to get the appropriate handler for the operation */
    @Inject
    private IServiceHandlerFactory _serviceHandlerFactory;

    /**
     * Every helper bean is injected here, and init() indexes them into _engineTypeToHelperMap.
     */
    @Inject
    private List<IAddressVerificationSearchEngineHelper> _engineHelperList;

    /** The the Spring list of country conversion beans **/
    @Inject
    private List<QASCountryConversionBean> _conversionList;

    /**
     * {@inheritDoc}
     */
    public IAddressVerificationResponse getAddress(IAddressVerificationRequest argRequest) {
        // _debugLogging is read once when the class loads, so changing the log level at runtime
        // does not turn these debug messages on or off.
        if (_debugLogging) {
            _logger.debug("getAddress() - enter.");
        }
        // This throws AvsConfigurationException when the country or its engine type has no
        // mapping. It also sets the engine type token on argRequest, and the helpers copy that
        // token into their follow-up requests.
        IAddressVerificationSearchEngineHelper helper = getSearchEngineHelper(argRequest);
        // The helper gets this instance back so it can call the protected QAS operations below in
        // its own order.
        IAddressVerificationResponse response = helper.getAddress(argRequest, this);
        if (_debugLogging) {
            _logger.debug("getAddress() - exit.");
        }
        return response;
    }

    /**
     * {@inheritDoc}
     */
    public IAddressVerificationResponse searchForAddress(IAddressVerificationRequest argRequest) {

        if (_debugLogging) {
            _logger.debug("searchForAddress() - enter.");
        }
        IAddressVerificationSearchEngineHelper helper = getSearchEngineHelper(argRequest);

        IAddressVerificationResponse response = helper.searchForAddress(argRequest, this);

        if (_debugLogging) {
            _logger.debug("searchForAddress() - exit.");
        }
        return response;
    }

    /**
     * This method gets the address prompts for an address based on the current state of an address.
     *
     * @param argAddressRequest - Contains the current state of the address
     * @return IStringListResponse - Contains the prompts for each address field
     */
    protected IStringListResponse getAddressPromptsQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("getAddressPromptsQAS() - request: " + argAddressRequest);
        }
        try {

            // The same service type selects the handler and is passed to handleService.
            IServiceHandler<IAddressVerificationRequest, IStringListResponse> retrieveHandler = _serviceHandlerFactory.getServiceHandler(
                    QASServiceTypes.GET_ADDRESS_PROMPTS);

            IStringListResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.GET_ADDRESS_PROMPTS);

            if (_debugLogging) {
                _logger.debug("getAddressPromptsQAS() - response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing getAddressPrompts() request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            // Any exception other than ServiceException is logged at error level and wrapped, so
            // callers only need to handle ServiceException. A ServiceException passes through
            // unchanged with debug logging only.
            _logger.error("A non-service exception occurred processing getAddressPrompts() request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }

    }

    /**
     * This method gets the available layouts for the request.
     *
     * @param argAddressRequest - Contains the address request details
     * @return IStringListResponse - Contains the available layouts
     */
    protected IStringListResponse getAvailableLayoutsQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("getAvailableLayoutsQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, IStringListResponse> retrieveHandler = _serviceHandlerFactory.getServiceHandler(
                    QASServiceTypes.GET_AVAILABLE_LAYOUTS);

            IStringListResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.GET_AVAILABLE_LAYOUTS);

            if (_debugLogging) {
                _logger.debug("getAvailableLayoutsQAS() - response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing get available layouts request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing get available layouts request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * This method gets the example addresses based for the country of the request.
     *
     * @param argAddressRequest - Contains the address request details
     * @return IStringListResponse - The class containing the example addressed for the specified
     *         country
     */
    protected IStringListResponse getExampleAddressesQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("getExampleAddressesQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, IStringListResponse> retrieveHandler = _serviceHandlerFactory.getServiceHandler(
                    QASServiceTypes.GET_EXAMPLE_ADDRESSES);

            IStringListResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.GET_EXAMPLE_ADDRESSES);

            if (_debugLogging) {
                _logger.debug("getExampleAddressesQAS() -  response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing get example addresses request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing get example addresses request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }

    }

    /**
     * This method gets the formatted address for an address based on the matched address.
     *
     * @param argAddressRequest - Contains the matched address
     * @return IAddressVerificationResponse - Contains the formatted address
     */
    protected IAddressVerificationResponse getFormattedAddressQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("getFormattedAddressQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, IAddressVerificationResponse> retrieveHandler =
                _serviceHandlerFactory.getServiceHandler(QASServiceTypes.GET_ADDRESS);

            IAddressVerificationResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.GET_ADDRESS);

            if (_debugLogging) {
                _logger.debug("getFormattedAddressQAS() -  response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing get formatted address request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing get formatted address request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * This method gets the licensed countries.
     *
     * @param argAddressRequest - Contains the address request details
     * @return ILicencedCountriesResponse - Contains the licensed countries
     */
    protected ILicencedCountriesResponse getLicensedCountriesQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("getLicensedCountriesQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, ILicencedCountriesResponse> retrieveHandler =
                _serviceHandlerFactory.getServiceHandler(QASServiceTypes.GET_LICENSED_COUNTRIES);

            ILicencedCountriesResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.GET_LICENSED_COUNTRIES);

            if (_debugLogging) {
                _logger.debug("getLicensedCountriesQAS() - response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing get licensed countries request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing get licensed countries request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * Initialize the impl
     */
    protected void init() {

        // Both maps must be built here before getAddress or searchForAddress runs, because
        // getSearchEngineHelper reads them without a null check.
        _countryCodeToEngineMap = new HashMap<String, String>();

        // The check below is a case-sensitive substring match, so a type such as "MexVerification"
        // passes. A bean with a null engine type fails here with a NullPointerException.
        for (QASCountryConversionBean conversionBean : _conversionList) {

            // Ensure the enginType contains "Verification" or "Singleline".
            if (!conversionBean.getEngineType().contains("Verification") && !conversionBean.getEngineType().contains("Singleline")) {
                throw new AvsConfigurationException("The enginType in the Country Conversion bean mus have 'Verification' or "
                        + "'Singleline' as part of its name.");
            }

            // A later bean with the same country ISO code overwrites the earlier mapping.
            _countryCodeToEngineMap.put(conversionBean.getCountryISOCode(), conversionBean.getEngineType());
        }

        _engineTypeToHelperMap = new HashMap<String, IAddressVerificationSearchEngineHelper>();
        // Helpers are keyed by the full engine type string. The engineType in the conversion beans
        // must equal it exactly, or the lookup in getSearchEngineHelper fails.
        _engineHelperList.forEach(helperBean -> {
            _engineTypeToHelperMap.put(helperBean.getEngineType(), helperBean);
        });
    }

    /**
     * This method is called to determine if the address request should be allowed to search for
     * matching addresses.
     *
     * @param argAddressRequest - The address to search for
     */
    protected void isSearchOkQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("isSearchOkQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, ISearchOkResponse> retrieveHandler =
                _serviceHandlerFactory.getServiceHandler(QASServiceTypes.IS_SEARCH_OK);

            ISearchOkResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.IS_SEARCH_OK);

            if (_debugLogging) {
                _logger.debug("isSearchOkQAS() - response: " + response);
            }
            // This method returns nothing, so a caller learns of a refused search only through an
            // exception.
            return;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing search ok request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing search ok request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * This method is called after the initial search when the initial picklist indicates that there
     * are more results available than are returned in the picklist and a refine search is required
     * to get more data.
     *
     * @param argAddressRequest - The refine search data
     * @return response - Contains the address picklist
     */
    protected IAddressVerificationResponse refineSearchForAddress(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("refineSearchForAddress() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, IAddressVerificationResponse> retrieveHandler =
                _serviceHandlerFactory.getServiceHandler(QASServiceTypes.REFINE_SEARCH_ADDRESS);

            IAddressVerificationResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.REFINE_SEARCH_ADDRESS);

            if (_debugLogging) {
                _logger.debug("refineSearchForAddress() - response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing refineSearchForAddress() request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing refineSearchForAddress() request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * This method searches for an address and returns an address picklist.
     *
     * @param argAddressRequest - Contains the query address search terms
     * @return IAddressVerificationResponse - Contains a picklist of address matches
     */
    protected IAddressVerificationResponse searchForAddressQAS(IAddressVerificationRequest argAddressRequest) {

        if (_debugLogging) {
            _logger.debug("searchForAddressQAS() - request: " + argAddressRequest);
        }
        try {

            IServiceHandler<IAddressVerificationRequest, IAddressVerificationResponse> retrieveHandler =
                _serviceHandlerFactory.getServiceHandler(QASServiceTypes.SEARCH_ADDRESS);

            IAddressVerificationResponse response = retrieveHandler.handleService(argAddressRequest, QASServiceTypes.SEARCH_ADDRESS);

            if (_debugLogging) {
                _logger.debug("searchForAddressQAS() - response: " + response);
            }
            return response;

        } catch (ServiceException ex) {
            if (_debugLogging) {
                _logger.debug("Service exception caught processing search for address request [" + argAddressRequest + "].", ex);
            }
            throw ex;
        } catch (Exception ex) {
            _logger.error("A non-service exception occurred processing search for address request [" + argAddressRequest + "].", ex);
            throw new ServiceException(ex);
        }
    }

    /**
     * Reduces a configured engine type to the token set on the request. "MexVerification" gives
     * "Verification", and any type without "Verification", such as "Singleline", gives
     * "Singleline".
     */
    private String getEngineTypeLookupValue(String argName) {
        String engineType = null;
        if (argName.contains("Verification")) {
            engineType = "Verification";
        } else {
            engineType = "Singleline";
        }
        return engineType;
    }

    /**
     * Get the appropriate engine helper.
     *
     * @param argRequest - Carries the country code
     * @return the search engine helper for the country's engine type
     */
    private IAddressVerificationSearchEngineHelper getSearchEngineHelper(IAddressVerificationRequest argRequest) {

        // The country code is matched exactly against the configured ISO codes.
        if (!_countryCodeToEngineMap.containsKey(argRequest.getCountryCode())) {
            throw new AvsConfigurationException("No Search Engine Type is is available for [" + argRequest.getCountryCode()
                    + "]. Add a QASCountryConversionBean Spring bean for this country.");
        }

        String engineType = _countryCodeToEngineMap.get(argRequest.getCountryCode());

        // Set the engine type token value, either "Verification" or "Singleline".
        argRequest.setEngineTypeValue(getEngineTypeLookupValue(engineType));

        // The helper is looked up by the full engine type, not the token. So "MexVerification"
        // finds the helper returning that type while the request carries "Verification". The token
        // is already set on the request even when this check throws.
        if (!_engineTypeToHelperMap.containsKey(engineType)) {
            throw new AvsConfigurationException("No Search Engine Helper is available for the [" + engineType + "] search engine. "
                    + "Add a IAddressVerificationSearchEngineHelper Spring bean for this engine type.");
        }

        return _engineTypeToHelperMap.get(engineType);

    }

}
