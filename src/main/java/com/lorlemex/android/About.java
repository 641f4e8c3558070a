/*
 * Shows the about screen: setupViews picks the logo, fills the version line, hides the evaluation
 * entry when the decoded token says so, and wires the disclaimer tap and the logo long press. The
 * logo comes from one of four sources in priority order: the token prefix, an image file on
 * external storage, a holiday window around the year's end, or the default drawable. Both
 * listeners hold the activity so they can start their screens from it.
 */
package com.lorlemex.android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.utils.TokenCodec;

import java.io.File;
import java.util.Calendar;

public class About extends GAnalyticsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.about);

		this.setupViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setupViews() {
		Boolean bDiaBalance = false;
		String DB0 = "DB";

		ImageView iv = (ImageView) findViewById(R.id.aboutLogo);
		String iatoken = AppPrefs.getString(this, "token");

		// The token needs more than two characters, so a token of exactly "DB" keeps the usual
		// logos; "db7" matches because the prefix is upper-cased first.
		if (iatoken.length() > 2
				&& iatoken.substring(0, 2).toUpperCase().equals(DB0)) {
			iv.setImageResource(R.drawable.diabalance);
			bDiaBalance = true;
		}

		// The file check comes first, so a custom image on external storage wins over the holiday
		// logo.
		if (!bDiaBalance) {
			Calendar calendar = Calendar.getInstance();

			String path = Environment.getExternalStorageDirectory() + File.separator
					+ "lorlemex/logo/logo.png";

			if (new File(path).exists()) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				// The same 90-pixel top margin is used with the custom image and the default logo,
				// but not with the holiday logo.
				params.setMargins(0, 90, 0, 0);
				iv.setLayoutParams(params);
				iv.setImageBitmap(BitmapFactory.decodeFile(path));
			} else if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER
					&& calendar.get(Calendar.DAY_OF_MONTH) > 20
					|| calendar.get(Calendar.MONTH) == Calendar.JANUARY
					&& calendar.get(Calendar.DAY_OF_MONTH) < 7) {
				// && binds tighter than ||, so the window is the last eleven days of December or
				// the first six of January; the sixth passes because 6 < 7.
				iv.setImageResource(R.drawable.logo_nadal);
				findViewById(R.id.aboutTira).setVisibility(View.VISIBLE);
			} else {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				params.setMargins(0, 90, 0, 0);
				iv.setLayoutParams(params);
				iv.setImageResource(R.drawable.logo_insulina);
			}
			// The outer parentheses make the missing-file test apply to both month ranges, so with
			// a custom image this block never runs.
			if (!new File(path).exists()
					&& (calendar.get(Calendar.MONTH) == Calendar.DECEMBER
					&& calendar.get(Calendar.DAY_OF_MONTH) > 20
					|| calendar.get(Calendar.MONTH) == Calendar.JANUARY
					&& calendar.get(Calendar.DAY_OF_MONTH) < 7)) {
				iv.setImageResource(R.drawable.logo_nadal);
				findViewById(R.id.aboutTira).setVisibility(View.VISIBLE);
			}
		}

		TextView tv = (TextView) findViewById(R.id.appVersion);

		String currentApiVersion = "";
		int currentVersionCode = 0;

		try {
			currentApiVersion = getPackageManager().getPackageInfo(
					"com.lorlemex.android", 0).versionName;
			currentVersionCode = getPackageManager().getPackageInfo(
					"com.lorlemex.android", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		// With versionName "2.3" and versionCode 41 this shows "v2.3.41"; if the lookup throws,
		// the defaults give "v.0".
		tv.setText("v" + currentApiVersion + "." + currentVersionCode);

		String decodedToken;
		TokenCodec codec = new TokenCodec();

		try {
			decodedToken = new String(codec.decode(AppPrefs.getString(this, "iatoken")));
		} catch (Exception e) {
			e.printStackTrace();
			// Any decode failure counts as "NO", so the evaluation entry is hidden whenever the
			// stored value can't be decoded.
			decodedToken = "NO";
		}
		// Deshabilitamos la version IA si asi lo indica el token
		if (decodedToken.startsWith("NO")) {
			TextView t = (TextView) findViewById(R.id.evaluation);
			t.setVisibility(View.GONE);
		}

		// Disclaimer handler
		TextView disclaim = (TextView) findViewById(R.id.disclaimer);
		disclaim.setOnClickListener(new DisclaimerClickListener(this));

		// Long press on the logo
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		iv.setOnLongClickListener(new LogoLongClickListener(this, v));
	}

	/** The disclaimer line opens the disclaimer. */
	static class DisclaimerClickListener implements View.OnClickListener {
		private final About activity;

		DisclaimerClickListener(About activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new android.content.Intent(activity, Disclaimer.class));
		}
	}

	/** A long press on the logo buzzes and opens the hidden screen. */
	static class LogoLongClickListener implements View.OnLongClickListener {
		private final About activity;
		private final Vibrator vibrator;

		LogoLongClickListener(About activity, Vibrator vibrator) {
			this.activity = activity;
			this.vibrator = vibrator;
		}

		@Override
		public boolean onLongClick(View view) {
			// The buzz is skipped when no vibrator service was returned, but the screen still
			// opens.
			if (vibrator != null) {
				vibrator.vibrate(300);
			}
			activity.startActivity(new android.content.Intent(activity, com.lorlemex.android.utils.Easteregg.class));
			// Returning true consumes the long press, so no ordinary click follows it.
			return true;
		}
	}
}// End of class
