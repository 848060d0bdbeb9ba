/*
 * Asks the service whether a search can run for a country, layout and engine, and returns the yes
 * or no answer with any error message. handleService adapts the request into a QACanSearch, calls
 * the port, checks the reply with checkForExceptions and then copies the flag and message. An
 * exception from the port call is wrapped in an AvsException with the adapted request and passed
 * to handleException.
 */
package oracle.retail.avs.qas.impl.search;

import com.qas.ondemand_2011_03.QACanSearch;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.QASearchOk;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.avs.qas.ISearchOkResponse;
import oracle.retail.avs.qas.impl.SearchOkResponse;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * QAS specific implementation that maps the abstract {@link IAddressVerificationRequest} to the
 * QAS specific {@link QACanSearch} and maps the abstract {@link ISearchOkResponse} to the
 * QAS specific {@link QASearchOk} forms.
 */
public class QASIsSearchAvailableServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,ISearchOkResponse> {

  private static final Logger _logger = LogManager.getLogger(QASIsSearchAvailableServiceHandler.class);
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  @Override
  public ISearchOkResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, ISearchOkResponse> argServiceType) {
    // Adapted outside the try block, so a failure while building the request is not wrapped in an
    // AvsException.
    QACanSearch adaptedRequest =  adaptRequest(argServiceRequest);
    QASearchOk response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doCanSearch(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    // Runs on the reply before adaptation, including when it is still null after a handled
    // exception.
    checkForExceptions(response);

    ISearchOkResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }


  /**
   * Sets the same engine, converted country and layout that a search for this request would use.
   */
  protected QACanSearch adaptRequest(IAddressVerificationRequest argAddressRequest){
    QACanSearch searchRequest = new QACanSearch();
    searchRequest.setEngine(adaptEngineType(argAddressRequest));

    searchRequest.setCountry(convertISOtoUNCountryCode(argAddressRequest.getCountryCode()));
    // The layout is looked up from the ISO country code, not from the converted UN code.
    searchRequest.setLayout(getLayout(argAddressRequest.getCountryCode()));
    searchRequest.setLocalisation("");

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + searchRequest);
    }
    return searchRequest;
  }

  /**
   * Copies the search-ok flag and the error message of the QASearchOk into a SearchOkResponse.
   */
  protected ISearchOkResponse adaptResponse(Object argResponse) {
    // The argument is cast to QASearchOk, so only a reply from doCanSearch may be passed in.
    QASearchOk searchResult = (QASearchOk) argResponse;
    ISearchOkResponse addressResponse = new SearchOkResponse();
    addressResponse.setSeachOk(searchResult.isIsOk());
    // The message is copied whatever the flag says, so callers should decide from the flag alone.
    addressResponse.setErrorMessage(searchResult.getErrorMessage());

    if (_debugLogging) {
      _logger.debug("Adapted from: " + searchResult + StringUtils.NEW_LINE + " to: " + addressResponse);
    }
    return addressResponse;
  }


}
