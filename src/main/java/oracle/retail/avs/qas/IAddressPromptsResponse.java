package oracle.retail.avs.qas;

import dtv.service.req.IServiceResponse;

import java.util.List;

/**
 * Response that transports address prompts back to the client.
 */
public interface IAddressPromptsResponse extends IServiceResponse {

    /**
     * @return the addressPrompts
     */
    List<String> getAddressPrompts();

    /**
     * @param addressPrompts the addressPrompts to set
     */
    void setAddressPrompts(List<String> addressPrompts);
}
