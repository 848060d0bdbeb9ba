package oracle.retail.xstore.avs.impl;

/**
 * Stand-in for the host's kind of data a match still needs.
 */
public enum AdditionalDataTypeEnum {

    ADDRESS_VERIFIED, PREMISE_NUMBER_NEEDED, STREET_NUMBER_NEEDED, UNSPECIFIED_VALUE_NEEDED
}
