/*
 * Shows a blog page in an embedded WebView and picks the blog root or its English section from the
 * device language code. Both the toolbar up arrow and the hardware back key step back through the
 * WebView's history, and they close the screen only when there is no earlier page.
 */
package com.lorlemex.android.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.StrictMode
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.viewmodel.BlogViewModel
import java.util.Locale

class BlogActivity : GAnalyticsActivity() {

	val viewModel: BlogViewModel by viewModels()
	/**
	 * Base address has no trailing slash, so appending "/en" yields a clean path.
	 */
	var blogUrl = "https://blog.app-vendor.example"
	lateinit var webView: WebView
	lateinit var mToolbar: Toolbar


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.librelink)
		mToolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(mToolbar)
		setTitle(getString(R.string.app_name), mToolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setDisplayShowHomeEnabled(true)
		// The listener reads webView only when tapped, after onCreate has finished, so registering
		// it before webView is assigned is fine.
		mToolbar.setNavigationOnClickListener {
			if (webView.canGoBack())
				webView.goBack()
			else
				finish()
		}
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
		webView = findViewById(R.id.webview1)
		val webSettings = webView.settings
		webSettings.javaScriptEnabled = true
		// Scale 1 is below the WebView minimum, so together with overview mode and the wide
		// viewport the page opens zoomed out to fit its width.
		webView.setInitialScale(1)
		webView.settings.loadWithOverviewMode = true
		webView.settings.useWideViewPort = true
		// Any WebViewClient keeps followed links inside this WebView instead of handing them to an
		// external browser.
		webView.webViewClient = WebViewClient()
		// Spanish and Catalan use the blog root, every other language the English section
		val language: String? = Utils.getCodeLanguage(baseContext)
		// The !! throws if no language code is returned. Uppercasing makes the match
		// case-insensitive: "es" becomes "ES" and loads the base URL, while "fr" falls to "/en"
		// and loads base plus "/en".
		val regLang = when (language!!.uppercase(Locale.getDefault())) {
			"ES", "CA" -> ""
			else -> "/en"
		}
		webView.loadUrl("$blogUrl${regLang.lowercase(Locale.getDefault())}")
	}

	/**
	 * Only a back key press (ACTION_DOWN) is handled here; every other key or action goes to the
	 * default handling.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (event.action == KeyEvent.ACTION_DOWN) {
			when (keyCode) {
				KeyEvent.KEYCODE_BACK -> {
					if (webView.canGoBack())
						webView.goBack()
					else
						finish()
					// Returning true consumes the key, so the default back behaviour does not also
					// finish the activity.
					return true
				}
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	companion object {
		private const val PROTECTED_RESOURCE_URL_BLOG = "https://blog.app-vendor.example"
	}
}
