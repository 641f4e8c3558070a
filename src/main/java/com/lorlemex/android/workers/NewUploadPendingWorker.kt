package com.lorlemex.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorlemex.android.repository.ControlesRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

// Enqueued by the Alarm sync tick: uploads the controls still pending in one batch
class NewUploadPendingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val controlesRepository: ControlesRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return controlesRepository.sendPendingControls()
    }
}
