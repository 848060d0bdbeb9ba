package dtv.service;

/**
 * Stand-in for the host framework's unchecked service exception: it carries the response code that a
 * response adapter gave the failure, where there is one.
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String _responseCode;

    /**
     * @param argCause the failure to wrap
     */
    public ServiceException(Throwable argCause) {
        this(null, String.valueOf(argCause), argCause);
    }

    /**
     * @param argResponseCode the response code
     * @param argMessage the message
     * @param argCause the failure, or null
     */
    public ServiceException(String argResponseCode, String argMessage, Throwable argCause) {
        super(argMessage, argCause);
        _responseCode = argResponseCode;
    }

    /**
     * @return the response code, or null when none was given
     */
    public String getResponseCode() {
        return _responseCode;
    }
}
