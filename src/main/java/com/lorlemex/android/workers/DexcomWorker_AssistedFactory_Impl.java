/*
 * Implements the DexcomWorker assisted factory by passing the context and WorkerParameters from
 * WorkManager to a DexcomWorker_Factory, which adds the injected repository.
 */
package com.lorlemex.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DexcomWorker_AssistedFactory_Impl implements DexcomWorker_AssistedFactory {
  /**
   * One delegate serves every create call, and each call yields a new worker.
   */
  private final DexcomWorker_Factory delegateFactory;

  DexcomWorker_AssistedFactory_Impl(DexcomWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DexcomWorker create(Context appContext, WorkerParameters workerParams) {
    // The repository is fetched from the delegate's provider at the moment of this call, not when
    // this factory is built.
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps a single instance in an InstanceFactory, so every get on the returned provider hands
   * back that same factory object.
   */
  public static Provider<DexcomWorker_AssistedFactory> create(
      DexcomWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DexcomWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DexcomWorker_AssistedFactory> createFactoryProvider(
      DexcomWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DexcomWorker_AssistedFactory_Impl(delegateFactory));
  }
}
