package com.lorlemex.android.opentok;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects VideoCall as soon as a context is available. The component comes from the Hilt base of
 * GAnalyticsActivity, so only inject() is overridden here.
 */
public abstract class Hilt_VideoCall extends GAnalyticsActivity {
  private boolean injected = false;

  Hilt_VideoCall() {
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
      ((VideoCall_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectVideoCall(UnsafeCasts.<VideoCall>unsafeCast(this));
    }
  }
}
