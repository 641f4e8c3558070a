package com.lorlemex.android.ui.activities;

/**
 * Declares the injection method for SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
