/*
 * Injects IDListenerService through the generated component of a ServiceComponentManager made on
 * first request. generatedComponent always goes through componentManager, so whichever of them is
 * called first creates the manager.
 */
package com.lorlemex.android.gcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of IDListenerService: injects it in onCreate, before the service body runs.
 */
public abstract class Hilt_IDListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second inject() call does nothing.
   */
  private boolean injected = false;

  Hilt_IDListenerService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs ahead of super.onCreate, so injected fields exist before FirebaseMessagingService's
    // onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock: two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((IDListenerService_GeneratedInjector) this.generatedComponent()).injectIDListenerService(UnsafeCasts.<IDListenerService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
