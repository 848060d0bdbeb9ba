package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's kind of prompt set.
 */
public enum PromptSetType {

    /**
     * Only OPTIMAL here; the client enum has other prompt sets, such as DEFAULT and ONE_LINE.
     */
    OPTIMAL
}
