/*
 * Asks the service which data sets it is licensed for and returns their country codes in ISO form.
 * handleService adapts the request into a QAGetData, calls the port, checks the reply with
 * checkForExceptions and then converts each data set ID. An ID that convertUNtoISOCountryCode
 * cannot map raises AvsConfigurationException; that country is logged as a warning and left out,
 * so the returned list can be shorter than the reply. An exception from the port call is wrapped
 * in an AvsException with the adapted request and passed to handleException.
 */
package oracle.retail.avs.qas.impl.search;

import com.qas.ondemand_2011_03.QAData;
import com.qas.ondemand_2011_03.QADataSet;
import com.qas.ondemand_2011_03.QAGetData;
import com.qas.ondemand_2011_03.QAPortType;

import dtv.servicex.ServiceType;
import dtv.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.avs.qas.AbstractQASServiceHandler;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.ILicencedCountriesResponse;
import oracle.retail.xstore.avs.impl.exceptions.AvsConfigurationException;
import oracle.retail.xstore.avs.impl.exceptions.AvsException;
import oracle.retail.xstore.avs.impl.response.LicencedCountriesResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * QAS specific implementation that maps the abstract {@link IAddressVerificationRequest} to the
 * QAS specific {@link QAGetData} and maps the abstract {@link ILicencedCountriesResponse} to the
 * QAS specific {@link QAData} forms.
 */
public class QASGetLicensedCountriesServiceHandler extends AbstractQASServiceHandler<IAddressVerificationRequest,ILicencedCountriesResponse> {

  private static final Logger _logger = LogManager.getLogger(QASGetLicensedCountriesServiceHandler.class);
  private static final boolean _debugLogging = _logger.isDebugEnabled();

  @Override
  public ILicencedCountriesResponse handleService(IAddressVerificationRequest argServiceRequest,
      ServiceType<IAddressVerificationRequest, ILicencedCountriesResponse> argServiceType) {

    QAGetData adaptedRequest =  adaptRequest(argServiceRequest);
    // Stays null when the port call throws and handleException returns normally.
    QAData response = null;

    try {
      QAPortType servicePort = getServicePort();
      response = servicePort.doGetData(adaptedRequest);
    } catch (Exception ex) {
      AvsException qasEx = new AvsException(ex, adaptedRequest);
      handleException(qasEx);
    }
    // Runs on the reply before adaptation, including when it is still null after a handled
    // exception.
    checkForExceptions(response);

    ILicencedCountriesResponse adaptedResponse = adaptResponse(response);
    return adaptedResponse;
  }


  /**
   * The request is only logged: the service call carries just an empty localisation, so every
   * request yields the same query.
   */
  protected QAGetData adaptRequest(IAddressVerificationRequest argAddressRequest){
    QAGetData searchRequest = new QAGetData();
    searchRequest.setLocalisation("");

    if (_debugLogging) {
      _logger.debug("Adapted from: " + argAddressRequest + StringUtils.NEW_LINE + " to: " + searchRequest);
    }
    return searchRequest;
  }

  /**
   * The argument is cast to QAData, so only a reply from doGetData may be passed in.
   */
  protected ILicencedCountriesResponse adaptResponse(Object argResponse) {
    QAData result = (QAData) argResponse;
    LicencedCountriesResponse response = new LicencedCountriesResponse();

    List<String> countries = new ArrayList<String>();
    // Each data set ID is treated as a UN country code and converted to ISO before it is kept.
    for(QADataSet dataSet: result.getDataSet()){
      try{
        countries.add(convertUNtoISOCountryCode(dataSet.getID()));
      }catch(AvsConfigurationException ace){
        _logger.warn("Country [" +dataSet.getID() +"] is licenced but not configured for use.");
      }
    }
    // Countries keep the reply's order, minus any that could not be converted.
    response.setLicencedCountries(countries);

    if (_debugLogging) {
      _logger.debug("Adapted from: " + result + StringUtils.NEW_LINE + " to: " + response);
    }
    return response;
  }

}
