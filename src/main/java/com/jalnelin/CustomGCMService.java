/*
 * Handles incoming push data messages by switching on the PAYLOAD, ACTION and CONTENT entries of
 * the message data. Depending on them it starts sync tasks, deletes or fetches a control, edits
 * the stored Circle, clears account fields, opens the VideoCall activity, or posts notifications.
 * Every branch reads the current User from the application's DataManager. That DataManager is kept
 * in a field so the asynchronous callback in fetchControl can save through it. showNotification
 * turns a numeric code into the notification id, large icon and target activity, and
 * compareVersions decides whether a newversion message is newer than the installed build.
 */
package com.jalnelin;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.common.LorleMexApplication;
import com.database.model.Circle;
import com.database.model.Control;
import com.database.model.User;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.opentok.VideoCall;
import com.lorlemex.android.R;
import com.ui.activities.DialogActivity;
import com.ui.activities.ListadoControlesActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataManager;
import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.FullSyncTask;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.JsonMapper;
import unnamed.PebbleNotifier;
import unnamed.SyncTask;

public class CustomGCMService extends FirebaseMessagingService {

    // Referencia al objeto DataManager.
    DataManager dataManager;

    /**
     * The handlers are separate if statements, not else-if, so one message is tested against every
     * block. The three doctor blocks share a PAYLOAD, and each one checks its own ACTION. A
     * missing or empty PAYLOAD skips everything, including the log line.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        remoteMessage.a();
        Map<String, String> data = remoteMessage.getData();

        // Lee los datos del usuario autenticado
        dataManager = ((LorleMexApplication) getApplicationContext()).getRepository();
        User mUser = dataManager.getUser();

        // PAYLOAD picks the handler and ACTION picks the operation. CONTENT carries the argument,
        // such as a control guid, message text, id|name pair, session token or version string.
        String notificationType = data.get("PAYLOAD");
        String notificationAction = data.get("ACTION");
        String notificationContent = data.get("CONTENT");

        if (notificationType != null && notificationType.length() > 0)
        {
            AppLogger.log("GCM onMessage received Payload: "+notificationType+" Action: "+notificationAction+" Content: "+notificationContent);

            if(notificationType.equals("cgm") && notificationAction.equals("FreeStyleLibre")){
                SyncTask syncTask = new SyncTask(this, false, false, false, false);
                syncTask.start();
            }
            // Borrar control
            if(notificationType.equals("control")) {
                if (notificationAction.equals("delete")) {
                    // A guid with no local control is ignored, so a repeated delete message does
                    // nothing.
                    Control control = dataManager.getControlByGuid(notificationContent);
                    if (control != null) {
                        dataManager.deleteControl(control);
                    }
                }

                if(notificationAction.equals("new")){
                    AppLogger.log("Añadir o actualizar control guid:"+notificationContent);
                    // fetchControl returns before the server answers, so the notification below is
                    // posted whether or not the fetch later succeeds.
                    fetchControl(notificationContent,mUser.getUsername(),mUser.getApikey(),mUser.getUuid());
                    // Notificar control
                    if(mUser.getShow_notification()==1) {
                        AppLogger.log("Mostrar notificacion de nuevo control");
                        // Code 60 falls in the 60–69 range, so showNotification opens
                        // ListadoControlesActivity and uses the drop large icon. The
                        // PebbleNotifier alert below is sent only when getPebble() returns 1, as
                        // in the other branches.
                        showNotification(this, getString(R.string.new_test), getString(R.string.newtestnotification),
                                getString(R.string.newtestnotification), 60);
                        if (mUser.getPebble() == 1) {
                            PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                            pebbleNotifier.sendAlert("LorleMex", getString(R.string.new_test) + ". " + getString(R.string.newtestnotification));
                        }
                    }
                }

                if(notificationAction.equals("update")){
                    AppLogger.log("Actualizar control guid:"+notificationContent);
                    // An update fetches exactly like new but shows nothing. Because fetchControl
                    // reuses the local _id when the guid already exists, both actions either
                    // insert the control or overwrite it.
                    fetchControl(notificationContent,mUser.getUsername(),mUser.getApikey(),mUser.getUuid());
                }

            }

            // Forzar sincronización
            if(notificationType.equals("force")){
                if (notificationAction.equals("sync")) {
                    // Unlike the SyncTask above, this uses the base context and sets the third
                    // flag to true.
                    FullSyncTask fullSyncTask = new FullSyncTask(getBaseContext(),false,false,true,false);
                    fullSyncTask.start();
                }
            }

            // Alerta del doctor
            if(notificationType.equals("doctor")){
                if (notificationAction.equals("alert")) {
                    // Code 10 selects the doctor large icon and DialogActivity. The doctor's text
                    // is passed as the message, which becomes the intent data and the CONTENT
                    // extra.
                    showNotification(this,getString(R.string.newMessage),getString(R.string.DrNewmsg),notificationContent,10);
                    if(mUser.getPebble()==1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.DrNewmsg) + ": " + notificationContent);
                    }
                }
            }

            // Borrar info del doctor
            if(notificationType.equals("doctor")){
                if (notificationAction.equals("delete")){
                    AppLogger.log("Borrar profesional sanitario");
                    // The Circle is kept and its doctor and name are blanked. With no stored
                    // Circle nothing is saved.
                    Circle mCircle = dataManager.getCircle();
                    if(mCircle != null){
                        mCircle.setDoctor("");
                        mCircle.setName("");
                        dataManager.saveCircle(mCircle);
                    }
                }
            }

            // Nuevo doctor
            if(notificationType.equals("doctor")){
                if (notificationAction.equals("new")){
                    AppLogger.log("Nuevo profesional sanitario");
                    AppLogger.log("Datos: "+notificationContent);
                    // split takes a regex, so the pipe is escaped. For content "7|Clinic A",
                    // parts[0] is "7" and parts[1] is "Clinic A".
                    String[] parts = notificationContent.split("\\|");
                    AppLogger.log("ID: "+parts[0]);
                    AppLogger.log("Name: "+parts[1]);
                    Circle mCircle = dataManager.getCircle();
                    // A Circle is created when none is stored, so a new-doctor message always
                    // leaves one saved.
                    if(mCircle==null){
                        mCircle = new Circle();
                    }
                    mCircle.setDoctor(parts[0]);
                    mCircle.setName(parts[1]);
                    dataManager.saveCircle(mCircle);
                }
            }

            // Video-Llamada de Open Tok
            if(notificationType.equals("call")){
                if (notificationAction.equals("web")){
                    // Code 15 uses the doctor icon range. This branch only posts a notification
                    // and starts no activity itself.
                    showNotification(this,getString(R.string.videocall),getString(R.string.drvideocall),getString(R.string.drvideocall),15);
                    if(mUser.getPebble()==1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.videocall) + ": " + getString(R.string.drvideocall));
                    }
                }
            }
            // Matches any PAYLOAD of at least nine characters that starts with videocall. The
            // doctor extra is the text from index 10 on: "videocall:42" gives "42", and plain
            // "videocall" gives "" because Math.min caps the index at the length.
            if(notificationType.length() > 8 && notificationType.substring(0,9).equals("videocall")){
                showNotification(this,getString(R.string.videocall),getString(R.string.drvideocall),getString(R.string.drvideocall),16);
                // Iniciar Activity a medida que se usa un Service
                Intent dialogIntent = new Intent(this, VideoCall.class);
                dialogIntent.putExtra("session", notificationAction);   // Extra
                dialogIntent.putExtra("token", notificationContent);    // Extra
                dialogIntent.putExtra("doctor", notificationType.substring(Math.min(10, notificationType.length())));    // Doctor
                // A Service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
            }

            // Notificación enviada desde la web
            if(notificationType.equals("message")){
                if (notificationAction.equals("alert")) {
                    // Code 20 selects the message large icon and DialogActivity.
                    showNotification(this,getString(R.string.newMessage),getString(R.string.WebNewmsg),notificationContent,20);
                    if(mUser.getPebble()==1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.WebNewmsg) + ": " + notificationContent);
                    }
                }
            }

            // Notificación de actualización de configuración
            if(notificationType.equals("config")){
                // The flag is saved for every config message, before the action is even checked.
                AppUtils.savePreference(this, "pending_sync", "Y");
                // Avisar de las actualizaciones de médico
                if(notificationAction.equals("update") && notificationContent.equals("doctor")){
                    // Codes 30 and 31 both use the config icon. Because the ids differ, a doctor
                    // notice and a user notice can be shown side by side.
                    showNotification(this,getString(R.string.newConfig),getString(R.string.newCfgUpdate),getString(R.string.DrUpdateConfig),30);
                    if(mUser.getPebble()==1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.newCfgUpdate)+". " + getString(R.string.DrUpdateConfig));
                    }
                }
                // También se debe avisar de las actualizaciones de usuario
                if(notificationAction.equals("update") && notificationContent.equals("user")){
                    showNotification(this,getString(R.string.newConfig),getString(R.string.newCfgUpdate),getString(R.string.newCfgUpdate),31);
                    if(mUser.getPebble()==1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.newCfgUpdate)+". " + getString(R.string.newCfgUpdate));
                    }
                }
                // Sincronización manual
                FullSyncTask fullSyncTask = new FullSyncTask(getBaseContext(),false,false,true,false);
                fullSyncTask.start();
            }

            // Notificación de desvinculación de cuenta desde la web
            if(notificationType.equals("unlink")) {
                // Acts only when ACTION has non-blank text and the stored uuid is empty. It then
                // blanks the identity fields and sets the apikey to "unregistered". The change is
                // persisted only through execute().
                if (!notificationAction.trim().equals("") && mUser.getUuid().equals("")) {
                    // Notificar al usuario de que se ha desvinculado su cuenta...
                    showNotification(this, getString(R.string.clouddiabetes), getString(R.string.webUnlink), getString(R.string.webUnlinkMsg), 40);
                    if (mUser.getPebble() == 1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.webUnlink) + " " + getString(R.string.webUnlinkMsg));
                    }
                    mUser.setEmail("");
                    mUser.setUsername("");
                    mUser.setCode("");
                    mUser.setDomain("");
                    mUser.setPartner("");
                    mUser.setApikey("unregistered");
                    dataManager.updateUser(mUser).execute();
                }
            }

            // Notificación de actualización de la aplicación disponible
            if(notificationType.equals("newversion")){
                String version = "";
                int code=0;
                try {
                    version = getPackageManager().getPackageInfo("com.lorlemex.android",0).versionName ;
                    code = getPackageManager().getPackageInfo("com.lorlemex.android",0).versionCode ;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // Each dot-separated part is compared against "versionName.versionCode", as a
                // number when both parts are numeric. With installed "4.1" and code 12 the key is "4.1.12", and content
                // "4.2.13" sorts after it, so the notice is shown. If the package is not found,
                // the key is ".0".
                if(compareVersions(notificationContent, version+"."+String.valueOf(code))>0) {
                    // Code 50 is below 60, so DialogActivity opens on tap. It lies outside every
                    // large-icon range, so no large icon is set.
                    showNotification(this, getString(R.string.updatetitle), getString(R.string.updatetitle) + " " + notificationContent,
                            getString(R.string.updatetitle) + " " + notificationContent, 50);
                    if (mUser.getPebble() == 1) {
                        PebbleNotifier pebbleNotifier = new PebbleNotifier(this);
                        pebbleNotifier.sendAlert("LorleMex", getString(R.string.updatetitle));
                    }
                }
            }

        }
    }

    /**
     * notificationNumber is both the id passed to notify and the selector. Below 60 the tap opens
     * DialogActivity, 60–69 opens ListadoControlesActivity, and only codes below 70 are posted.
     * Posting again with the same code replaces the earlier notification, so two doctor alerts
     * leave only the latest.
     */
    private void showNotification(Context context, String ticker, String contentTitle, String message, int notificationNumber) {
        long when = System.currentTimeMillis();
        // Construir Notification, asignar sonido y led
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setLights(255, 300, 1500)
                        .setSmallIcon(R.drawable.ic_stat_sd)
                        .setWhen(when)
                        .setDefaults(19)
                        .setContentTitle(contentTitle)
                        .setContentText(ticker);

        // Se realiza un PendingIntent explícito sobre DialogActivity o ListadoControlesActivity
        Intent intent;
        // This intent feeds only the wearable action. A tap on the notification itself uses the
        // separate back-stack intent built further down.
        if(notificationNumber>=60 && notificationNumber<70){
            intent = new Intent(context, ListadoControlesActivity.class);
        }else {
            intent = new Intent(context, DialogActivity.class);
        }
        // Intent data counts when pending intents are matched, so notifications with different
        // messages get distinct PendingIntents instead of one being updated.
        intent.setData(Uri.parse(message));
        intent.putExtra("CONTENT", message);
        intent.putExtra("NOTIFICATION", notificationNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means that an existing matching PendingIntent
        // has its extras replaced by these.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Definir un icono grande diferente para cada notificación
        if(notificationNumber < 10)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_config));

