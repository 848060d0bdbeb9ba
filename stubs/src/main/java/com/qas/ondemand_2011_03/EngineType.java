package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's search engine settings.
 */
public class EngineType {

    /**
     * Flatten, intensity and timeout are stored without getters; the generated client class has
     * getters for them.
     */
    private Boolean _flatten;
    private EngineIntensityType _intensity;
    private EngineEnumType _value;
    private Integer _threshold;
    private Integer _timeout;

    /** @param argFlatten the flatten */
    public void setFlatten(Boolean argFlatten) {
        _flatten = argFlatten;
    }

    /** @param argIntensity the intensity */
    public void setIntensity(EngineIntensityType argIntensity) {
        _intensity = argIntensity;
    }

    /** @return the value */
    public EngineEnumType getValue() {
        return _value;
    }

    /** @param argValue the value */
    public void setValue(EngineEnumType argValue) {
        _value = argValue;
    }

    /** @return the threshold */
    public Integer getThreshold() {
        return _threshold;
    }

    /** @param argThreshold the threshold */
    public void setThreshold(Integer argThreshold) {
        _threshold = argThreshold;
    }

    /** @param argTimeout the timeout */
    public void setTimeout(Integer argTimeout) {
        _timeout = argTimeout;
    }
}
