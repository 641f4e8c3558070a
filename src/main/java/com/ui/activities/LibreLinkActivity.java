/*
 * Shows a server web page in a WebView once the current user is known. The page URL carries the
 * username, an encoded timestamp and an encoded value built from the username, that timestamp and
 * the user's API key. The page reports back through a JavaScript bridge named "app". Its linked()
 * callback asks the user to confirm, then returns RESULT_OK with a "glucometer" extra to the
 * caller. Pressing back instead returns RESULT_CANCELED.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorlemex.android.database.model.User;
import com.lorlemex.android.R;
import com.lorlemex.android.common.ServerUrl;
import com.ui.viewmodel.ProfileViewModel;

import java.util.Date;

import unnamed.AppUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class LibreLinkActivity extends GAnalyticsActivity {
    /**
     * Assigned inside the user observer, so it stays null until the first user arrives.
     */
    WebView webView;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);

        setContentView(R.layout.librelink);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Allows every StrictMode check on the thread that runs onCreate, so work done on the main
        // thread later is not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ProfileViewModel viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        // Fires on every change of the user, and each change reconfigures the WebView and reloads
        // the page with a fresh timestamp.
        viewModel.getUser().observe(this, new Observer() {
            @Override
            public void onChanged(Object user) {
                loadLink((User) user);
            }

            public void loadLink(User user) {
                webView = (WebView) findViewById(R.id.webview1);
                webView.setWebViewClient(new WebViewClient());
                // The bridge is added before loadUrl so that page scripts can call app.linked()
                // and app.makeToast() from the first load.
                webView.addJavascriptInterface(new JsInterface(LibreLinkActivity.this), "app");
                webView.getSettings().setJavaScriptEnabled(true); //Make sure JS is enabled

                // The current time in milliseconds, encoded. It is used both as its own query
                // value and inside param3.
                String param1 = AppUtils.encode(String.valueOf(new Date().getTime()));

                // The username, the encoded timestamp and the API key are concatenated in that
                // order and then encoded. Changing the order or the inputs changes the value the
                // server receives.
                String param3 = AppUtils.encode(user.getUsername() + param1 + user.getApikey());

                // The local param1 is sent as query parameter param2. The query's param1 is the
                // username, URL-encoded.
                webView.loadUrl(ServerUrl.of("https://cloud.example/es/api/librelink") + "?param1=" + android.net.Uri.encode(user.getUsername()) + "&param2="+ param1 + "&param3=" + param3);
            }
        });
    }

    public class JsInterface {
        private Context context;

        public JsInterface (Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void linked() {
            // Bridge methods are called on a WebView background thread, so the dialog is built and
            // shown on the UI thread.
            runOnUiThread(() -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(getString(R.string.fsl_linked));
            alertDialogBuilder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int which) {
                    // Reuses the intent that started this activity as the result. The caller reads
                    // the "glucometer" extra from it.
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("glucometer", "FreeStyleLibre");
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            });
            alertDialogBuilder.show();//Creates alert dialog from the builder
            });
        }

        @JavascriptInterface
        public void makeToast(String text, boolean lengthlong) {
            Toast.makeText(context, text, (lengthlong ? 1 : 0)).show();//1 is for long toast and 0 is for short toast
        }
    }

    /**
     * Only a back-key press on ACTION_DOWN is consumed. It cancels and closes the screen, and
     * every other key or action falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        setResult(Activity.RESULT_CANCELED, getIntent());
                        finish();
                        return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
