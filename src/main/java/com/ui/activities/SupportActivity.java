/*
 * Shows a support screen with two actions. One composes an email to support whose body lists
 * device, ROM, screen and app version details. The other opens the support website in a language
 * chosen from the device locale. Each of the four build helpers returns a block that starts with
 * two newlines, and sendEmail joins them in a fixed order, so the first and last blocks frame the
 * report with dashed separator lines.
 */
package com.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;

import java.util.Locale;

import unnamed.AnalyticsManager;

public class SupportActivity extends GAnalyticsActivity{

    //Vistas
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.a(this);
        setTitle(getString(R.string.support), mToolbar);
    }


    @OnClick(R.id.sendEmailbutton)
    public void sendEmail() {
        // The event is recorded before the chooser opens, so it counts taps even when no email is
        // finally sent.
        AnalyticsManager.getInstance().trackEvent("Menu.SupportEmailed");
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links; the
        // recipient travels in the URI rather than in an extra.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@app.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Support/Soporte] GlucoApp");
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo() +
                buildRomInfo() +
                buildScreenInfo() +
                buildAppVersionInfo());
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    @OnClick(R.id.visitWebButton)
    public void visitWeb() {
        String url;
        // Spanish and Catalan device languages get the site root; any other language gets the /en
        // path.
        if(  Locale.getDefault().getLanguage().equals("es")  || Locale.getDefault().getLanguage().equals("ca") ) {
            url = "https://www.app.example";
        }else{
            url = "https://www.app.example/en";
        }
        Intent browserIntent = new Intent( Intent.ACTION_VIEW );
        browserIntent.setData( Uri.parse( url ) );
        startActivity( browserIntent );
    }

    private String buildDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n");
        sb.append("--------------------------------------------------------------------\n");
        // Values are read straight from android.os.Build, so no permission is needed; the line
        // reads as model, manufacturer in parentheses, then product.
        sb.append("Mobile: " + Build.MODEL + " (" + Build.MANUFACTURER + ") "  + Build.PRODUCT);
        sb.append("\n\n");
        sb.append("Android: " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
        return sb.toString();
    }

    private String buildRomInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n");
        sb.append("ROM: " + Build.DISPLAY + " " + Build.BRAND);
        return sb.toString();
    }

    private String buildScreenInfo() {
        StringBuilder sb = new StringBuilder();
        // density is the scale factor relative to the 160 dpi baseline, so 1 is mdpi and 2 is
        // xhdpi. Pixels come from the default display and are written height first, e.g.
        // 1920x1080.
        float scrDpi = getResources().getDisplayMetrics().density;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        sb.append("\n\n");
        sb.append("Screen Size: " + height + "x" + width + " DPI: " + scrDpi);
        // Only exact matches get a bucket name; a density between buckets, such as 2.625, prints
        // the number alone.
        if (scrDpi == 0.75) {
            sb.append(" (ldpi)");
        }
        if (scrDpi == 1) {
            sb.append(" (mdpi)");
        }
        if (scrDpi == 1.5) {
            sb.append(" (hdpi)");
        }
        if (scrDpi == 2) {
            sb.append(" (xhdpi)");
        }
        if (scrDpi == 3) {
            sb.append(" (xxhdpi)");
        }
        if (scrDpi == 4) {
            sb.append(" (xxxhdpi)");
        }
        return sb.toString();
    }

    private String buildAppVersionInfo() {
        StringBuilder sb = new StringBuilder();
        String version = "";
        int code = 0;
        // If the package is not found, the empty version and code 0 are kept, giving a line with a
        // blank version followed by (0). The package info is fetched once for each field.
        try {
            version = getPackageManager().getPackageInfo(
                    "com.lorlemex.android", 0).versionName;
            code = getPackageManager().getPackageInfo(
                    "com.lorlemex.android", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {}
        sb.append("\n\n");
        sb.append("GlucoApp: " + version + " ("+code+")");
        sb.append("\n--------------------------------------------------------------------\n\n");
        return sb.toString();
    }

}
