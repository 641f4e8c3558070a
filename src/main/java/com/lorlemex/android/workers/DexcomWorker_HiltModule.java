/*
 * Binds the DexcomWorker assisted factory into a string-keyed map of worker factories.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DexcomWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, or a lookup by that name misses
   * this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.lorlemex.android.workers.DexcomWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DexcomWorker_AssistedFactory factory);
}
