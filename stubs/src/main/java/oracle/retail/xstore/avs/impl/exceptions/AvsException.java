package oracle.retail.xstore.avs.impl.exceptions;

import dtv.service.ServiceException;

/**
 * Stand-in for the host's address verification failure: a service call that failed, with the
 * request that was sent (which this stand-in does not keep).
 */
public class AvsException extends ServiceException {

    private static final long serialVersionUID = 1L;

    /**
     * @param argCause the failure
     * @param argRequest the request that was sent
     */
    public AvsException(Exception argCause, Object argRequest) {
        super(null, argCause.getMessage(), argCause);
    }
}
