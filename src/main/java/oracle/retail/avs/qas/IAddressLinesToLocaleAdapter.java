package oracle.retail.avs.qas;

import com.qas.ondemand_2011_03.AddressLineType;

import dtv.data2x.IDataServices;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.List;

import oracle.retail.xstore.avs.IAddressVerificationRequest;

/**
 * This interface provides mapping of address information to locale labels
 */
public interface IAddressLinesToLocaleAdapter {

    /***
     * Create a locale object from the supplied address lines.
     * 
     * @param addressLines lines as AddressLineType objects
     * @param argServiceRequest the service request
     * @param dataServices data services
     * @return the locale address object
     */
    IPartyLocaleInformation adapt(List<AddressLineType> addressLines,
            IAddressVerificationRequest argServiceRequest, IDataServices dataServices);

    /**
     * @return the address layout used by QAS
     */
    String getLayout();

}
