package com.lorlemex.android.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects SaludComunidadActivity as soon as a context is available. The component comes from the Hilt base of
 * BaseActivity, so only inject() is overridden here.
 */
public abstract class Hilt_SaludComunidadActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SaludComunidadActivity() {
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
      ((SaludComunidadActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectSaludComunidadActivity(UnsafeCasts.<SaludComunidadActivity>unsafeCast(this));
    }
  }
}
