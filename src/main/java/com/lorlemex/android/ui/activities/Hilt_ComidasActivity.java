package com.lorlemex.android.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects ComidasActivity as soon as a context is available. The component comes from the Hilt base of
 * LorleMexBaseActivity, so only inject() is overridden here.
 */
public abstract class Hilt_ComidasActivity extends LorleMexBaseActivity {
  private boolean injected = false;

  Hilt_ComidasActivity() {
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
      ((ComidasActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectComidasActivity(UnsafeCasts.<ComidasActivity>unsafeCast(this));
    }
  }
}
