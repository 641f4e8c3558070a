/*
 * Builds and posts local notifications for new glucose and tension readings, generic messages,
 * alarms and a failed insulin injection. Most methods follow one pattern: call Utils.initChannels,
 * build a NotificationCompat on the "default" channel, wrap an Intent in an immutable
 * PendingIntent, and post under a fixed id so that a newer notification of the same kind replaces
 * the older one. The alarm path differs: it deletes an older channel id, creates its own
 * high-importance channel with a bundled sound, and posts under a random id. sendNewNotification
 * only formats a glucose value with its unit and hands posting to BaseGCMService.
 */
package com.lorlemex.android.common.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.gcm.BaseGCMService
import com.lorlemex.android.ui.activities.NewLogActivity
import kotlin.jvm.JvmStatic
import kotlin.random.Random

object NotificationHelper {
    @JvmStatic
    fun sendNewNotification(glucosa: Float, unitsGlucose: Int, context: Context, firstName: String) {
        // Shadows the parameter so the value can be converted before it is formatted.
        var glucosa : Float = glucosa
        var units:String? = ""
        // Unit index 0 keeps the raw value; any other index passes it through Utils.convertmmol
        // first.
        if (unitsGlucose != 0) {
            glucosa = Utils.convertmmol(glucosa)
        }
        val colors: Array<String> = context.resources.getStringArray(R.array.glucosa_array)
        // The unit label is looked up by position in R.array.glucosa_array, so unitsGlucose must
        // be a valid index into that array or the lookup throws.
        units =colors[unitsGlucose]

        // A value of exactly 0 gives an empty message; otherwise the message is
        // Utils.toString(value), a space, then the unit label.
        var msg: String = if (glucosa == 0f) {
            ""
        } else {
            Utils.toString(glucosa) + " " + units
        }


        DebugLog.log("Mostrar notificacion de nuevo control")

        // The same name-formatted string is passed for both of the middle arguments.
        BaseGCMService.showNotification(
            context,
            msg,
            context.getString(R.string.newtestnotification, firstName),
            context.getString(R.string.newtestnotification, firstName),
            60
        )

    }

