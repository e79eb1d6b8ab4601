/*
 * Wraps an Android WebView behind WebViewHost, applying settings and installing a client at
 * construction, then forwarding page events to one replaceable listener. Most public operations
 * are posted to the view's queue, so they run later, in call order; setListener and loadContent
 * act at once. The client maps both the modern and the legacy WebViewClient callbacks onto the
 * same listener calls. When no listener is set, navigation is never overridden. Script reaches a
 * JsBridge only through an adapter that exposes postMessage.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewWrapper(context: Context, debug: Boolean) : WebViewHost {

    /**
     * Read by the client on each callback; null means events are dropped.
     */
    private var listener: WebViewListener? = null

    private val webView: WebView = WebView(context)

    override val view: View get() = webView

    /**
     * The debugging flag is process-wide, so the most recently built wrapper decides it for every
     * WebView in the app.
     */
    init {
        WebView.setWebContentsDebuggingEnabled(debug)
        configureSettings()
        webView.webViewClient = createWebViewClient()
    }

    override fun setListener(listener: WebViewListener?) {
        this.listener = listener
    }

    override fun runOnUiThread(action: () -> Unit) {
        // post queues the action even when already on the UI thread, so it never runs inside the
        // caller's frame.
        webView.post { action() }
    }

    override fun addUserAgentSuffix(suffix: String) {
        runOnUiThread {
            // A null user agent counts as empty, which yields just the suffix after trim.
            val ua = webView.settings.userAgentString ?: ""
            // This is a substring check, so repeated calls add nothing: "Base/1" with "Ext/2"
            // becomes "Base/1 Ext/2", and a second call leaves it as it is.
            if (ua.contains(suffix)) return@runOnUiThread
            webView.settings.userAgentString = "$ua $suffix".trim()
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun addJavascriptBridge(bridge: JsBridge, bridgeName: String) {
        runOnUiThread {
            // removeJavascriptInterface followed by addJavascriptInterface to
            // guarantee only a single registration per name
            webView.removeJavascriptInterface(bridgeName)
            // The adapter is registered instead of the bridge, so page script can call only its
            // annotated method.
            webView.addJavascriptInterface(JavascriptBridgeAdapter(bridge), bridgeName)
        }
    }

    override fun destroy() {
        runOnUiThread {
            // Stopping and blanking the page and clearing history come before destroy, because the
            // view must not be used after destroy. Being posted, this still runs after any work
            // queued earlier.
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        }
    }

    override fun evaluateJavascript(js: String, callback: ((String?) -> Unit)?) {
        runOnUiThread {
            // The Kotlin callback is adapted to ValueCallback only when one is given; with null,
            // WebView discards the result.
            webView.evaluateJavascript(js, callback?.let { fn -> ValueCallback { result -> fn(result) } })
        }
    }

    override fun setVisible(visible: Boolean) {
        runOnUiThread {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            webView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun loadContent(contents: WebViewHtmlContent) {
        // Relative links in the HTML resolve against the base URL; the history URL is null.
        webView.loadDataWithBaseURL(
            contents.baseUrlText,
            contents.htmlText,
            "text/html",
            "UTF-8",
            null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        webView.settings.apply {
            // JavaScript is needed for evaluateJavascript and for registered bridges to work.
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowContentAccess = true
        }
        // A transparent background lets the host's background show wherever the page paints
        // nothing.
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(url)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                // Each field passes through as null when the request or error lacks it.
                listener?.onReceivedError(
                    WebViewError(
                        errorCode = error?.errorCode,
                        description = error?.description?.toString(),
                        url = request?.url?.toString(),
                        isForMainFrame = request?.isForMainFrame
                    )
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Returning true cancels WebView's own load; with no listener the result is false,
                // so WebView loads the URL.
                return listener?.shouldOverrideUrl(
                    request?.url?.toString(),
                    request?.isForMainFrame
                ) ?: false
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The legacy API carries no frame flag, so main-frame status is approximated by
                // comparing the URL with the view's original URL.
                val isForMainFrame = url == view?.originalUrl
                return listener?.shouldOverrideUrl(url, isForMainFrame) ?: false
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                // Legacy callback: map to the same listener callback.
                val error = WebViewError(
                    errorCode = errorCode,
                    description = description,
                    url = failingUrl,
                    isForMainFrame = failingUrl == view?.originalUrl
                )
                // Uses the same original-URL comparison as the legacy navigation callback.
                listener?.onReceivedError(error)
            }
        }
    }

    class JavascriptBridgeAdapter(private val bridge: JsBridge) {
        /**
         * WebView calls this from its own background thread, not the UI thread.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            bridge.handleMessage(message)
        }
    }
}
