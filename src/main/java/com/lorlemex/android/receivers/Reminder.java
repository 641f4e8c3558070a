/*
 * Posts a reminder notification when its broadcast arrives. While holding a partial wake lock, it
 * builds a notification on the "default" channel with two actions: one opens NewLogActivity marked
 * as arriving from Reminder, the other opens RecordatorioActivity with a reminder extra. It then
 * posts the notification under a fixed id and releases the lock.
 */
package com.lorlemex.android.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.ui.activities.NewLogActivity;
import com.lorlemex.android.ui.activities.RecordatorioActivity;

public class Reminder extends BroadcastReceiver {

    final static int REMINDER_ID = 11111;
    /**
     * Fixed id handed to notify, so each new reminder replaces the one still shown instead of
     * adding another.
     */
    final static int idNotification = 11110;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The partial wake lock keeps the CPU running while the notification is built and posted;
        // it is acquired with no timeout, so the release at the end has to be reached.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lorlemex:despierta");
        wl.acquire();

        intent.getExtras();
        DebugLog.log("Entrando en reminder...");

        long when = System.currentTimeMillis();

        Intent intent3 = new Intent(context, RecordatorioActivity.class);
        intent3.putExtra("reminder",1);
        // Both PendingIntents use request code 0 but target different activities, so the system
        // keeps them as separate entries and neither overwrites the other's extras.
        PendingIntent cerrar = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE);

        Intent intentNewLog = new Intent(context, NewLogActivity.class);
        intentNewLog.putExtra("ARRIVING_FROM", "Reminder");
        PendingIntent newLog = PendingIntent.getActivity(context, 0, intentNewLog, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mNotifyBuilder;
        NotificationManager notificationManager;

        // Runs before the builder below, which refers to the "default" channel id.
        Utils.initChannels(context);

        mNotifyBuilder = new NotificationCompat.Builder(context, "default");
        mNotifyBuilder
                .setLights(0xFF, 300, 1500)
                .setSmallIcon(R.drawable.sd_white_ic)
                .setWhen(when)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(context.getString(R.string.reminder))
                .setContentText(context.getString(R.string.remindermsg))
                .addAction(0, context.getString(R.string.new_control), newLog)
                .addAction(0, context.getString(R.string.posponercontrol), cerrar);

        // The cast requires R.drawable.alarm to resolve to a bitmap drawable; a vector or other
        // drawable type would throw ClassCastException here.
        mNotifyBuilder.setLargeIcon(((BitmapDrawable)context.getResources().getDrawable(R.drawable.alarm)).getBitmap());

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(idNotification, mNotifyBuilder.build());

        wl.release();
    }

}
