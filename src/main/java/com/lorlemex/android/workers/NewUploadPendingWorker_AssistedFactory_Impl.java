/*
 * Implements the NewUploadPendingWorker assisted factory by passing the WorkManager context and
 * parameters to a NewUploadPendingWorker_Factory, which injects a ControlesRepository.
 */
package com.lorlemex.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewUploadPendingWorker_AssistedFactory_Impl implements NewUploadPendingWorker_AssistedFactory {
  /**
   * The delegate is reused for every create call, while each call still produces a separate
   * worker.
   */
  private final NewUploadPendingWorker_Factory delegateFactory;

  NewUploadPendingWorker_AssistedFactory_Impl(NewUploadPendingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewUploadPendingWorker create(Context appContext, WorkerParameters workerParams) {
    // The repository comes from the delegate's provider at the time of this call, so a worker
    // never receives one chosen before it was requested.
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Both static methods return an InstanceFactory around a single instance, so every get yields
   * that identical factory.
   */
  public static Provider<NewUploadPendingWorker_AssistedFactory> create(
      NewUploadPendingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NewUploadPendingWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewUploadPendingWorker_AssistedFactory> createFactoryProvider(
      NewUploadPendingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NewUploadPendingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
