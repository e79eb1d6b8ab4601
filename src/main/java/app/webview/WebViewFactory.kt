/*
 * Supplies the WebViewHost factory, which builds a WebViewWrapper; warmUp does nothing.
 */
package app.webview

import android.content.Context

fun WebViewHost.Companion.createWebView(context: Context, debug: Boolean): WebViewHost {
    return WebViewWrapper(context, debug)
}

// Intentionally a no-op.
fun warmUp() {}
