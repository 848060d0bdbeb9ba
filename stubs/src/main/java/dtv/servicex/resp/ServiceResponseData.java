package dtv.servicex.resp;

/**
 * Stand-in for the host framework's holder of a raw service reply, which the handler base passes to
 * its response adapter.
 */
public class ServiceResponseData implements IServiceResponseData {

    private final Object _rawResponse;
    private String _responseCode;
    private String _responseMessage;

    /**
     * @param argRawResponse the reply, or an exception in its place
     */
    public ServiceResponseData(Object argRawResponse) {
        _rawResponse = argRawResponse;
    }

    @Override
    public Object getRawResponse() {
        return _rawResponse;
    }

    @Override
    public String getResponseCode() {
        return _responseCode;
    }

    @Override
    public String getResponseMessage() {
        return _responseMessage;
    }

    @Override
    public void setResponseCode(String argResponseCode) {
        _responseCode = argResponseCode;
    }

    @Override
    public void setResponseMessage(String argResponseMessage) {
        _responseMessage = argResponseMessage;
    }
}
