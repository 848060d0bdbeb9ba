package oracle.retail.avs.qas;

import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.EngineEnumType;
import com.qas.ondemand_2011_03.EngineIntensityType;
import com.qas.ondemand_2011_03.EngineType;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.VerifyLevelType;

import dtv.data2x.IDataServices;
import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.impl.AbstractWebServiceHandler;
import dtv.util.StringUtils;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import oracle.retail.avs.qas.impl.QASCountryConversionBean;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;

/**
 * Extends the base AVS service to provide access to requests and responses
 * 
 * @param <REQ>
 *            represents type of request being processed
 * @param <RESP>
 *            represents type of response being populated
 */
public abstract class AbstractQASServiceHandler<REQ extends IServiceRequest, RESP extends IServiceResponse>
        extends AbstractWebServiceHandler<QAPortType, REQ, RESP> {

    private static final String PARAM_QAS_ENGINE_TIMEOUT = "QasEngineTimeout";

    private static final String PARAM_QAS_RESPONSE_LIMIT = "QasResponseLimit";

    /**
     * These maps are static and shared by every handler instance, so only the first init() builds
     * them; later instances' injected lists are ignored. Lookups before any init() fail on the
     * null map.
     */
    private static Map<String, QASCountryConversionBean> _beanMap;

    private static Map<String, String> _toISOMap;

    private static Map<String, String> _toUNMap;

    private Integer _engineTimeout;

    private Integer _threshold;

    @Inject
    private List<QASCountryConversionBean> _countryConversionList;

    @Inject
    private IDataServices _dataServices;

    /***
     * Return the bean that supports country specific configuration.
     * 
     * @param isoCountryCode the ISO code to lookup
     * @return the labels for the supplied ISO code
     */
    public QASCountryConversionBean getCountryConversionBeanforISOCountryCode(String isoCountryCode) {
        // Missing countries fail fast with a configuration error rather than returning null.
        if (!_beanMap.containsKey(isoCountryCode)) {
            throw new AvsConfigurationException("No address labels found for ISO country code ["
                    + isoCountryCode + "]. Add a QASCountryConversionBean Spring bean for "
                    + "this country.");

        }
        return _beanMap.get(isoCountryCode);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setParameter(String argName, Object argValue) {
        // Parameter names match ignoring case, and both values must be Integer or the cast throws;
        // other names go to the base handler.
        if (PARAM_QAS_ENGINE_TIMEOUT.equalsIgnoreCase(argName)) {
            _engineTimeout = (Integer) argValue;
        } else if (PARAM_QAS_RESPONSE_LIMIT.equalsIgnoreCase(argName)) {
            _threshold = (Integer) argValue;
        } else {
            super.setParameter(argName, argValue);
        }
    }

    /**
     * Creates a IPartyLocaleInformation from the AddressLineType.
     * 
     * @param addressLines
     *            lines as AddressLineType objects
     * @param argServiceRequest
     *            service request
     * @return Address information
     */
    protected IPartyLocaleInformation adaptAddressLinesToLocaleInformation(List<AddressLineType> addressLines,
            IAddressVerificationRequest argServiceRequest) {
        QASCountryConversionBean bean = getCountryConversionBeanforISOCountryCode(
                argServiceRequest.getCountryCode());
        IPartyLocaleInformation address = bean.getAddressLinesToLocaleAdapter().adapt(addressLines,
                argServiceRequest, _dataServices);
        // Lines are merged first, then the state name from QAS is replaced by the bean's state
        // code.
        combineAddressLines(address);
        address.setState(bean.getStateCodeFromStateName(address.getState()));
        return address;
    }

    /***
     * Create the search engine type for use by queries.
     * 
     * @param addressRequest
     * @return the EngineType to use
     */
    protected EngineType adaptEngineType(IAddressVerificationRequest addressRequest) {

        EngineType engine = new EngineType();
        engine.setFlatten(Boolean.TRUE);
        engine.setIntensity(EngineIntensityType.CLOSE);
        engine.setValue(EngineEnumType.fromValue(addressRequest.getEngineTypeValue()));
        // Threshold and timeout stay null if the matching parameters were never set.
        engine.setThreshold(_threshold);
        engine.setTimeout(_engineTimeout);
        return engine;
    }

    /***
     * Evaluate the supplied address and verification level to see if this is an incomplete address
     * that needs a modal.
     * 
     * @param argServiceRequest
     * @param argPartyLocale
     * @param verifyLevelType
     * @return true if the selected address line is not complete, if the verify level indicates an
     *         incomplete address, or if state, city or postal code is empty
     */
    protected boolean adaptRetrievedAddressIncomplete(IAddressVerificationRequest argServiceRequest, IPartyLocaleInformation argPartyLocale,
            VerifyLevelType verifyLevelType) {
        boolean isIncomplete = false;

        // The field checks only ever set the flag; once any one is true the result is incomplete.
        if (argServiceRequest.getSelectedAddress() != null
                && argServiceRequest.getSelectedAddress().isAddressLineNotComplete()) {
            isIncomplete = true;
        } else if (StringUtils.isEmpty(argPartyLocale.getState())) {
            isIncomplete = true;
        } else if (StringUtils.isEmpty(argPartyLocale.getCity())) {
            isIncomplete = true;
        } else if (StringUtils.isEmpty(argPartyLocale.getPostalCode())) {
            isIncomplete = true;
        }

        // These verify levels mark the address incomplete even when every field is filled; a null
        // level leaves the field result as is.
        if (verifyLevelType != null && (verifyLevelType.equals(VerifyLevelType.INTERACTION_REQUIRED)
                || verifyLevelType.equals(VerifyLevelType.MULTIPLE)
                || verifyLevelType.equals(VerifyLevelType.VERIFIED_STREET)
                || verifyLevelType.equals(VerifyLevelType.VERIFIED_PLACE))) {
            isIncomplete = true;
        }

        return isIncomplete;
    }

    /***
     * Combine address lines to work with Xstore party locale address lines.
     * <p>
     * If lines 3 and 4 are both present, lines 1 and 2 are joined into line 1 and lines 3 and 4
     * into line 2. If only line 3 is present, it is appended to line 2.
     * </p>
     * 
     * @param argAddress
     */
    protected void combineAddressLines(IPartyLocaleInformation argAddress) {
        // Example: lines "1 Main St", "Apt 2", "Bldg C", "Floor 3" become line 1 "1 Main St, Apt
        // 2" and line 2 "Bldg C, Floor 3". A line 4 with no line 3 is left unchanged.
        if (!StringUtils.isEmpty(argAddress.getAddress3())
                && !StringUtils.isEmpty(argAddress.getAddress4())) {
            String line1 = StringUtils.isEmpty(argAddress.getAddress2()) ? argAddress.getAddress1()
                    : argAddress.getAddress1() + ", " + argAddress.getAddress2();
            String line2 = argAddress.getAddress3() + ", " + argAddress.getAddress4();
            argAddress.setAddress1(line1);
            argAddress.setAddress2(line2);
            argAddress.setAddress3(null);
            argAddress.setAddress4(null);
        } else if (!StringUtils.isEmpty(argAddress.getAddress3())) {
            // Example: line 2 "Apt 2" and line 3 "Bldg C" become line 2 "Apt 2, Bldg C".
            String line = StringUtils.isEmpty(argAddress.getAddress2()) ? argAddress.getAddress3()
                    : argAddress.getAddress2() + ", " + argAddress.getAddress3();
            argAddress.setAddress2(line);
            argAddress.setAddress3(null);
        }
    }

    /***
     * Converts ISO country code to United Nations country code
     * 
     * @param isoCountryCode an ISO country code
     * @return the United Nations country code for the supplied ISO country code
     */
    protected String convertISOtoUNCountryCode(String isoCountryCode) {
        // Unknown codes throw instead of returning null, so callers never receive a missing
        // conversion.
        if (!_toUNMap.containsKey(isoCountryCode)) {
            throw new AvsConfigurationException("No ISO to UN conversion is available for ["
                    + isoCountryCode + "]. Add a QASCountryConversionBean Spring bean for "
                    + "this country.");
        }
        return _toUNMap.get(isoCountryCode);
    }

    /***
     * Converts United Nations country code to ISO country code
     * 
     * @param unCountryCode a UN country code
     * @return the ISO country code for the supplied UN country code
     */
    protected String convertUNtoISOCountryCode(String unCountryCode) {
        if (!_toISOMap.containsKey(unCountryCode)) {
            throw new AvsConfigurationException("No UN to ISO conversion is available for ["
                                                + unCountryCode + "]. Add a QASCountryConversionBean Spring bean for "
                                                + "this country.");
        }
        return _toISOMap.get(unCountryCode);
    }

    /**
     * @return the engineTimeout
     */
    protected Integer getEngineTimeout() {
        return _engineTimeout;
    }

    /**
     * @return the formatted address layout for the supplied ISO country code
     */
    protected String getLayout(String isoCountryCode) {
        // Separate messages tell whether the country bean or its layout adapter is missing.
        if (!_beanMap.containsKey(isoCountryCode)) {
            throw new AvsConfigurationException("No formatted address layout is available for ["
                    + isoCountryCode + "]. Add a QASCountryConversionBean Spring bean for "
                    + "this country.");
        } else if (_beanMap.get(isoCountryCode).getAddressLinesToLocaleAdapter() == null
                   || _beanMap.get(isoCountryCode).getAddressLinesToLocaleAdapter().getLayout() == null) {
            throw new AvsConfigurationException("No formatted address layout is available for ["
                    + isoCountryCode + "]. Add a LayoutToLocaleAdapter Spring bean for "
                    + "this country.");
        }
        return _beanMap.get(isoCountryCode).getAddressLinesToLocaleAdapter().getLayout();
    }

    /**
     * @return the threshold
     */
    protected Integer getThreshold() {
        return _threshold;
    }

    /***
     * Adapts from simple injected bean list to more usable Maps.
     */
    protected void init() {
        if (_beanMap == null) {
            _beanMap = new HashMap<>();
            _toISOMap = new HashMap<>();
            _toUNMap = new HashMap<>();

            // When two beans share an ISO code, the later one in the list wins because put
            // overwrites.
            _countryConversionList.forEach(labelBean -> {
                _beanMap.put(labelBean.getCountryISOCode(), labelBean);

            });
            _countryConversionList.forEach(labelBean -> {
                // Keyed by UN code, giving the UN to ISO direction.
                _toISOMap.put(labelBean.getCountryUNCode(), labelBean.getCountryISOCode());

            });

            _countryConversionList.forEach(labelBean -> {
                // Keyed by ISO code, giving the ISO to UN direction.
                _toUNMap.put(labelBean.getCountryISOCode(), labelBean.getCountryUNCode());

            });
        }
    }
}
