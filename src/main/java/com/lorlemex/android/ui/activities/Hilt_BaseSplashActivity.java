/*
 * Injects BaseSplashActivity's dependencies through Hilt once a context is available, using a
 * listener that the constructor registers. The injected flag makes inject do its work only once,
 * even if both the listener and a subclass call it.
 */
package com.lorlemex.android.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseSplashActivity extends GAnalyticsActivity {
  private boolean injected = false;

  Hilt_BaseSplashActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant call made during injection
      // returns without injecting again.
      injected = true;
      ((BaseSplashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectBaseSplashActivity(UnsafeCasts.<BaseSplashActivity>unsafeCast(this));
    }
  }
}
