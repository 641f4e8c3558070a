/*
 * Supplies injection for CustomGCMService. The fields are set when the service is created, before
 * the superclass lifecycle continues.
 */
package com.lorlemex.android.gcm;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CustomGCMService extends BaseGCMService {
  /**
   * Guards against injecting twice if inject() is called again after onCreate.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs first so that injected fields are already set when BaseGCMService.onCreate
    // executes.
    inject();
    super.onCreate();
  }

  @Override
  protected void inject() {
    // The cast below throws ClassCastException unless this object implements
    // GeneratedComponentManagerHolder at runtime.
    if (!injected) {
      injected = true;
      ((CustomGCMService_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCustomGCMService(UnsafeCasts.<CustomGCMService>unsafeCast(this));
    }
  }
}
