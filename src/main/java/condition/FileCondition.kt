/*
 * Exposes one check, isOversized, that reports whether the file counts as oversized.
 */
package condition

/** A condition on a file that its checker reports. */
interface FileCondition {
    fun isOversized(): Boolean
}
