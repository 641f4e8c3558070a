package com.lorlemex.android.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.UtilsNew

// CoroutineWorker for easier dao suspend operations
class WeeklyDeleteCgmWorker(context : Context, params : WorkerParameters) : CoroutineWorker(context, params){

    companion object {
        const val WORK_NAME = "com.lorlemex.android.workers.WeeklyDeleteCgmWorker"
    }

    // The coroutine context is stopped if work is cancelled
    override suspend fun doWork(): Result {

        Log.d("WeeklyDeleteCgmWorker", "Deleting cgms")

        // Casting applicationContext requires the app's Application class to be
        // LorleMexApplication; otherwise this throws ClassCastException before the try.
        val repository = (applicationContext as LorleMexApplication).mRepository

        try {

            repository.mCgmDao.deleteBeforeDate(UtilsNew.getDate9MonthsAgo())

            return Result.success()
        } catch (e: Exception) {
            // Any exception makes WorkManager run the deletion again later with backoff instead of
            // marking the work failed.
            return Result.retry()
        }

    }

}
