/*
 * Wraps Kotlin's setOf to build a read-only set from exactly five values, keeping insertion order
 * and dropping duplicates.
 */
package app.payment;

import java.util.Set;

public final class SetFactory {
    public static Set setOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return kotlin.collections.SetsKt.setOf(new Object[]{first, second, third, fourth, fifth});
    }
}
