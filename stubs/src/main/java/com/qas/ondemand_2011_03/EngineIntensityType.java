package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's search intensity.
 */
public enum EngineIntensityType {

    /**
     * Only CLOSE here; the client enum also has EXACT and EXTENSIVE.
     */
    CLOSE
}
