package com.lorlemex.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorlemex.android.repository.CgmRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

// Enqueued by the Alarm sync tick when GlucoMen Day CGM is linked: downloads its new readings
class GlucoLogWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val cgmRepository: CgmRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        cgmRepository.getGlucolog()
        return Result.success()
    }
}
