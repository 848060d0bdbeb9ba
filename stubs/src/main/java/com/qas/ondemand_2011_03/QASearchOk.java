package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's reply to whether a search can run.
 */
public class QASearchOk {

    private boolean _ok;
    private String _errorMessage;

    /** @return the ok */
    public boolean isIsOk() {
        return _ok;
    }

    /** @param argOk the ok */
    public void setIsOk(boolean argOk) {
        _ok = argOk;
    }

    /** @return the errorMessage */
    public String getErrorMessage() {
        return _errorMessage;
    }

    /** @param argErrorMessage the errorMessage */
    public void setErrorMessage(String argErrorMessage) {
        _errorMessage = argErrorMessage;
    }
}
