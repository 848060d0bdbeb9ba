package dtv.util;

/**
 * Stand-in for the host framework's string helpers.
 */
public final class StringUtils {

    /** The line separator. */
    public static final String NEW_LINE = System.lineSeparator();

    private StringUtils() {
    }

    /**
     * @param argValue a string
     * @return true when it is null or empty
     */
    public static boolean isEmpty(String argValue) {
        return argValue == null || argValue.isEmpty();
    }
}
