/*
 * Builds DexcomWorker objects by combining the context and WorkerParameters that WorkManager
 * supplies at run time with a CgmRepository taken from an injected provider.
 */
package com.lorlemex.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorlemex.android.repository.CgmRepository;

import javax.inject.Provider;

public final class DexcomWorker_Factory {
  private final Provider<CgmRepository> cgmRepositoryProvider;

  public DexcomWorker_Factory(Provider<CgmRepository> cgmRepositoryProvider) {
    this.cgmRepositoryProvider = cgmRepositoryProvider;
  }

  /**
   * The provider is queried on every call, so whether workers share one repository depends on that
   * provider's scope.
   */
  public DexcomWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, cgmRepositoryProvider.get());
  }

  public static DexcomWorker_Factory create(Provider<CgmRepository> cgmRepositoryProvider) {
    return new DexcomWorker_Factory(cgmRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build a worker without a provider.
   */
  public static DexcomWorker newInstance(Context appContext, WorkerParameters workerParams,
      CgmRepository cgmRepository) {
    return new DexcomWorker(appContext, workerParams, cgmRepository);
  }
}
