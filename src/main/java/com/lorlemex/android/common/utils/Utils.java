/*
 * Static helpers used across the app. Most preference helpers open the single private file named
 * by PREFERENCE, so a key written by one save method can be read by any getter that uses the same
 * key; the int and boolean getters go through a cached instance held in a static field. The rest
 * are stateless conversions and checks: number parsing and formatting, glucose, weight and height
 * unit arithmetic, simple statistics, time-window lookups over Tramo lists, folder housekeeping,
 * dialogs and spinners, and an OkHttp GET that reports back through a callback. The static state
 * is the cached preferences instance, the last BackupManager and three shared DecimalFormat
 * instances. No order of calls is required, except that runOnce needs the application context from
 * getAppContext() to be available.
 */
package com.lorlemex.android.common.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.Constants;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.Medicacion;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.ui.activities.HomeActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Name of the private preferences file opened by every preference helper below, so a value
     * stored by one helper is visible to any other that uses the same key.
     */
    public static final String PREFERENCE = "lorlemex";
    public static final String TAG = "SD";
    private static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";
    static public final String BLE_SERVICE_NAME = "com.lorlemex.android.ble.service.BleConnectionService";
    public static final int VOICE_WEAR_NOTIFICATION = 2001;


    /**
     * Holds the BackupManager most recently created by backupGoogle; nothing else in this class
     * reads it.
     */
    private static BackupManager mBackupManager;
    /**
     * Shared formatters behind to0Decimal, to1Decimal and to2Decimal. DecimalFormat rounds
     * HALF_EVEN and uses the default locale's decimal separator, so 2.5 prints as "2" with the
     * zero-decimal pattern, and 2.5 prints as "2,50" with the two-decimal pattern under a comma
     * locale.
     */
    private static DecimalFormat format0dec = new DecimalFormat("0");
    private static DecimalFormat format1dec = new DecimalFormat("0.0");
    private static DecimalFormat format2dec = new DecimalFormat("0.00");

    /**
     * Fills the static cache on the first call, so later calls ignore their ctx. The platform
     * hands back one shared object per file name, so this cached instance sees the same data as
     * the fresh lookups in the other helpers.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Cache filled by getSharedPreferences; it stays null until that method first runs.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Stores the value under the key "dm_registration". commit writes synchronously and blocks the
     * caller until the write ends, and its boolean result is ignored. getGCM reads the same key
     * and returns "" if it was never saved.
     */
    public static void saveGCM(Context context, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dm_registration", value);
        editor.commit();
    }

    public static String getGCM(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return settings.getString("dm_registration", "");
    }

    /**
     * Returns only the language part of the default locale, for example "es" for es_ES; the
     * context argument is not used.
     */
    public static String getCodeLanguage(Context context) {
        Locale l = Locale.getDefault();
        String szSeperaldLanguageCode;
        // we don't add the country
        szSeperaldLanguageCode = l.getLanguage();

        return szSeperaldLanguageCode;
    }

    /**
     * Trims and parses a whole number. Blank or non-numeric text gives 0, so " 42 " gives 42 while
     * "4.2" gives 0. str must not be null, because trim runs before any check.
     */
    public static int toInt(String str) {
        int toReturn = 0;
        if (!str.trim().equals("") && str.length() > 0) {
            try {
                toReturn = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    // Casts an string to a float. The string can contain , or . character.
    public static float toFloat(String str) {
        float toReturn = 0;
        if (!str.trim().equals("") && str.length() > 0) {
            try {
                str = str.trim();
                // Commas become dots, so "3,5" parses as 3.5. Text with both marks, such as
                // "1,234.5", becomes "1.234.5", fails to parse and yields 0.
                str = str.replace(",", ".");
                toReturn = Float.parseFloat(str);
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Same blank and failure handling as toInt. Because commas are turned into dots, "3,5" becomes
     * "3.5", which Long.parseLong rejects, so any decimal input returns 0.
     */
    public static long toLong(String str) {
        long toReturn = 0;
        if (!str.trim().equals("") && str.length() > 0) {
            try {
                str = str.trim();
                str = str.replace(",", ".");
                toReturn = Long.parseLong(str);
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Converts a non-null object to its string form through concatenation; null becomes "".
     */
    public static String toString(Object object) {
        String str = "";
        try {
            if (object != null) {
                str = "" + object;
            }
        } catch (NumberFormatException e) {
            str = "";
        }
        return str;
    }

    /**
     * Adds one leading zero below 10, so 7 gives "07" and 12 gives "12". This suits two-digit hour
     * and minute parts.
     */
    public static String pad(int c) {
        return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
    }

    /**
     * Formats the instant in the device time zone. pais 1 selects year-first order and every other
     * value selects day-first order. pais must not be null, because the switch unboxes it.
     */
    public static String getDate(Long milliseconds, Integer pais) {
        String theDate;
        switch (pais) {

            case 1:
                theDate = "yyyy/MM/dd";
                break;
            default:
                theDate = "dd/MM/yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(theDate);
        Date resultdate = new Date(milliseconds);
        return sdf.format(resultdate);
    }


    /**
     * Counts whole days between two millisecond instants, truncated toward zero: 36 hours gives 1.
     * The result is negative when d1 is earlier than d2.
     */
    public static long getDifferenceDays(long d1, long d2) {
        long diff = d1 - d2;
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static String mgDlUnit() {
        return glucoseUnit(0);
    }

    /** The glucose change per hour, from a change over a number of minutes. */
    public static float convertToUnixTimestamp(long minutes, float glucose, float delta) {
        // Worked: a change of 10 over 15 minutes gives 10 * 60 / 15 = 40 per hour. Zero minutes
        // returns 0 instead of dividing by zero.
        return minutes == 0 ? 0f : delta * 60f / minutes;
    }

    /**
     * Code 0 selects "mg/dL" and any other code selects "mmol/L", so callers can pass a stored
     * unit preference directly.
     */
    public static String glucoseUnit(int units) {
        if (units == 0) {
            return "mg/dL";
        } else {
            return "mmol/L";
        }
    }

    /**
     * Multiplies by 0.0555 and rounds to hundredths through round, then divides by 100; NaN maps
     * to 0. Worked: 100 gives 5.55, which becomes 555 before the division brings it back to 5.55.
     */
    public static float convertmmol(float mgdl) {
        if (Float.isNaN(mgdl)) {
            return 0;
        } else {
            return (float) Math.floor(Math.round((float) (mgdl * 0.0555) * 100)) / 100;
        }
    }


    /**
     * Scales by Constants.MGDL_MMOL and rounds up to a whole number, so a product of 99.1 becomes
     * 100. NaN maps to 0.
     */
    public static float convertmgdl(float mgm) {
        if (Float.isNaN(mgm)) {
            return 0;
        } else {
            return (float) Math.ceil((float) (mgm * Constants.MGDL_MMOL));
        }
    }

    /**
     * Stores the sync mark under table + "_last_sync", for example "control_last_sync" for table
     * "control". getLastRemoteSync reads the same key and returns 0 for a table that was never
     * saved, which callers can treat as "never synced".
     */
    public static void saveLastRemoteSync(Context ctx, String table, long lastUpdate) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(table + "_last_sync", lastUpdate);
        editor.commit();
    }

    public static long getLastRemoteSync(Context ctx, String table) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return settings.getLong(table + "_last_sync", 0L);
    }

    /**
     * Formats one int with a printf-style pattern in the default locale, for example "%03d" with 7
     * gives "007".
     */
    public static String Format (String format, int value){
        String finalValue = String.format(format, value);
        return finalValue;
    }

    /**
     * Uses the older NetworkInfo API. A network that is still connecting counts as online, and no
     * active network gives false.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return netinfo != null && netinfo.isConnectedOrConnecting();
    }

    /**
     * Writes synchronously with commit, so the value is on disk when this returns; the write
     * result is ignored.
     */
    public static void savePreference(Context c, String key, String value) {

        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Delegates with "" as the default, so a missing key and a stored empty string look the same
     * to the caller.
     */
    public static String getPreference(Context c, String key) {
        String toReturn = "";

        toReturn = getPreference(c, key, "");
        return toReturn;
    }

    /**
     * Returns the stored string set as a raw Set, or a new empty HashSet when the key is absent.
     */
    public static Set getPreferenceSet(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        Set valores = settings.getStringSet(key, new HashSet<String>());
        return valores;
    }


    public static String getPreference(Context c, String key, String byDefault) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return settings.getString(key, byDefault);
    }

    /**
     * Removes the key synchronously; removing a key that does not exist has no effect.
     */
    public static void deletePreference(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        settings.edit().remove(key).commit();
    }

    public static void saveIntPreference(Context c, String key, int value) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Reads through the cached instance and returns 0 when the key is absent; the overload below
     * lets the caller choose that default.
     */
    public static int getIntPreference(Context ctx, String key) {
        return getSharedPreferences(ctx).getInt(key, 0);
    }

    public static int getIntPreference(Context ctx, String key, int defVal) {
        return getSharedPreferences(ctx).getInt(key, defVal);
    }

    public static void saveBooleanPreference(Context c, String key, Boolean value) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The catch covers a key that holds a value of another type, which makes getBoolean throw
     * ClassCastException. Both that case and a missing key yield false.
     */
    public static Boolean getBooleanPreference(Context ctx, String key) {
        try {
            return getSharedPreferences(ctx).getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * putLong unboxes the value, so a null Long throws NullPointerException here.
     */
    public static void saveLongPreference(Context c, String key, Long value) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns 0 boxed as a Long when the key is absent.
     */
    public static Long getLongPreference(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    public static void saveFloatPreference(Context c, String key, float value) {
        SharedPreferences settings = c.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Returns 0.0 when the key is absent.
     */
    public static float getFloatPreference(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return settings.getFloat(key, 0.0F);
    }


    /**
     * Hashes the UTF-8 bytes of s and prints each byte as two lowercase hex digits, so the result
     * always has 32 characters. Both checked exceptions are rethrown as RuntimeException, since
     * MD5 and UTF-8 ship with the platform.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xff maps the signed byte to 0..255, so byte -1 becomes 255 and
                // prints "ff" rather than a negative value. Values below 16 get the zero added
                // above, so 10 prints "0a".
                int val = 0xff & aMessageDigest;
                if (val < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(val));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    /**
     * Returns the 40-character lowercase hex SHA-1 of the UTF-8 bytes. If either exception occurs,
     * the stack trace is printed and the input itself is returned unchanged.
     */
    public static String sha1(String password) {
        String sha1 = password;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA1");
            crypt.update(password.getBytes("UTF-8"));
            sha1 = byteArray2Hex(crypt.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sha1;
    }

    /**
     * For each byte, writes the high nibble and then the low nibble through the hex table, so 0x3A
     * gives "3a". Masking before the shift keeps the sign bits of negative bytes out of the index.
     */
    private static String byteArray2Hex(final byte[] hash) {
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(hex[(b & 0xF0) >> 4]);
            sb.append(hex[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Lookup table for byteArray2Hex, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the current time in whole seconds since the epoch, truncated.
     */
    public static long unixTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Creates each fixed subfolder under the app folder inside c when it is missing. mkdirs also
     * creates the app folder itself on the first call. Its boolean results are ignored, so a
     * failed creation passes silently. Calling this again changes nothing that already exists.
     */
    public static void createFolders(String c) {
        DebugLog.log("Creamos los paths internos necesarios en " + c);
        File appsd = new File(c + File.separator + "lorlemex");
        if (!appsd.exists())
            appsd.mkdirs();
        File appsdback = new File(c + File.separator + "lorlemex/backup");
        if (!appsdback.exists())
            appsdback.mkdirs();
        File appimport = new File(c + File.separator + "lorlemex/import");
        if (!appimport.exists())
            appimport.mkdirs();
        File applogo = new File(c + File.separator + "lorlemex/logo");
        if (!applogo.exists())
            applogo.mkdirs();
        File appdownload = new File(c + File.separator + "lorlemex/downloads");
        if (!appdownload.exists())
            appdownload.mkdirs();
        File appcamara = new File(c + File.separator + "lorlemex/camera");
        if (!appcamara.exists())
            appcamara.mkdirs();
        File apppicture = new File(c + File.separator + "lorlemex/pictures");
        if (!apppicture.exists())
            apppicture.mkdirs();
        File appgraficas = new File(c + File.separator + "lorlemex/graficas");
        if (!appgraficas.exists())
            appgraficas.mkdirs();
        File controles = new File(c + File.separator + "lorlemex/controles");
        if (!controles.exists())
            controles.mkdirs();
        File appavatar = new File(c + File.separator + "lorlemex/avatar");
        if (!appavatar.exists())
            appavatar.mkdirs();
        File appfood = new File(c + File.separator + "lorlemex/food");
        if (!appfood.exists())
            appfood.mkdirs();
        File appcsv = new File(c + File.separator + "lorlemex/CSV");
        if (!appcsv.exists())
            appcsv.mkdirs();
        File apppdf = new File(c + File.separator + "lorlemex/PDF");
        if (!apppdf.exists())
            apppdf.mkdirs();
        File appxls = new File(c + File.separator + "lorlemex/XLS");
        if (!appxls.exists())
            appxls.mkdirs();
    }

    /**
     * Empties the listed subfolders under the app folder in the external files directory, deleting
     * only their direct entries. File.delete leaves any non-empty nested directory in place, and
     * the folders themselves remain. A folder that does not exist fails isDirectory and is
     * skipped.
     */
    public static void deleteFolders(Context ct) {

        File appsdback = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/backup");
        if (appsdback.isDirectory()) {
            String[] children = appsdback.list();
            for (int i = 0; i < children.length; i++) {
                new File(appsdback, children[i]).delete();
            }
        }

        File appsdimport = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/import");
        if (appsdimport.isDirectory()) {
            String[] children = appsdimport.list();
            for (int i = 0; i < children.length; i++) {
                new File(appsdimport, children[i]).delete();
            }
        }

        File applogo = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/logo");
        if (applogo.isDirectory()) {
            String[] children = applogo.list();
            for (int i = 0; i < children.length; i++) {
                new File(applogo, children[i]).delete();
            }
        }

        File appdownload = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/downloads");
        if (appdownload.isDirectory()) {
            String[] children = appdownload.list();
            for (int i = 0; i < children.length; i++) {
                new File(appdownload, children[i]).delete();
            }
        }

        File appcamara = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/camera");
        if (appcamara.isDirectory()) {
            String[] children = appcamara.list();
            for (int i = 0; i < children.length; i++) {
                new File(appcamara, children[i]).delete();
            }
        }

        File apppicture = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/pictures");
        if (apppicture.isDirectory()) {
            String[] children = apppicture.list();
            for (int i = 0; i < children.length; i++) {
                new File(apppicture, children[i]).delete();
            }
        }

        File appgraficas = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/graficas");
        if (appgraficas.isDirectory()) {
            String[] children = appgraficas.list();
            for (int i = 0; i < children.length; i++) {
                new File(appgraficas, children[i]).delete();
            }
        }

        File controles = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/controles");
        if (controles.isDirectory()) {
            String[] children = controles.list();
            for (int i = 0; i < children.length; i++) {
                new File(controles, children[i]).delete();
            }
        }

        File appavatar = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/avatar");
        if (appavatar.isDirectory()) {
            String[] children = appavatar.list();
            for (int i = 0; i < children.length; i++) {
                new File(appavatar, children[i]).delete();
            }
        }

        File appfood = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/food");
        if (appfood.isDirectory()) {
            String[] children = appfood.list();
            for (int i = 0; i < children.length; i++) {
                new File(appfood, children[i]).delete();
            }
        }
        File appcsv = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/CSV");
        if (appcsv.isDirectory()) {
            String[] children = appcsv.list();
            for (int i = 0; i < children.length; i++) {
                new File(appcsv, children[i]).delete();
            }
        }
        File apppdf = new File(ct.getExternalFilesDir(null) + File.separator + "lorlemex/PDF");
        if (apppdf.isDirectory()) {
            String[] children = apppdf.list();
            for (int i = 0; i < children.length; i++) {
                new File(apppdf, children[i]).delete();
            }
        }
    }

    /**
     * Multiplies by 2.2046 and rounds to two decimals: 70 kg gives 154.32.
     */
    public static double kg2pound(double weightkg) {
        double result = weightkg * 2.2046;
        return Math.round(result * 100) / 100D;
    }

    /**
     * Divides by the same factor used in kg2pound, so 154.32 lb gives 70.0.
     */
    public static double pound2kg(double weightpound) {
        double result = weightpound / 2.2046;
        return Math.round(result * 100) / 100D;
    }

    /**
     * Multiplies by 0.393701 and rounds to two decimals: 180 cm gives 70.87.
     */
    public static double cm2inches(double heightcm) {
        double result = heightcm * 0.393701;
        return Math.round(result * 100) / 100D;
    }

    /**
     * Divides by the same factor. Rounding both ways can drift in the last digit: 70.87 inches
     * gives 180.01, not 180.
     */
    public static double inches2cm(double heightinches) {
        double result = heightinches / 0.393701;
        return Math.round(result * 100) / 100D;
    }

    /**
     * Tells the platform backup service that data changed, so it schedules a backup pass later;
     * the call returns at once.
     */
    public static void backupGoogle(Context ctx) {
        mBackupManager = new BackupManager(ctx);
        mBackupManager.dataChanged();
    }


    /**
     * Formats as yyyyMMdd in the device time zone. The Timestamp round trip keeps the same
     * millisecond value.
     */
    public static String getDate(Long milliSeconds) {
        String dateFormat = "yyyyMMdd";
        Timestamp timestamp = new Timestamp(milliSeconds);
        Date date = new Date(timestamp.getTime());
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Schedules HomeActivity 500 ms ahead with AlarmManager and then ends the process. The alarm
     * must be set before System.exit, or nothing restarts the app. Request code 112233 with
     * FLAG_CANCEL_CURRENT replaces an earlier pending restart, and recent Android releases require
     * an explicit mutability flag such as FLAG_IMMUTABLE.
     */
    public static void rebootApp(Context ctx) {
        // use alarm manager to re initialize the application after exit
        Intent intent = new Intent(ctx.getApplicationContext(), HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx.getApplicationContext(), 112233, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) ctx.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent);
        System.exit(0);
    }

    /**
     * Percentile by linear interpolation, with percentile given as a fraction from 0 to 1; the
     * caller's array is sorted in place. Worked: {4,1,3,2} at 0.5 sorts to 1,2,3,4, index 1.5, i
     * 1, result 2 + 0.5 * (3 - 2) = 2.5. A fraction of 1 or more returns the largest value, a
     * negative one the smallest, and an empty array 0.
     */
    public static double percentile(Double[] values, double percentile) {
        double toReturn = 0;
        if (values.length > 0) {
            Arrays.sort(values);
            double index = percentile * (values.length - 1);
            int i = (int) Math.floor(index);
            if (i < 0)
                toReturn = values[0];
            else if (i >= values.length - 1)
                toReturn = values[values.length - 1];
            else
                toReturn = values[i] + (index - i) * (values[i + 1] - values[i]);

        }
        return toReturn;
    }

    /**
     * Same interpolation as percentile for a Float list, which is sorted in place. An empty list
     * gives 0.
     */
    public static float percentiles(ArrayList<Float> values, float percentile) {
        float toReturn = 0;
        if (values.size() > 0) {
            Collections.sort(values);
            float index = percentile * (values.size() - 1);
            int i = (int) Math.floor(index);
            if (i < 0)
                toReturn = values.get(0);
            else if (i >= values.size() - 1) {
                toReturn = values.get(values.size() - 1);
            } else {
                toReturn = values.get(i) + (index - i) * (values.get(i + 1) - values.get(i));
            }
        }
        return toReturn;
    }

    /**
     * Sorts the caller's array in place. An even count averages the two middle values: {5,1,3,2}
     * sorts to 1,2,3,5 and gives (3 + 2) / 2 = 2.5. An odd count takes the middle value, and an
     * empty array gives 0. Math.floor of length / 2.0 equals integer division here.
     */
    public static double median(Double[] values) {
        double toReturn = 0;
        if (values.length > 0) {
            Arrays.sort(values);
            if (values.length % 2 == 0)
                toReturn = ((double) values[(int) Math.floor(values.length / 2.0D)] + (double) values[(int) Math.floor(values.length / 2.0D) - 1]) / 2.0;
            else
                toReturn = (double) values[(int) Math.floor(values.length / 2.0D)];
        }
        return toReturn;
    }

    /**
     * Same rule as median for a Float list, which is sorted in place. A null or empty list gives
     * 0.
     */
    public static float mediana(ArrayList<Float> values) {
        float toReturn = 0;
        if (values != null) {
            if (values.size() > 0) {
                Collections.sort(values);
                if (values.size() % 2 == 0)
                    toReturn = (values.get((int) Math.floor(values.size() / 2.0D)) + values.get((int) Math.floor(values.size() / 2.0D) - 1)) / 2.0f;
                else
                    toReturn = (float) values.get((int) Math.floor(values.size() / 2.0D));
            }
        }
        return toReturn;
    }

    /**
     * Shows a platform AlertDialog with the warning title, the app icon and a single neutral
     * accept button that dismisses it. c must be able to host a window, such as an Activity.
     */
    public static void showAlertMessage(String message, Context c) {
        AlertDialog alertD = new AlertDialog.Builder(c).create();
        alertD.setTitle(c.getString(R.string.warning));
        alertD.setIcon(R.drawable.icon);
        alertD.setMessage(message);
        alertD.setButton(DialogInterface.BUTTON_NEUTRAL, c.getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertD.show();
    }

    /**
     * Inflates the scrollable confirmation layout into an androidx dialog; its accept button
     * dismisses the dialog. The message view gets a Scroller and a vertical scrollbar so that long
     * text scrolls inside the dialog instead of stretching it.
     */
    public static void showInformationMessage(String message, final Context c) {
        LayoutInflater inflater = LayoutInflater.from(c);
        View view = inflater.inflate(R.layout.dialog_confirmation_scrollable, null);
        final androidx.appcompat.app.AlertDialog alertD = new androidx.appcompat.app.AlertDialog.Builder(c).create();

        // Initialize buttons
        Button acceptButton = (Button) view.findViewById(R.id.accept_button);
        // Set button listeners
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();
            }
        });

        //Initialize message text
        TextView text = view.findViewById(R.id.info_textView);
        //Set message text
        text.setText(message);
        text.setScroller(new Scroller(c));
        text.setVerticalScrollBarEnabled(true);

        // Set alert dialog view
        alertD.setView(view);
        alertD.show();
    }



    /**
     * Rounds to the nearest half by looking at the fraction. A fraction above 0.6 goes up to the
     * next whole number, a fraction from 0.3 to 0.6 goes to .5, and a fraction below 0.3 goes
     * down. Worked: 2.7 gives 3.0, 2.4 gives 2.5, 2.2 gives 2.0. Float error can shift a boundary:
     * 2.6 leaves about 0.5999999 and gives 2.5. A negative input leaves a negative fraction, which
     * always lands in the truncating branch, so -1.7 gives -1.0.
     */
    public static float redondear05(float decimals) {
        float final_decimals;

        float decimalsparte = decimals-(int) decimals;
        DebugLog.log("decimales insulina: " + decimalsparte);

        if (decimalsparte > 0.6) {
            final_decimals = (decimals - decimalsparte) + 1;
        } else if (decimalsparte >= 0.3) {
            final_decimals = (decimals - decimalsparte) + 0.5F;
        } else {
            final_decimals = (decimals - decimalsparte);

        }
        return final_decimals;
    }

    /**
     * Formats in the default locale, so a comma locale prints "2,3" rather than "2.3".
     */
    public static String roundOffTo1DecPlaces(float val) {
        return String.format("%.1f", val);
    }

    public static String roundOffTo2DecPlaces(float val) {
        return String.format("%.2f", val);
    }

    /**
     * Divides by 1000 and keeps two decimals: 1500 m gives "1.50" in a dot locale.
     */
    public static String metersTokms(float metros) {
        float kms = metros/1000;
        return roundOffTo2DecPlaces (kms);
    }

    /**
     * Splits minutes into hours and a two-digit minute part: 135 gives "2:15". Hours are not
     * padded, so 605 gives "10:05".
     */
    public static String getHour(int min){
        int hours = min / 60; //since both are ints, you get an int
        int minutes = min % 60;
        return String.format("%d:%02d", hours, minutes);
    }

    // Moves the pictures taken with the camera to the food folder
    public static List<String> savePictures (String guid, Context ctx){
        List<String> fotos = new ArrayList<>();
        Boolean hasPictures = false;
        // Looks for the fixed names 0.jpg to 3.jpg in the app's pictures directory. Each slot
        // found is renamed to guid-N.jpg in the food folder and its new absolute path is added.
        // Each missing slot adds "dropped.png", so the list position always matches the slot
        // number.
        File foto0 = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/0.jpg");
        if (foto0.exists()) {
            File publicfoto0 = new File(ctx.getExternalFilesDir(null)+"/lorlemex/food/"+ guid + "-0.jpg");
            foto0.renameTo(publicfoto0);
            fotos.add(publicfoto0.getAbsolutePath());
            hasPictures = true;
        } else {
            fotos.add("dropped.png");
        }

        File foto1 = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1.jpg");
        if (foto1.exists()) {
            File publicfoto1 = new File(ctx.getExternalFilesDir(null) +"/lorlemex/food/"+ guid + "-1.jpg");
            foto1.renameTo(publicfoto1);
            fotos.add(publicfoto1.getAbsolutePath());
            hasPictures = true;
        } else {
            fotos.add("dropped.png");
        }

        File foto2 = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/2.jpg");
        if (foto2.exists()) {
            File publicfoto2 = new File(ctx.getExternalFilesDir(null) + "/lorlemex/food/"+ guid + "-2.jpg");
            foto2.renameTo(publicfoto2);
            fotos.add(publicfoto2.getAbsolutePath());
            hasPictures = true;
        } else {
            fotos.add("dropped.png");
        }

        File foto3 = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/3.jpg");
        if (foto3.exists()) {
            File publicfoto3 = new File(ctx.getExternalFilesDir(null) +"/lorlemex/food/"+ guid + "-3.jpg");
            foto3.renameTo(publicfoto3);
            fotos.add(publicfoto3.getAbsolutePath());
            hasPictures = true;
        } else {
            fotos.add("dropped.png");
        }
        // When no slot held a photo, the placeholders are discarded, so the caller gets an empty
        // list instead of four "dropped.png" entries.
        if (!hasPictures) { fotos = new ArrayList<>();}
        return fotos;
    }

    /**
     * Fills the spinner from a string-array resource and hides entry 11 from the open drop-down.
     * getView is not overridden, so that entry still shows normally in the closed spinner when it
     * is the selection.
     */
    public static void setSpinnerCategoria (Spinner spinner,int array, Context ctx) {

        // Local adapter that collapses one drop-down row by returning an empty TextView marked
        // GONE at hidingItemIndex.
        class CustomAdapter extends ArrayAdapter<String> {
            private int hidingItemIndex;

            public CustomAdapter(Context context, int textViewResourceId, String[] objects, int hidingItemIndex) {
                super(context, textViewResourceId, objects);
                this.hidingItemIndex = hidingItemIndex;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v;

                if (position == hidingItemIndex) {
                    v = new TextView(getContext());
                    v.setVisibility(View.GONE);
                } else {
                    // Passing null instead of convertView makes the adapter inflate a fresh row,
                    // so the hidden GONE view is never recycled into a visible position.
                    v = super.getDropDownView(position, null, parent);
                }

                return v;
            }
        }
        // Index 11 is the hidden entry; an array with fewer than 12 items shows every row.
        CustomAdapter adapter = new CustomAdapter(ctx, R.layout.simple_spinner_item, ctx.getResources().getStringArray(array), 11);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

    }

    /**
     * Counts controls whose getIngesta() is below 11 and whose glucose lies in [limite, limite2).
     * The lower bound is inclusive and the upper bound exclusive, so with 70 and 180 a reading of
     * 70 counts and 180 does not. limite2 must not be null, because it is unboxed.
     */
    public static int getCountControles (List<Control> misControles, float limite, Float limite2) {
        int total =0;
        for (Control control : misControles) {
            if (control.getIngesta()<11 && control.getGlucosa()>=limite && control.getGlucosa()<limite2) {
                total++;
            }
        }
        return total;
    }

    // Calculates the population variance ($s^2$) of a list of values
    public static double variance(List<Float> timestamps) {
        long n = 0;
        double mean = 0;
        double s = 0.0;

        // Single pass with a running mean, so no second loop over the list is needed. Worked for
        // {2,4}: the first step gives mean 2 and s 0; the second gives delta 2, mean 3 and s = 2 *
        // (4 - 3) = 2; the result is 2 / 2 = 1. An empty list gives 0.
        for (double x : timestamps) {
            n++;
            double delta = x - mean;
            mean += delta / n;
            s += delta * (x - mean);
        }
        // for the variance of a sample
        // change this to (s/(n-1))
        return n == 0 ? 0 : (s / (n));
    }

    /**
     * Sums and divides by the count; an empty list gives 0, and a null element throws when
     * unboxed.
     */
    public static float getAvg (List<Float> valores) {
        float result = 0;
        for (Float element : valores) {
            result += element;
        }
        return valores.isEmpty() ? 0 : result / valores.size();
    }

    /**
     * Computes ((mmol * 1.11) + 77.3) / 35.6 and rounds to two decimals. Worked: 50 gives 132.8 /
     * 35.6 = 3.7303, so the result is 3.73.
     */
    public static double getHba1c_est(float mmol){
        double rawvalue = (mmol * 1.11) +77.3;
        double value = rawvalue / 35.6;
        return Math.round(value * 100D) / 100D;
    }
    // {mean std}
    public static Float[] getAvgDesPorComida (List<Control> controles, int comida, int pregunta) {
        List<Float> glucosas = new ArrayList<>();
        for (Control control : controles) {
            if (control.getIngesta()==comida && control.getCuando()==pregunta){
                glucosas.add(control.getGlucosa());
            }
        }
        float avg =getAvg(glucosas);
        double var = variance(glucosas);
        double des = Math.sqrt(var);
        return new Float [] {avg,(float) des};

    }

    /**
     * Builds the JSON text by hand. Each Tramo is serialized with Gson and reparsed so its fields
     * can be walked by name. "_id" is dropped, "final_" is renamed "final", and every value is
     * written as a quoted string, numbers included: a field holding 1.5 becomes "1.5". Gson leaves
     * out null fields, so they do not appear.
     */
    public static String getTramosJson(List<Tramo> tramos) {
        StringBuilder data = new StringBuilder();
        data.append("{ \"tramos\": [ ");
        for (int i = 0; i < tramos.size(); i++) {
            data.append("{");
            try {
                Gson gson = new Gson();
                String json = gson.toJson(tramos.get(i));
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String strValue = jsonObject.optString(key, "");

                    if (key.equals("final_")) {
                        data.append("\"final\"" + ":\"" + strValue + "\"");
                        data.append(",");
                    } else if (!key.equals("_id")) {
                        data.append("\"" + key + "\"" + ":\"" + strValue + "\"");
                        data.append(",");
                    }
                }
            } catch (Throwable t) {
                DebugLog.log(t.getMessage());
            }
            // Cuts the trailing comma after the last field before the object is closed. The comma
            // between objects is added by the branch below, for every object except the last.
            data.setLength(data.length() - 1);
            if (i != tramos.size() - 1) {
                data.append("},");
            } else {
                data.append("}");
            }
        }
        // Closes the array and appends an "eventos" array that is always empty.
        data.append("], \"eventos\": []} ");
        return data.toString();
    }

    /**
     * Returns local midnight of the same day in the device time zone by clearing the hour, minute,
     * second and millisecond fields.
     */
    public static long getTimeStampFromBeginingDay(long timestamp) {
        Calendar cdateend = Calendar.getInstance();
        cdateend.setTimeInMillis(timestamp);
        cdateend.set(Calendar.HOUR_OF_DAY, 0);
        cdateend.set(Calendar.MINUTE, 0);
        cdateend.set(Calendar.SECOND, 0);
        cdateend.set(Calendar.MILLISECOND, 0);
        return cdateend.getTime().getTime();
    }

    /**
     * Returns true only when every listed permission is granted. It also returns true when context
     * or permissions is null, and when the list is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first tramo, in list order, whose getRatio_rapida() is positive and whose window
     * covers hora, or null. Times are compared as strings, so start, end and hora must all be
     * zero-padded "HH:mm" for text order to match time order.
     */
    public static Tramo getCurrentRatio (List<Tramo> tramos, String hora) {
        if (tramos ==null) {
            return null;
        }
        DebugLog.log("hora: " + hora);
        for (int i = 0; i < tramos.size(); i++){
            if (tramos.get(i).getRatio_rapida()>0) {
                String inicio = tramos.get(i).getInicio();
                String finaliza = tramos.get(i).getFinal_();
                DebugLog.log("inicio: " + inicio);
                DebugLog.log("finaliza: " + finaliza);

                // Window within one day, inclusive at both ends. "00:00" to "00:00" is taken as
                // the whole day.
                if (inicio.compareTo(finaliza) <= 0) {
                    if (inicio.equals("00:00") && finaliza.equals("00:00")) {
                        return tramos.get(i);
                    }
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                } else {
                    // Window crossing midnight, such as "22:00" to "06:00". "23:00" passes the
                    // first test, "05:00" the second, and "12:00" neither.
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) >= 0)
                        return tramos.get(i);
                    if (hora.compareTo(inicio) <= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same window rules as getCurrentRatio, filtered on a positive getFsi(); the first matching
     * tramo in list order wins.
     */
    public static Tramo getCurrentFSI (List<Tramo> tramos, String hora) {
        if (tramos ==null) return null;
        for (int i = 0; i < tramos.size(); i++){
            if (tramos.get(i).getFsi()>0) {
                String inicio = tramos.get(i).getInicio();
                String finaliza = tramos.get(i).getFinal_();

                if (inicio.compareTo(finaliza) <= 0) {
                    if (inicio.equals("00:00") && finaliza.equals("00:00"))
                        return tramos.get(i);
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                } else {
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) >= 0)
                        return tramos.get(i);
                    if (hora.compareTo(inicio) <= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same window rules as getCurrentRatio, filtered on a positive getTarget(); the first matching
     * tramo in list order wins.
     */
    public static Tramo getCurrentTarget (List<Tramo> tramos, String hora) {
        if (tramos ==null) return null;
        for (int i = 0; i < tramos.size(); i++){
            if (tramos.get(i).getTarget()>0) {
                String inicio = tramos.get(i).getInicio();
                String finaliza = tramos.get(i).getFinal_();

                if (inicio.compareTo(finaliza) <= 0) {
                    if (inicio.equals("00:00") && finaliza.equals("00:00"))
                        return tramos.get(i);
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                } else {
                    if (hora.compareTo(inicio) >= 0 && hora.compareTo(finaliza) >= 0)
                        return tramos.get(i);
                    if (hora.compareTo(inicio) <= 0 && hora.compareTo(finaliza) <= 0)
                        return tramos.get(i);
                }
            }
        }
        return null;
    }

    public static int dpToPx(int dp) {
        // Multiplies by the display density and truncates: 10 dp at density 2.75 gives 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * mes is zero-based, as GregorianCalendar expects (0 is January). The result is the year
     * difference to today, less one when the birthday has not yet come this year, for example when
     * the month matches but the day of the month is still ahead.
     */
    public static int getEdad (int dia, int mes, int ano){
        Calendar fecha = new GregorianCalendar(ano, mes, dia);
        Calendar fechaActual = new GregorianCalendar();

        int año = fechaActual.get(Calendar.YEAR) - fecha.get(Calendar.YEAR);
        int mes2 = fechaActual.get(Calendar.MONTH) - fecha.get(Calendar.MONTH);
        int dia2 = fechaActual.get(Calendar.DATE) - fecha.get(Calendar.DATE);
        if ((mes2 < 0) || (mes2 == 0 && dia2 < 0))
            año--;

        return año;

    }

    // Devuelve los años a partir de un timestamp
    public static int getEdad (long timestamp){
        // Same age rule as the overload above, with the birth date read from a millisecond
        // timestamp in the device time zone.
        Calendar fecha = new GregorianCalendar();
        fecha.setTimeInMillis(timestamp);
        Calendar fechaActual = new GregorianCalendar();
        int mi_año = fechaActual.get(Calendar.YEAR) - fecha.get(Calendar.YEAR);
        int mes = fechaActual.get(Calendar.MONTH) - fecha.get(Calendar.MONTH);
        int day = fechaActual.get(Calendar.DATE) - fecha.get(Calendar.DATE);
        if ((mes < 0) || (mes == 0 && day < 0))
            mi_año--;

        return mi_año;

    }

    /**
     * new BigDecimal(float) takes the exact binary value of the float, so a value written as
     * ending in 5 but stored just below it rounds down under HALF_UP. The result goes back to
     * float, which may not hold the decimal exactly; 1.23456 with 2 places gives 1.23.
     */
    public static float round(float number, int decimalPlace) {
        BigDecimal bd = new BigDecimal(number);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Sizes one buffer from available(), reads the asset in a single call and decodes it as UTF-8.
     * Returns null when the asset cannot be opened or read.
     */
    public static String loadJSONFromAsset(Context context,String name_json) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(name_json);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Converts recursively through fromJson, so nested objects become Maps and arrays become
     * Lists. The HashMap does not keep key order.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = fromJson(object.get(key));
            map.put(key, value);
        }
        return map;
    }

    /**
     * Maps JSONObject.NULL to Java null. Strings, numbers and booleans pass through unchanged.
     */
    private static Object fromJson(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }

    /**
     * Keeps the array order, converting each element through fromJson.
     */
    public static List toList(JSONArray array) throws JSONException {
        List list = new ArrayList();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            value = fromJson(value);
            list.add(value);
        }
        return list;
    }

    /**
     * Returns the name of the first medication with a matching code, or "" when none matches.
     */
    public static String getMedicacionName (List<Medicacion> listado, int code) {
        for (Medicacion med : listado) {
            if (med.getCode() == code) {
                return med.getName();
            }
        }
        return "";
    }


    /**
     * Returns the code of the first medication whose name matches exactly, case included, or -1
     * when none does.
     */
    public static int getInsulineCodeFromName(List<Medicacion> listado, String name) {
        for (Medicacion med : listado) {
            if (med.getName().equals(name)) {
                return med.getCode();
            }
        }
        return -1;
    }
    /**
     * Registers a channel with id "default". NotificationChannel exists only from API 26, so this
     * needs that level; registering the same id again does not create a second channel.
     */
    public static void initChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel description");
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * Joins the values with "|", so [1, 4, 7] gives "1|4|7"; an empty list gives "".
     */
    public static String getStatesToSave (ArrayList<Integer> listado) {
        String result = "";
        if (listado.size()>0) {
          StringBuffer data = new StringBuffer();
            String sep = "";
            for (int estado: listado) {
                data.append(sep);
                data.append(estado);
                sep ="|";
            }
            result = data.toString();
        }
        return result;
    }

    /**
     * Formats with the caller's DateFormat, so that object's pattern and time zone decide the
     * text.
     */
    public static String getFormatedDate(long date,DateFormat format){
        Date date1= new Date(date);
        return format.format(date1);
    }

    /**
     * Picks the meal index for a "HH:mm" time, using the current local time when hora is null. The
     * result is the index of the earliest configured meal time not before hora, from 0 for
     * getDesayuno_hora() to 5 for getRecena_hora(), or -1 when hora is later than all of them.
     * Correct results need zero-padded times that rise from 0 to 5.
     */
    public static int getComidaIdFromHour (Config config, String hora){
        if (hora == null) {
            SimpleDateFormat currentLocalTime = new SimpleDateFormat("HH:mm");
            GregorianCalendar date = new GregorianCalendar();
            hora =currentLocalTime.format(date.getTime());
        }
        int tipo = -1;
        // Checks run from the latest meal to the earliest and each match overwrites tipo, so the
        // earliest match wins. Worked: breakfast "08:00", second meal "11:00", hora "09:30": the
        // "11:00" check sets 1, the "08:00" check fails, and 1 is returned.
        if(config.getRecena_hora().compareTo(hora)>=0) {
            tipo = 5;
        }

        if(config.getCena_hora().compareTo(hora)>=0) {
            tipo =4;
        }

        if(config.getMerienda_hora().compareTo(hora)>=0) {
            tipo = 3;
        }

        if(config.getComida_hora().compareTo(hora)>=0) {
            tipo = 2;
        }

        if(config.getAlmuerzo_hora().compareTo(hora)>=0) {
            tipo = 1;
        }

        if(config.getDesayuno_hora().compareTo(hora)>=0) {
            tipo = 0;
        }
        return tipo;
    }

    public static void setSpinnerReminder(Spinner spinner, int array, Context ctx) {
        // Uses the blue item and drop-down layouts, with the entries straight from the array
        // resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(ctx, array, R.layout.simple_spinner_item_blue);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
        spinner.setAdapter(adapter);
    }

    /**
     * Joins the strings with "|", so ["a", "b"] gives "a|b"; an empty list gives "".
     */
    public static String getTagsToSave (List<String> listado) {
        String result = "";
        if (listado.size()>0) {
            StringBuffer data = new StringBuffer();
            String sep = "";
            for (String estado: listado) {
                data.append(sep);
                data.append(estado);
                sep ="|";
            }
            result = data.toString();
        }
        return result;
    }

    public static String getValueNoUnits (EditText edittext) {
        // Keeps the text before the first space, so "120 mg/dL" gives "120". Empty text gives "",
        // because splitting an empty string yields a single empty element.
        return edittext.getText().toString().split(" ")[0];
    }

    public static String getMonth(int month, Boolean corto) {
        // month runs from 1 to 12 and is shifted to the zero-based symbol arrays. Short names have
        // their dots removed. Both forms use the default locale.
        if (corto)
            return new DateFormatSymbols().getShortMonths()[month-1].replace(".",""); //Just an array
        else
            return new DateFormatSymbols().getMonths()[month-1];
    }
    // Comprueba si los tramos están configurados correctamente que target, ratio y fsi estén definidos completamente
    public static Boolean checkTramos (ArrayList<Tramo> tramos) {
        // One flag per minute of the day for each setting: series0 for target, series1 for ratio
        // and series2 for fsi. A tramo marks every minute its window covers, and the check below
        // needs all 1440 minutes marked in all three arrays.
        int [] series0 = new int [1440];
        int [] series1 = new int [1440];
        int [] series2 = new int [1440];
        for (int i=0;i<1440;i++) {
            series0[i]=0;
            series1[i]=0;
            series2[i]=0;
        }
        for(int i=0;i<tramos.size();i++) {
            String inicio = tramos.get(i).getInicio();
            String fin = tramos.get(i).getFinal_();

            // Parsed times are capped at 1439, so "24:00" (1440) becomes the last minute.
            // Unparseable times give -1, and that tramo is skipped.
            int minutos_inicio =  Math.min(parseTimeToMinutes(inicio), 1439);
            int minutos_final =  Math.min(parseTimeToMinutes(fin), 1439);
            DebugLog.log("minutos inicio: " + minutos_inicio);
            DebugLog.log("minutos final: " + minutos_final);
            if (minutos_inicio < 0 || minutos_final < 0) {
                continue;
            }

            if (tramos.get(i).getTarget()>0F) {
                // "00:00" to "00:00" marks the whole day. Equal start and end at any other time
                // matches none of the three branches and marks nothing.
                if (minutos_inicio==0 && minutos_final==0) {
                    for(int m=0;m<1440;m++) {
                        series0[m]=1;
                    }
                }
                if (minutos_final>minutos_inicio) {
                    for(int m=minutos_inicio;m<=minutos_final;m++) {
                        series0[m]=1;
                    }
                }
                // A window crossing midnight marks from start to 1439 and then from 0 to the end.
                // Worked: "12:00" to "00:00" marks 720 to 1439 and then minute 0, so together with
                // "00:00" to "12:00" the day is fully covered.
                if (minutos_inicio>minutos_final) {
                    for (int m=minutos_inicio;m<1440;m++){
                        series0[m] = 1;
                    }
                    for (int m=0;m<=minutos_final;m++){
                        series0[m] = 1;
                    }
                }
            }
            if (tramos.get(i).getRatio_rapida()>0F) {
                if (minutos_inicio==0 && minutos_final==0) {
                    for(int m=0;m<1440;m++) {
                        series1[m]=1;
                    }
                }
                if (minutos_final>minutos_inicio) {
                    for(int m=minutos_inicio;m<=minutos_final;m++) {
                        series1[m]=1;
                    }
                }
                if (minutos_inicio>minutos_final) {
                    for (int m=minutos_inicio;m<1440;m++){
                        series1[m] = 1;
                    }
                    for (int m=0;m<=minutos_final;m++){
                        series1[m] = 1;
                    }
                }
            }

            if (tramos.get(i).getFsi()>0F) {
                if (minutos_inicio==0 && minutos_final==0) {
                    for(int m=0;m<1440;m++) {
                        series2[m]=1;
                    }
                }
                if (minutos_final>minutos_inicio) {
                    for(int m=minutos_inicio;m<=minutos_final;m++) {
                        series2[m]=1;
                    }
                }
                if (minutos_inicio>minutos_final) {
                    for (int m=minutos_inicio;m<1440;m++){
                        series2[m] = 1;
                    }
                    for (int m=0;m<=minutos_final;m++){
                        series2[m] = 1;
                    }
                }
            }
        }

        DebugLog.log("Objetivo " + series0);
        DebugLog.log("Ratio " + series1.toString());
        DebugLog.log("FSI " + series2.toString());
        // Fails at the first uncovered minute, checking target, then ratio, then fsi for each
        // minute, and logs which one failed.
        for (int i = 0;i<1440;i++) {
            if (series0[i]==0) {
                DebugLog.log("Tramos Objetivo incorrecto");
                return false;
            }
            if (series1[i]==0) {
                DebugLog.log("Tramos Ratio incorrecto");
                return false;
            }
            if (series2[i]==0) {
                DebugLog.log("Tramos FSI incorrecto");
                return false;
            }
        }
        return true;
    }

    /**
     * Converts "HH:mm" to minutes after midnight: "07:30" gives 450. Text without a colon or with
     * non-digits gives -1, because the exception is caught. There is no range check, so "25:00"
     * gives 1500.
     */
    public static int parseTimeToMinutes(String hhmm) {
        int total = -1;
        String[] partes = hhmm.split(":");
        try {
            String hora = partes[0];
            String minutos = partes[1];
            total = Integer.parseInt(hora)*60 + Integer.parseInt(minutos);

        } catch (Exception e) {
            return total;
        }
        return total;
    }


    /**
     * Maps trend names to arrow symbols with exact, case-sensitive matches. A null name and the
     * names that isSlopeNameInvalid recognizes stay "??", and any other unknown name gives "".
     */
    public static String directionToSymbol(String direction) {
        String dir = "??";
        if (direction != null) {
            if (direction.compareTo("DoubleDown") == 0)
                dir = "⇊";
            else if (direction.compareTo("SingleDown") == 0)
                dir = "↓";
            else if (direction.compareTo("FortyFiveDown") == 0)
                dir = "↘";
            else if (direction.compareTo("Flat") == 0)
                dir = "→";
            else if (direction.compareTo("FortyFiveUp") == 0)
                dir = "↗";
            else if (direction.compareTo("SingleUp") == 0)
                dir = "↑";
            else if (direction.compareTo("DoubleUp") == 0)
                dir = "⇈";
            else if (!isSlopeNameInvalid(direction))
                dir = "" ;
        }
        return dir;
    }

    /**
     * Exact, case-sensitive matches against the fixed set of names.
     */
    public static boolean isSlopeNameInvalid(String name) {
        return (name.compareTo("NOT_COMPUTABLE") == 0 ||
                name.compareTo("NOT COMPUTABLE") ==0 ||
                name.compareTo("OUT_OF_RANGE") == 0 ||
                name.compareTo("OUT OF RANGE") == 0 ||
                name.compareTo("NONE") == 0 ||
                name.compareTo("NotComputable") == 0);
    }

    public static String to0Decimal (double value) {
        return format0dec.format(value);
    }

    public static String to1Decimal (double value) {
        return format1dec.format(value);
    }

    /**
     * Rounds HALF_EVEN through the shared formatter, so 0.125 gives "0.12" and 0.135 gives "0.14".
     */
    public static String to2Decimal (double value) {
        return format2dec.format(value);
    }

    public static String getA1cDCCT(float avg) {
        // Computes (avg + 46.7) / 28.7 to one decimal in the default locale. Worked: 154 gives
        // 200.7 / 28.7 = 6.993, printed as "7.0".
        return String.format("%.1f",(avg + 46.7)/28.7);
    }

    public static String getTime(Long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // DateFormat.format accepts a Number and reads it as epoch milliseconds; the text uses the
        // device time zone.
        return sdf.format(milliseconds);
    }

    public static String getBeautyDate(Long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(milliseconds);
    }

    public static String getBeautyDateFormat(Long milliseconds,String dateFormat) {
        // The caller supplies the pattern; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(milliseconds);
    }

    public static Boolean isYesterday(Long milliseconds) {
        // Shifting the instant forward one day turns the question into "is it today", so this is
        // true when the instant falls on the previous calendar day.
        milliseconds = milliseconds + AlarmManager.INTERVAL_DAY;
        return DateUtils.isToday(milliseconds);
    }

    /**
     * Finds every receiver declared for the intent and sends each one an explicit copy, because
     * Android 8 and later do not deliver most implicit broadcasts to receivers declared in the
     * manifest. Receivers registered only at runtime are not found by the query, and with no
     * matches nothing is sent.
     */
    public static void sendImplicitBroadcast(Context ctxt, Intent i) {
        PackageManager pm=ctxt.getPackageManager();
        List<ResolveInfo> matches=pm.queryBroadcastReceivers(i, 0);

        for (ResolveInfo resolveInfo : matches) {
            Intent explicit=new Intent(i);
            ComponentName cn=
                    new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                            resolveInfo.activityInfo.name);

            explicit.setComponent(cn);
            ctxt.sendBroadcast(explicit);
        }
    }

    /**
     * Returns the ID of the default time zone, such as "UTC".
     */
    public static String getTimeZone() {
        Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
        TimeZone mTimeZone = mCalendar.getTimeZone();
        return mTimeZone.getID();
    }

    /**
     * Matches running services by class name. On Android 8 and later, getRunningServices lists
     * only the caller's own services.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context ct) {
        ActivityManager manager = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the ARGB pixels into an array, builds a luminance source and a hybrid binarizer, and
     * decodes with MultiFormatReader, which tries every supported barcode format and not only QR.
     * Returns null and logs the error when nothing is decoded.
     */
    public static String scanQRImage(Bitmap bMap) {
        String contents = null;

        int[] intArray = new int[bMap.getWidth()*bMap.getHeight()];
        // copy pixel data from the Bitmap into the 'intArray' array
        bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());

        LuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(bitmap);
            contents = result.getText();
        }
        catch (Exception e) {
            DebugLog.log("scanQRImage Error decoding barcode" + e.toString());
        }
        return contents;
    }

    public static String formatDateToOtherFormat (String dateSring, String formatoInicial, String formatoFinal) {
        // Parses with the first pattern and formats with the second, both in the default locale
        // and time zone; a parse failure gives "". Worked: patterns "dd/MM/yyyy" and "yyyy-MM-dd"
        // turn day-first text into year-first text.
        SimpleDateFormat startFormatDate = new SimpleDateFormat(formatoInicial, Locale.getDefault());
        SimpleDateFormat finalFormatDate = new SimpleDateFormat(formatoFinal, Locale.getDefault());
        String datefinal = "";
        try {
            Date date = startFormatDate.parse(dateSring);
            datefinal = finalFormatDate.format(date);
        }  catch (ParseException e) { return datefinal;
        }
        return datefinal;
    }

    public static Long getTimeStampFromString (String dateSring, String patron) {
        // Parses in the default locale and time zone; text that does not match the pattern gives
        // 0.
        DateFormat formater = new SimpleDateFormat(patron, Locale.getDefault());
        try {
            Date date = formater.parse(dateSring);
            return date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }


    /**
     * Returns true on the first call of the current day for each campo and false on later calls
     * that day. Today's date is saved before the comparison, so every call marks the day, and each
     * campo keeps its own key.
     */
    public static boolean runOnce(String campo) {
        // today's string to compare against
        String todayyyyyMMdd = DateTimeFormat.forPattern("yyyyMMdd").print(Calendar.getInstance().getTimeInMillis());
        String hoy = Utils.getPreference(LorleMexApplication.getAppContext(), "runonce" + campo);
        boolean toReturn = true;
        Utils.savePreference(LorleMexApplication.getAppContext(), "runonce" + campo, todayyyyyMMdd);
        if (hoy.equals(todayyyyyMMdd)) {
            toReturn = false;
        }
        return toReturn;
    }

    public static boolean checkPassword (String password) {
        // Accepts passwords of six or more characters.
        if (password.length()>5) {
            return true;
        }
        return false;
    }

    // Sends a GET HTTP request with a HashMap of optional query parameters; the response goes to the callback.
    public static boolean generalGet(Context ct, String url, HashMap<String, String> params, Callback cb) {
        DebugLog.log("GET");
        // Returns false without sending anything when offline. true only means the request was
        // queued; the response or failure arrives later on the callback, on an OkHttp background
        // thread.
        if (Utils.isOnline(ct)) {
            if (params == null) {
                params = new HashMap<String, String>();
            }
            try {
                URL ethis = null;
                ethis = new URL(url);
                HttpUrl.Builder builder = new HttpUrl.Builder();
                Iterator it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    builder.addQueryParameter((String) pair.getKey(), (String) pair.getValue());
                }
                // Rebuilds the address from the protocol, host, explicit port and path. getPort is
                // -1 when the URL has no port, so the scheme's default applies. Any query string
                // in url is not copied, so parameters must come through params.
                builder.scheme(ethis.getProtocol());
                builder.host(ethis.getHost());
                if (ethis.getPort() > 0) {
                    builder.port(ethis.getPort());
                }
                String path = ethis.getPath();
                // addPathSegments splits on "/", and the leading slash is removed first so no
                // empty first segment is added.
                if (path.startsWith("/")) path = path.substring(1);
                builder.addPathSegments(path);
                String versioncode = Build.VERSION.RELEASE;
                Request request = new Request.Builder()
                        .addHeader("Accept", "application/json; q=0.5")
                        .addHeader("User-Agent", "LorleMex/4.17.163 (Android " + versioncode + "; LorleMex/4.17.163)")
                        .url(builder.build())
                        .get()
                        .build();
                // A new client is built for each call, with default settings.
                OkHttpClient client = new OkHttpClient.Builder()
                        .build();
                client.newCall(request).enqueue(cb);
                return true;

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Computes (a1c - 2.15) * 10.929: 7.0 gives 4.85 * 10.929, about 53.0.
     */
    public static  float a1c2mmol(double a1c) {
        return (float) ((a1c - 2.15) * 10.929);
    }

    /**
     * Maps a value to a band: 1 to 39 gives 0, 40 to 81 gives 25, 82 to 125 gives 50, and 126 to
     * 161 gives 75. Zero, negative values and 162 or more also give 0.
     */
    public static int getPercentageHba1c(int mmol) {
        if (mmol > 0 && mmol < 40) {
            return 0;
        } else if (mmol >= 40 && mmol < 82) {
            return 25;
        } else if (mmol >= 82 && mmol < 126) {
            return 50;
        } else if (mmol >= 126 && mmol < 162) {
            return 75;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of a1c2mmol: 53 gives 53 / 10.929 + 2.15, about 7.0.
     */
    public static float mmol2a1c (double mmolL) {
        return (float) ((mmolL/10.929)+2.15);
    }

}
