/*
 * Shows a web page that links the user's glucose-monitor account, where the account type comes
 * from the "glucometer" extra of the starting intent. Once the profile view model emits the user,
 * the WebView is set up with JavaScript enabled and an "app" bridge, and a URL for that glucometer
 * type is loaded. Page scripts can call linked() on the bridge, which returns RESULT_OK with the
 * glucometer value. The back key instead returns RESULT_CANCELED, and both paths finish the
 * activity.
 */
package com.lorlemex.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorlemex.android.R;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;

import java.util.Date;

public class CGMActivity extends GAnalyticsActivity {
    /**
     * Base URL for the first glucometer type; the user name, a hashed timestamp and a token are
     * appended as query parameters.
     */
    private static final String PROTECTED_RESOURCE_URL_FSL = "https://hcp.glucohub.example/es/api/librelink";
    /**
     * Host only, not a full URL, because it goes into Uri.Builder.authority and the scheme is
     * added separately.
     */
    private static final String PROTECTED_RESOURCE_URL_DEXCOM = "s1.glucohub.example";
    WebView webView;
    /**
     * Kept as a field so the bridge's linked() can put the selected glucometer into the result
     * intent.
     */
    private String connectTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.librelink);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Para evitar la excepción en la conexión síncrona
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The policy is set on the main thread and stays in force after this activity finishes,
        // not only for this screen.
        StrictMode.setThreadPolicy(policy);

        Bundle extras = getIntent().getExtras();
        // Both this field and the local copy come from the same extra, and each branch below
        // compares it against an exact string.
        connectTo = extras.getString("glucometer");
        final String glucometer = extras.getString("glucometer");

        // The observer runs again whenever the user LiveData changes, and each run reconfigures
        // the WebView and reloads the page with that user's data.
        ViewModelProviders.of(this).get(ProfileViewModel.class).getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(final User user) {
                webView = findViewById(R.id.webview1);
                webView.getSettings();
                webView.getSettings().setJavaScriptEnabled(true);
                // A scale of 1 percent, together with overview mode and a wide viewport, lets the
                // WebView zoom out so the page fits its width.
                webView.setInitialScale(1);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an external browser.
                webView.setWebViewClient(new WebViewClient());

                // Page scripts see the bridge as window.app, and its methods run on a WebView
                // background thread rather than the UI thread.
                webView.addJavascriptInterface(new WebViewJavaScriptInterface(CGMActivity.this), "app");

                // If the value matches neither string, no URL is loaded and the WebView stays
                // blank.
                if (glucometer.equals("FreeStyleLibre")) {
                    // The value sent as the timestamp is the SHA-1 of the current epoch
                    // milliseconds, not the raw time, and the same string is hashed into the
                    // token.
                    String timestamp = Utils.sha1(String.valueOf(new Date().getTime()));
                    // The token is sha1(username + timestamp + apikey), so the API key is never
                    // sent itself, only mixed into this hash.
                    String tokenData = user.getUsername() + timestamp + user.getApikey();
                    String token = Utils.sha1(tokenData);
                    webView.loadUrl(ServerUrl.of(PROTECTED_RESOURCE_URL_FSL + "?param1=" + Uri.encode(user.getUsername()) + "&param2=" + timestamp + "&param3=" + token));
                }

                if (glucometer.equals("Dexcom G5/G6")) {
                    String lng = Utils.getCodeLanguage(getBaseContext());
                    // Only ES and CA pass through, in any letter case, and any other code such as
                    // "fr" becomes "en".
                    if (!lng.toUpperCase().equals("ES") && !lng.toUpperCase().equals("CA"))
                        lng = "en";
                    Uri.Builder builder = new Uri.Builder();
                    builder
                            .scheme("https")
                            .authority(PROTECTED_RESOURCE_URL_DEXCOM)
                            .appendPath("1")
                            .appendPath("dexcom")
                            .appendPath("authorize")
                            .appendQueryParameter("lang", lng)
                            .appendQueryParameter("username", user.getUsername())
                            .appendQueryParameter("timezone", Utils.getTimeZone());
                    // Uri.Builder encodes each path segment and query value, so a username
                    // containing spaces or '&' is escaped in the URL.
                    String dexcomURL = builder.build().toString();
                    DebugLog.log(dexcomURL);
                    webView.loadUrl(ServerUrl.of(dexcomURL));
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Capture back button
        final int action = event.getAction();
        // Only the key-down event is consumed here, and the matching key-up falls through to the
        // default handling.
        if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The launching intent is returned unchanged, so the caller can tell a cancelled
                // link from a completed one by the result code alone.
                setResult(RESULT_CANCELED, getIntent());
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Js interface to comunicate when the account has been linked.
     */
    public class WebViewJavaScriptInterface {

        private Context context;

        /*
         * Context used to show toasts
         */
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /*
         * Called from JavaScript to show a toast.
         */
        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // The lengthLong flag picks LENGTH_LONG when true and LENGTH_SHORT otherwise.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void linked() {
            // Reusing the launching intent as the result means any extras the caller passed come
            // back along with the glucometer value.
            Intent output = getIntent();
            output.putExtra("glucometer", connectTo);
            setResult(RESULT_OK, output);
            finish();
        }
    }

}
