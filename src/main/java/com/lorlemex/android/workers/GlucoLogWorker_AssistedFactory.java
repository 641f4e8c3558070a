/*
 * Declares the assisted factory through which Hilt's WorkManager integration creates
 * GlucoLogWorker instances.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GlucoLogWorker_AssistedFactory extends WorkerAssistedFactory<GlucoLogWorker> {
}
