/*
 * Describes an app connection by its user agent and its per-query contact limit. ConnectionImpl
 * also keeps the Context it was built with.
 */
package connection

import android.content.Context
import useragent.UserAgent

/** A connection of the app: who it is and how many contacts one query may return (UNSET: no limit). */
interface Connection {
    val userAgent: UserAgent
    val contactQueryLimit: Int
}

internal class ConnectionImpl(
    val context: Context,
    override val userAgent: UserAgent,
    override val contactQueryLimit: Int,
) : Connection
