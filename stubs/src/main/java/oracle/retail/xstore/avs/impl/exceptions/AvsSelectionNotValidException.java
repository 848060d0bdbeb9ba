package oracle.retail.xstore.avs.impl.exceptions;

/**
 * Stand-in for the host's unchecked error for a picked address that the entered data does not fit.
 */
public class AvsSelectionNotValidException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param argMessage what does not fit
     * @param argCause the failure, or null
     */
    public AvsSelectionNotValidException(String argMessage, Throwable argCause) {
        super(argMessage, argCause);
    }
}
