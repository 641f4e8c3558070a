package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.lorlemex.android.R

/**
 * Intent extra keys that callers and this activity must share.
 */
const val TOOLBAR_ARG = "toolbar_arg"

const val WEB_ARG = "web_arg"

/**
 * Shows the page named by [WEB_ARG] under a toolbar titled with [TOOLBAR_ARG]. Links open in the
 * same view; back and up step through its history before closing the screen.
 */
class WebViewActivity : GAnalyticsActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setTitle(intent.getStringExtra(TOOLBAR_ARG) ?: "", mToolbar)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        webView = findViewById(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(WEB_ARG)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack())
            webView.goBack()
        else
            finish()
    }
}
