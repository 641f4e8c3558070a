/*
 * Receives glucose broadcasts from another app, queued through enqueueWork, and stores each
 * reading as a Cgm row. Work happens only when the "other_sources" preference equals the
 * R.string.xdrip string and the action is the BgEstimate action. The extras become a date, an
 * hour, rounded glucose values and a guid. The row is inserted through the application's
 * repository, marked as pending sync, and then a one-time NSUploaderWorker request is enqueued.
 */
package com.lorlemex.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.workers.NSUploaderWorker;

import java.util.Calendar;

/**
 *
 * Servicio para recibir datos de otras aplicaciones.
 * Actualmente xDrip.
 */
public class DataService extends JobIntentService {

    /**
     * JobIntentService groups all of this service's work under this fixed job id.
     */
    static final int JOB_ID = 1000;
    /**
     * The Handler is created while the service is constructed, so toast can post to that thread
     * from the background thread that runs onHandleWork.
     */
    final Handler mHandler = new Handler();
    private static final String SOURCE = "other_sources";

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, DataService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {


        // If the preference is unset, its default "" does not match and the intent is dropped.
        if(Utils.getPreference(this, SOURCE, "").equals(getString(R.string.xdrip))) {
            if ("com.eveningoutpost.dexdrip.BgEstimate".equals(intent.getAction())) {
                DebugLog.log("-----------------------------------------------");
                DebugLog.log("PROCESAR ACTION_NEW_BG_ESTIMATE");

                // When an extra is missing, the estimate falls back to -1 and the time to 0, which
                // places the reading at the epoch.
                Double BgEstimate = intent.getDoubleExtra("com.eveningoutpost.dexdrip.Extras.BgEstimate", -1);
                String SourceDesc = intent.getStringExtra("com.eveningoutpost.dexdrip.Extras.SourceDesc");
                String BgSlopeName = intent.getStringExtra("com.eveningoutpost.dexdrip.Extras.BgSlopeName");
                Long Time = intent.getLongExtra("com.eveningoutpost.dexdrip.Extras.Time", 0);

                DebugLog.log("BgEstimate: " + BgEstimate);
                DebugLog.log("BgSlopeName: " + BgSlopeName);
                DebugLog.log("Time: " + Time);


                Cgm cgm;

                Calendar calendarM = Calendar.getInstance();
                calendarM.setTimeInMillis(Time);

                String hour = Utils.pad(calendarM.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(calendarM.get(Calendar.MINUTE));
                // Calendar.MONTH is zero-based, hence the +1. Year, month and day are joined with
                // no separators.
                String date = calendarM.get(Calendar.YEAR) + Utils.pad((calendarM.get(Calendar.MONTH) + 1)) + Utils.pad(calendarM.get(Calendar.DAY_OF_MONTH));
                // The guid is the time in milliseconds followed by the estimate's digits without
                // its decimal point. For example, Time 1000 and estimate 123.4 give "1000" +
                // "1234" = "10001234".
                String guid = Time + String.valueOf(BgEstimate).replace(".", "");

                Config config = ((LorleMexApplication) getApplicationContext()).getDatabase().configDao().getConfiguration();

                cgm = new Cgm();
                cgm.setCgm("xdrip+");
                cgm.setDate(date);
                cgm.setHour(hour);
                cgm.setSource(SourceDesc);

                // A getGlucosa value of 0 rounds to a whole number, and any other value keeps one
                // decimal. The comma is replaced by a point so Float.valueOf can parse a
                // locale-formatted number.
                if (config.getGlucosa() == 0) {
                    cgm.setGlucose(Float.valueOf(Utils.to0Decimal(BgEstimate).replace(",", ".")));
                } else {
                    cgm.setGlucose(Float.valueOf(Utils.to1Decimal(BgEstimate).replace(",", ".")));
                }

                // bgestimate always keeps two decimals, whatever the display setting.
                cgm.setBgestimate(Float.valueOf(Utils.to2Decimal(BgEstimate).replace(",", ".")));
                cgm.setTime(Time);
                cgm.setGuid(guid);
                cgm.setTrendarrow(BgSlopeName);
                cgm.setSync_pending("Y");

                ((LorleMexApplication)getApplicationContext()).mRepository.insertCgm(cgm);

                OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(NSUploaderWorker.class)
                        .build();
                WorkManager
                        .getInstance(this)
                        .enqueue(uploadWorkRequest);
            }

            // This is logged whenever the source matches, even if the action did not.
            DebugLog.log("Completed service @ " + SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void toast(final CharSequence text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DataService.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
