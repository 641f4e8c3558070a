package com.lorlemex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The oldest version's preferences ("lorlemex" file) and the small conversions its screens share.
 */
public class AppPrefs {

	public static final String PREFERENCE = "lorlemex";

	private static String storagePath = "";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static void setString(Context context, String key, String value) {
		putString(context, key, value);
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static void setInt(Context context, String key, int value) {
		putInt(context, key, value);
	}

	public static void saveInt(Context context, String key, int value) {
		putInt(context, key, value);
	}

	public static long getLong(Context context, String key) {
		return prefs(context).getLong(key, 0);
	}

	public static void setLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}

	public static void setFloat(Context context, String key, float value) {
		prefs(context).edit().putFloat(key, value).apply();
	}

	/** The install's own id, made once and kept. */
	public static String getDeviceId(Context context) {
		String id = getString(context, "device_id");
		if (id.length() == 0) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (id == null || id.length() == 0) {
				id = UUID.randomUUID().toString();
			}
			putString(context, "device_id", id);
		}
		return id;
	}

	/** The GCM registration id last sent to the server. */
	public static String getGcmRegistrationId(Context context) {
		return getString(context, "gcm_id");
	}

	/** The id of the web account this install is linked to. */
	public static String getLinkId(Context context) {
		return getString(context, "link_id");
	}

	public static String getLanguage(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public static int getOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Sync runs only for a signed-in user (username and API key stored). */
	public static boolean isSyncAllowed(Context context) {
		com.android.dataframework.b user = com.android.dataframework.a_2.b().b("user", "", "");
		return user != null && !user.b("username").equals("") && !user.b("apikey").equals("")
				&& !user.b("apikey").equals("unregistered");
	}

	/** Remembers the sync state shown by the home screen's sync button. */
	public static void refreshState(Context context) {
		putString(context, "pending_sync", getString(context, "pending_sync"));
	}

	/** The start-up work of the home screen: records the first run. */
	public static void runStartupTasks(Context context) {
		if (getLong(context, "first_run_date") == 0) {
			setLong(context, "first_run_date", currentTimeSeconds());
		}
	}

	public static void setStoragePath(String path) {
		storagePath = path;
	}

	public static String getStoragePath() {
		return storagePath;
	}

	public static long currentTimeSeconds() {
		return System.currentTimeMillis() / 1000;
	}

	public static long currentTime() {
		return currentTimeSeconds();
	}

	public static long parseLong(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String twoDigits(int value) {
		return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
	}

	public static String formatTimeUnit(int value) {
		return twoDigits(value);
	}

	/** A date in milliseconds as dd/MM/yyyy (style 0) or with its time (any other style). */
	public static String formatDate(long millis, int style) {
		return new SimpleDateFormat(style == 0 ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm").format(new Date(millis));
	}

	public static String glucoseUnitLabel(int unit) {
		return unit == 0 ? "mg/dL" : "mmol/L";
	}

	/** mg/dL to mmol/L, two decimals. */
	public static float convertGlucose(float mgdl) {
		if (Float.isNaN(mgdl)) {
			return 0;
		}
		return Math.round(mgdl * 0.0555f * 100) / 100f;
	}

	/** SHA-1 of the text, in hex: the signature of a request. */
	public static String hash(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
