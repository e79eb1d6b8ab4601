/*
 * Maps Contacts data rows into property value objects. Each fromCursor reads the generic dataN
 * columns of the current row and labels it through the label helper, which turns the data2 type
 * code, or the data3 custom text, into display text using the system resources. Empty strings are
 * read as null through text, and is_primary becomes a nullable Boolean. Organization, Event and
 * Note return null for rows with nothing to show.
 */
package properties

import android.content.res.Resources
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import common.CursorHelpers

/** A text field of a property, as the sorts read it. */
data class Text(private val text: String) {
    /**
     * The string is private, so value() is the only way to read it.
     */
    fun value() = text
}

/** The label of a typed row: the custom label (data3) for a custom type, else the type's own name. */
private fun Cursor.label(typeLabel: (Resources, Int, CharSequence?) -> CharSequence): Text? {
    // Without a type code there is no label at all, even when data3 holds custom text.
    val type = CursorHelpers.getInt(this, "data2") ?: return null
    // Resources.getSystem() gives the platform's own label strings without needing an app Context.
    return Text(typeLabel(Resources.getSystem(), type, CursorHelpers.getString(this, "data3")).toString())
}

/**
 * Any non-zero value counts as primary. A missing or NULL column gives null, not false.
 */
private fun Cursor.primary() = CursorHelpers.getInt(this, "is_primary")?.let { it != 0 }

/**
 * Empty strings are folded into null, so blank fields look the same as missing ones.
 */
private fun Cursor.text(column: String) = CursorHelpers.getString(this, column)?.takeIf { it.isNotEmpty() }

data class Phone(val number: String?, val normalizedNumber: String?, val labelText: Text?, val primary: Boolean?) {
    fun label() = labelText
    fun isPrimary() = primary

    companion object {
        /**
         * Phone rows keep the number in data1 and its normalized form in data4.
         */
        fun fromCursor(c: Cursor) = Phone(c.text("data1"), c.text("data4"), c.label(CommonDataKinds.Phone::getTypeLabel), c.primary())
    }
}

data class Email(val address: String?, val labelText: Text?, val primary: Boolean?) {
    fun label() = labelText
    fun isPrimary() = primary

    companion object {
        fun fromCursor(c: Cursor) = Email(c.text("data1"), c.label(CommonDataKinds.Email::getTypeLabel), c.primary())
    }
}

data class Address(
    val formatted: String?, val street: String?, val poBox: String?, val neighborhood: String?, val city: String?,
    val region: String?, val postcode: String?, val country: String?, val labelText: Text?,
) {
    fun label() = labelText

    companion object {
        /**
         * Columns follow StructuredPostal: data1 is the formatted address, then data4 street,
         * data5 PO box, data6 neighborhood, data7 city, data8 region, data9 postcode and data10
         * country.
         */
        fun fromCursor(c: Cursor) = Address(
            c.text("data1"), c.text("data4"), c.text("data5"), c.text("data6"), c.text("data7"), c.text("data8"),
            c.text("data9"), c.text("data10"), c.label(CommonDataKinds.StructuredPostal::getTypeLabel),
        )
    }
}

data class Organization(
    val company: String?, val title: String?, val department: String?, val jobDescription: String?, val symbol: String?,
    val phoneticName: String?, val officeLocation: String?, val labelText: Text?,
) {
    fun label() = labelText

    /**
     * Organization reads company from data1 and the other fields from data4 to data9. The label is
     * left out of the emptiness test, so a row that has only a type still yields null.
     */
    companion object {
        /** Null for a row with nothing in it. */
        fun fromCursor(c: Cursor) = Organization(
            c.text("data1"), c.text("data4"), c.text("data5"), c.text("data6"), c.text("data7"), c.text("data8"),
            c.text("data9"), c.label(CommonDataKinds.Organization::getTypeLabel),
        ).takeIf { listOf(it.company, it.title, it.department, it.jobDescription, it.symbol, it.phoneticName, it.officeLocation).any { v -> v != null } }
    }
}

data class Website(val url: String?, val labelText: Text?) {
    fun label() = labelText

    companion object {
        /**
         * Fixed English names for the website type codes, so these labels are not localized,
         * unlike those of the other properties.
         */
        private val types = mapOf(1 to "Homepage", 2 to "Blog", 3 to "Profile", 4 to "Home", 5 to "Work", 6 to "FTP", 7 to "Other")

        /**
         * Type 0 is the custom type, whose label is data3 or an empty string. Codes outside the
         * map read as "Other"; for example, type 9 gives "Other".
         */
        fun fromCursor(c: Cursor) = Website(c.text("data1"), c.label { _, type, label -> if (type == 0) label ?: "" else types[type] ?: "Other" })
    }
}

data class SocialMedia(val userName: String?, val labelText: Text?) {
    fun label() = labelText

    /**
     * Without a protocol code there is no label, even when a custom protocol name is present.
     */
    companion object {
        /** The label is the messenger: its protocol (data5), or the custom one (data6). */
        fun fromCursor(c: Cursor) = SocialMedia(
            c.text("data1"),
            CursorHelpers.getInt(c, "data5")?.let { Text(CommonDataKinds.Im.getProtocolLabel(Resources.getSystem(), it, c.text("data6")).toString()) },
        )
    }
}

data class Event(val date: String, val labelText: Text?) {
    fun label() = labelText

    /**
     * The date stays the raw data1 string and is never parsed. Type 0 takes the custom label, and
     * other codes take the platform's event type string.
     */
    companion object {
        /** Null for a row without a date. */
        fun fromCursor(c: Cursor) = c.text("data1")?.let { date ->
            Event(date, c.label { res, type, label -> if (type == 0) label ?: "" else res.getString(CommonDataKinds.Event.getTypeResource(type)) })
        }
    }
}

data class Relation(val name: String?, val labelText: Text?) {
    fun label() = labelText

    companion object {
        fun fromCursor(c: Cursor) = Relation(c.text("data1"), c.label(CommonDataKinds.Relation::getTypeLabel))
    }
}

data class Note(val note: String) {
    /**
     * Wraps the note so that code reading text fields through Text can read it too.
     */
    fun text() = Text(note)

    companion object {
        /** Null for an empty note. */
        fun fromCursor(c: Cursor) = c.text("data1")?.let(::Note)
    }
}
