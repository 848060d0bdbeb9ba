/*
 * Sends the moniker of the address the user selected, together with refinement text, to the
 * service's refine operation and turns the picklist reply into a verification response holding one
 * match. handleService builds the QARefine, calls the port, runs checkForExceptions on the reply
 * and then adapts it. An exception from the port call is wrapped in an AvsException with the
 * adapted request and passed to handleException. The request must carry a selected address,
 * because that address's id becomes the moniker being refined.
 */
package oracle.retail.avs.qas.impl.refine;

import com.qas.ondemand_2011_03.Picklist;
import com.qas.ondemand_2011_03.PicklistEntryType;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.QARefine;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.AddressLineAndAddressIdImpl;
import oracle.retail.xstore.avs.impl.SearchResultEnum;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;
import oracle.retail.xstore.avs.impl.response.AddressVerificationResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * QAS specific implementation that maps the abstract {@link IAddressVerificationRequest} to the
 * QAS specific {@link QARefine} and maps the abstract {@link IAddressVerificationResponse} to
 * the QAS specific {@link Picklist} forms.
 */
public class QASRefineAddressServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,IAddressVerificationResponse> {

  private static final Logger _logger = LogManager.getLogger(QASRefineAddressServiceHandler.class);
  /**
   * Evaluated once at class load, so a later change of log level does not affect this flag.
   */
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  @Override
  public IAddressVerificationResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> argServiceType) {

    QARefine adaptedRequest =  adaptRequest(argServiceRequest);
    Picklist response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doRefine(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    // Runs on the reply before adaptation, including when it is still null after a handled
    // exception.
    checkForExceptions(response);

    IAddressVerificationResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }

  protected QARefine adaptRequest(IAddressVerificationRequest argAddressRequest){
    QARefine refine = new QARefine();
    refine.setLocalisation("");
    // The layout is chosen from the request's country code through the inherited getLayout.
    refine.setLayout(getLayout(argAddressRequest.getCountryCode()));
    refine.setRefinement(argAddressRequest.getSearchRefineTerm());
    // Requires a selected address: its address id is the moniker the service refines.
    refine.setMoniker(argAddressRequest.getSelectedAddress().getAddressId());
    // Threshold and timeout come from inherited settings, not from the request.
    refine.setThreshold(getThreshold());
    refine.setTimeout(getEngineTimeout());

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + refine);
    }
    return refine;
  }



  /**
   * The argument is cast to Picklist, so only a reply from doRefine may be passed in.
   */
  protected IAddressVerificationResponse adaptResponse(Object argResponse) {
    Picklist result = (Picklist) argResponse;
    IAddressVerificationResponse addressResponse = new AddressVerificationResponse();

    // Handle just one.
    PicklistEntryType entry = result.getQAPicklist().getPicklistEntry().get(0);
    // Only the first picklist entry becomes a match; later entries are dropped but still counted
    // below.
    IAddressLineAndAddressId match = new AddressLineAndAddressIdImpl();
    match.setAddressline(entry.getPicklist());
    match.setAddressId(entry.getMoniker());
    match.setPostalCode(entry.getPostcode());
    match.setRangeOfAddresses(entry.getUnresolvableRange());

    List<IAddressLineAndAddressId> matches = new ArrayList<IAddressLineAndAddressId>();
    matches.add(match);

    addressResponse.setMatches(matches);
    addressResponse.setAdditionalDataPrompt(result.getQAPicklist().getPrompt());
    // Records the full entry count, so a five-entry picklist reports 5 even though matches holds
    // one.
    addressResponse.setOriginalReponsePicklistSize(result.getQAPicklist().getPicklistEntry().size());

    // An unresolvable range takes priority: an entry that is both a range and a full address is
    // reported as needing more data. When neither flag is set, no search result is assigned here
    // and the response keeps its initial value.
    if(match.isRangeOfAddresses()){
      addressResponse.setSearchResult(SearchResultEnum.ADDITIONAL_DATA_NEEDED);
    } else if(entry.getFullAddress()){
      addressResponse.setSearchResult(SearchResultEnum.FORMATTED_ADDRESS_AVAILABLE);
    }


    if (_debugLogging) {
      _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + addressResponse);
    }
    return addressResponse;
  }
}
