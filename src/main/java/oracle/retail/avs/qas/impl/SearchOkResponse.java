/*
 * Holds the result of an IS_SEARCH_OK call: a flag saying whether a search may proceed, plus an
 * error code and message, all set and read through the interface's accessors.
 */
package oracle.retail.avs.qas.impl;

import oracle.retail.avs.qas.ISearchOkResponse;

public class SearchOkResponse implements ISearchOkResponse {

  /**
   * Stays false until setSeachOk is called.
   */
  private boolean _isSeachOk;
  private String _errorCode;
  private String _errorMessage;

  @Override
  public String getErrorCode() {
    return _errorCode;
  }

  @Override
  public String getErrorMessage() {
    return _errorMessage;
  }

  @Override
  public boolean isSeachOk() {
    return _isSeachOk;
  }

  @Override
  public void setErrorCode(String argErrorCode) {
    _errorCode = argErrorCode;
  }

  @Override
  public void setErrorMessage(String argErrorMessage) {
    _errorMessage = argErrorMessage;
  }

  @Override
  public void setSeachOk(boolean argOk) {
    _isSeachOk = argOk;
  }

}
