package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's verify level of a search reply.
 */
public enum VerifyLevelType {

    NONE, VERIFIED, INTERACTION_REQUIRED, PREMISES_PARTIAL, STREET_PARTIAL, MULTIPLE, VERIFIED_STREET, VERIFIED_PLACE
}
