/*
 * Hides the platform web view behind one interface. Callers attach a listener for page events,
 * which null detaches. They register named JavaScript bridges and evaluate scripts with an
 * optional result callback.
 */
package app.webview

import android.view.View

/** An embeddable web view: content, a JavaScript bridge, script evaluation and page events. */
interface WebViewHost {
    val view: View

    fun setListener(listener: WebViewListener?)

    fun runOnUiThread(action: () -> Unit)

    fun addUserAgentSuffix(suffix: String)

    fun addJavascriptBridge(bridge: JsBridge, bridgeName: String)

    fun destroy()

    fun evaluateJavascript(js: String, callback: ((String?) -> Unit)?)

    fun setVisible(visible: Boolean)

    fun loadContent(contents: WebViewHtmlContent)

    /** Holds the factory, WebViewHost.createWebView. */
    companion object
}
