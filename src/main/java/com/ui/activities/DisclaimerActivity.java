/*
 * Shows a disclaimer from the app's bundled HTML assets in a WebView. Language codes es, ca, eu
 * and gl get the Spanish file, and every other code gets the English one. Pressing the button
 * stores the "disclaimer_new" preference as true and closes the screen. It also handles the result
 * of permission request 111 by setting the storage path when the permission is granted.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lorlemex.android.R;

import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;

public class DisclaimerActivity extends GAnalyticsActivity {

    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private final int permissionRequestCode = 111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language code from AppUtils.getLanguage picks the asset loaded below.
        String language = AppUtils.getLanguage(getBaseContext());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.disclaimer);

        WebView myWebView = (WebView) findViewById(R.id.webView1);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
            }
        });
        if (language.equals("es") || language.equals("ca") || language.equals("eu") || language.equals("gl")) {
            myWebView.loadUrl("file:///android_asset/disclaimer_es.html");
        } else {
            myWebView.loadUrl("file:///android_asset/disclaimer_en.html");
        }

        Button disclaimButton = (Button) findViewById(R.id.btnDisclaimer);
        // Only this button records acceptance. Leaving by back closes the screen without storing
        // the preference.
        disclaimButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.savePreference(DisclaimerActivity.this, "disclaimer_new", true);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * On a grant for code 111, the storage path becomes the external storage root. A denial or a
     * cancelled request with empty results only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.log("Permiso concedido");
                    AppUtils.setStoragePath(Environment.getExternalStorageDirectory().toString());
                } else {
                    DebugLog.log("Permiso no concedido");
                }
                break;
        }
    }

}
