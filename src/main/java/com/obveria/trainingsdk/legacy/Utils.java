package com.obveria.trainingsdk.legacy;

import android.text.Html;
import android.text.Spanned;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small helpers of the player: icon-font text and today's date. */
public final class Utils {

    private Utils() {
    }

    /** The text of an HTML fragment, such as the "&#x...;" code of an icon of the icon font. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
