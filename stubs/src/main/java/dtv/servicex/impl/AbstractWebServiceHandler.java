package dtv.servicex.impl;

import dtv.service.ServiceException;
import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandler;
import dtv.servicex.impl.resp.ExceptionResponseAdapter;
import dtv.servicex.resp.IServiceResponseData;
import dtv.servicex.resp.ServiceResponseData;

import java.util.Map;

/**
 * Stand-in for the host framework's base of handlers that call a web service port: it holds the port,
 * the response adapter and the parameters, and turns a reply that the adapter gives a response code
 * into a ServiceException.
 */
public abstract class AbstractWebServiceHandler<PORT, REQ extends IServiceRequest, RESP extends IServiceResponse>
        implements IServiceHandler<REQ, RESP> {

    private PORT _servicePort;

    private ExceptionResponseAdapter _responseAdapter;

    /**
     * @return the port that this handler was given
     */
    public PORT getServicePort() {
        return _servicePort;
    }

    /**
     * @param argServicePort the port to call
     */
    public void setServicePort(PORT argServicePort) {
        _servicePort = argServicePort;
    }

    /**
     * @param argResponseAdapter the adapter that checks each reply
     */
    public void setResponseAdapter(ExceptionResponseAdapter argResponseAdapter) {
        _responseAdapter = argResponseAdapter;
    }

    /**
     * Sets one handler parameter; this base knows none, so it ignores the name.
     *
     * @param argName the parameter name
     * @param argValue the value
     */
    public void setParameter(String argName, Object argValue) {
    }

    /**
     * @param argParameters each parameter, handed to setParameter
     */
    public void setParameters(Map<String, Object> argParameters) {
        argParameters.forEach(this::setParameter);
    }

    /**
     * Passes the raw reply to the response adapter.
     *
     * @param argRawResponse the reply, or an exception in its place
     * @throws ServiceException with the code and message, when the adapter set a code
     */
    protected void checkForExceptions(Object argRawResponse) {
        IServiceResponseData adapted = _responseAdapter.adaptResponse(new ServiceResponseData(argRawResponse));
        if (adapted.getResponseCode() != null) {
            throw new ServiceException(adapted.getResponseCode(), adapted.getResponseMessage(),
                    (argRawResponse instanceof Throwable) ? (Throwable) argRawResponse : null);
        }
    }

    /**
     * Sends the exception down the reply's path; always throws.
     *
     * @param argException the failure
     */
    protected void handleException(Exception argException) {
        checkForExceptions(argException);
        throw (argException instanceof ServiceException) ? (ServiceException) argException
                : new ServiceException(argException);
    }
}
