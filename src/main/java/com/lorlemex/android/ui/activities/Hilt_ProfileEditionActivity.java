package com.lorlemex.android.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects ProfileEditionActivity as soon as a context is available. The component comes from the Hilt base of
 * GAnalyticsActivity, so only inject() is overridden here.
 */
public abstract class Hilt_ProfileEditionActivity extends GAnalyticsActivity {
  private boolean injected = false;

  Hilt_ProfileEditionActivity() {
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
      injected = true;
      ((ProfileEditionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectProfileEditionActivity(UnsafeCasts.<ProfileEditionActivity>unsafeCast(this));
    }
  }
}
