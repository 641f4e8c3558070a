/*
 * Implements the GlucoLogWorker assisted factory: create passes the WorkManager context and
 * parameters to a GlucoLogWorker_Factory, which supplies the CgmRepository.
 */
package com.lorlemex.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GlucoLogWorker_AssistedFactory_Impl implements GlucoLogWorker_AssistedFactory {
  /**
   * Held for the life of this factory, and each create call uses it again.
   */
  private final GlucoLogWorker_Factory delegateFactory;

  GlucoLogWorker_AssistedFactory_Impl(GlucoLogWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GlucoLogWorker create(Context appContext, WorkerParameters workerParams) {
    // A fresh worker comes back on each call, and its repository is taken from the provider at
    // this moment.
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Both static methods wrap one instance in an InstanceFactory, so every get returns that same
   * object.
   */
  public static Provider<GlucoLogWorker_AssistedFactory> create(
      GlucoLogWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GlucoLogWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GlucoLogWorker_AssistedFactory> createFactoryProvider(
      GlucoLogWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GlucoLogWorker_AssistedFactory_Impl(delegateFactory));
  }
}
