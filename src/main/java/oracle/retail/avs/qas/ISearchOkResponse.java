package oracle.retail.avs.qas;

import dtv.service.req.IServiceResponse;

/**
 * Response that carries whether a search is available, with an error code and message.
 */
public interface ISearchOkResponse extends IServiceResponse {
    public String getErrorCode();

    public String getErrorMessage();

    /**
     * Spelled "Seach" as declared; implementations and callers must use this exact name.
     */
    public boolean isSeachOk();

    public void setErrorCode(String errorCode);

    public void setErrorMessage(String errorMessage);

    public void setSeachOk(boolean seachOk);

}
