/*
 * Builds a ConnectionImpl from the context, a contact query limit that defaults to UNSET (-1), and
 * a user agent made from the host package name and version 1.3.2; the library variant also passes
 * the library's package name.
 */
package connection

import android.content.Context
import useragent.UserAgent

const val UNSET = -1

fun create(context: Context, contactQueryLimit: Int = UNSET): Connection {
    val userAgent = UserAgent.build(context.packageName, "1.3.2")
    return ConnectionImpl(context, userAgent, contactQueryLimit)
}

fun createForLibrary(
    context: Context,
    libraryPackageName: String,
    contactQueryLimit: Int = UNSET,
): Connection {
    val userAgent = UserAgent.buildForLibrary(context.packageName, libraryPackageName, "1.3.2")
    return ConnectionImpl(context, userAgent, contactQueryLimit)
}
