/*
 * Turns one glucose reading, passed in as WorkManager input data, into a Cgm row and inserts it
 * through the application's repository. It builds the guid and the local date and hour strings
 * from the timestamp. It rounds glucose according to the stored configuration and flags the row as
 * not yet synced.
 */
package com.lorlemex.android.receivers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Cgm
import java.util.Calendar

class InsertVampireCGM(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {

        DebugLog.log("[WorkManager] InsertVampireCGM")
        val mCal = Calendar.getInstance()
        // The guid is the timestamp digits followed by the glucose digits with the point removed,
        // e.g. timestamp 1700000000000 and glucose 120f give "1700000000000" + "1200".
        val guid = inputData.getLong("timestamp", 0).toString() + inputData.getFloat("glucose", 0f).toString().replace(".", "")
        // A configuration row must exist; if it is null, the !! below throws and the work fails.
        var config = (applicationContext as LorleMexApplication).database.configDao().getConfiguration()

        // Calendar uses the device's default time zone, so the date and hour are local time.
        mCal.setTimeInMillis(inputData.getLong("timestamp", 0))
        val hour = Utils.pad(mCal.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(mCal.get(Calendar.MINUTE))
        // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
        val date: String = mCal.get(Calendar.YEAR).toString() + Utils.pad(mCal.get(Calendar.MONTH) + 1) + Utils.pad(mCal.get(Calendar.DAY_OF_MONTH))

        val newCgm = Cgm()
        newCgm.cgm = inputData.getString("source")
        newCgm.date = date
        newCgm.hour = hour
        newCgm.source = inputData.getString("source")
        // Only a glucosa setting of 0 gives whole numbers; null or any other value keeps one
        // decimal. The comma replace lets toFloat parse a locale-formatted decimal.
        if (config!!.glucosa != null && config.glucosa == 0)
            newCgm.glucose = Utils.to0Decimal(inputData.getFloat("glucose", 0f).toDouble()).replace(",", ".").toFloat()
        else
            newCgm.glucose = Utils.to1Decimal(inputData.getFloat("glucose", 0f).toDouble()).replace(",", ".").toFloat()
        // bgestimate always keeps two decimals, whatever the setting.
        newCgm.bgestimate = Utils.to2Decimal(inputData.getFloat("glucose", 0f).toDouble()).replace(",", ".").toFloat()
        newCgm.time = inputData.getLong("timestamp", 0)
        newCgm.guid = guid
        newCgm.trendarrow = inputData.getString("trend")
        newCgm.sync_pending = "Y"

        DebugLog.log("[WorkManager] InsertVampireCGM -> $newCgm")

        (applicationContext as LorleMexApplication).mRepository
            .insertCgm(newCgm)
        return Result.success()
    }
}
