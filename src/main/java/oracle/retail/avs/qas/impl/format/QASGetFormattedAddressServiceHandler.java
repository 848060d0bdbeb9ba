/*
 * Fetches the full formatted address for the selected address by sending its moniker to the QAS
 * doGetAddress operation and turning the returned address lines into an Xstore locale record.
 * handleService runs adaptRequest, calls the service port, passes any failure to handleException
 * and then checkForExceptions from the abstract handler, and finally runs adaptResponse, which
 * marks the result as a formatted address.
 */
package oracle.retail.avs.qas.impl.format;

import com.qas.ondemand_2011_03.Address;
import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.QAGetAddress;
import com.qas.ondemand_2011_03.QAPortType;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.List;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;
import oracle.retail.xstore.avs.impl.response.AddressVerificationResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class QASGetFormattedAddressServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest, IAddressVerificationResponse> {

  private static final Logger _logger = LogManager.getLogger(QASGetFormattedAddressServiceHandler.class);
  /**
   * Read once when the class loads, so changing the log level later does not switch these debug
   * messages on or off.
   */
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  /*
   * (non-Javadoc)
   *
   * @see dtv.servicex.AbstractServiceHandler#handleService(dtv.servicex.IServiceRequest, dtv.servicex.ServiceType)
   */
  @Override
  public IAddressVerificationResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> argServiceType) {

    QAGetAddress adaptedRequest = adaptRequest(argServiceRequest);

    QAPortType servicePort;
    // If the call throws and handleException returns, response stays null and is passed on to
    // checkForExceptions.
    Object response = null;
    try {
      servicePort = getServicePort();
      response = servicePort.doGetAddress(adaptedRequest);
    }
    catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }

    // Make sure there isn't an AvsException thrown from the Soap response handler that we need to handle.
    checkForExceptions(response);

    IAddressVerificationResponse adaptedResponse = adaptResponse(response, argServiceRequest);

    return adaptedResponse;
  }

  protected QAGetAddress adaptRequest(IAddressVerificationRequest argAddressRequest) {

    QAGetAddress address = new QAGetAddress();
    address.setMoniker(argAddressRequest.getSelectedAddress().getAddressId());
    // An empty localisation string is sent, and the layout is chosen from the request's country
    // code.
    address.setLocalisation("");
    address.setLayout(getLayout(argAddressRequest.getCountryCode()));

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + address);
    }

    return address;
  }

  protected IAddressVerificationResponse adaptResponse(Object argResponse, IAddressVerificationRequest argServiceRequest) {

    // The reply is cast to Address; a null reply passes the cast but fails at getQAAddress.
    Address result = (Address) argResponse;
    IAddressVerificationResponse addressResponse = new AddressVerificationResponse();

    List<AddressLineType> addressLines = result.getQAAddress().getAddressLine();
    addressResponse.setRetrievedAddress(adaptAddressLinesToLocaleInformation(addressLines, argServiceRequest));
    // Computed from the locale record just stored, so it must follow setRetrievedAddress; null is
    // passed as the third argument.
    addressResponse.setRetrievedAddressNotComplete(
        adaptRetrievedAddressIncomplete(argServiceRequest, addressResponse.getRetrievedAddress(), null));

    addressResponse.setSearchResult(SearchResultEnum.FORMATTED_ADDRESS_AVAILABLE);

    if (_debugLogging) {
      _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + addressResponse);
    }

    return addressResponse;
  }

}
