package dtv.servicex;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;

/**
 * Stand-in for the host framework's registry of service handlers.
 */
public interface IServiceHandlerFactory {

    /**
     * @param argServiceType the service
     * @return the handler registered for the service
     */
    <REQ extends IServiceRequest, RESP extends IServiceResponse> IServiceHandler<REQ, RESP> getServiceHandler(
            ServiceType<REQ, RESP> argServiceType);
}
