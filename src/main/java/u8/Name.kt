/*
 * Builds one Name from several data rows by folding each row into the previous result. A nickname
 * row sets only nickname. Any other row replaces every structured-name field, data1 to data9.
 * Passing null as previous starts from an empty Name.
 */
package u8

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import common.CursorHelpers

/** A contact's structured name with its nickname; the name and nickname rows merge into one. */
data class Name(
    val displayName: String? = null,
    val first: String? = null,
    val last: String? = null,
    val prefix: String? = null,
    val middle: String? = null,
    val suffix: String? = null,
    val firstPhonetic: String? = null,
    val middlePhonetic: String? = null,
    val lastPhonetic: String? = null,
    val nickname: String? = null,
) {
    companion object {
        fun mergeFromCursor(c: Cursor, previous: Name?): Name {
            val name = previous ?: Name()
            // Empty strings count as absent, the same as in the property readers.
            fun text(column: String) = CursorHelpers.getString(c, column)?.takeIf { it.isNotEmpty() }
            // Any mimetype other than Nickname is treated as a structured-name row, so only those
            // two kinds of row should be passed in.
            return if (CursorHelpers.getString(c, "mimetype") == CommonDataKinds.Nickname.CONTENT_ITEM_TYPE) {
                name.copy(nickname = text("data1"))
            } else {
                // A second structured-name row overwrites the first completely, nulls included,
                // while the nickname is kept.
                name.copy(
                    displayName = text("data1"), first = text("data2"), last = text("data3"), prefix = text("data4"),
                    middle = text("data5"), suffix = text("data6"), firstPhonetic = text("data7"),
                    middlePhonetic = text("data8"), lastPhonetic = text("data9"),
                )
            }
        }
    }
}
