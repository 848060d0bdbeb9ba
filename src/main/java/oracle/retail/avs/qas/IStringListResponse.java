package oracle.retail.avs.qas;

import dtv.service.req.IServiceResponse;

import java.util.List;

/**
 * Response that transports a list of string values.
 */
public interface IStringListResponse extends IServiceResponse {

    /**
     * @return the values
     */
    List<String> getValues();

    /**
     * @param values the values to set
     */
    void setValues(List<String> values);
}
