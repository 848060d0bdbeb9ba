package dtv.servicex.impl.resp;

import dtv.servicex.resp.IServiceResponseData;

/**
 * Stand-in for the host framework's response adapter: an exception in place of the reply gets a
 * response code and its message.
 */
public class ExceptionResponseAdapter {

    /** The code given to an exception. */
    public static final String SERVICE_EXCEPTION = "SERVICE_EXCEPTION";

    /**
     * @param argResponseData the reply
     * @return the reply, with a code and message set when it is an exception
     */
    public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
        if (argResponseData.getRawResponse() instanceof Exception) {
            argResponseData.setResponseCode(SERVICE_EXCEPTION);
            argResponseData.setResponseMessage(((Exception) argResponseData.getRawResponse()).getMessage());
        }
        return argResponseData;
    }
}
