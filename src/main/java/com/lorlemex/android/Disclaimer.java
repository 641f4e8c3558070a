/*
 * Shows the disclaimer page from the app's assets in a WebView and closes when the user presses
 * the accept button. Pressing it stores the boolean preference disclaimer_new as true through
 * AppPrefs.
 */
package com.lorlemex.android;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

public class Disclaimer extends GAnalyticsActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String language = AppPrefs.getLanguage(getBaseContext());		// show the disclaimer in the user's language
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.disclaimer);
	    WebView disclaimer = (WebView) findViewById(R.id.webView1);
	    // Spanish, Catalan, Basque and Galician language settings get the Spanish page, and every
	    // other language gets the English one.
	    if (language.equals("es") || language.equals("ca") || language.equals("eu") || language.equals("gl")) {
	    	disclaimer.loadUrl("file:///android_asset/disclaimer_es.html");
	    } else {
	    	disclaimer.loadUrl("file:///android_asset/disclaimer_en.html");
	    }

		Button btnDisclaimer = (Button) findViewById(R.id.btnDisclaimer);
		btnDisclaimer.setOnClickListener(new DisclaimerAcceptListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
    }

	/** Accepting records the disclaimer as read and returns to the home screen. */
	static class DisclaimerAcceptListener implements android.view.View.OnClickListener {
		private final Disclaimer activity;

		DisclaimerAcceptListener(Disclaimer activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// The flag is stored before finish so it is already persisted when the previous screen
			// resumes.
			AppPrefs.putBoolean(activity, "disclaimer_new", true);
			activity.finish();
		}
	}
}
