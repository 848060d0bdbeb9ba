package dtv.service.req;

/**
 * Stand-in for the host framework's marker of a service response.
 */
public interface IServiceResponse {
}
