package weblogic.wsee.util;

/**
 * Stand-in for the application server's string helper.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @param argValue a string
     * @return true when it is null or empty
     */
    public static boolean isEmpty(String argValue) {
        return argValue == null || argValue.isEmpty();
    }
}
