/*
 * Folds photo rows into one thumbnail: each row with data15 bytes replaces the previous Photo.
 * Equality and hashing compare the byte contents, so two thumbnails with the same bytes are equal.
 */
package u8

import android.database.Cursor
import common.CursorHelpers

/** A contact's photo thumbnail, the bytes of its photo row (data15). */
class Photo(val bytes: ByteArray) {
    companion object {
        /** A row without bytes keeps the thumbnail there was. */
        fun mergeFromCursor(c: Cursor, previous: Photo?): Photo? {
            val index = c.getColumnIndex("data15")
            // A missing column or a NULL blob keeps previous, which may itself be null.
            if (index < 0 || c.isNull(index)) return previous
            return Photo(c.getBlob(index))
        }
    }

    override fun toString() = "Photo(${bytes.size} bytes)"

    override fun equals(other: Any?) = other is Photo && bytes.contentEquals(other.bytes)

    override fun hashCode() = bytes.contentHashCode()
}
