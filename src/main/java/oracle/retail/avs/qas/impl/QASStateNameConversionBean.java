package oracle.retail.avs.qas.impl;

import java.util.Map;

/**
 * This Spring Bean holds data for mapping QAS state name data to country-specific Xstore state code values. Multiple of these beans can
 * exists for any one single country. For example, US may have multiple beans for multiple states/provences.
 */
public class QASStateNameConversionBean {

  private String _countryISOCode;

  /**
   * Keys are state names as QAS returns them and values are Xstore state codes. init may put
   * entries from other beans of the same country into this map, so it must accept puts.
   */
  private Map<String, String> _nameToCodeMap;

  /**
   * @return the countryISOCode
   */
  public String getCountryISOCode() {
    return _countryISOCode;
  }

  /**
   * @return the nameToCodeMap
   */
  public Map<String, String> getNameToCodeMap() {
    return _nameToCodeMap;
  }

  /**
   * @param argCountryISOCode the countryISOCode to set
   */
  public void setCountryISOCode(String argCountryISOCode) {
    _countryISOCode = argCountryISOCode;
  }

  /**
   * @param argNameToCodeMap the nameToCodeMap to set
   */
  public void setNameToCodeMap(Map<String, String> argNameToCodeMap) {
    _nameToCodeMap = argNameToCodeMap;
  }

}
