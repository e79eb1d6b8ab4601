/*
 * Typed cursor reads by column name that all go through index. That helper gives null both for a
 * column the cursor lacks (getColumnIndex returns -1) and for a SQL NULL value, so callers get
 * null instead of an exception or a zero.
 */
package common

import android.database.Cursor

/** Reads a cursor's column by name; a column that is missing or null reads as null. */
object CursorHelpers {
    private fun index(c: Cursor, column: String) = c.getColumnIndex(column).takeIf { it >= 0 && !c.isNull(it) }

    fun getString(c: Cursor, column: String): String? = index(c, column)?.let(c::getString)

    /**
     * The default applies in both of those cases, a missing column and a NULL value.
     */
    fun getStringOr(c: Cursor, column: String, default: String): String = getString(c, column) ?: default

    fun getLong(c: Cursor, column: String): Long? = index(c, column)?.let(c::getLong)

    fun getInt(c: Cursor, column: String): Int? = index(c, column)?.let(c::getInt)
}
