/*
 * Fetches the names of the address layouts the service offers for a country and returns them as a
 * string list. handleService adapts the request into a QAGetLayouts that carries only an empty
 * localisation and the converted country code, calls the port, checks the reply with
 * checkForExceptions and then copies each layout's name. An exception from the port call is
 * wrapped in an AvsException with the adapted request and passed to handleException.
 */
package oracle.retail.avs.qas.impl.search;

import com.qas.ondemand_2011_03.QAGetLayouts;
import com.qas.ondemand_2011_03.QALayouts;
import com.qas.ondemand_2011_03.QAPortType;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.avs.qas.IStringListResponse;
import oracle.retail.avs.qas.impl.StringListResponse;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * QAS specific implementation that maps the abstract {@link IAddressVerificationRequest} to the
 * QAS specific {@link QAGetLayouts} and maps the abstract {@link IStringListResponse} to the
 * QAS specific {@link QALayouts} forms.
 */
public class QASGetAvailableLayoutsServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,IStringListResponse> {
  private static final Logger _logger = LogManager.getLogger(QASGetAvailableLayoutsServiceHandler.class);
  /**
   * Fixed at class load, so debug output follows the log level in force at that time.
   */
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  @Override
  public IStringListResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, IStringListResponse> argServiceType) {

    QAGetLayouts adaptedRequest =  adaptRequest(argServiceRequest);
    // Stays null when the port call throws and handleException returns normally.
    QALayouts response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doGetLayouts(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    checkForExceptions(response);

    IStringListResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }


  /**
   * Only the country code is read from the request; engine and layout settings are not sent for
   * this call.
   */
  protected QAGetLayouts adaptRequest(IAddressVerificationRequest argAddressRequest){
    QAGetLayouts searchRequest = new QAGetLayouts();
    searchRequest.setLocalisation("");
    // The ISO code from the request is converted with convertISOtoUNCountryCode before sending.
    searchRequest.setCountry(convertISOtoUNCountryCode(argAddressRequest.getCountryCode()));

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + searchRequest);
    }
    return searchRequest;
  }

  /**
   * The argument is cast to QALayouts, so only a reply from doGetLayouts may be passed in.
   */
  protected IStringListResponse adaptResponse(Object argResponse) {
    QALayouts result = (QALayouts) argResponse;
    IStringListResponse response = new StringListResponse();


    // Layout names kept in service order. A reply with no layouts gives an empty list.
    List<String> layouts = new ArrayList<>();
    result.getLayout().forEach(
        (layout -> layouts.add(layout.getName()))
    );


    // The list holds names only; any other data the layouts carry is not copied.
    response.setValues(layouts);

    if (_debugLogging) {
      _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + response);
    }
    return response;
  }


}
