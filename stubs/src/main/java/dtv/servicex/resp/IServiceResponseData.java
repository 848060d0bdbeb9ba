package dtv.servicex.resp;

/**
 * Stand-in for the host framework's holder of a raw service reply and the code and message that a
 * response adapter gives it.
 */
public interface IServiceResponseData {

    /**
     * @return the raw reply, or the exception that took its place
     */
    Object getRawResponse();

    /**
     * @return the response code, null while the reply is good
     */
    String getResponseCode();

    /**
     * @return the response message
     */
    String getResponseMessage();

    /**
     * @param argResponseCode the response code
     */
    void setResponseCode(String argResponseCode);

    /**
     * @param argResponseMessage the response message
     */
    void setResponseMessage(String argResponseMessage);
}
