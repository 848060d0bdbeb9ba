package host;

import dtv.data2x.IDataServices;
import dtv.xst.dao.crm.IPartyLocaleInformation;
import dtv.xst.dao.crm.impl.PartyLocaleInformationModel;

/**
 * Stand-in for the host program's data services: it creates the one data object that the plug-in
 * asks for, the party locale.
 */
public class DataServices implements IDataServices {

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T create(Class<T> argType) {
        if (argType != IPartyLocaleInformation.class) {
            throw new IllegalArgumentException("No data object for [" + argType.getName() + "].");
        }
        return argType.cast(new PartyLocaleInformationModel());
    }
}
