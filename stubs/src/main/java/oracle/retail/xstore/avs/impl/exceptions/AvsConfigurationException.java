package oracle.retail.xstore.avs.impl.exceptions;

/**
 * Stand-in for the host's unchecked error for a missing piece of address verification configuration.
 */
public class AvsConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param argMessage what is missing
     */
    public AvsConfigurationException(String argMessage) {
        super(argMessage);
    }
}
