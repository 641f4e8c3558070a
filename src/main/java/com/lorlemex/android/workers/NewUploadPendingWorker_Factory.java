/*
 * Produces NewUploadPendingWorker objects by joining the context and WorkerParameters that
 * WorkManager supplies at run time with a ControlesRepository taken from an injected provider,
 * unlike the other worker factories, which take a CgmRepository.
 */
package com.lorlemex.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorlemex.android.repository.ControlesRepository;

import javax.inject.Provider;

public final class NewUploadPendingWorker_Factory {
  private final Provider<ControlesRepository> controlesRepositoryProvider;

  public NewUploadPendingWorker_Factory(Provider<ControlesRepository> controlesRepositoryProvider) {
    this.controlesRepositoryProvider = controlesRepositoryProvider;
  }

  /**
   * Asks the provider once per worker, so whether workers share one repository follows from how
   * that provider is scoped.
   */
  public NewUploadPendingWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, controlesRepositoryProvider.get());
  }

  public static NewUploadPendingWorker_Factory create(
      Provider<ControlesRepository> controlesRepositoryProvider) {
    return new NewUploadPendingWorker_Factory(controlesRepositoryProvider);
  }

  /**
   * Static, taking the repository directly, so it can build a worker when no provider is at hand.
   */
  public static NewUploadPendingWorker newInstance(Context appContext, WorkerParameters workerParams,
      ControlesRepository controlesRepository) {
    return new NewUploadPendingWorker(appContext, workerParams, controlesRepository);
  }
}
