package oracle.retail.xstore.avs.impl;

/**
 * Stand-in for the host's outcome of an address search.
 */
public enum SearchResultEnum {

    ONE_UNVERIFIED_ADDRESS_IN_LIST, MULTIPLE_MATCHES, ADDITIONAL_DATA_NEEDED, FORMATTED_ADDRESS_AVAILABLE
}
