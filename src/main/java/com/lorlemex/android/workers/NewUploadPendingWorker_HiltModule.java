/*
 * Adds the NewUploadPendingWorker assisted factory to a string-keyed map of worker factories.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewUploadPendingWorker_HiltModule {
  /**
   * The key must be NewUploadPendingWorker's exact fully qualified class name, or a lookup by that
   * name will not reach this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.lorlemex.android.workers.NewUploadPendingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NewUploadPendingWorker_AssistedFactory factory);
}
