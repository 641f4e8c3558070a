/*
 * Registers the GlucoLogWorker assisted factory in a map of worker factories keyed by string.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface GlucoLogWorker_HiltModule {
  /**
   * The key string has to match GlucoLogWorker's fully qualified class name exactly for the lookup
   * to find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.lorlemex.android.workers.GlucoLogWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(GlucoLogWorker_AssistedFactory factory);
}
