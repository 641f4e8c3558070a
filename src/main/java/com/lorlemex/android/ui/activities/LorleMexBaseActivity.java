package com.lorlemex.android.ui.activities;

/**
 * Base of the Java screens that need nothing beyond GAnalyticsActivity: analytics, locale, NFC
 * pen scan, logout receiver and the toolbar title helper.
 */
public class LorleMexBaseActivity extends GAnalyticsActivity {
}
