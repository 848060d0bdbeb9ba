package oracle.retail.avs.qas.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import oracle.retail.avs.qas.IAddressLinesToLocaleAdapter;
import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This Spring Bean holds data for mapping QAS data in one country to Xstore country data values. Each country with QAS configuration
 * will have its own country bean.
 * 
 */
public class QASCountryConversionBean {

  /**
   * Comments and logs here always use the country's ISO code, never its UN code.
   */
  private static final Logger _logger = LogManager.getLogger(QASCountryConversionBean.class);

  // Map of ISO country codes to QASStateNameConversionBean
  private static Map<String, QASStateNameConversionBean> _stateNameToCodeMaps;

  private String _countryUNCode;
  private String _countryISOCode;
  private String _engineType;
  private IAddressLinesToLocaleAdapter _addressLinesToLocaleAdapter;
  private QASStateNameToCodeEnumType _stateNameToCodeEnum;
  /**
   * Only init reads this list; init then sets it to null, so it is not available afterwards.
   */
  @Inject
  private List<QASStateNameConversionBean> _stateToCodeConversionList;

  /**
   * @return the addressLinesToLocaleAdapter
   */
  public IAddressLinesToLocaleAdapter getAddressLinesToLocaleAdapter() {
    return _addressLinesToLocaleAdapter;
  }

  /**
   * @return the countryISOCode
   */
  public String getCountryISOCode() {
    return _countryISOCode;
  }

  /**
   * @return the countryUNCode
   */
  public String getCountryUNCode() {
    return _countryUNCode;
  }

  /**
   * @return the engineType
   */
  public String getEngineType() {
    return _engineType;
  }

  /**
   * Converts a state name from QAS into the configured Xstore code, depending on the replacement
   * mode. NoReplacement returns the name unchanged and never reads the map. Otherwise the country
   * must have a mapping, or an AvsConfigurationException is thrown. An unmatched name returns null
   * under complete replacement and the name itself under partial replacement.
   */
  public String getStateCodeFromStateName(String argStateName) {

    if (_stateNameToCodeEnum == QASStateNameToCodeEnumType.NO_REPLACEMENT) {
      return argStateName;
    }

    // Expects init to have built the shared map before any lookup.
    if (!_stateNameToCodeMaps.containsKey(_countryISOCode)) {
      _logger.error("No State name to State code mapping has been configured for [" + _countryISOCode
          + "]. Add a QASStateNameConversionBean Spring bean for this country.");
      throw new AvsConfigurationException("No State name to State code mapping has been configured for [" + _countryISOCode
          + "]. Add a QASStateNameConversionBean Spring bean for this country.");
    }

    QASStateNameConversionBean bean = _stateNameToCodeMaps.get(_countryISOCode);
    String stateCode = bean.getNameToCodeMap().get(argStateName);

    // State name returned from QAS was not found in the mapping data.
    if (stateCode == null) {
      // If the mode was never set it is null, and neither branch runs, so an unmatched name
      // returns null without a log entry.
      if (_stateNameToCodeEnum == QASStateNameToCodeEnumType.COMPLETE_REPACEMENT) {
        // it's a required field, so returning null will result in a validation error by Xstore.
        _logger.warn("Required state/provence code is not available for state name " + argStateName + " for country code "
            + _countryISOCode + ".");
      }
      else if (_stateNameToCodeEnum == QASStateNameToCodeEnumType.PARTIAL_REPLACEMENT) {
        // it's an optional field, so pass back what came from QAS.
        _logger.info("Optional state/provence code is not available for state name " + argStateName + " for country code "
            + _countryISOCode + ".");
        stateCode = argStateName;
      }
    }
    return stateCode;

  }

  /**
   * @param argAddressLinesToLocaleAdapter the addressLinesToLocaleAdapter to set
   */
  public void setAddressLinesToLocaleAdapter(IAddressLinesToLocaleAdapter argAddressLinesToLocaleAdapter) {
    _addressLinesToLocaleAdapter = argAddressLinesToLocaleAdapter;
  }

  /**
   * @param argCountryISOCode the countryISOCode to set
   */
  public void setCountryISOCode(String argCountryISOCode) {
    _countryISOCode = argCountryISOCode;
  }

  /**
   * @param argCountryUNCode the countryUNCode to set
   */
  public void setCountryUNCode(String argCountryUNCode) {
    _countryUNCode = argCountryUNCode;
  }

  /**
   * @param argEngineType the engineType to set
   */
  public void setEngineType(String argEngineType) {
    _engineType = argEngineType;
  }

  /**
   * @param argConvertStateToCode the convertStateToCode to set
   */
  public void setStateNameToCodeEnum(String argConvertStateToCode) {
    _stateNameToCodeEnum = QASStateNameToCodeEnumType.fromValue(argConvertStateToCode);
  }

  /**
   * Builds the shared map of ISO country codes to state name conversion beans from the injected conversion list, if it has not
   * been built yet, and then releases the list.
   */
  protected void init() {
    // The map is static, so only the first bean to run init builds it for every country; later
    // beans just release their own list.
    if (_stateNameToCodeMaps == null) {
      _stateNameToCodeMaps = new HashMap<>();
      // Conversion of QAS data to Xstore country data is done in the Spring config, there potentially being
      // multiple Spring beans for the same country. Find these duplicates (by ISO country code) and merge them into
      // a single country configuration, and make sure they have unique keys in the map.
      for (QASStateNameConversionBean bean : _stateToCodeConversionList) {
        // Beans with the same ISO code fold into the first one registered. For example, US beans
        // {Ohio=OH} and {Texas=TX} leave one US entry whose map holds both. The first bean's own
        // map is changed in place, and for a name present in both maps the later bean's code wins.
        if (_stateNameToCodeMaps.containsKey(bean.getCountryISOCode())) {
          mergeNameToCodeMaps(bean.getNameToCodeMap(), _stateNameToCodeMaps.get(bean.getCountryISOCode()).getNameToCodeMap());
        }
        else {
          _stateNameToCodeMaps.put(bean.getCountryISOCode(), bean);
        }
      }
    }
    _stateToCodeConversionList = null;
  }

  /**
   * Copies every entry of the new code map into the current code map, overwriting entries with the same key.
   *
   * @param argNewCodeMap the entries to add
   * @param currentCodeMap the map receiving the entries
   */
  private void mergeNameToCodeMaps(Map<String, String> argNewCodeMap, Map<String, String> currentCodeMap) {
    Set<String> set = argNewCodeMap.keySet();
    for (String key : set) {
      if (currentCodeMap.containsKey(key)) {
        currentCodeMap.replace(key, argNewCodeMap.get(key));
      }
      else {
        currentCodeMap.put(key, argNewCodeMap.get(key));
      }
    }
  }

}
