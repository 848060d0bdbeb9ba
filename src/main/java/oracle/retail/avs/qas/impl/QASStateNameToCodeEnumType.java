/*
 * Names the three ways a QAS state name may be replaced by a configured state code.
 */
package oracle.retail.avs.qas.impl;

/**
 * How state names returned from QAS are replaced by configured state codes.
 */
public enum QASStateNameToCodeEnumType {

  PARTIAL_REPLACEMENT("PartialReplacement"),
  COMPLETE_REPACEMENT("CompleteRepacement"),
  NO_REPLACEMENT("NoReplacement");

  private final String value;

  QASStateNameToCodeEnumType(String v) {
    this.value = v;
  }

  public String value() {
    return this.value;
  }

  /**
   * Matches by exact, case-sensitive value, not by constant name; an unknown or null string throws
   * IllegalArgumentException.
   */
  public static QASStateNameToCodeEnumType fromValue(String v) {
    for (QASStateNameToCodeEnumType constant : QASStateNameToCodeEnumType.values()) {
      if (constant.value.equals(v)) {
        return constant;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
