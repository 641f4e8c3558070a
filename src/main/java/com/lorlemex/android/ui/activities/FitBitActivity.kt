/*
 * Shows a web page inside a WebView where the user links a Fitbit account, and the page's script
 * reports back through a bridge named "app". onCreate reads the stored user from the app database,
 * signs the request with SHA-1 hashes built from the current time, the username and the API key,
 * and loads the connect page. It also observes the view model's connection status. When that
 * status turns true, or when the page calls linked(), the activity shows the same confirmation
 * dialog, sets the "fitbit" preference, and finishes with RESULT_OK once the user accepts.
 */
package com.lorlemex.android.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.viewmodel.FitbitViewModel
import java.util.Date

class FitBitActivity : GAnalyticsActivity() {
    lateinit var mToolbar: Toolbar

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.librelink)
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        setTitle("fitbit", mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The toolbar arrow first steps back through the page history and only cancels the
        // activity when there is nothing left to go back to, unlike the hardware back key in
        // onKeyDown.
        mToolbar.setNavigationOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // From here on the calling thread's policy permits every operation, including the blocking
        // userDao read that follows.
        val policy = ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val usuario =
            (getApplicationContext() as LorleMexApplication).database.userDao()
                .getUsuario()
        webView = findViewById<View>(R.id.webview1) as WebView
        webView.getSettings().setJavaScriptEnabled(true)
        webView.setInitialScale(1)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.setWebViewClient(WebViewClient())
        // Page script reaches the bridge as app.makeToast(...) and app.linked(). These calls
        // arrive on a WebView thread, not the main thread.
        webView.addJavascriptInterface(WebViewJavaScriptInterface(this), "app")
        val now = Date()
        val t = now.time
        // time is the SHA-1 of the epoch milliseconds written as decimal text, so for t = 1234 it
        // is sha1("1234"). The hash, not the raw milliseconds, is sent as the time parameter.
        val time = Utils.sha1(t.toString())
        // The username, the literal "fitbit/connectget", the hashed time and the apikey are joined
        // with no separators and then hashed. The apikey goes only into this hash and never
        // appears in the URL.
        val HTTP_OAUTH =
            Utils.sha1(usuario.username + "fitbit/connectget" + time + usuario.apikey)
        webView.loadUrl(ServerUrl.of(
            PROTECTED_RESOURCE_URL_FITBIT + "?username=" +
                    usuario.username + "&HTTP_OAUTH=" + HTTP_OAUTH + "&time=" + time
        ))

        DebugLog.log("Comprobar si ya esta connectado a fitbit previamente")

        // The delegated local view model is scoped to this activity and is created on its first
        // access on the next line.
        val fitbitViewModel by viewModels<FitbitViewModel>()
        val connected = fitbitViewModel.isConnected()

        // Only a true value acts; false leaves the page open. This path lets a user who is already
        // connected skip the web flow.
        connected.observe(this) { connected ->
            if (connected) {
                DebugLog.log("Ya esta connectado a fitbit")
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.fitbit_linked))
                builder.setPositiveButton(R.string.accept) { dialog, which ->
                    setResult(RESULT_OK, intent)
                    finish()
                }

                builder.show()
                // The preference is written when the dialog appears, not on accept, so it stays
                // true even if the user then leaves with back.
                Utils.saveBooleanPreference(this, "fitbit", true)
            }
        }
    }

    inner class WebViewJavaScriptInterface(private val context: Context) {
        /*
         * Exposed to the loaded page's JavaScript as "app".
         */
        @JavascriptInterface
        fun makeToast(message: String?, lengthLong: Boolean) {
            Toast.makeText(
                context,
                message,
                (if (lengthLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)!!
            ).show()
        }

        @JavascriptInterface
        fun linked() = runOnUiThread {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.fitbit_linked))
            builder.setPositiveButton(R.string.accept) { dialog, which ->
                setResult(RESULT_OK, intent)
                finish()
            }

            builder.show()
            Utils.saveBooleanPreference(this@FitBitActivity, "fitbit", true)
        }
    }

    /**
     * Only a BACK key-down is handled here, and it cancels at once without consulting the WebView
     * history. Returning true stops default handling, and all other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setResult(RESULT_CANCELED, intent)
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val PROTECTED_RESOURCE_URL_FITBIT =
            "https://api.diaryapp.example/1/fitbit/connect"
    }
}
