/*
 * Shows a WebView that loads the URL passed in an intent extra, after installing UrlOverrideClient
 * and applying WebViewHelper's settings.
 */
package com.brimevel.confis

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        val url = intent.getStringExtra(StringDecoder.decode("REZU"))
        val webView = findViewById<WebView>(R.id.web)

        webView.webViewClient = UrlOverrideClient()
        WebViewHelper.configure(this, webView, false)

        // When the extra is missing, no page is loaded.
        if (url != null && webView != null) {
            webView.loadUrl(url)
        }
    }

    class UrlOverrideClient : WebViewClient() {
        /**
         * URLs that start with the decoded prefix are loaded into this same view, and returning
         * true marks them handled. Any other URL returns false, so the WebView continues the
         * navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith(StringDecoder.decode(""))) {
                view.loadUrl(url)
                return true
            }
            return false
        }
    }

}
