/*
 * Receives the page events the wrapper forwards; only page-finished has no default.
 */
package app.webview

interface WebViewListener {
    fun onPageFinished(url: String?)

    fun onReceivedError(error: WebViewError) {}

    fun shouldOverrideUrl(url: String?, isForMainFrame: Boolean?): Boolean = false
}
