package com.qas.ondemand_2011_03;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's picklist.
 */
public class QAPicklistType {

    private boolean _maxMatches;
    private BigInteger _total;
    private List<PicklistEntryType> _picklistEntry = new ArrayList<>();
    private String _prompt;
    private boolean _moreOtherMatches;

    /** @return the maxMatches */
    public boolean getMaxMatches() {
        return _maxMatches;
    }

    /** @param argMaxMatches the maxMatches */
    public void setMaxMatches(boolean argMaxMatches) {
        _maxMatches = argMaxMatches;
    }

    /** @return the total */
    public BigInteger getTotal() {
        return _total;
    }

    /** @param argTotal the total */
    public void setTotal(BigInteger argTotal) {
        _total = argTotal;
    }

    /** @return the picklistEntry */
    public List<PicklistEntryType> getPicklistEntry() {
        return _picklistEntry;
    }

    /** @return the prompt */
    public String getPrompt() {
        return _prompt;
    }

    /** @param argPrompt the prompt */
    public void setPrompt(String argPrompt) {
        _prompt = argPrompt;
    }

    /** @return the moreOtherMatches */
    public boolean getMoreOtherMatches() {
        return _moreOtherMatches;
    }
}
