/*
 * Turns QAS address lines into an Xstore party locale record by matching each line's label,
 * ignoring case, against the seven labels configured on AbstractLocaleAdapter: four address lines,
 * city, state and postal code. Line order does not matter, and the country is copied from the
 * request.
 */
package oracle.retail.avs.qas.impl.format;

import com.qas.ondemand_2011_03.AddressLineType;

import dtv.data2x.IDataServices;
import dtv.xst.dao.crm.IPartyLocaleInformation;
import dtv.xst.dao.crm.impl.PartyLocaleInformationModel;

import java.util.List;

import oracle.retail.avs.qas.AbstractLocaleAdapter;
import oracle.retail.avs.qas.IAddressLinesToLocaleAdapter;
import oracle.retail.xstore.avs.IAddressVerificationRequest;

/**
 * Maps every address field by its configured label.
 */
public class DefinedLabelsLayoutToLocaleAdapter extends AbstractLocaleAdapter implements IAddressLinesToLocaleAdapter {

  public DefinedLabelsLayoutToLocaleAdapter() {
    super();
  }

  @Override
  public IPartyLocaleInformation adapt(List<AddressLineType> argAddressLines,
      IAddressVerificationRequest argServiceRequest,
      IDataServices argDataServices) {

    IPartyLocaleInformation partyLocaleInfo;

    // A NullPointerException, such as from a null argDataServices, falls back to a directly built
    // model.
    try {
      partyLocaleInfo = argDataServices.create(IPartyLocaleInformation.class);
    }
    catch (NullPointerException npe) {
      partyLocaleInfo = new PartyLocaleInformationModel();
    }
   

    for (AddressLineType line : argAddressLines) {

      // Lines with no label, or a label matching none of the configured ones, are dropped; if two
      // lines share a label, the later one wins because each match overwrites the field.
      if (line.getLabel() != null) {
        if (line.getLabel().equalsIgnoreCase(getAddressLine1Label())) {
          partyLocaleInfo.setAddress1(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getAddressLine2Label())) {
          partyLocaleInfo.setAddress2(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getAddressLine3Label())) {
          partyLocaleInfo.setAddress3(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getAddressLine4Label())) {
          partyLocaleInfo.setAddress4(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getCityLabel())) {
          partyLocaleInfo.setCity(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getStateLabel())) {
          partyLocaleInfo.setState(line.getLine());
        }
        else if (line.getLabel().equalsIgnoreCase(getPostalCodeLabel())) {
          partyLocaleInfo.setPostalCode(line.getLine());
        }
      }

    }

    // The country never comes from the lines; it is always the request's code.
    partyLocaleInfo.setCountry(argServiceRequest.getCountryCode());

    return partyLocaleInfo;
  }

}
