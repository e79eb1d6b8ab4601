/*
 * Tells whether a string begins with any prefix in an array. It returns false for a null array or
 * a null value and skips null entries.
 */
package util;

/** String-list checks used by the SDK's prefix tables. */
public final class StringArrays {
    private StringArrays() {
    }

    /** True when the value starts with one of the entries. */
    public static boolean matchesAny(String[] prefixes, String value) {
        if (prefixes == null || value == null)
            return false;
        // Stops at the first match. An empty prefix matches every value, so {""} accepts any
        // non-null string.
        for (String prefix : prefixes)
            if (prefix != null && value.startsWith(prefix))
                return true;
        return false;
    }
}
