/*
 * Each call registers the "default" channel, named after the app, then posts an auto-cancelling
 * notification with the given title and text. The notification id comes from the control's id, so
 * a second call for the same control replaces the first instead of adding another.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Control;

/** Posts the notification of a control saved without the screen: its title and text. */
public final class Notifier {

    private static final String CHANNEL = "default";

    private Notifier() {
    }

    public static void send(Context context, String title, String text, Control control) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // Controls without an id all share id 0, so each replaces the last one posted; intValue
        // narrows a Long id to an int.
        int id = control.get_id() == null ? 0 : control.get_id().intValue();
        manager.notify(id, builder.build());
    }
}
