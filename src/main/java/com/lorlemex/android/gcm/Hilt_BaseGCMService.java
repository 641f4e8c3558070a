/*
 * Builds one ServiceComponentManager for the service on first use and reads its generated
 * component, which is cast to the service's injector interface to fill the subclass's fields. The
 * manager is created under a lock, and a flag keeps injection to a single pass.
 */
package com.lorlemex.android.gcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BaseGCMService: injects it in onCreate, before the service body runs.
 */
public abstract class Hilt_BaseGCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseGCMService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so injected fields are already set when
    // FirebaseMessagingService's onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      ((BaseGCMService_GeneratedInjector) this.generatedComponent()).injectBaseGCMService(UnsafeCasts.<BaseGCMService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
