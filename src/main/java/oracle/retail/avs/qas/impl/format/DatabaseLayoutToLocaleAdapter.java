package oracle.retail.avs.qas.impl.format;

import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.LineContentType;

import dtv.data2x.IDataServices;
import dtv.util.StringUtils;
import dtv.xst.dao.crm.IPartyLocaleInformation;
import dtv.xst.dao.crm.impl.PartyLocaleInformationModel;

import java.util.List;

import oracle.retail.avs.qas.AbstractLocaleAdapter;
import oracle.retail.avs.qas.IAddressLinesToLocaleAdapter;
import oracle.retail.xstore.avs.IAddressVerificationRequest;

/**
 * Fills address lines in order from lines without content, and city, state and postal code by their labels.
 */
public class DatabaseLayoutToLocaleAdapter extends AbstractLocaleAdapter implements IAddressLinesToLocaleAdapter {

  private enum AddressIdEnum {
    Address1, Address2, Address3, Address4
  };

  public DatabaseLayoutToLocaleAdapter() {
    super();
  }

  @Override
  public IPartyLocaleInformation adapt(List<AddressLineType> argAddressLines,
      IAddressVerificationRequest argServiceRequest,
      IDataServices argDataServices) {

    IPartyLocaleInformation partyLocaleInfo;

    try {
      partyLocaleInfo = argDataServices.create(IPartyLocaleInformation.class);
    }
    catch (NullPointerException npe) {
      partyLocaleInfo = new PartyLocaleInformationModel();
    }

    // Tracks the next address field to fill. It moves forward one step after each non-empty line
    // without content.
    AddressIdEnum addressLineToFill = AddressIdEnum.Address1;

    for (AddressLineType line : argAddressLines) {

      // Only lines without content fill Address1-4; all other lines are matched by label.
      if (line.getLineContent().equals(LineContentType.NONE)) {

        // Fill in Address1 if there is no line content. No line content simply means no leading sub-building or building number that
        // the end-user would need to enter before choosing an address selection - i.e. the same types of designation you'd see in an
        // address look-up in a user interface. The first non-empty line is Address1, the second is Address2, and so on.
        if (addressLineToFill == AddressIdEnum.Address1 && !StringUtils.isEmpty(line.getLine())) {
          // Empty lines do not move the tracker. For example, lines "", "1 Main St", "Apt 2" fill
          // Address1 and Address2 only.
          partyLocaleInfo.setAddress1(line.getLine());
          addressLineToFill = AddressIdEnum.Address2;
        }
        else if (addressLineToFill == AddressIdEnum.Address2 && !StringUtils.isEmpty(line.getLine())) {
          partyLocaleInfo.setAddress2(line.getLine());
          addressLineToFill = AddressIdEnum.Address3;
        }
        else if (addressLineToFill == AddressIdEnum.Address3 && !StringUtils.isEmpty(line.getLine())) {
          partyLocaleInfo.setAddress3(line.getLine());
          addressLineToFill = AddressIdEnum.Address4;
        }
        else if (addressLineToFill == AddressIdEnum.Address4 && !StringUtils.isEmpty(line.getLine())) {
          // The tracker stays at Address4, so each later non-empty line replaces Address4.
          partyLocaleInfo.setAddress4(line.getLine());
        }
        // else there are more lines to this address. It's unknown how this address will map to Xstore address fields
      }
      else {

        // Fill in the other Xstore address fields.
        if (line.getLabel() != null) {
          // Labels are compared ignoring case. Unlabeled lines, and lines whose labels match
          // nothing, are dropped.
          if (line.getLabel().equalsIgnoreCase(getCityLabel())) {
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
    }
    // The country comes from the request, not the returned lines.
    partyLocaleInfo.setCountry(argServiceRequest.getCountryCode());
    return partyLocaleInfo;
  }

}
