/*
 * Text checks that accept null. isEmpty treats null and zero length alike, and hasText also
 * rejects text made only of white space.
 */
package codec;

/** The SDK's string checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text holds at least one character that is not white space. */
    public static boolean hasText(CharSequence text) {
        if (text == null)
            return false;
        for (int i = 0; i < text.length(); i++)
            if (!Character.isWhitespace(text.charAt(i)))
                return true;
        return false;
    }
}
