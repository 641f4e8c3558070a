package com.lorlemex.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorlemex.android.repository.CgmRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

// Enqueued by the Alarm sync tick when Dexcom is among the linked CGMs: downloads its new readings
class DexcomWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val cgmRepository: CgmRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        cgmRepository.getDexcom()
        return Result.success()
    }
}
