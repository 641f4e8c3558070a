/*
 * Receives data items synced from the paired device and turns them into watch notifications or
 * stored preferences. onDataChanged routes each changed item by path: "/watch-only" and "/both"
 * post notification 2, and "/data-watch" copies readings into the "lorlemex" SharedPreferences. A
 * "/both" notification gets a delete intent carrying the DISMISS action and id 4. When
 * onStartCommand receives that action it connects the shared mGoogleApiClient; onConnected then
 * deletes the "/both" data item and onResult disconnects. When a "/both" deletion arrives back as
 * a TYPE_DELETED event, notification 2 is cancelled.
 */
package com.lorlemex.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerService extends WearableListenerService
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<DataApi.DeleteDataItemsResult> {

    private static final String TAG = "NotificationUpdate";

    /**
     * Built once in onCreate and reused. It is connected once per dismiss request, and onResult
     * disconnects it after each delete, so every connect is paired with one disconnect.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering this service as the connection callback is what makes connect() lead to
        // onConnected and the data item deletion.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
            .addApi(Wearable.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            String action = intent.getAction();
            if ("com.lorlemex.android.DISMISS".equals(action)) {
                // A missing extra yields -1. Only 4, the id that buildWearableOnlyNotification
                // puts on its delete intent, starts the deletion.
                int notificationId = intent.getIntExtra("notification-id", -1);
                if (notificationId == 4) {
                    dismissPhoneNotification(notificationId);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only starts the connection; the deletion runs later in onConnected, on the API client's
     * callback.
     */
    private void dismissPhoneNotification(int id) {
        // Conecto GMS y al conectar se llama a onConnected
        mGoogleApiClient.connect();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Each event is handled on its own. Changed items on any path other than the three below
        // are ignored, and only "/both" deletions have an effect.
        for (DataEvent dataEvent : dataEvents) {
            if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                final DataItem dataItem = dataEvent.getDataItem();
                Log.w("LorleMex", "dataItem ListenerService: " + dataItem.toString());
                Log.w("LorleMex", "dataItem ListenerService: " + dataItem.getUri().getPath());
                DataMap dataMap = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap();
                if ("/watch-only".equals(dataEvent.getDataItem().getUri().getPath())) {
                    String content = dataMap.getString("content");
                    String title = dataMap.getString("title");
                    // No delete intent here, so swiping this notification away leaves the data
                    // item in place.
                    buildWearableOnlyNotification(title, content, false);
                } else if ("/both".equals(dataEvent.getDataItem().getUri().getPath())) {
                    String content = dataMap.getString("content");
                    String title = dataMap.getString("title");
                    // With a delete intent, swiping away the watch notification removes the
                    // "/both" item from the data layer.
                    buildWearableOnlyNotification(title, content, true);
                } else if ("/data-watch".equals(dataEvent.getDataItem().getUri().getPath())) {
                    Log.d(TAG, "New data updated:" + dataItem);
                    getNewData(dataItem);
                }
            } else if (dataEvent.getType() == DataEvent.TYPE_DELETED) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "DataItem deleted: " + dataEvent.getDataItem().getUri().getPath());
                }
                /**
                 * Cancelo la notificación del wear.
                 */
                if ("/both".equals(dataEvent.getDataItem().getUri().getPath())) {
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(2);
                }
            }
        }
    }

    /**
     * Always posts under id 2, so a new "/watch-only" or "/both" notification replaces whichever
     * one is currently shown.
     */
    private void buildWearableOnlyNotification(String title, String content, boolean dismissal) {
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setVibrate(new long[]{500, 300, 500})
                .setContentText(content);

        if (dismissal) {
            Intent dismissIntent = new Intent("com.lorlemex.android.DISMISS");
            dismissIntent.putExtra("notification-id", 4);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every dismiss intent reuse one
            // PendingIntent whose extras are refreshed.
            PendingIntent dismissPendingIntent = PendingIntent.getService(this, 0, dismissIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setDeleteIntent(dismissPendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(2, notificationBuilder.build());
    }

    @Override
    public void onConnected(Bundle bundle) {
        Uri dataItemUri = new Uri.Builder().scheme("wear").path("/both").build();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Deleting Uri: " +  dataItemUri.toString());
        }
        // The outcome arrives in onResult below, which is where the client gets disconnected.
        Wearable.DataApi.deleteDataItems(mGoogleApiClient, dataItemUri).setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onResult(DataApi.DeleteDataItemsResult deleteDataItemsResult) {
        // A failure is only logged. The client is disconnected either way, so the next dismiss
        // starts from a fresh connect.
        if (!deleteDataItemsResult.getStatus().isSuccess()) {
            Log.e(TAG, "dismissWearableNotification(): failed to delete DataItem");
        }
        mGoogleApiClient.disconnect();
    }

    /**
     * Copies one "/data-watch" DataMap into the "lorlemex" preferences. Nothing is stored
     * until the single commit at the end.
     */
    private void getNewData(DataItem dataItem) {
        Log.w("NotificationUpdate", "---- getNewData -------------------------------------------------------");
        SharedPreferences mPrefs = getSharedPreferences("lorlemex", MODE_PRIVATE);
        SharedPreferences.Editor sdPrefs = mPrefs.edit();
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        DataMap newData = dataMapItem.getDataMap();
        Log.w("LorleMex", "New data updated:" + newData.toString());
        Log.w("LorleMex", "currentGlucose: " + String.valueOf(newData.getFloat("GLUCOSE")));
        // A missing key reads as 0, and any value that is not positive leaves the stored glucose
        // and date untouched.
        float currentGlucose = newData.getFloat("GLUCOSE");
        if (currentGlucose > 0) {
            /**
             * La glucosa sólo se actualizará si además tenemos una fecha asociada
             */
            String glucoseDate = newData.getString("GLUCOSE_DATE", "");
            Log.w("LorleMex", "glucoseDate: " + glucoseDate);
            /**
             * Sobreescribimos la glucosa solo si esta es más reciente.
             */
            if (glucoseDate.compareTo(mPrefs.getString("glucoseDate", "")) > 0) {
                Log.w("LorleMex", "glucoseDate saved: " + glucoseDate);
                sdPrefs.putFloat("currentGlucose", currentGlucose);
                sdPrefs.putString("glucoseDate", glucoseDate);
            }
        }

        // Units and decimal settings are overwritten on every update. Missing keys store null for
        // the text and 0 for the two ints.
        String glucoseUnits = newData.getString("GLUCOSE_UNITS_TEXT");
        int useDecimales = newData.getInt("DECIMAL");
        int usemmol = newData.getInt("USE_MMOL");
        Log.w("LorleMex", "glucoseUnits: " + glucoseUnits);
        sdPrefs.putString("glucoseUnits", glucoseUnits);
        sdPrefs.putInt("useDecimales", useDecimales);
        sdPrefs.putInt("usemmol", usemmol);

        // One start time is shared by both insulin groups below and stored only with a group whose
        // dose is positive.
        Long desde = newData.getLong("START");
        float insulinaRapida = newData.getFloat("INSULIN_R");
        // Each insulin group is replaced as a whole only when its dose is positive; otherwise the
        // previously stored dose, duration, name and start remain.
        if (insulinaRapida > 0) {
            sdPrefs.putFloat("insulinaRapida", insulinaRapida);
            sdPrefs.putFloat("duracionRapida", newData.getFloat("DURATION_R", 0));
            sdPrefs.putString("insulinaRapidaTxt", newData.getString("INSULIN_R_NAME", ""));
            sdPrefs.putLong("fromRapida", desde);
        }
        float insulinaLenta = newData.getFloat("INSULIN_L");
        if (insulinaLenta > 0) {
            sdPrefs.putFloat("insulinaLenta", insulinaLenta);
            sdPrefs.putFloat("duracionLenta", newData.getFloat("DURATION_L", 0));
            sdPrefs.putString("insulinaLentaTxt", newData.getString("INSULIN_L_NAME", ""));
            sdPrefs.putLong("fromLenta", desde);
        }
        // Always overwritten, with 0 when the key is absent.
        Float dailyAverage = newData.getFloat("DAILY_AVERAGE", 0);
        Log.w("LorleMex", "dailyAverage: " + dailyAverage);
        sdPrefs.putFloat("dailyAverage", dailyAverage);
        Log.w("NotificationUpdate", "-----------------------------------------------------------");
        // commit writes synchronously, so every put above becomes visible at the same moment.
        sdPrefs.commit();
    }
}
