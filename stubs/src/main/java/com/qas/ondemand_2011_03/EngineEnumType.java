package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's search engine.
 */
public enum EngineEnumType {

    /**
     * The client enum also names Typedown and Keyfinder engines.
     */
    SINGLELINE("Singleline"), VERIFICATION("Verification");

    private final String _value;

    EngineEnumType(String argValue) {
        _value = argValue;
    }

    /**
     * @param argValue the engine's name
     * @return the engine of that name
     */
    public static EngineEnumType fromValue(String argValue) {
        for (EngineEnumType constant : values()) {
            if (constant._value.equals(argValue)) {
                return constant;
            }
        }
        throw new IllegalArgumentException(argValue);
    }
}
