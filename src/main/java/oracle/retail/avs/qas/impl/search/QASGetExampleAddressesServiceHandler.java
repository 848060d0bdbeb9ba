/*
 * Fetches example addresses for a country and layout and flattens them into one list of display
 * lines. handleService adapts the request into a QAGetExampleAddresses, calls the port, checks the
 * reply with checkForExceptions and passes it to adaptResponse. Each example becomes a comment
 * line followed by its indented address lines, with empty lines left out. An exception from the
 * port call is wrapped in an AvsException with the adapted request and passed to handleException.
 */
package oracle.retail.avs.qas.impl.search;

import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.QAExampleAddress;
import com.qas.ondemand_2011_03.QAExampleAddresses;
import com.qas.ondemand_2011_03.QAGetExampleAddresses;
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
 * QAS specific {@link QAGetExampleAddresses} and maps the abstract {@link IStringListResponse} to the
 * QAS specific {@link QAExampleAddresses} forms.
 */
public class QASGetExampleAddressesServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,IStringListResponse> {

  private static final Logger _logger = LogManager.getLogger(QASGetExampleAddressesServiceHandler.class);
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  @Override
  public IStringListResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, IStringListResponse> argServiceType) {

    // The request is adapted before the try block, so a failure while adapting is not wrapped in
    // an AvsException.
    QAGetExampleAddresses adaptedRequest =  adaptRequest(argServiceRequest);
    QAExampleAddresses response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doGetExampleAddresses(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    // Runs on the reply before adaptation, including when it is still null after a handled
    // exception.
    checkForExceptions(response);

    IStringListResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }


  protected QAGetExampleAddresses adaptRequest(IAddressVerificationRequest argAddressRequest){
    QAGetExampleAddresses searchRequest = new QAGetExampleAddresses();
    searchRequest.setLocalisation("");
    searchRequest.setCountry(convertISOtoUNCountryCode(argAddressRequest.getCountryCode()));
    // The same country code picks both the converted service country and the layout through
    // getLayout.
    searchRequest.setLayout(getLayout(argAddressRequest.getCountryCode()));

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + searchRequest);
    }
    return searchRequest;
  }

  /**
   * The argument is cast to QAExampleAddresses, so only a reply from doGetExampleAddresses may be
   * passed in.
   */
  protected IStringListResponse adaptResponse(Object argResponse) {
    QAExampleAddresses result = (QAExampleAddresses) argResponse;
    IStringListResponse response = new StringListResponse();

    List<String> lines = new ArrayList<String>();
    List<QAExampleAddress> addresses = result.getExampleAddress();

    // Example: one address with comment X and lines (Street, 1 High St), (empty label, empty line)
    // and (null label, Town) gives COMMENT: X, then Street: 1 High St and Town, each indented by
    // four spaces.
    for(QAExampleAddress address: addresses){
      // Every example starts with this prefixed comment line, so the flat list can be split back
      // into examples.
      lines.add("COMMENT: " + address.getComment());
      lines.addAll(getAddresslines(address.getAddress().getAddressLine()));
    }
    response.setValues(lines);
    if (_debugLogging) {
      _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + response);
    }
    return response;
  }


  /**
   * Returns one indented string per address line that has text, in input order.
   */
  private List<String> getAddresslines(List<AddressLineType> argAddressLines){
    List<String> addressLines = new ArrayList<String>();
    String line;

    for(AddressLineType addressLine: argAddressLines){
      // Four-space indent marks address lines apart from the COMMENT lines in the flat list.
      line = "    ";
      // Lines that are null or empty are skipped entirely, even when they carry a label.
      if(addressLine.getLine() != null && addressLine.getLine().length()>0 ){
        // The label and a colon are added only when the label has text; otherwise the line text
        // stands alone.
        if(addressLine.getLabel() != null && addressLine.getLabel().length()>0){
          line += addressLine.getLabel() + ": ";
        }
        line += addressLine.getLine();
        addressLines.add(line);
      }
    }
    return addressLines;
  }

}
