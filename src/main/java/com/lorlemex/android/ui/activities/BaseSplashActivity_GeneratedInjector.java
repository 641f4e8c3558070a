/*
 * Declares the single method a Dagger component uses to inject BaseSplashActivity.
 */
package com.lorlemex.android.ui.activities;

public interface BaseSplashActivity_GeneratedInjector {
  void injectBaseSplashActivity(BaseSplashActivity baseSplashActivity);
}
