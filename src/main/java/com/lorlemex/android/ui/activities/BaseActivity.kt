package com.lorlemex.android.ui.activities

/**
 * Common base of the screens that need nothing beyond GAnalyticsActivity: analytics, locale, NFC
 * pen scan, logout receiver and the toolbar title helper.
 */
open class BaseActivity : GAnalyticsActivity()
