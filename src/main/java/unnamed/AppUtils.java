/*
 * Static helpers for the V2 screens, grouped into preferences, files, messages, wear, numbers,
 * units, statistics, insulins, time and accounts. Many methods pass their arguments straight to
 * one Utils call, and several names lead to the same call. A few compute their result here: the
 * connectivity check, comma-tolerant decimal parsing, rounding to one decimal, reshaping
 * "yyyyMMdd" strings, the time difference, the email check and password generation. Wear helpers
 * pack strings into a DataMap for WearDataSender. The only shared state is storagePath, and no
 * call order is required.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Control;

import java.io.File;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The V2 screens' helpers: preferences, unit conversions, number and date formats, statistics.
 * Where the main version's {@link Utils} already does the same, it is called.
 */
public final class AppUtils {

    /** The earliest date the export and the logbook let a user pick without the full version. */
    private static final long MIN_DATE_DAYS = 90;

    /**
     * Holds the last path given to setStoragePath; it is null until that method runs.
     */
    private static String storagePath;

    /**
     * The private constructor stops instances from being made, and every member is static.
     */
    private AppUtils() {
    }

    // preferences

    public static void savePreference(Context c, String key, String value) {
        Utils.savePreference(c, key, value);
    }

    /**
     * The savePreference overloads pick the Utils writer by the value's type: String, boolean or
     * int.
     */
    public static void savePreference(Context c, String key, boolean value) {
        Utils.saveBooleanPreference(c, key, value);
    }

    public static void savePreference(Context c, String key, int value) {
        Utils.saveIntPreference(c, key, value);
    }

    public static void saveString(Context c, String key, String value) {
        Utils.savePreference(c, key, value);
    }

    /**
     * saveBoolean, setBoolean and putBooleanPreference all do the same write as the boolean
     * savePreference.
     */
    public static void saveBoolean(Context c, String key, boolean value) {
        Utils.saveBooleanPreference(c, key, value);
    }

    public static void setBoolean(Context c, String key, boolean value) {
        Utils.saveBooleanPreference(c, key, value);
    }

    public static void putBooleanPreference(Context c, String key, boolean value) {
        Utils.saveBooleanPreference(c, key, value);
    }

    /**
     * getBoolean, getBooleanPref and getBooleanPreference all read through the same Utils call.
     */
    public static boolean getBoolean(Context c, String key) {
        return Utils.getBooleanPreference(c, key);
    }

    public static boolean getBooleanPref(Context c, String key) {
        return Utils.getBooleanPreference(c, key);
    }

    public static boolean getBooleanPreference(Context c, String key) {
        return Utils.getBooleanPreference(c, key);
    }

    /** The session's stored preferences are written out at once. */
    public static void saveChanges(Context c) {
        // commit() writes synchronously on the calling thread and returns whether it succeeded;
        // that result is ignored here.
        Utils.getSharedPreferences(c).edit().commit();
    }

    /** Signs out: the preferences are cleared. */
    public static void clearData(Context c) {
        // clear() removes every key in the SharedPreferences that Utils.getSharedPreferences
        // returns, and commit() writes the change synchronously.
        Utils.getSharedPreferences(c).edit().clear().commit();
    }

    /** Users of the full version: the preference a purchase sets; false until one is recorded. */
    public static boolean isUnrestricted(Context c) {
        return Utils.getBooleanPreference(c, "premium");
    }

    /**
     * Another name for isUnrestricted.
     */
    public static boolean isUnrestrictedUser(Context c) {
        return isUnrestricted(c);
    }

    public static String getLanguage(Context c) {
        return Utils.getCodeLanguage(c);
    }

