package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's kind of content on an address line.
 */
public enum LineContentType {

    /**
     * The client enum also has NAME, ANCILLARY and DATA_PLUS.
     */
    NONE, ADDRESS
}
