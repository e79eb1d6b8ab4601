/*
 * Compares values by their StateLog.State ordinal, so earlier-declared states sort first.
 */
package app.state

import app.state.StateLog.State

/* ─── Comparator ordered by state ordinal ────────────────────────────────── */
class OrdinalComparator<T : Any> : Comparator<T> {
    /**
     * Non-State arguments throw ClassCastException.
     */
    override fun compare(a: T, b: T) =
        (a as State).ordinal.compareTo((b as State).ordinal)
}
