/*
 * Holds one static helper for strings with a leading sign.
 */
package util;

public final class StringUtil {
    private StringUtil() { }

    /**
     * A builder that starts with the sign; a null sign gives an empty start.
     */
    public static StringBuilder withSign(String sign) {
        return new StringBuilder(sign == null ? "" : sign);
    }
}
