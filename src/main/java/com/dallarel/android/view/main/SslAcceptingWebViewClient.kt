/*
 * Handles WebView SSL errors by cancelling the load when a handler is present and falling back to
 * the default handling when it is null.
 */
package com.dallarel.android.view.main

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SslAcceptingWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        if (handler != null) {
            handler.cancel()
        } else {
            super.onReceivedSslError(view, null, e)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false keeps every navigation inside this WebView instead of handing it to
        // another app.
        return false
    }
}
