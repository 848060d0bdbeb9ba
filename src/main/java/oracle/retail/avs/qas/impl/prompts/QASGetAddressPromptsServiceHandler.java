/*
 * Asks the address service for the prompt set of a country and returns the prompt texts as a plain
 * string list. handleService adapts the caller's request into a QAGetPromptSet, sends it through
 * the inherited service port and passes the reply to adaptResponse, which keeps one string per
 * prompt line. An exception from the port call is wrapped in an AvsException together with the
 * adapted request and handed to handleException.
 */
package oracle.retail.avs.qas.impl.prompts;

import com.qas.ondemand_2011_03.PromptLine;
import com.qas.ondemand_2011_03.PromptSetType;
import com.qas.ondemand_2011_03.QAGetPromptSet;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.QAPromptSet;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.ArrayList;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.avs.qas.IStringListResponse;
import oracle.retail.avs.qas.impl.StringListResponse;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * QAS specific implementation that maps the abstract {@link IStringListResponse} to the
 * QAS specific {@link QAPromptSet}.
 */
public class QASGetAddressPromptsServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,IStringListResponse> {

  private static final Logger _logger = LogManager.getLogger(QASGetAddressPromptsServiceHandler.class);
  /**
   * Read once when the class loads, so changing the log level at run time does not switch this
   * class's debug output on or off.
   */
  private static final boolean _debugLogging = _logger.isDebugEnabled();


  @Override
  public IStringListResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, IStringListResponse> argServiceType) {

    QAGetPromptSet adaptedRequest =  adaptRequest(argServiceRequest);
    // Stays null when the port call throws and handleException returns normally.
    QAPromptSet response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doGetPromptSet(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    IStringListResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }

  /**
   * Builds the service request from the engine type, the converted country code, an empty
   * localisation and a fixed prompt set.
   */
  protected QAGetPromptSet adaptRequest(IAddressVerificationRequest argAddressRequest){
    QAGetPromptSet getPromptSet = new QAGetPromptSet();
    getPromptSet.setEngine(adaptEngineType(argAddressRequest));


    // The request's country code goes through convertISOtoUNCountryCode before it is sent.
    getPromptSet.setCountry(convertISOtoUNCountryCode(argAddressRequest.getCountryCode()));
    getPromptSet.setLocalisation("");
    // The OPTIMAL prompt set is requested for every call, whatever the caller's request holds.
    getPromptSet.setPromptSet(PromptSetType.OPTIMAL);
    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + getPromptSet);
    }

    return getPromptSet;

  }

  /**
   * The argument is cast to QAPromptSet, so only a reply from doGetPromptSet may be passed in.
   */
  protected IStringListResponse adaptResponse(Object argResponse) {
    QAPromptSet promptSet = (QAPromptSet) argResponse;
    IStringListResponse addressResponse = new StringListResponse();
    ArrayList<String> promptList = new ArrayList<String>();
    // Prompts keep the order of the reply's lines, and a reply with no lines gives an empty list.
    for (PromptLine line : promptSet.getLine()) {
      promptList.add(line.getPrompt());
    }
    addressResponse.setValues(promptList);
    if (_debugLogging) {
      _logger.debug("Adapted from: " + promptSet + StringUtils.NEW_LINE + " to: " + addressResponse);
    }
    return addressResponse;
  }
}
