package com.lorlemex.android.ui.activities;

/**
 * ActivityC implements this, so every screen built on GAnalyticsActivity gets its database and
 * repository fields from the component.
 */
public interface GAnalyticsActivity_GeneratedInjector {
  void injectGAnalyticsActivity(GAnalyticsActivity gAnalyticsActivity);
}
