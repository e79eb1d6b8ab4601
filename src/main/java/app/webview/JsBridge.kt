/*
 * Has a single method, so a Kotlin lambda can serve as the bridge handler.
 */
package app.webview

/** Receives the messages that the page's JavaScript posts to the bridge. */
fun interface JsBridge {
    fun handleMessage(message: String)
}
