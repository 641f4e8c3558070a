/*
 * Shows a reminder notification whenever this receiver gets a broadcast, holding a partial wake
 * lock from the start of onReceive until the notification is posted. The notification has two
 * actions: one opens NewControlActivity with "ARRIVING_FROM" set to "Reminder", the other opens
 * RecordatorioActivity with a "reminder" extra of 1.
 */
package com.rentavan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.lorlemex.android.R;
import com.ui.activities.NewControlActivity;
import com.ui.activities.RecordatorioActivity;

import unnamed.AppLogger;

public class Reminder extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired before any work and released only as the last step, after
        // notify, so the CPU stays awake while the notification is built.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            wl.acquire();
        intent.getExtras();
       AppLogger.log("Entrando en reminder...");
        long when = System.currentTimeMillis();
        Intent intent2;
        PendingIntent pendingIntent;
            intent2 = new Intent(context, RecordatorioActivity.class);
            intent2.putExtra("reminder", 1);
            // Both pending intents use request code 0 and no flags, yet stay distinct because
            // their intents name different activity classes.
            pendingIntent = PendingIntent.getActivity(context, 0,
                    intent2, 0);
            Intent intent3 = new Intent(context, NewControlActivity.class);
            intent3.putExtra("ARRIVING_FROM","Reminder");
            PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0,
                    intent3, 0);
            NotificationCompat.Builder n = new NotificationCompat.Builder(context);
            // The light blinks on for 300 ms and off for 1500 ms, and auto-cancel removes the
            // notification once it is tapped.
            n = n.setLights(255, 300, 1500)
                    .setSmallIcon(R.drawable.ic_stat_sd)
                    .setWhen(when)
                    .setDefaults(19)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentTitle(context.getString(R.string.reminder))
                    .setContentText(context.getString(R.string.remindermsg))
                    .addAction(0, context.getString(R.string.new_control),
                            pendingIntent2)
                    .addAction(0, context.getString(R.string.posponercontrol),
                            pendingIntent);
                n.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.alarm)).getBitmap());
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // With a fixed notification id, each new reminder replaces the one already shown
            // instead of adding another.
            nm.notify(11110, n.build());
            wl.release();
    }

}