    @JvmStatic
    fun sendNewControlNotification(
        context: Context, bigText: String?, contentText: String?,
        control: Control?, iconSmall: Int, iconBig: Int
    ) {

        // Utils.initChannels runs before the builder targets the "default" channel id and before
        // anything is posted.
        Utils.initChannels(context)
        val mBuilder = NotificationCompat.Builder(context, "default")


        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, iconBig)
        // The tap target is NewLogActivity with the origin marker "Historial" and the reading's
        // Control; NEW_TASK lets it start from a non-activity context.
        val i = Intent(context, NewLogActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        i.putExtra("ARRIVING_FROM", "Historial")
        i.putExtra("control", control)


        // Extras are ignored when matching, so the glucose request code keeps this slot apart from
        // the other NewLogActivity PendingIntents built here. FLAG_UPDATE_CURRENT then swaps in
        // the newest extras, matching the glucose notification that replaces the previous one.
        val pi = PendingIntent.getActivity(context, NOTIFICATION_NEW_GLUCOSE_VALUE, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The collapsed view shows contentText, the expanded BigTextStyle shows bigText, and
        // auto-cancel removes the notification once it is tapped.
        with(mBuilder) {
            setLights(255, 300, 1500)

            setLargeIcon(bitmap)
            setSmallIcon(iconSmall)

            setWhen(System.currentTimeMillis())
            setDefaults(19)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentTitle(context.getString(R.string.new_test))
            setAutoCancel(true)
            setContentIntent(pi)
            setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            setContentText(contentText)
        }
        val notifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 555 equals NOTIFICATION_NEW_GLUCOSE_VALUE, so each new glucose notification replaces the
        // one before it, and showErrorNotification posts under the same id.
        notifyMgr.notify(555, mBuilder.build())
    }


    /**
     * Mirrors sendNewControlNotification with fixed tension icons, PendingIntent request code 0
     * and notification id 556.
     */
    @JvmStatic
    fun sendTensionNotification(
        context: Context, bigText: String?, contentText: String?,
        control: Control?
    ) {

        Utils.initChannels(context)
        val mBuilder = NotificationCompat.Builder(context, "default")


        val bitmap: Bitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.tension_notificacion)
        val i = Intent(context, NewLogActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        i.putExtra("ARRIVING_FROM", "Historial")
        i.putExtra("control", control)


        val pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        with(mBuilder) {
            setLights(255, 300, 1500)

            setLargeIcon(bitmap)
            setSmallIcon(R.drawable.corazon)

            setWhen(System.currentTimeMillis())
            setDefaults(19)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentTitle(context.getString(R.string.new_test))
            setAutoCancel(true)
            setContentIntent(pi)
            setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            setContentText(contentText)
        }
        val notifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 556 equals NOTIFICATION_NEW_TENSION_VALUE, so a new tension notification replaces the
        // previous one without touching the glucose one.
        notifyMgr.notify(556, mBuilder.build())
    }


    /**
     * The glucose and tension values match the literal ids used by the posting methods above.
     */
    const val NOTIFICATION_NEW_GLUCOSE_VALUE = 555
    const val NOTIFICATION_NEW_TENSION_VALUE = 556
    /**
     * showNotification posts every generic message under this id, so each one replaces the last.
     */
    const val NOTIFICATION_HBA1C = 5557
    const val NOTIFICATION_ALARM = 5558


    // regular notification

    @JvmStatic
    fun showNotification(
        context: Context, title: String?, msg: String?,
        idDrawable: Int, i: Intent?
    ) {

        Utils.initChannels(context)
        // Unlike the reading notifications, the caller supplies both the icon and the tap Intent.
        val mBuilder = NotificationCompat.Builder(context, "default")


        val bitmap = BitmapFactory.decodeResource(context.resources, idDrawable)
        val pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mBuilder.setLights(255, 300, 1500)

            .setLargeIcon(bitmap)
            .setTicker(context.getString(R.string.app_name))
            .setContentTitle(title)
            .setSmallIcon(idDrawable)
            .setWhen(System.currentTimeMillis())
            .setDefaults(19)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true).setContentIntent(pi)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg)).setContentText(msg)

        val notifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the id is fixed, a generic message shown twice leaves only the newer one
        // visible.
        notifyMgr.notify(NOTIFICATION_HBA1C, mBuilder.build())
    }

    /**
     * Lists each channel as its id and sound URI, joined by "\n,"; with no channels it returns
     * "empty channel info" instead of an empty string.
     */
    private fun getChannelsInfo(context: Context): String{
        var notificationCompat = NotificationManagerCompat.from(context)
        val notificationChannelsCompat1 = notificationCompat.notificationChannelsCompat
        var content = notificationChannelsCompat1.joinToString("\n,"){"id =[${it.id}] with sound URI =[${it.sound}]"}
        return content.takeIf { it.isNotEmpty() } ?: "empty channel info"
    }

    /**
     * Both constants name alarm channels; the old id is deleted before the new one is used.
     */
    const val BROKEN_CHANNEL_ID: String = "general_alarm_channel"
    const val CHANNEL_ID: String = "general_alarm_channel_new"

    private fun removeBrokenChannel(context: Context) =
        NotificationManagerCompat.from(context).deleteNotificationChannel(BROKEN_CHANNEL_ID)


    @JvmStatic
    fun showNotificationCancelingCurrent(
        context: Context, delay:Long, title: String?, msg: String?,
        idDrawable: Int, i: Intent?
    ) {
        // A channel's sound cannot be changed after it is created, so the alarm sound lives on a
        // separate channel id; deletion comes first, then creation.
        removeBrokenChannel(context)

        // Creating a channel that already exists only updates its name and description, so calling
        // this on every alarm keeps the original sound and importance.
        initNotificationChannel(context)

        val pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // High priority and the explicit sound apply on devices without channels; with channels,
        // CHANNEL_ID's settings govern sound and importance.
        var mBuilder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(idDrawable)
            setContentTitle(title)
            setChannelId(CHANNEL_ID)
            setAutoCancel(true)
            setContentText(msg)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pi)
            // The URI addresses the bundled alarm sound by package name and numeric raw resource
            // id, the same form the channel uses.
            setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alarm))
        }

        with(NotificationManagerCompat.from(context)) {
            // A fresh random id per call means earlier alarm notifications usually stay visible;
            // only a random collision replaces one.
            notify(Random.nextInt(), mBuilder.build())
        }
    }

    // esto se manda cuando cae la inyección caida


    @JvmStatic
    fun showErrorNotification(context: Context) {
        Utils.initChannels(context)
        val mBuilder = NotificationCompat.Builder(context, "default")
        val largeIconBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.nc_fav_smartpen
        )
        val i = Intent(context, NewLogActivity::class.java)
        // The extra carries the view id R.id.insulin_imageView rather than a Control, and no
        // NEW_TASK flag is added here.
        i.putExtra("type_control_type", R.id.insulin_imageView)
        // This shares the request-code-0 NewLogActivity slot with the tension notification, so
        // the newest extras replace the older ones.
        val pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        with(mBuilder) {
            setLights(255, 300, 1500)
            setLargeIcon(largeIconBitmap)
            setSmallIcon(R.drawable.ic_smart_pen)
            setWhen(System.currentTimeMillis())
            setDefaults(19)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentTitle(context.getString(R.string.kmallya_error_injection))
            setAutoCancel(true)
            setContentIntent(pi)
            setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.kmallya_error_injection_fg)))
        }
        val notifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting under the glucose id replaces any visible new-glucose notification, and a later
        // glucose notification replaces this one.
        notifyMgr.notify(NOTIFICATION_NEW_GLUCOSE_VALUE, mBuilder.build())
    }

    /**
     * The channel is high importance and plays the bundled alarm sound with the platform's default
     * audio attributes.
     */
    private fun initNotificationChannel(context: Context) {
        val configurator = NotificationChannelCompat.Builder(
            CHANNEL_ID,
            NotificationManagerCompat.IMPORTANCE_HIGH
        ).apply {
            setName("General Channel")
            setDescription("Channel for alarms notifications")
            setSound(
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alarm),
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
        }.build()
        val notificationCompat = NotificationManagerCompat.from(context)
        notificationCompat.createNotificationChannel(configurator)
    }
}