    public static boolean isConnected(Context c) {
        // getSystemService may return null, so cm is checked first. With no active network,
        // getActiveNetworkInfo returns null and the method answers false.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Starts the background sync of the local records. */
    public static void syncData(Context c) {
        // Each call builds a new SyncTask and starts it.
        new SyncTask(c, true, true, true, true).sync();
    }

    // files

    public static void setStoragePath(String path) {
        // The path is stored before the folders are created, so it stays set even if creating them
        // throws.
        storagePath = path;
        createFolder(path);
    }

    public static void createFolder(String path) {
        Utils.createFolders(path);
    }

    // messages

    public static void showAlert(String message, Context c) {
        Utils.showAlertMessage(message, c);
    }

    /**
     * The two showMessage overloads differ in more than argument order: (Context, String) shows a
     * long Toast, while (String, Context) goes to Utils.showInformationMessage.
     */
    public static void showMessage(Context c, String message) {
        Toast.makeText(c, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(String message, Context c) {
        Utils.showInformationMessage(message, c);
    }

    /**
     * Like showMessage(Context, String), but with a short Toast.
     */
    public static void showToast(Context c, String message) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }

    public static void setupSpinner(Spinner spinner, int array, Context c) {
        Utils.setSpinnerReminder(spinner, array, c);
    }

    // wear

    public static void sendWearMessage(GoogleApiClient client, String title, String text, String path) {
        // The DataMap carries the keys TITLE and TEXT, and WearDataSender sends it on the path the
        // caller gives.
        DataMap data = new DataMap();
        data.putString("TITLE", title);
        data.putString("TEXT", text);
        new WearDataSender(path, client).execute(data);
    }

    public static void sendWearNotification(GoogleApiClient client, Context c, String title, String subtitle, String text) {
        DataMap data = new DataMap();
        data.putString("TITLE", title);
        data.putString("SUBTITLE", subtitle);
        data.putString("TEXT", text);
        // Notifications always go on the "/notification" path, with SUBTITLE added beside TITLE
        // and TEXT.
        new WearDataSender("/notification", client).execute(data);
    }

    // numbers

    public static int toInt(String s) {
        return Utils.toInt(s);
    }

    public static float toFloat(String s) {
        return Utils.toFloat(s);
    }

    /**
     * Same conversion as toFloat under another name.
     */
    public static float parseFloatOrZero(String s) {
        return Utils.toFloat(s);
    }

    public static long parseLongOrZero(String s) {
        return Utils.toLong(s);
    }

    public static double parseDecimal(String s) {
        try {
            // Commas become dots, so "3,5" parses as 3.5. "1,234.5" becomes "1.234.5", which fails
            // to parse and answers 0. A null string throws NullPointerException from replace,
            // which is not caught.
            return Double.parseDouble(s.replace(",", "."));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloatValue(double d) {
        return (float) d;
    }

    /**
     * pad, padTwoDigits, twoDigits and zeroPad all give the same Utils.pad result.
     */
    public static String pad(int c) {
        return Utils.pad(c);
    }

    public static String padTwoDigits(int c) {
        return Utils.pad(c);
    }

    public static String twoDigits(int c) {
        return Utils.pad(c);
    }

    public static String zeroPad(int c) {
        return Utils.pad(c);
    }

    public static String formatNumber(String format, int value) {
        return Utils.Format(format, value);
    }

    public static float roundToHalf(float value) {
        return Utils.redondear05(value);
    }

    public static float roundToOneDecimal(float value) {
        // The value is scaled by ten, rounded with Math.round and scaled back. For example, 7.25f
        // gives 72.5, then 73, then 7.3. For -7.25f, -72.5 rounds to -72 and gives -7.2, because
        // Math.round rounds halves toward positive infinity.
        return Math.round(value * 10f) / 10f;
    }

    // units

    public static float convertGlucose(float mgdl) {
        // convertGlucose, toMmol and mgdlToMmol are one conversion under three names; toMgDl goes
        // the other way.
        return Utils.convertmmol(mgdl);
    }

    public static float toMmol(float mgdl) {
        return Utils.convertmmol(mgdl);
    }

    public static float mgdlToMmol(float mgdl) {
        return Utils.convertmmol(mgdl);
    }

    public static float toMgDl(float mmol) {
        return Utils.convertmgdl(mmol);
    }

    public static double kgToLbs(double kg) {
        return Utils.kg2pound(kg);
    }

    public static double lbsToKg(double lbs) {
        return Utils.pound2kg(lbs);
    }

    public static double cmToInches(double cm) {
        return Utils.cm2inches(cm);
    }

    public static double inchesToCm(double inches) {
        return Utils.inches2cm(inches);
    }

    // statistics

    public static float median(ArrayList<Float> values) {
        return Utils.mediana(values);
    }

    public static float percentile(ArrayList<Float> values, float percentile) {
        return Utils.percentiles(values, percentile);
    }

    public static double variance(List<Float> values) {
        return Utils.variance(values);
    }

    /** {mean, standard deviation} of the glucose of a meal (ingesta) before or after it (cuando). */
    public static Float[] glucoseStats(List<Control> controls, int ingesta, int cuando) {
        return Utils.getAvgDesPorComida(controls, ingesta, cuando);
    }

    /**
     * Same result as glucoseStats.
     */
    public static Float[] averageForSlot(List<Control> controls, int ingesta, int cuando) {
        return Utils.getAvgDesPorComida(controls, ingesta, cuando);
    }

    /**
     * from is a primitive float but to is a boxed Float, so callers can pass null for the upper
     * bound.
     */
    public static int countInRange(List<Control> controls, float from, Float to) {
        return Utils.getCountControles(controls, from, to);
    }

    // insulins

    public static int getIndexForCode(String[] codes, int code) {
        // Codes are compared as strings, so code 5 matches "5" but not "05", and the first match
        // wins.
        for (int i = 0; i < codes.length; i++)
            if (codes[i].equals(String.valueOf(code)))
                return i;
        // With no match the answer is 0, the same as a match at position 0, so callers cannot tell
        // a missing code from the first one.
        return 0;
    }

    public static String getInsulinName(String[] codes, String[] names, int code) {
        int i = getIndexForCode(codes, code);
        // An unknown code therefore gets names[0]; the empty string comes back only when names is
        // too short for the index, such as an empty array.
        return i < names.length ? names[i] : "";
    }

    /** Position of an insulin code in the app's insulin list. */
    public static int getInsulinIndex(int code, Context c) {
        // The codes come from the insulins_array_code resource, and the index is looked up in that
        // array.
        String[] codes = c.getResources().getStringArray(com.lorlemex.android.R.array.insulins_array_code);
        return getIndexForCode(codes, code);
    }

    // time

    public static long nowMillis() {
        // nowMillis, getCurrentTime, getTimestamp and newTimestamp are the same clock read;
        // currentTimestamp returns it boxed as a Long.
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static long newTimestamp() {
        return System.currentTimeMillis();
    }

    public static Long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /** The first day a user without the full version can pick: {@value #MIN_DATE_DAYS} days ago. */
    public static long minDate() {
        // The arithmetic is done in long: 90 × 24 × 3600 × 1000 = 7,776,000,000 ms, which is
        // beyond the int range.
        return System.currentTimeMillis() - MIN_DATE_DAYS * 24L * 3600L * 1000L;
    }

    public static long startOfDay(long timestamp) {
        return Utils.getTimeStampFromBeginingDay(timestamp);
    }

    /** Minutes since midnight of an "HH:mm" time. */
    public static int parseTime(String hhmm) {
        return Utils.parseTimeToMinutes(hhmm);
    }

    /** "HH:mm" of minutes since midnight. */
    public static String formatTimeValue(int minutes) {
        // Integer division and remainder split the minutes, so 605 gives hours 10 and minutes 5,
        // each passed through Utils.pad. Values of 1440 or more give hours above 23, and negative
        // values give negative parts.
        return Utils.pad(minutes / 60) + ":" + Utils.pad(minutes % 60);
    }

    /** Seconds from the second "yyyy-MM-dd H:mm:ss" time to the first. */
    public static long timeDifference(String now, String then) {
        // The pattern H accepts one- or two-digit hours, and the formatter uses the default time
        // zone for both strings.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        try {
            // Both strings are trimmed and runs of whitespace are reduced to one space, so a
            // doubled space between date and time still parses. The millisecond difference is
            // divided by 1000, which truncates toward zero, and the result is negative when then
            // is later than now.
            return (f.parse(now.trim().replaceAll("\\s+", " ")).getTime() - f.parse(then.trim().replaceAll("\\s+", " ")).getTime()) / 1000;
        } catch (Exception e) {
            // Any failure, including a parse error or a null argument, answers 0, the same as two
            // equal times.
            return 0;
        }
    }

    /** A "yyyyMMdd" date as dd/MM/yyyy (format 0) or MM/dd/yyyy. */
    public static String formatDate(String yyyymmdd, int format) {
        // A null string, or one shorter than 8 characters, is returned unchanged; longer strings
        // use only their first 8 characters.
        if (yyyymmdd == null || yyyymmdd.length() < 8)
            return yyyymmdd;
        // Characters 0–3 are the year, 4–5 the month and 6–7 the day.
        String d = yyyymmdd.substring(6, 8), m = yyyymmdd.substring(4, 6), y = yyyymmdd.substring(0, 4);
        // Format 0 gives day first; any other value gives month first.
        return format == 0 ? d + "/" + m + "/" + y : m + "/" + d + "/" + y;
    }

    public static String formatDate(String yyyymmdd) {
        return formatDate(yyyymmdd, 0);
    }

    public static String formatDate(Long millis, int format) {
        return Utils.getDate(millis, format);
    }

    /** A "yyyyMMdd" date as dd/MM. */
    public static String shortDate(String yyyymmdd) {
        // Uses the same length guard as formatDate; the year is dropped.
        if (yyyymmdd == null || yyyymmdd.length() < 8)
            return yyyymmdd;
        return yyyymmdd.substring(6, 8) + "/" + yyyymmdd.substring(4, 6);
    }

    public static String formatDayLabel(Context c, Date date, boolean withYear) {
        // The default locale sets only the language of the EEE day name; the day/month order is
        // fixed by the pattern.
        DateFormat f = new SimpleDateFormat(withYear ? "EEE dd/MM/yyyy" : "EEE dd/MM", Locale.getDefault());
        return f.format(date);
    }

    public static String formatTime(Context c, Date time) {
        // The 12- or 24-hour style follows the device setting through
        // android.text.format.DateFormat, not a fixed pattern.
        return android.text.format.DateFormat.getTimeFormat(c).format(time);
    }

    /** Estimated HbA1c (%) of an average glucose. */
    public static Double glucoseToHba1c(float avgGlucose) {
        return Utils.getHba1c_est(avgGlucose);
    }

    // accounts

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    public static boolean isValidEmail(CharSequence email) {
        return email != null && EMAIL.matcher(email.toString().trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return Utils.checkPassword(password);
    }

    /** A random password for accounts made through an outside sign-in. */
    public static String generatePassword() {
        // The alphabet has 57 symbols and leaves out I, O, l, 0 and 1.
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        SecureRandom r = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Each of the 12 characters is an index drawn from SecureRandom.nextInt over 0–56.
        for (int i = 0; i < 12; i++)
            sb.append(chars.charAt(r.nextInt(chars.length())));
        return sb.toString();
    }

    /** The signature of a request: md5 of the text. */
    public static String encode(String s) {
        return Utils.md5(s);
    }
}
