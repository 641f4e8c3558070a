/*
 * Handles messages from a paired Wear device on the "/GLUCOSE_WEAR" path. The payload is decoded
 * as UTF-8 text, turned into a Float and passed to NewLogActivity, which opens in its own task
 * with the reading and a "Wear" origin marker as extras. A separate helper can post a notification
 * that opens NewLogActivity and shows a reading in mg/dL.
 */
package com.lorlemex.android.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.ui.activities.NewLogActivity;

import java.io.UnsupportedEncodingException;

/**
 * Servicio para recuperar datos desde el entorno Wear.
 */
public class DataLayerWearListenerService extends WearableListenerService {
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        //check the path
        if ("/GLUCOSE_WEAR".equals(messageEvent.getPath())) {
            String value = null;
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run. If
                // it did, value would stay null when passed to Utils.toFloat.
                value = new String(messageEvent.getData(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Float glucose = Utils.toFloat(value);
            Intent intent = new Intent(this, NewLogActivity.class);
            // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it. Combined with MULTIPLE_TASK, each message opens a
            // separate task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("ARRIVING_FROM", "Wear");
            // Because glucose is a boxed Float, this call resolves to the Serializable overload of
            // putExtra.
            intent.putExtra("glucose", glucose);
            startActivity(intent);
        }
    }

    private void showNotification(String text) {
        Intent notificationIntent = new Intent(this, NewLogActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.sd_white_ic)
                .setContentTitle("New reading")
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setContentText(text + " mg/dL");

        builder.build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 1, each call replaces the previous notification instead of adding
        // another.
        manager.notify(1, builder.build());
    }
}
