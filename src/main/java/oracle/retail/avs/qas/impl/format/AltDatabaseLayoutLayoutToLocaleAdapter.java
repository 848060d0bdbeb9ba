/*
 * Turns QAS address lines into an Xstore party locale record for a layout where the first three
 * address lines are found by their configured labels and the lines at positions four, five and six
 * are taken as city, state and postal code. The country always comes from the request, not from
 * the lines.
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
 * Maps address lines by their address labels, and city, state and postal code by their line position.
 */
public class AltDatabaseLayoutLayoutToLocaleAdapter extends AbstractLocaleAdapter implements IAddressLinesToLocaleAdapter {

  public AltDatabaseLayoutLayoutToLocaleAdapter() {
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

    // Counts from 1 and advances for every line, labelled or not, so the fourth line in the list
    // is position 4.
    int lineCount = 1;
    for (AddressLineType line : argAddressLines) {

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
        else if (lineCount == 4) {
          partyLocaleInfo.setCity(line.getLine());
        }
        else if (lineCount == 5) {
          partyLocaleInfo.setState(line.getLine());
        }
        else if (lineCount == 6) {
          partyLocaleInfo.setPostalCode(line.getLine());
        }
      }
      lineCount++;
    }

    partyLocaleInfo.setCountry(argServiceRequest.getCountryCode());

    return partyLocaleInfo;
  }

}
