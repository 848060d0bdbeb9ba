package host;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandler;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;

import java.util.Map;

/**
 * Stand-in for the host program's service handler factory: it finds a handler by the name of its
 * service type, in the handlers that the plug-in registers.
 */
public class ServiceHandlerFactory implements IServiceHandlerFactory {

    private Map<String, IServiceHandler<?, ?>> _handlers;

    /**
     * @param argHandlers the handlers, keyed by service type name
     */
    public void setHandlers(Map<String, IServiceHandler<?, ?>> argHandlers) {
        _handlers = argHandlers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public <REQ extends IServiceRequest, RESP extends IServiceResponse> IServiceHandler<REQ, RESP> getServiceHandler(
            ServiceType<REQ, RESP> argServiceType) {
        IServiceHandler<?, ?> handler = _handlers.get(argServiceType.getName());
        if (handler == null) {
            throw new IllegalStateException("No service handler registered for [" + argServiceType.getName() + "].");
        }
        return (IServiceHandler<REQ, RESP>) handler;
    }
}
