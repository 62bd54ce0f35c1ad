/*
 * Shows the page from the "url" extra in a WebView with JavaScript on, under a toolbar titled by
 * the "title" extra. Its close icon is tinted grey, and pressing Up finishes the activity. Each
 * URL is logged when the page loads.
 */
package com.dallarel.android.view.main

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.appsee.Appsee
import com.dallarel.android.R
import kotlinx.android.synthetic.main.activity_webview.*
import util.logging.Logger

class WebviewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        Appsee.start(getString(R.string.api_key_appsee))

        setSupportActionBar(toolbar)

        val url = intent.getStringExtra("url")

        val webviewSettings = webview.settings
        webviewSettings.javaScriptEnabled = true

        // The page load starts here, before SslAcceptingWebViewClient is attached on the next
        // lines.
        webview.loadUrl(url)

        Logger.log(url)

        webview.webViewClient = SslAcceptingWebViewClient()

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Inside run, intent is the activity's intent; a missing "title" extra leaves the
            // title null.
            title = intent.getStringExtra("title")

        }

        // View elevation exists only from Lollipop on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar?.elevation = 0f
        }

        toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_primary_24dp)
        // SRC_ATOP paints the icon's shape entirely in battleship_grey, keeping its transparency.
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.battleship_grey),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
