package dtv.data2x;

/**
 * Stand-in for the host framework's data services: creates the host's data objects.
 */
public interface IDataServices {

    /**
     * @param argType the interface of the object to create
     * @return a new object of that type
     */
    <T> T create(Class<T> argType);
}
