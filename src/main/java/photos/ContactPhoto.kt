/*
 * Holds a photo's source URI and the full bytes read from it. load opens the URI through the
 * ContentResolver and reads the whole stream. merge keeps this photo unless the other one has more
 * bytes, so equal sizes keep this one.
 */
package photos

import android.content.ContentResolver
import android.net.Uri

/** A contact's photo, read from its URI. */
class ContactPhoto(val uri: String, val bytes: ByteArray) {
    /** The larger of the two photos; null when the other one is larger. */
    fun merge(other: ContactPhoto): ContactPhoto? = if (other.bytes.size > bytes.size) null else this

    override fun toString() = "ContactPhoto($uri, ${bytes.size} bytes)"

    companion object {
        /** Null where there is no URI or nothing can be read from it. */
        fun load(resolver: ContentResolver, uri: String?): ContactPhoto? = try {
            // A null URI or a null stream from openInputStream gives null. use closes the stream
            // after the bytes are read.
            uri?.let { resolver.openInputStream(Uri.parse(it))?.use { stream -> ContactPhoto(it, stream.readBytes()) } }
        } catch (e: java.io.IOException) {
            // FileNotFoundException is an IOException, so a missing file gives null. Other
            // exceptions propagate.
            null
        }
    }
}
