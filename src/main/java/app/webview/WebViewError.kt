/*
 * Immutable record of a load failure; every field is nullable so that absent request or error data
 * passes through unchanged.
 */
package app.webview

data class WebViewError(
    val errorCode: Int?,
    val description: String?,
    val url: String?,
    val isForMainFrame: Boolean?
) {
    override fun toString(): String =
        "WebViewError(code=$errorCode, description=$description, url=$url, isForMainFrame=$isForMainFrame)"
}
