package dtv.servicex;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;

/**
 * Stand-in for the host framework's service type: a name that ties a request type to a response type.
 * Handlers are registered under the name.
 */
public class ServiceType<REQ extends IServiceRequest, RESP extends IServiceResponse> {

    private final String _name;

    /**
     * @param argName the service name
     */
    public ServiceType(String argName) {
        _name = argName;
    }

    /**
     * @return the service name
     */
    public String getName() {
        return _name;
    }
}
