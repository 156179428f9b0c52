/*
 * Checks that WebActivity loads the URL passed in its intent extra and enables JavaScript and DOM
 * storage. It also checks that followed links load in the same WebView, and that nothing loads
 * without the extra.
 */
package com.brimevel.confis

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Each test gets its own intent, since JUnit creates a new instance per test, so the extra
     * added in one test does not reach the other.
     */
    private val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)

    private fun webView() = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        .findViewById<WebView>(R.id.web)

    /**
     * A minimal main-frame GET request, enough to call shouldOverrideUrlLoading directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheGivenUrlAndFollowsLinksInTheSameView() {
        intent.putExtra(StringDecoder.decode("REZU"), "https://example.com/")
        val webView = webView()
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)

        val client = shadowOf(webView).webViewClient
        // Returning true with the new URL loaded shows that the client handles the navigation in
        // this WebView itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.com/next")))
        assertEquals("https://example.com/next", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutUrlNothingIsLoaded() {
        assertNull(shadowOf(webView()).lastLoadedUrl)
    }
}
