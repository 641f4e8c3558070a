/*
 * Holds shared constants for the app: web and API base addresses, a glucose unit conversion
 * factor, a log tag, notification keys and an action string, and wearable upload paths with
 * numeric mode ids.
 */
package com.lorlemex.android.common;

public class Constants {

    public final static String WEB = "https://www.healthapp.example";
    public final static String WEB_EN = "https://www.healthapp.example/en";
    public final static String WEB_CONTACT_DOCTOR = "https://www.healthapp.example/blog/21/conectar-con-mi-profesional-sanitario.php";
    public final static String WEB_CONTACT_DOCTOR_EN = "https://www.healthapp.example/en/blog/21/how-to-connect-with-your-hcp.php";

    /**
     * Milligrams per decilitre of glucose in one millimole per litre: divide by it to get mmol/L,
     * e.g. 180 / 18.0182 ≈ 9.99 mmol/L.
     */
    public final static double MGDL_MMOL = 18.0182;

    public final static String BASE_URL = "https://api.healthapp.example/1/";
    public final static String BASE_URL_HSJD = "https://clinic.healthapp.example/1/";

    public static final String TAG = "lorlemex";

    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public final static String EMAIL = "support@healthapp.example";

    public static final String KEY_MESSAGE_TYPE = "msg-type";

    public static final String KEY_NOTIFICATION_ID = "notification-id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String ACTION_DISMISS = "com.lorlemex.android.DISMISS";

    // Wearable automatic upload
    public static final String DATA_PATH = "/data-watch";
    /**
     * Each path begins with a slash; the watch-only and both paths pair with ids 2 and 4 below,
     * while phone-only has id 3 and no path of its own.
     */
    public static final String WEAR_PATH = "/GLUCOSE_WEAR";
    public static final String WATCH_ONLY_PATH = "/watch-only";
    public static final String BOTH_PATH = "/both";
    /**
     * The three ids are distinct, so a stored mode matches exactly one of them.
     */
    public static final int PHONE_ONLY_ID = 3;
    public static final int BOTH_ID = 4;
    public static final int WATCH_ONLY_ID = 2;


    /**
     * Upper-case field names, separate from the lower-case KEY_ strings above; the two sets hold
     * different values and cannot stand in for each other.
     */
    public static final String FIELD_PAYLOAD = "PAYLOAD";
    public static final String FIELD_NOTIFICATION = "NOTIFICATION";
    public static final String FIELD_CONTENT = "CONTENT";
    public static final String FIELD_ACTION = "ACTION";
}
