/*
 * Injects the StepCounterService subclass through the component of a lazily made
 * ServiceComponentManager. The manager is built at most once, guarded by a lock and a volatile
 * field. Injection also happens at most once, guarded by the injected flag, which is set before
 * the injector runs.
 */
package com.lorlemex.android.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StepCounterService: injects it in onCreate, before the service body runs.
 */
public abstract class Hilt_StepCounterService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_StepCounterService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so the subclass's fields are ready before the platform's
    // onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Entered only on first use; later calls return the stored manager without locking.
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
      ((StepCounterService_GeneratedInjector) this.generatedComponent()).injectStepCounterService(UnsafeCasts.<StepCounterService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