        // The ranges do not overlap, so at most one large icon is set. Codes 50–59 and 70 or above
        // get none.
        if(notificationNumber >= 10 && notificationNumber < 20)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_doctor));

        if(notificationNumber >= 20 && notificationNumber < 30)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_mensaje));

        if(notificationNumber >= 30 && notificationNumber < 50)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_config));

        if(notificationNumber >= 60 && notificationNumber < 70)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.gota_notificacion));

        // The wearable action is labelled with the content title and fires the intent chosen
        // above.
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.drawable.ver_controles,
                        contentTitle, pendingIntent).build();

        // The back stack makes Back from DialogActivity go to its declared parent instead of
        // leaving the app.
        if(notificationNumber < 60) {
            // Asignar acción para las pantallas Wearable
            builder.extend(new NotificationCompat.WearableExtender().addAction(action));

            // Intent que se abre al pulsar la notificación
            Intent resultIntent = new Intent(this, DialogActivity.class);
            // The message is repeated as data and extra, as in the action intent, so each message
            // keeps its own PendingIntent.
            resultIntent.setData(Uri.parse(message));
            resultIntent.putExtra("CONTENT", message);
            resultIntent.putExtra("NOTIFICATION", notificationNumber);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // El task builder se encarga de construir una pila hacia atrás
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Añade la pila padre para esta Activity
            stackBuilder.addParentStack(DialogActivity.class);
            // Asigna el intent al principio de la pila
            stackBuilder.addNextIntent(resultIntent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            // Asignar y mostrar la notificación
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The id equals the code, so each kind of message occupies one notification slot.
            mNotificationManager.notify(notificationNumber, builder.build());
        }else if(notificationNumber >= 60 && notificationNumber < 70) {
            // Asignar acción para las pantallas Wearable
            builder.extend(new NotificationCompat.WearableExtender().addAction(action));

            // Intent que se abre al pulsar la notificación
            Intent resultIntent = new Intent(this, ListadoControlesActivity.class);
            // No data or CONTENT is set, so the list screen receives only the code.
            resultIntent.putExtra("NOTIFICATION", notificationNumber);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // El task builder se encarga de construir una pila hacia atrás
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Añade la pila padre para esta Activity
            stackBuilder.addParentStack(ListadoControlesActivity.class);
            // Asigna el intent al principio de la pila
            stackBuilder.addNextIntent(resultIntent);
            // Without data, every control notification matches the same PendingIntent, which is
            // updated with the latest extras.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            // Asignar y mostrar la notificación
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(notificationNumber, builder.build());
        }
    }

    /**
     * Compares dot-separated parts left to right, numerically when both parse as long and as
     * strings otherwise. "1.10" against "1.9" gives 10 versus 9, which is positive, where a plain
     * string compare would give a negative result. Against the fallback key ".0", content "4.2"
     * compares "4" with "", which fails to parse, so the string compare returns 1 and the update
     * is shown.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            int c;
            try {
                // Parts beyond the long range or containing letters, such as "2a", fall back to
                // String.compareTo.
                c = Long.valueOf(pa[i]).compareTo(Long.valueOf(pb[i]));
            } catch (NumberFormatException e) {
                c = pa[i].compareTo(pb[i]);
            }
            if (c != 0) return c;
        }
        return pa.length - pb.length;
    }

    /**
     * Requests one control by guid and handles the result only in the callback, which saves
     * through the dataManager field set by onMessageReceived.
     */
    private void fetchControl(String guid, String username, String apikey, String uuid) {
        // Petición de sincronización Cloud-LorleMex
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("guid", guid);
        mParams.put("username", username);
        // Se lanza la sincronización
        ApiClient apiClient = new ApiClient(uuid, username, apikey, null, this);
        apiClient.request("control", mParams, username, new HttpCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // A failure is only logged; the local control stays as it was.
                AppLogger.log("call "+httpCall.toString()+" "+httpCall.request().toString());
            }
            @Override
            public void onResponse(HttpCall httpCall, HttpResponse httpResponse) throws IOException {
                httpResponse.code();
                // The body is read once, before the success check, so it can be logged even for
                // error responses.
                String result = httpResponse.body().string();
                // Depuración de respuesta
                AppLogger.log("onResponse(): " + result);
                AppLogger.log("onResponseCode: " + httpResponse.code());
                // Only status 200 is processed. Any other response is logged and dropped.
                if(httpResponse.isSuccessful() && httpResponse.code()==HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject json = new JSONObject(result);
                        json.keys();
                        JsonMapper jsonMapper = new JsonMapper();
                        // Añadir o actualizar el control
                        Control nControl = jsonMapper.fromJson(json.toString(), Control.class);
                        // getString throws JSONException when guid is absent, which is caught
                        // below, and then nothing is saved.
                        Control control = dataManager.getControlByGuid(json.getString("guid"));
                        if(control!=null){
                            // Copying the local _id makes saveControl overwrite the existing row
                            // instead of adding a second control with the same guid.
                            nControl.set_id(control.get_id());
                            AppLogger.log("Añadir Nuevo control");
                        }
                        // Convertir un String al formato de hora del dispositivo movil
                        DateFormat df = new SimpleDateFormat("HH:mm");
                        // Parsing in UTC makes the stored hora the time-of-day read as UTC
                        // milliseconds, not shifted by the device zone.
                        df.setTimeZone(TimeZone.getTimeZone("UTC"));
                        try {
                            // ":00" is appended, but the "HH:mm" pattern stops after the minutes
                            // and parse ignores the rest. "08:30" therefore gives 08:30 on the
                            // formatter's default day in UTC. If parsing fails,
                            // hora keeps the value from the JSON.
                            Date date = df.parse(nControl.getChora()+":00");
                            nControl.setHora(date.getTime());
                        } catch (ParseException ignore) {
                        }
                        // Actualizar control
                        nControl.setSync_pending("N");
                        dataManager.saveControl(nControl);
                    } catch (JSONException e) {
                        // Malformed JSON is only printed; no control is saved.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
