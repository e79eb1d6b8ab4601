/*
 * Tests membership by a linear scan that stops at the first match. An empty array gives false.
 */
package codec;

/** Array look-ups used by the SDK's error mapping. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static boolean contains(int[] values, int value) {
        for (int candidate : values)
            if (candidate == value)
                return true;
        return false;
    }
}
