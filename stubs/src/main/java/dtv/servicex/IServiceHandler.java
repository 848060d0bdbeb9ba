package dtv.servicex;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;

/**
 * Stand-in for the host framework's service handler.
 */
public interface IServiceHandler<REQ extends IServiceRequest, RESP extends IServiceResponse> {

    /**
     * @param argServiceRequest the request
     * @param argServiceType the service asked for
     * @return the response
     */
    RESP handleService(REQ argServiceRequest, ServiceType<REQ, RESP> argServiceType);
}
