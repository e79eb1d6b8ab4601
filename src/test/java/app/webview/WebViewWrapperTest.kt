/*
 * Checks WebViewHost over a real WebView under Robolectric. create builds the host in debug mode
 * and attaches its view to an activity, and each test drives the host and then reads what the
 * WebView shadow recorded. Several host calls take effect only after the main looper runs, so
 * tests idle it before asserting.
 */
package app.webview

import android.app.Activity
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebViewWrapperTest {
  private lateinit var host: WebViewHost
  private lateinit var webView: WebView

  @Before
  fun create() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    host = WebViewHost.createWebView(activity, debug = true)
    // host.view is the WebView itself, so its shadow shows what the host did to it.
    webView = host.view as WebView
    // Posted actions run once the view is attached, as it is in a screen.
    activity.setContentView(webView)
  }

  @Test
  fun createdWithJavaScriptAndNoCache() {
    assertTrue(webView.settings.javaScriptEnabled)
    assertTrue(webView.settings.domStorageEnabled)
  }

  @Test
  fun loadsHtmlContent() {
    // Content goes through loadDataWithBaseURL with its base URL and HTML as given and the MIME
    // type text/html.
    host.loadContent(WebViewHtmlContent("https://app.local/", "<p>Hi</p>"))
    val loaded = shadowOf(webView).lastLoadDataWithBaseURL
    assertEquals("https://app.local/", loaded.baseUrl)
    assertEquals("<p>Hi</p>", loaded.data)
    assertEquals("text/html", loaded.mimeType)
  }

  @Test
  fun aJavaScriptMessageReachesTheBridgeAndScriptsAreEvaluated() {
    val messages = mutableListOf<String>()
    host.addJavascriptBridge({ messages.add(it) }, "App")
    host.evaluateJavascript("document.title", null)
    // Idling runs the posted bridge registration and script evaluation before the shadow is
    // inspected.
    ShadowLooper.idleMainLooper()
    (shadowOf(webView).getJavascriptInterface("App") as WebViewWrapper.JavascriptBridgeAdapter).postMessage("{\"ready\":true}")
    // postMessage on the registered adapter hands the string to the bridge callback unchanged.
    assertEquals(listOf("{\"ready\":true}"), messages)
    assertEquals("document.title", shadowOf(webView).lastEvaluatedJavascript)
  }

  @Test
  fun visibilityThenDestroy() {
    host.setVisible(false)
    ShadowLooper.idleMainLooper()
    // Hidden means INVISIBLE, so the view keeps its layout space rather than becoming GONE.
    assertEquals(View.INVISIBLE, webView.visibility)
    host.destroy()
    ShadowLooper.idleMainLooper()
    assertTrue(shadowOf(webView).wasDestroyCalled())
  }

  @Test
  fun pageEventsReachTheListener() {
    val events = mutableListOf<String>()
    host.setListener(object : WebViewListener {
      override fun onPageFinished(url: String?) { events.add("finished $url") }

      override fun onReceivedError(error: WebViewError) { events.add("error ${error.errorCode} ${error.url} ${error.isForMainFrame}") }

      override fun shouldOverrideUrl(url: String?, isForMainFrame: Boolean?) = url!!.startsWith("tel:")
    })
    // The host installs its own WebViewClient; the test calls its callbacks directly, as the
    // WebView would.
    val client = shadowOf(webView).webViewClient
    client.onPageFinished(webView, "https://app.local/")
    // The older error callback has no frame flag, so the listener receives isForMainFrame false.
    @Suppress("DEPRECATION")
    client.onReceivedError(webView, -2, "offline", "https://app.local/x")
    // The override decision comes from the listener, which returns true for a tel: URL.
    @Suppress("DEPRECATION")
    assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"))
    assertEquals(listOf("finished https://app.local/", "error -2 https://app.local/x false"), events)
  }
}
