/*
 * Turns on JavaScript and DOM storage for a WebView and sets file access from the caller's flag.
 */
package com.brimevel.confis

import android.content.Context
import android.webkit.WebView

object WebViewHelper {
    fun configure(context: Context, webView: WebView, allowFileAccess: Boolean) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = allowFileAccess
    }
}
