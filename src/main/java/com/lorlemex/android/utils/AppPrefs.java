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

	// The config columns of each meal, by meal index (0 breakfast ... 5 late supper).

	/** Carbohydrates of the meal. */
	public static final String[] carbohidratos = { "desayuno_ch", "almuerzo_ch", "comida_ch", "merienda_ch", "cena_ch", "recena_ch" };

	/** Whether the meal is reminded. */
	public static final String[] alarmaCheck = { "desayuno_obligatorio", "almuerzo_obligatorio", "comida_obligatorio", "merienda_obligatorio", "cena_obligatorio", "recena_obligatorio" };

	/** The meal's time, HH:mm. */
	public static final String[] alarmaHora = { "desayuno_hora", "almuerzo_hora", "comida_hora", "merienda_hora", "cena_hora", "recena_hora" };

	/** Units of rapida insulin. */
	public static final String[] rapidaUnidades = { "desayuno_rapida", "almuerzo_rapida", "comida_rapida", "merienda_rapida", "cena_rapida", "recena_rapida" };

	/** Hours the rapida insulin lasts. */
	public static final String[] rapidaDuracion = { "desayuno_rapida_time", "almuerzo_rapida_time", "comida_rapida_time", "merienda_rapida_time", "cena_rapida_time", "recena_rapida_time" };

	/** Code of the rapida insulin. */
	public static final String[] rapidaCodigo = { "desayuno_rapida_tipo", "almuerzo_rapida_tipo", "comida_rapida_tipo", "merienda_rapida_tipo", "cena_rapida_tipo", "recena_rapida_tipo" };

	/** Units of lenta insulin. */
	public static final String[] lentaUnidades = { "desayuno_lenta", "almuerzo_lenta", "comida_lenta", "merienda_lenta", "cena_lenta", "recena_lenta" };

	/** Hours the lenta insulin lasts. */
	public static final String[] lentaDuracion = { "desayuno_lenta_time", "almuerzo_lenta_time", "comida_lenta_time", "merienda_lenta_time", "cena_lenta_time", "recena_lenta_time" };

	/** Code of the lenta insulin. */
	public static final String[] lentaCodigo = { "desayuno_lenta_tipo", "almuerzo_lenta_tipo", "comida_lenta_tipo", "merienda_lenta_tipo", "cena_lenta_tipo", "recena_lenta_tipo" };

	/** Units of mixta insulin. */
	public static final String[] mixtaUnidades = { "desayuno_mixta", "almuerzo_mixta", "comida_mixta", "merienda_mixta", "cena_mixta", "recena_mixta" };

	/** Hours the mixta insulin lasts. */
	public static final String[] mixtaDuracion = { "desayuno_mixta_time", "almuerzo_mixta_time", "comida_mixta_time", "merienda_mixta_time", "cena_mixta_time", "recena_mixta_time" };

	/** Code of the mixta insulin. */
	public static final String[] mixtaCodigo = { "desayuno_mixta_tipo", "almuerzo_mixta_tipo", "comida_mixta_tipo", "merienda_mixta_tipo", "cena_mixta_tipo", "recena_mixta_tipo" };

	/** Pills taken. */
	public static final String[] pastillasUnidades = { "desayuno_pastillas", "almuerzo_pastillas", "comida_pastillas", "merienda_pastillas", "cena_pastillas", "recena_pastillas" };

	/** Code of the pills. */
	public static final String[] pastillasCodigo = { "desayuno_pastillas_tipo", "almuerzo_pastillas_tipo", "comida_pastillas_tipo", "merienda_pastillas_tipo", "cena_pastillas_tipo", "recena_pastillas_tipo" };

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
