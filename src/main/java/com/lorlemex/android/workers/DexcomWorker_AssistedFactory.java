/*
 * Declares the assisted factory that Hilt's WorkManager integration uses to build DexcomWorker
 * instances.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DexcomWorker_AssistedFactory extends WorkerAssistedFactory<DexcomWorker> {
}
