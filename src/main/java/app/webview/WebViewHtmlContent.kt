/*
 * Pairs an HTML document with the base URL it is loaded against.
 */
package app.webview

data class WebViewHtmlContent(
    val baseUrlText: String,
    val htmlText: String
) {
    override fun toString(): String =
        "WebViewHtmlContent(baseUrl=$baseUrlText, html=$htmlText)"
}
