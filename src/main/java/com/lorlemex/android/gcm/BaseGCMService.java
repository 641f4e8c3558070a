/*
 * Receives Firebase Cloud Messaging pushes and turns each one into local work: repository syncs,
 * database edits, preference changes, broadcasts and notifications. onMessageReceived reads the
 * PAYLOAD, ACTION and CONTENT entries of the data map and runs them through a chain of independent
 * if blocks, so every block whose test matches will run. Most push types end in showNotification,
 * whose integer id picks the large icon, the target activity and whether anything is posted at
 * all. Incoming video calls build their own call notification on a channel that createChannel sets
 * up first. onNewToken stores a refreshed registration token and forwards it when a registered
 * user is stored.
 */
package com.lorlemex.android.gcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Circle;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.opentok.VideoCall;
import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.GetRemoteDataRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;
import com.lorlemex.android.telephony.CallNotificationService;
import com.lorlemex.android.ui.activities.DialogActivity;
import com.lorlemex.android.ui.activities.DocumentsActivity;
import com.lorlemex.android.ui.activities.HomeActivity;
import com.lorlemex.android.ui.activities.MyLogsActivity;
import com.lorlemex.android.ui.activities.NewChatActivity;
import com.lorlemex.android.ui.activities.SplashActivity;
import com.lorlemex.android.workers.DexcomWorker;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class BaseGCMService extends Hilt_BaseGCMService {

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    LorleMexApplication lorleMexApplication;
    /**
     * Intent extra key that carries the chat team id to NewChatActivity, both in
     * showNotification's wear action and in its chat content intent.
     */
    private final static String TEAM_ID_KEY = "equipo_id_key";

    /**
     * These ids double as routing keys in showNotification, which picks the icon, target activity
     * and posting branch from the value: 80 falls in the prediction range, 1234 takes the chat
     * branch, and 555 and 1111 have their own branches. 100 is only passed to
     * showNotificationAction, which posts under whatever id it is given.
     */
    private static final int NOTIFICATION_LINK = 100;
    private static final int NOTIFICATION_UPDATE_CONFIG_DOCTOR = 32;
    private final static int NOTIFICATION_MPC = 80;
    private final static int NOTIFICATION_TITRATION = 10;
    private final static int NOTIFICATION_PURCHASE = 555;
    private final static int NOTIFICATION_DOCUMENTS = 1111;
    private final static int NOTIFICATION_CHAT = 1234;

    @Inject
    LorleMexRepository mRepository;
    @Inject
    ControlesRepository mControlesRepository;
    @Inject
    GetRemoteDataRepository remoteDataRepository;
    @Inject
    CgmRepository mCgmRepository;
    @Inject
    UserRepository userRepository;

    User user;
    Config mConfig;
    
    /**
     * Runs when Firebase issues a new registration token. The token is written to the default
     * shared preferences under "token" before any check, so it is kept locally even when it is not
     * sent.
     */
    @Override
    public void onNewToken(String token) {
        DebugLog.log("Refreshed token: " + token);
        // Saving reg id to shared preferences
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("token", token).apply();

        // sending reg id to your server
        User usuario = mRepository.getUsuario();

        // The upload happens only when a user is stored with a non-empty username and uuid and the
        // token itself is non-empty; otherwise the token just stays in preferences.
        if (!(usuario == null || usuario.getUsername().equals("") || token.equals("") || usuario.getUuid().equals("")))
            mRepository.sendIdFireBaseAsync(token);
    }

    /**
     * Each push is logged, the channels are initialised, the user and configuration are loaded,
     * and then every payload block below is tested in order. The blocks are separate ifs, not an
     * else chain, and most of them call equals on action or content, so the push types that read
     * those keys must send them.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String emptyString = "";
        Map<String, String> data = remoteMessage.getData();

        DebugLog.log("===========================================================================================");
        DebugLog.log("= onMessageReceived " + remoteMessage.toString()+ " =");
        DebugLog.log("===========================================================================================");

        Utils.initChannels(this);

        user = mRepository.getUsuario();
        mConfig = mRepository.getConfiguration();

        // PAYLOAD selects the handler, ACTION the operation within it, and CONTENT its argument;
        // for example payload "control", action "delete" and a control guid as content removes
        // that control.
        String payload = data.get("PAYLOAD");// Tipo de Operación (config=estructural, force=sincronizar, etc)
        String action = data.get("ACTION");
        String content = data.get("CONTENT");// Objeto sobre el que se ejecuta la operación (user=datos de usuario)
        String guid = data.get("GUID");
        String shortMessage;

        // A missing or empty PAYLOAD skips every handler in this block; the MPC handler after it
        // does its own null check on payload.
        if (payload != null && payload.length() > 0) {
            DebugLog.log("GCM onMessage received Payload: " + payload + " Action: " + action + " Content: " + content);

            if (payload.equals("telephone")) {
                // This bundle is filled right here, so the containsKey test below is always true
                // and only the SDK level (Android 9 and up) decides whether the call service
                // starts.
                Bundle extras = new Bundle();
                extras.putString("message", "nueva llamada");

                // Check that extras contains the required data and that the device runs Android 9 or later.
                if ((extras.containsKey("message")) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {

                    // Start foreground service.
                    Intent foregroundServiceIntent = new Intent(getApplicationContext(), CallNotificationService.class);

                    // Pass initiator and call type to the foreground service. This data
                    // will be used to populate the notification user interface.
                    Bundle bundleForForegroundService = new Bundle();
                    // Extras that CallNotificationService reads to fill its notification: the
                    // caller label and the call type.
                    bundleForForegroundService.putString(
                            "initiator",
                            "LorleMex Center");

                    bundleForForegroundService.putString(
                            "call_type",
                            "Audio");

                    foregroundServiceIntent.putExtras(bundleForForegroundService);

                    // startForegroundService lets the service start while the app is in the
                    // background; the service must then put itself in the foreground within the
                    // system's time limit.
                    ContextCompat.startForegroundService(getApplicationContext(), foregroundServiceIntent);
                }
            }

            // Glucose-monitor pushes: FreeStyleLibre triggers an asynchronous CGM fetch, and a new
            // Dexcom event queues a single DexcomWorker run through WorkManager, which keeps that
            // work alive beyond this service call.
            if (payload.equals("cgm")) {
                if (action.equals("FreeStyleLibre")) {
                    mCgmRepository.getGeneralCgmAsynk();
                }
                if (action.equals("new") && content.equals("dexcom")) {
                    WorkManager.getInstance(getApplicationContext())
                            .enqueue(new OneTimeWorkRequest.Builder(DexcomWorker.class).build());
                }
            }
            // Control pushes carry the control guid in CONTENT. Delete removes the local row only
            // when a control with that guid exists; new and update both fetch through getControl
            // and differ only in whether a notification is requested.
            if (payload.equals("control")) {// [[ Operación control
                if (action.equals("delete")) {// [[ Borrar control
                    Control deleteControl = mControlesRepository.getControlbyGuid(content);
                    if (deleteControl != null) mRepository.deleteControlCompletable(deleteControl).subscribe();
                }
                if (action.equals("new")) {// [[ Añadir control
                    DebugLog.log("Añadir o actualizar control guid:" + content);
                    getControl(content, user.getUsername(), user.getApikey(), user.getUuid(), true);
                }
                if (action.equals("update")) {// [[ Actualizar control
                    DebugLog.log("Actualizar control guid:" + content);
                    getControl(content, user.getUsername(), user.getApikey(), user.getUuid(), false);
                }
            }
            // A forced sync pulls all remote data again through the remote data repository.
            if (payload.equals("force") && action.equals("sync")) {// [ Sincronizar todo
                remoteDataRepository.syncAllAsyncfromJava();
            }
            // Id 5 is below 10, so showNotification gives it the configuration large icon and
            // opens DialogActivity on tap; the user preferences are then refreshed through the
            // user repository.
            if (payload.equals("refresh") && action.equals("user")) { // [ Refrescar datos de plataforma
                showNotification(this, getString(R.string.newConfig), getString(R.string.newCfgUpdate),
                        getString(R.string.newCfgUpdate), 5);
                userRepository.refreshPreferencesJava();
            }

            // The doctor payload is tested in three separate blocks: alert posts content under id
            // 10 with the doctor icon, delete blanks the circle, and new stores a new doctor.
            if (payload.equals("doctor")) {
                if (action.equals("alert")) {// [ Cambios estructurales
                    showNotification(this, getString(R.string.newMessage), getString(R.string.DrNewmsg),
                            content, 10);
                }
            }

            if (payload.equals("third_party") && action.equals("api_connection_error")) {
                String thirdparty = data.get("body");
                // The format string gets the third-party name twice. showExpandableNotification
                // always posts under id 111, so a newer error replaces the older one.
                showExpandableNotification(this, String.format(getString(R.string.k_push_third_party_error), thirdparty, thirdparty), getString(R.string.newMessage));
            }

            if (payload.equals("doctor")) {
                if (action.equals("delete")) {// [ Dejar circulo dr
                    DebugLog.log("Borrar profesional sanitario");
                    // The circle row is kept and only its doctor id and name are blanked; when no
                    // circle is stored nothing happens.
                    Circle circle = mRepository.getCircleSync();
                    if (circle != null) {
                        circle.setDoctor("");
                        circle.setName("");
                        mRepository.insertCircle(circle);
                    }
                }
            }
            if (payload.equals("doctor")) {// [ Nuevo profesional
                if (action.equals("new")) {
                    DebugLog.log("Nuevo profesional sanitario");
                    DebugLog.log("Datos: " + content);
                    // CONTENT has the form "id|name" and is split on the pipe, which has to be
                    // escaped in the regex; "42|Name" gives prof[0]="42" and prof[1]="Name".
                    // Content with no pipe yields one element, and reading prof[1] then throws
                    // ArrayIndexOutOfBoundsException.
                    String[] prof = content.split("\\|");
                    Circle circle;

                    DebugLog.log("ID: " + prof[0]);
                    DebugLog.log("Name: " + prof[1]);

                    circle = mRepository.getCircleSync();
                    // A missing circle is created so the first doctor can be stored; an existing
                    // one is overwritten with the new doctor.
                    if (circle == null) circle = new Circle();

                    circle.setDoctor(prof[0]);
                    circle.setName(prof[1]);

                    mRepository.insertCircle(circle);
                }
            }
            // Videollamada webapp
            if (payload.equals("call")) {// [ Nueva videollamada desde web
                // Web-started calls only show a notification, under id 15, which gets the doctor
                // icon; calls started from the mobile app go through the videocall block next.
                if (action.equals("web")) {
                    showNotification(this, getString(R.string.videocall), getString(R.string.drvideocall),
                            getString(R.string.drvideocall), 15);
                }
            }

            // Videollamada
            if (payload.length() > 8 && payload.substring(0, 9).equals("videocall")) {// [ Nueva videollamada desde
                // móvil
                DebugLog.log("Tenemos una llamada entrante");

                //Crear canal

                createChannel();

                //Metemos datos de la llamada en un extra
                Intent fullScreenIntentView = new Intent(this, VideoCall.class);
                // Three intents to VideoCall carry the same session (ACTION), token (CONTENT) and
                // doctor, and differ only in their flags: the answer intent has both showcall and
                // rejectCall false, the reject intent has rejectCall true, and the full-screen
                // intent has showcall true. The payload test above checks the first nine
                // characters, so "videocall" and "videocall_x" both match.
                fullScreenIntentView.putExtra("session", action);
                fullScreenIntentView.putExtra("token", content);
                // substring(10) drops the nine letters of "videocall" plus one separator
                // character, so "videocall_Smith" gives "Smith". A payload of exactly "videocall"
                // gives an empty doctor.
                fullScreenIntentView.putExtra("doctor", payload.substring(Math.min(10, payload.length())));
                fullScreenIntentView.putExtra("showcall", false);
                fullScreenIntentView.putExtra("rejectCall", false);
                fullScreenIntentView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request codes 1, 2 and 3 keep the three PendingIntents apart. Extras do not
                // count when the system matches PendingIntents, so with one shared code
                // FLAG_UPDATE_CURRENT would leave all three with the last intent's extras. Android
                // 12 and later require an explicit mutability flag such as FLAG_IMMUTABLE.
                PendingIntent fullScreenPendingIntentReceive =
                        PendingIntent.getActivity(this, 1, fullScreenIntentView,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                Intent fullScreenIntentReject = new Intent(this, VideoCall.class);
                fullScreenIntentReject.putExtra("session", action);
                fullScreenIntentReject.putExtra("token", content);
                fullScreenIntentReject.putExtra("doctor", payload.substring(Math.min(10, payload.length())));
                fullScreenIntentReject.putExtra("showcall", false);
                fullScreenIntentReject.putExtra("rejectCall", true);
                fullScreenIntentReject.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent fullScreenPendingIntentCancel =
                        PendingIntent.getActivity(this, 2, fullScreenIntentReject,
                                PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
                Intent fullScreenIntent = new Intent(this, VideoCall.class);
                fullScreenIntent.putExtra("session", action);
                fullScreenIntent.putExtra("token", content);
                fullScreenIntent.putExtra("doctor", payload.substring(Math.min(10, payload.length())));
                fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fullScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                fullScreenIntent.putExtra("showcall", true);
                fullScreenIntent.putExtra("rejectCall", false);

                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 3, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);


                // Starts true and is cleared below when a running process reports foreground
                // importance; it is read only on the path for versions before Android 12.
                Boolean foreground = true;
                String callText = getString(R.string.videocall)
                        .concat(" ")
                        .concat(getString(R.string.app_name));

                // Android 12 and later get a CallStyle notification. Older versions get a plain
                // notification with answer and decline buttons, or open the call screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //Es android 12 o superior
                    DebugLog.log("Es Android 12 o superior");
                    // Call style UI, available from Android 12, that lets the user answer the call from the lock screen.

                    //create icon for person
                    Icon icon = Icon.createWithResource(this, R.drawable.doctor_connect);

                    //create person

                    Person caller = new Person.Builder().setIcon(icon)
                            .setName(getString(R.string.app_name))
                            .setImportant(true).build();

                    String callTitle = getString(R.string.videocall);

                    // forIncomingCall takes the decline intent before the answer intent, so the
                    // reject PendingIntent goes second and the answer one third. The high-priority
                    // full-screen intent lets the call screen open over the lock screen, and
                    // ongoing without auto-cancel keeps the user from swiping the call away.
                    Notification notif =
                            new Notification.Builder(this, "VoipChannel")
                                    .setSmallIcon(R.drawable.doctor_connect)
                                    .setContentTitle(callTitle)
                                    .setContentText(callTitle + " " + getString(R.string.app_name))
                                    .setStyle(
                                            Notification.CallStyle.forIncomingCall(caller, fullScreenPendingIntentCancel, fullScreenPendingIntentReceive))
                                    .setContentIntent(fullScreenPendingIntent) //POr si cae por omision a no android 12
                                    .setFullScreenIntent(fullScreenPendingIntent, true)
                                    .setOngoing(true)
                                    .setAutoCancel(false)
                                    .setCategory(Notification.CATEGORY_CALL)
                                    .build();
                    NotificationManager notificationManager
                            = getSystemService(NotificationManager.class);
                    // The fixed id 2222, used in both call branches, makes a new incoming call
                    // replace any call notification still shown.
                    notificationManager.notify(2222, notif);
                } else {
                    //Android 10 o superior
                    DebugLog.log("Es Android 10 superior");

                    // Manera de saber si la aplicación esta en foreground o background
                    ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // On recent Android versions getRunningAppProcesses reports only the calling
                    // app's own processes.
                    List<ActivityManager.RunningAppProcessInfo> appList = mActivityManager.getRunningAppProcesses();

                    // foreground ends false if any listed process has foreground importance, and
                    // the loop does not stop at the first one. Then, below Android 10, the call
                    // screen starts directly. Otherwise, and always on Android 10 and 11, the
                    // heads-up notification below is posted.
                    for (ActivityManager.RunningAppProcessInfo mApp : appList) {
                        if (mApp.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            foreground = false;
                        }
                    }

                    //Si la aplicación esta en background sale la llamada en forma de notificación heads up
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || foreground) {
                        //Si la aplicación es mayor igual a android 10 no se puede abrir de forma automática la aplicación
                        Notification.Action answerAction = new Notification.Action(R.drawable.call_blue, getString(R.string.answer), fullScreenPendingIntentReceive);
                        // Explicit answer and decline buttons replace the CallStyle layout on
                        // these versions; they fire the same receive and reject PendingIntents.
                        Notification.Action declineAction = new Notification.Action(R.drawable.call_red, getString(R.string.reject), fullScreenPendingIntentCancel);
                        Notification notif =
                                new Notification.Builder(this, "VoipChannel")
                                        .setSmallIcon(R.drawable.doctor_connect)
                                        .setContentTitle(getString(R.string.videocall))
                                        .setContentText(callText)
                                        .setContentIntent(fullScreenPendingIntent)
                                        .setFullScreenIntent(fullScreenPendingIntent, true)
                                        .setOngoing(true)
                                        .setAutoCancel(false)
                                        .setCategory(Notification.CATEGORY_CALL)
                                        .addAction(answerAction)
                                        .addAction(declineAction)
                                        .build();

                        NotificationManager notificationManager
                                = getSystemService(NotificationManager.class);
                        notificationManager.notify(2222, notif);
                    } else {
                        //Si la aplicacion esta en foreground lanza la actividad de la llamada
                        Intent fullScreenIntentView1 = new Intent(this, VideoCall.class);
                        // Started directly with showcall true, so the call screen opens at once;
                        // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task
                        // to start into.
                        fullScreenIntentView1.putExtra("session", action);
                        fullScreenIntentView1.putExtra("token", content);
                        fullScreenIntentView1.putExtra("doctor", payload.substring(Math.min(10, payload.length())));
                        fullScreenIntentView1.putExtra("showcall", true);
                        fullScreenIntentView1.putExtra("rejectCall", false);
                        fullScreenIntentView1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fullScreenIntentView1.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(fullScreenIntentView1);
                    }
                }
            }

            // Web message alerts post content under id 20, which gets the message icon and opens
            // DialogActivity on tap.
            if (payload.equals("message")) {// [ Nuevo mensaje web
                if (action.equals("alert")) {
                    showNotification(this, getString(R.string.newMessage), getString(R.string.WebNewmsg),
                            content, 20);
                }
            }

            if (payload.equals("config")) {// [ Cambios de configuración
                // Every config push marks a pending sync and starts a full sync before action and
                // content are checked, so even config updates not named below cause a resync.
                Utils.savePreference(this, "pending_sync", "Y");
                remoteDataRepository.syncAllAsyncfromJava();
                // Id 32 lies in the 30-49 range and gets the configuration icon. The user variant
                // below uses 31 for the same icon and also refreshes the preferences.
                if (action.equals("update") && content.equals("doctor")) {
                    showNotification(this, getString(R.string.newConfig), getString(R.string.newCfgUpdate),
                            getString(R.string.DrUpdateConfig), NOTIFICATION_UPDATE_CONFIG_DOCTOR);
                }
                if (action.equals("update") && content.equals("user")) {
                    shortMessage = getString(R.string.newCfgUpdate);
                    showNotification(this, getString(R.string.newConfig), getString(R.string.newCfgUpdate),
                            shortMessage, 31);
                    userRepository.refreshPreferencesJava();
                }
            }

            // 51 is the only id that gets the FreeStyle large icon.
            if (payload.equals("freestyle")) {
                if (action.equals("connected")) {// [ Configuración FreeStyle
                    showNotification(this, getString(R.string.librelinkup_connected),
                            getString(R.string.librelinkup_screen_title),
                            getString(R.string.librelinkup_connected), 51);
                }
            }

            if (payload.equals("unlink")) {
                // The account is wiped only when ACTION has non-blank text and the stored user
                // already has an empty uuid; a user who has a uuid ignores this push.
                if (!action.trim().equals("") && user.getUuid().equals("")) {// [ Desvincular la cuenta de la
                    // plataforma
                    showNotification(this, getString(R.string.clouddiabetes), getString(R.string.webUnlink),
                            getString(R.string.webUnlinkMsg), 40);
                    // Blanking these fields and saving the user turns the stored account back into
                    // an unregistered one. After that, onNewToken stops uploading tokens because
                    // the username is empty.
                    user.setEmail(emptyString);
                    user.setUsername(emptyString);
                    user.setCode(emptyString);
                    user.setDomain(emptyString);
                    user.setPartner(emptyString);
                    user.setApikey("unregistered");
                    mRepository.insertUser(user).subscribe();
                }
            }

            if (payload.equals("newversion")) {// [ Avisar de nueva versión
                String version = "";
                int versionCode = 0;
                try {
                    // Reads the installed versionName and versionCode by a fixed package name. If
                    // that lookup fails, version stays empty and the code falls back to 0.
                    PackageInfo pInfo = this.getPackageManager().getPackageInfo("com.lorlemex.android", 0);
                    version = pInfo.versionName;
                    versionCode = getPackageManager().getPackageInfo("com.lorlemex.android", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    versionCode = 0;
                }
                // Compared part by part against "versionName.versionCode", as numbers where both
                // parts are numeric. With version "3.2" and code 45 the local value is "3.2.45", so
                // content "3.3.0" notifies, and so does "3.10.0". If the package lookup fails, the
                // local value is ".0".
                if (compareVersions(content, version + "." + versionCode) > 0)
                    showNotification(this, getString(R.string.updatetitle),
                            getString(R.string.updatetitle) + " " + content,
                            getString(R.string.updatetitle) + " " + content, 50);

            }

            // Chat messages are always acknowledged through ackChat by msgid. The notification,
            // the unread counters and the bubble refresh happen only when the user is not already
            // viewing this team's chat.
            if (payload.equals("CHAT") && action.equals("new")) {// [ Añadir nuevo mensaje

                final String doctor_username = data.get("doctor_username");
                final String doctor_name = data.get("doctor_name");
                final String doctor_img = data.get("doctor_img");
                final String equipo_id = data.get("equipo_id");
                final String datetime = data.get("time");
                final String body = data.get("body");

                DebugLog.log("CHAT doctor_username " + doctor_username);
                DebugLog.log("CHAT doctor_name " + doctor_name);
                DebugLog.log("CHAT doctor_img " + doctor_img);
                DebugLog.log("CHAT body " + body);

                // getRunningTasks(1) returns at most the top task, and on recent Android versions
                // only the caller's own tasks, which is enough to tell whether NewChatActivity is
                // on top. It is called twice, once for the size check and once for the read.
                ActivityManager taskInfo = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

                String compononentName;
                if (taskInfo.getRunningTasks(1).size() > 0) {
                    compononentName = taskInfo.getRunningTasks(1).get(0).topActivity
                            .toString();
                } else {
                    compononentName = "";
                }
                DebugLog.log("compononen name: " + compononentName);


                // Team id of the chat that is currently open, read from preferences; comparing it
                // with the pushed equipo_id means a message for another team still notifies.
                String thisEquipo = Utils.getPreference(this, "active_team_chat");

                if (compononentName.contains("NewChatActivity") && thisEquipo.equals(equipo_id)) {
                    DebugLog.log("App NO esta en background y esta en la pantalla de chat correcta");
                } else {
                    DebugLog.log("App SI esta en background o no esta en la pantalla de chat o esta escribiendo a otro equipo");
                    // showNotification later puts chat_team into the chat intent, so tapping opens
                    // the team that sent the last message.
                    Utils.savePreference(this, "chat_team", equipo_id);
                    // Two unread counters rise by one: the one keyed by the team id itself and the
                    // global bubble_chat count. A team at 2 unread moves to 3, and bubble_chat
                    // goes up by one as well.
                    Utils.saveIntPreference(this, equipo_id, Utils.getIntPreference(this, equipo_id, 0) + 1);
                    Utils.saveIntPreference(this, "bubble_chat", Utils.getIntPreference(this, "bubble_chat", 0) + 1);
                    // Id 1234 selects the chat branch of showNotification, which opens
                    // NewChatActivity above SplashActivity and clears itself on tap.
                    showNotification(this, body,
                            getString(R.string.new_conversation) + " " + doctor_name,
                            body, NOTIFICATION_CHAT);

                    Intent update_bublechat_state = new Intent();
                    // The action is the package name with "REFRESH_BUBLE" appended with no dot,
                    // e.g. "com.lorlemex.androidREFRESH_BUBLE". Receivers must register that
                    // exact string.
                    update_bublechat_state.setAction(getApplicationContext().getPackageName() + "REFRESH_BUBLE");
                    sendBroadcast(update_bublechat_state);
                }

                // Errors from the acknowledgement are only logged, and onNext ignores the result.
                mRepository.ackChat(data.get("msgid")).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object ackReceivedMessage) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.log("ERROR" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

            }


            //********** Pull desde servidor.
            if (payload.equals("fixme")) {// [ El servidor envía una nueva clave de API

                // This push carries a new API key in ACTION, which is saved on the stored user. A
                // non-empty CONTENT is also shown as a message notification under id 20.
                user.setApikey(action);
                mRepository.insertUser(user).subscribe();
                if (!content.equals("")) {//Si hay un mensaje emergente se muestra.
                    showNotification(this, getString(R.string.newMessage), getString(R.string.WebNewmsg),
                            content, 20);
                }
            }

            if (payload.equals("medication")) {// Pagos de medicación
                // notifyFav and buy both post under id 555, so the newer one replaces the older.
                // 555 has its own branch in showNotification, which opens DialogActivity through
                // the primary intent.
                if (action.equals("notifyFav"))
                    if (!content.equals("")) {
                        //Pattern fund update of medication favorite
                        showNotification(this, getString(R.string.kpush_medication_fav_desc), getString(R.string.kpush_pattern_update_title), content, NOTIFICATION_PURCHASE);
                    }

                if (action.equals("buy")) {
                    if (!content.equals("")) {
                        //Show notification of the medication purchase
                        showNotification(this, getString(R.string.purchase_medication, content), getString(R.string.newMessage), content, NOTIFICATION_PURCHASE);
                    }
                }
            }

            // Payload and action are matched case-insensitively here, unlike most other blocks.
            if (payload.equalsIgnoreCase("document") && action.equalsIgnoreCase("new_doctor")) {
                // Id 1111 posts with DocumentsActivity as the tap target; file_name from the data
                // map follows the colon in the notification text, and the title is the documents
                // string.
                showNotification(this, getString(R.string.knew_doctor_document) + ":" + data.get("file_name"), getString(R.string.kdocuments), content, NOTIFICATION_DOCUMENTS);
                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach receivers in
                // packages that are in the stopped state.
                Intent i = new Intent("com.lorlemex.android.DOCUMENT_UPDATED");
                i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                getBaseContext().sendBroadcast(i);
            }

            // Title, body, optional image and url come from their own data keys.
            // showNotificationAction posts them under id 100, so each link notification replaces
            // the previous one.
            if (payload.equalsIgnoreCase("noti") ) {
                String img = data.get("image");
                String url = data.get("url");
                String title = data.get("title");
                String body = data.get("body");
                DebugLog.log( "NOTI url "+url);
                DebugLog.log( "NOTI img "+img);
                DebugLog.log( "NOTI body "+body);
                DebugLog.log( "NOTI title "+title);
                showNotificationAction(this, title, body, NOTIFICATION_LINK, url,img,action);
            }

            if (payload.equalsIgnoreCase("titration")&& action.equals("update")) {
                // The insulin name in the message comes from the main insulin list matched against
                // the type from getDesayuno_lenta_tipo, so mConfig must be non-null.
                String moderapidinsulin=Utils.getMedicacionName(mRepository.getMMedicacionDao().getInsulinesMain(), mConfig.getDesayuno_lenta_tipo());
                String newdose = data.get("titration");
                // The titration value must be a decimal integer; a missing or non-numeric value
                // makes parseInt throw before anything is saved.
                int newdoset = Integer.parseInt(newdose);

                // Each commit() opens its own editor and writes synchronously, so the three keys
                // are stored one after another. titration_closed becomes false, and dose and
                // status both take the new dose: "12" stores 12 in each.
                sharedPreferences.edit().putBoolean("titration_closed", false).commit();
                sharedPreferences.edit().putInt("titration_dose", newdoset).commit();
                sharedPreferences.edit().putInt("titration_status", newdoset).commit();

                String newdoseforPush = data.get("titration");
                Intent back = new Intent(this, SplashActivity.class);

                // Id 70 lies in the 70-79 range, so the notification shows the insulin icon and
                // opens DialogActivity on tap.
                showNotification(this, getString(R.string.ktitration_newdose,newdose,moderapidinsulin), getString(R.string.ktitration), getString(R.string.ktitration_newdose,newdose,moderapidinsulin), 70);
            }

            // Change also uses id 70, so it replaces a new-dose notification still shown; content
            // fills the placeholder in the message text.
            if (payload.equals("titration")&& action.equals("change")) {
                String shortmsg=(String) getString(R.string.ktitration_change, content);
                showNotification(this, shortmsg, getString(R.string.ktitration), getString(R.string.ktitration), 70);

            }

            // A "Noti" push also matches the case-insensitive noti block above, which has no
            // action test, so a plan push posts a link notification as well as sending this
            // refresh broadcast.
            if (payload.equals("Noti")&& action.equals("plan")) {
                Intent i = new Intent("com.lorlemex.android.REFRESH_CARRUSEL");
                i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                getBaseContext().sendBroadcast(i);
            }


        }

        // This handler sits outside the payload block and checks payload for null itself. cgm, cho
        // and insulin hold JSON object strings. Only the prediction part is inside the try, so a
        // missing interval, interval_units, units or value field throws out of this method.
        if (payload != null && payload.equalsIgnoreCase("MPC")&& action.equalsIgnoreCase("update")) {

            String cgm = data.get("cgm");
            String cho = data.get("cho");
            String insulin = data.get("insulin");

            Gson gson = new Gson();
            
            JsonObject jsonCGM = gson.fromJson(cgm, JsonObject.class);
            JsonObject jsonCHO = gson.fromJson(cho, JsonObject.class);
            JsonObject jsonInsulin = gson.fromJson(insulin, JsonObject.class);
            
            JsonArray jsonPredictions;
            // Read at the same index as the prediction and shown as the number of minutes in the
            // message.
            JsonArray jsonIntervals = jsonCGM.get("interval").getAsJsonArray();
            String interval_units = jsonCGM.get("interval_units").getAsString();
            
            String notificationTitle = "Predicción de MPC";
            String message = "";
            
            try {
                jsonPredictions = jsonCGM.get("prediction").getAsJsonArray();
                DebugLog.log( "total prediction: "+jsonPredictions.size());
                // Only the last prediction is assessed. An empty array gives index -1, get throws,
                // and the catch leaves the message empty.
                int lastposition = jsonPredictions.size() - 1;
                for (JsonElement prediction : jsonPredictions) {
                    DebugLog.log( "total prediction 1: " + prediction.getAsFloat());
                }
                // Only warn when the last prediction is out of the 70-180 range
                if (jsonPredictions.get(lastposition).getAsFloat() <= 70 || jsonPredictions.get(lastposition).getAsFloat() >= 180) {
                    // Predictions [150, 190] with intervals [15, 30] give last index 1; 190 is at
                    // least 180, so the text reports 190 mg/dL in 30 minutes. The tests are
                    // inclusive, so exactly 70 and exactly 180 also warn.
                    message = "Se prevé que tu glucosa sea de " + jsonPredictions.get(lastposition).getAsInt() + "mg/dL en " + jsonIntervals.get(lastposition).getAsInt() + " minutos. ";
                }
            } catch (Exception e) {
                message = "";
            }
            
            
            String cho_units = jsonCHO.get("units").getAsString();
            Float cho_value = jsonCHO.get("value").getAsFloat();

            String insulin_units = jsonInsulin.get("units").getAsString();
            Float insulin_value = jsonInsulin.get("value").getAsFloat();

            DebugLog.log( "choUnits: "+ cho_units);
            DebugLog.log( "choValue: "+ cho_value);
            // The advice is appended after any prediction text. A carbohydrate amount above zero
            // adds the hypoglycaemia advice and an insulin amount above zero adds the
            // hyperglycaemia advice, so one notification can carry all three parts.
            if (cho_value > 0) {
                message = message + "Para prevenir una posible hipoglucemia es aconsejable ingerir "+cho_value+" "+cho_units+" de carbohidratos.";
            }
            DebugLog.log( "insulinUnits: "+ insulin_units);
            DebugLog.log( "insulinValue: "+ insulin_value);
            if (insulin_value > 0) {
                message = message + "Para prvenir una posible hiperglucemia es aconsejable administrar "+insulin_value+" unidades de insulina rápida.";
            }

            // Nothing is posted when no part applied. Id 80 gives the prediction icon and a
            // HomeActivity wear action, and the phone tap opens DialogActivity.
            if (message.length() > 0)
                showNotification(this, message, notificationTitle, message, NOTIFICATION_MPC);

        }
    }
    
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            int c;
            try {
                // A part that is not a number, including an empty one, throws
                // NumberFormatException and falls back to String.compareTo.
                c = Long.valueOf(pa[i]).compareTo(Long.valueOf(pb[i]));
            } catch (NumberFormatException e) {
                c = pa[i].compareTo(pb[i]);
            }
            if (c != 0) return c;
        }
        // The part-count difference is returned as is; the caller only tests whether it is above
        // zero.
        return pa.length - pb.length;
    }

    /**
     * Posts a big-text notification on the "default" channel under the fixed id 111, so each call
     * replaces the previous one. No content intent is set, so tapping it opens nothing.
     */
    public static void showExpandableNotification(Context context, String contentText, String title) {
        Notification notification = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.drawable.sd_white_ic)
                .setLights(255, 300, 1500)
                .setDefaults(19)
                .setContentTitle(title)
                .setContentText(contentText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(111, notification);
    }

    /**
     * Builds the high-importance "VoipChannel" used by both call notifications: public on the lock
     * screen, with ringtone sound, red light and vibration. Creating a channel whose id already
     * exists does not change its importance, sound or vibration, so edits here reach only fresh
     * installs or a new channel id.
     */
    public void createChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel("VoipChannel", "Voip Channel", importance);
        mChannel.setDescription("App VideoCalls");
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        mChannel.enableVibration(true);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);

        // Entries alternate off and on times in milliseconds: start at once, vibrate 1 s, pause
        // 0.5 s, vibrate 1 s.
        mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

        // Signalling usage with sonification content tells the audio system to treat the ringtone
        // as a call alert when it routes the sound and sets the volume.
        AudioAttributes audioAttrsBuilde = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();


        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), audioAttrsBuilde);

        mNotificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Posts a notification whose id also selects its behaviour. The id decides the wear action's
     * activity, the large icon, and which branch builds the tap intent and posts: ids below 90
     * open DialogActivity through a task stack, 1234 opens the chat, and 555 and 1111 use the
     * primary intent. An id of 90 or more that matches none of these branches builds a
     * notification but posts nothing. longmessage is the title, shortmessage the visible text, and
     * message goes to the target activity.
     */
    public static void showNotification(Context context, String shortmessage, String longmessage,
                                        String message, int NOTIFICATION_ID) {

        long when = System.currentTimeMillis();

        // Create notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default")
                .setLights(255, 300, 1500)
                .setWhen(when)
                .setDefaults(19)
                .setContentTitle(longmessage)
                .setContentText(shortmessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(shortmessage));

        mBuilder.setSmallIcon(R.drawable.sd_white_ic);

        // Target of the primary intent: 80-89 HomeActivity, 60-69 MyLogsActivity, 1234 chat, 1111
        // documents, 10 SplashActivity, anything else DialogActivity. For ids below 90 this intent
        // only feeds the wear action, because the branch below sets a different content intent.
        final Intent intent;

        // Launch activity of notification selected
        if (NOTIFICATION_ID >= 80 && NOTIFICATION_ID < 90)
            intent = new Intent(context, HomeActivity.class);
        else if (NOTIFICATION_ID >= 60 && NOTIFICATION_ID < 70)
            intent = new Intent(context, MyLogsActivity.class);
        else if (NOTIFICATION_ID == 1234) {
            intent = new Intent(context, NewChatActivity.class);
            // The team that the chat handler saved in chat_team decides which conversation opens.
            intent.putExtra(TEAM_ID_KEY, Utils.getPreference(context, "chat_team"));
        } else if (NOTIFICATION_ID == 1111) {
            intent = new Intent(context, DocumentsActivity.class);
        } else if (NOTIFICATION_ID == 10) {
            intent = new Intent(context, SplashActivity.class);
        } else {
            //Si intentamos mostrar un texto diferente al por ahora esperado
            intent = new Intent(context, DialogActivity.class);
        }
        if (message != null) {
            // The message becomes the intent's data URI as well as an extra. Data counts when
            // PendingIntents are matched, so notifications with different messages get separate
            // pending intents even though all use request code 0.
            intent.setData(Uri.parse(message));
            intent.putExtra("CONTENT", message);
        }
        intent.putExtra("NOTIFICATION", NOTIFICATION_ID);
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // empties that task before the activity opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Si la notificación es de configuracion ponemos icono grande
        if (NOTIFICATION_ID < 10) {
            // Large icons by id: below 10 and 30-49 configuration, 10-19 doctor, 20-29 message, 51
            // FreeStyle, 52 document, 60-69 glucometer, 70-79 insulin, 80-89 prediction. Ids
            // outside these, such as 50, 555, 1111 or 1234, get no large icon.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_config);
            mBuilder.setLargeIcon(bm);
        }

        //Si la notificación es mensaje de medico
        if (NOTIFICATION_ID >= 10 && NOTIFICATION_ID < 20) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_doctor);
            mBuilder.setLargeIcon(bm);
        }
        //Si la notificación es mensaje de cloud
        if (NOTIFICATION_ID >= 20 && NOTIFICATION_ID < 30) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_mensaje);
            mBuilder.setLargeIcon(bm);
        }

        //Si la notificación es de configuración
        if (NOTIFICATION_ID >= 30 && NOTIFICATION_ID < 50) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_config);
            mBuilder.setLargeIcon(bm);
        }
        //Si la notificación es FreeStyle configuration
        if (NOTIFICATION_ID == 51) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_freestyle);
            mBuilder.setLargeIcon(bm);
        }
        //Si la notificación es new Documents configuration
        if (NOTIFICATION_ID == 52) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_document);
            mBuilder.setLargeIcon(bm);
        }

        //Si la notificación es de valor de glucometro
        if (NOTIFICATION_ID >= 60 && NOTIFICATION_ID < 70) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_glucometro);
            mBuilder.setLargeIcon(bm);
        }
        //Si la notificación es de valor de insulinas
        if (NOTIFICATION_ID >= 70 && NOTIFICATION_ID < 80) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_insulina);
            mBuilder.setLargeIcon(bm);
        }
        //Si la notificación es de predicción MPC
        if (NOTIFICATION_ID >= 80 && NOTIFICATION_ID < 90) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_inteligencia_artificial);
            mBuilder.setLargeIcon(bm);
        }

        NotificationCompat.Action controls = new NotificationCompat.Action.Builder(R.drawable.ver_controles, longmessage,
                pi).build();
        // The primary PendingIntent becomes a wear action labelled with the title, so a watch
        // opens the routed activity even where the phone's tap goes to DialogActivity.
        mBuilder.extend(new NotificationCompat.WearableExtender().addAction(controls));

        // Every id below 90 takes this branch, and the phone tap then opens DialogActivity with
        // message as its data and CONTENT extra.
        if (NOTIFICATION_ID < 90) {
            final Intent intent2 = new Intent(context, DialogActivity.class);
            if (message != null) {
                intent2.setData(Uri.parse(message));
            }
            intent2.putExtra("CONTENT", message);
            intent2.putExtra("NOTIFICATION", NOTIFICATION_ID);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // addParentStack adds DialogActivity's parents as declared in the manifest, so Back
            // from the dialog goes to them.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(DialogActivity.class);
            stackBuilder.addNextIntent(intent2);
            // This task-stack PendingIntent replaces pi as the content intent; pi stays only in
            // the wear action.
            pi = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pi);

            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under the push type's id means a later notification of the same type
            // replaces this one.
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
        } else if (NOTIFICATION_ID >= 60 && NOTIFICATION_ID < 70) {
            final Intent intent3 = new Intent(context, MyLogsActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (NOTIFICATION_ID == 1234) {
            final Intent intent3 = new Intent(context, NewChatActivity.class);
            intent3.putExtra("FromNotification", true);
            intent3.putExtra("NOTIFICATION", NOTIFICATION_ID);
            intent3.putExtra(TEAM_ID_KEY, Utils.getPreference(context, "chat_team"));

            TaskStackBuilder stackBuilderfp = TaskStackBuilder.create(context);
            // addNextIntentWithParentStack puts SplashActivity and any declared parents first,
            // with the chat on top, so Back from the chat lands in the app's start screen.
            stackBuilderfp.addNextIntentWithParentStack(new Intent(context, SplashActivity.class));
            stackBuilderfp.addNextIntent(intent3);
            PendingIntent pifp = stackBuilderfp.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Only chat notifications get auto-cancel, high priority and the message category;
            // priority is what gives heads-up display on versions that predate channel importance.
            mBuilder.setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pifp);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());

        } else if (NOTIFICATION_ID == NOTIFICATION_PURCHASE) {
            // 555 and 1111 use the primary intent directly: DialogActivity for purchases and
            // DocumentsActivity for documents, both with the message as data.
            mBuilder.setContentIntent(pi);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
        } else if (NOTIFICATION_ID == NOTIFICATION_DOCUMENTS) {
            mBuilder.setContentIntent(pi);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
        } else if (NOTIFICATION_ID == NOTIFICATION_MPC) {
            mBuilder.setContentIntent(pi);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
        }

    }

    /**
     * Posts a notification under the given id, with shortmessage as the title and longmessage as
     * the body. An image URL, when given, is downloaded and shown as a big picture. A url opens
     * through ACTION_VIEW; without one, tapping brings SplashActivity forward.
     */
    public void showNotificationAction(Context context, String shortmessage, String longmessage, int NOTIFICATION_ID, String url, String img, String type) {
        long when = System.currentTimeMillis();

        // Create notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default")
                .setLights(255, 300, 1500)
                .setWhen(when)
                .setDefaults(19)
                .setContentTitle(shortmessage)
                .setAutoCancel(true)
                .setContentText(longmessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(longmessage));


        mBuilder.setSmallIcon(R.drawable.sd_white_ic);

        // Create icon
        Bitmap bm;

        // get() blocks until the download ends. onMessageReceived runs on a background thread, so
        // the wait delays the notification but not the UI. On IOException the notification keeps
        // its big-text style and has no large icon.
        if (img != null && !img.equals("")) {
            try {
                bm = Picasso.get()
                        .load(img)
                        .get();

                // bigLargeIcon(null) hides the large icon while the notification is expanded, so
                // the image shows once, as the big picture.
                NotificationCompat.BigPictureStyle bigPicS = new NotificationCompat.BigPictureStyle().bigPicture(bm).bigLargeIcon((Bitmap) null);
                mBuilder.setStyle(bigPicS);
                mBuilder.setLargeIcon(bm);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        PendingIntent pi;
        NotificationCompat.Action controls;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        // Any non-null url, even an empty one, takes this branch; the parsed URI goes to whatever
        // activity handles ACTION_VIEW for it.
        if (url != null) {
            browserIntent.setData(Uri.parse(url));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pi = PendingIntent.getActivity(context, 0, browserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            controls = new NotificationCompat.Action.Builder(R.drawable.sd_white_ic, shortmessage, pi).build();
            mBuilder.extend(new NotificationCompat.WearableExtender().addAction(controls));
            mBuilder.setContentIntent(pi);
        } else {

            //App handles action.
            Intent myIntent = new Intent(context, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already in the task instead of
            // stacking a new one. Without FLAG_UPDATE_CURRENT, an existing PendingIntent for the
            // same intent is reused as it is.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pi = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            controls = new NotificationCompat.Action.Builder(R.drawable.sd_white_ic, shortmessage, pi).build();
            mBuilder.extend(new NotificationCompat.WearableExtender().addAction(controls));
            mBuilder.setContentIntent(pi);

        }

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The caller passes 100, so each link notification replaces the previous one.
        mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());

    }


    /**
     * Passes the guid and the notification flag to the controls repository, which fetches that
     * control.
     */
    private void getControl(final String guid, final String username, final String password, final String uuid, boolean showNotification) {
        
        mControlesRepository.getControlFromJava(guid, showNotification);
        
    }
}
