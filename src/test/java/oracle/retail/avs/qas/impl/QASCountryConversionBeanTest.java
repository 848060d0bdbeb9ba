/*
 * Builds country conversion beans by hand and checks what getStateCodeFromStateName returns in
 * each replacement mode. Each bean gets its country and mode, then its state beans are put into
 * the private list by reflection, and then init runs.
 */
package oracle.retail.avs.qas.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;

import org.junit.jupiter.api.Test;

/**
 * State name to state code conversion. The state name map is static, so this class builds it once,
 * in its own JVM, as the Spring context would: each country bean's init with the injected list.
 */
class QASCountryConversionBeanTest {

  /**
   * Arguments alternate name and code: an odd count throws ArrayIndexOutOfBoundsException, and a
   * repeated name keeps its last code.
   */
  private static QASStateNameConversionBean stateBean(String argCountry, String... argNamesAndCodes) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < argNamesAndCodes.length; i += 2) {
      map.put(argNamesAndCodes[i], argNamesAndCodes[i + 1]);
    }
    QASStateNameConversionBean bean = new QASStateNameConversionBean();
    bean.setCountryISOCode(argCountry);
    bean.setNameToCodeMap(map);
    return bean;
  }

  private static QASCountryConversionBean countryBean(String argCountry, String argMode) throws Exception {
    QASCountryConversionBean bean = new QASCountryConversionBean();
    bean.setCountryISOCode(argCountry);
    bean.setStateNameToCodeEnum(argMode);
    Field list = QASCountryConversionBean.class.getDeclaredField("_stateToCodeConversionList");
    list.setAccessible(true);
    // Every call hands init the same three state beans, two for US and one for MX, so the shared
    // static map gets the same pairs whichever test runs first.
    list.set(bean, List.of(stateBean("US", "Ohio", "OH", "Texas", "TX"), stateBean("MX", "Jalisco", "JAL"),
        stateBean("US", "Texas", "TEX", "Utah", "UT")));
    bean.init();
    return bean;
  }

  @Test
  void eachModeConvertsOrKeepsTheName() throws Exception {
    QASCountryConversionBean complete = countryBean("US", "CompleteRepacement");
    assertEquals("OH", complete.getStateCodeFromStateName("Ohio"));
    // Complete replacement gives null for a name that has no code.
    assertNull(complete.getStateCodeFromStateName("Oregon"));

    QASCountryConversionBean partial = countryBean("MX", "PartialReplacement");
    assertEquals("JAL", partial.getStateCodeFromStateName("Jalisco"));
    // Partial replacement hands an unknown name back as it came.
    assertEquals("Sonora", partial.getStateCodeFromStateName("Sonora"));

    assertEquals("Ohio", countryBean("US", "NoReplacement").getStateCodeFromStateName("Ohio"));
    // No replacement returns the name even for GB, which has no state beans.
    assertEquals("Anything", countryBean("GB", "NoReplacement").getStateCodeFromStateName("Anything"));
    // A mode string that is not a mode name is rejected while the bean is built.
    assertThrows(IllegalArgumentException.class, () -> countryBean("US", "Complete"));
  }

  @Test
  void twoBeansOfOneCountryMergeAndTheLaterCodeWins() throws Exception {
    QASCountryConversionBean us = countryBean("US", "CompleteRepacement");
    assertEquals("OH", us.getStateCodeFromStateName("Ohio"));
    // Both US beans name Texas: the second bean's TEX replaces the first's TX, and Utah comes only
    // from the second.
    assertEquals("TEX", us.getStateCodeFromStateName("Texas"));
    assertEquals("UT", us.getStateCodeFromStateName("Utah"));
  }

  @Test
  void aCountryWithNoStateBeansIsAConfigurationError() throws Exception {
    QASCountryConversionBean gb = countryBean("GB", "PartialReplacement");
    // init succeeds for GB; the configuration error comes only when a name is looked up.
    assertThrows(AvsConfigurationException.class, () -> gb.getStateCodeFromStateName("Kent"));
  }
}
