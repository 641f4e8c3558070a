/*
 * Declares the assisted factory used by Hilt's WorkManager integration to create
 * NewUploadPendingWorker instances.
 */
package com.lorlemex.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NewUploadPendingWorker_AssistedFactory extends WorkerAssistedFactory<NewUploadPendingWorker> {
}
