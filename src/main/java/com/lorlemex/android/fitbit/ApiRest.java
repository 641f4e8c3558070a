/*
 * Wraps GET requests to a remote activity API. The constructor stores the bearer token, can show a
 * blocking progress dialog, and builds one OkHttp client. Each request method checks connectivity,
 * adds the same three headers and enqueues the call. Results reach the caller only through the
 * Callback it passes. closeDialog lets that callback dismiss the dialog from a background thread.
 */
package com.lorlemex.android.fitbit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.lorlemex.android.R;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiRest {
    /**
     * Static, so each new instance replaces the token that every existing instance sends.
     */
    private static String token;
    private String BASE_URL;
    private Context ctx;

    /**
     * Stays null when no message is given, and then each dialog check is skipped.
     */
    public ProgressDialog mDialog = null;

    OkHttpClient client;

    /**
     * A non-null messageDialog shows a non-cancellable spinner at once, so ctx must be able to
     * host a dialog.
     */
    public ApiRest(String token, String messageDialog, Context ctx) {
        if (messageDialog != null)	{	// Create and show the dialog.
            mDialog 			   = new ProgressDialog(ctx);
            mDialog.setTitle(R.string.wait_pls);
            mDialog.setMessage(messageDialog);
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(false);
            mDialog.show();
        }
        ApiRest.token = token;
        this.ctx = ctx;

        // Connects and writes time out after 10 seconds and reads after 30. A timeout goes to the
        // callback's onFailure.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

    }
    /**
     * The dismiss is posted to the UI thread, so this can be called from an OkHttp callback
     * thread. ctx must be an Activity, or the cast throws ClassCastException.
     */
    public void closeDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                ((Activity)ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                    }
                });
            }
        }
    }
    /**
     * date goes into the path unchanged, so it must already be in the form the API accepts.
     * Returns true once the call is enqueued, and false when offline or when the URL fails to
     * parse.
     */
    public boolean getDailyActivity (final String date, Callback callback)	{
        DebugLog.log("GET");

        if (Utils.isOnline(ctx)) {
            try {
                URL url = new URL(ServerUrl.of("https://api.beltafen.com/1/user/-/activities/date/"+date+".json"));

                String androidVersion = Build.VERSION.RELEASE;
                String appVersion 	  = "4.17.163";
                Request request = new Request.Builder()
                        .addHeader("Accept", "application/json; q=0.5")
                        .addHeader("User-Agent", "LorleMex/" + appVersion + " (Android " + androidVersion + "; " + "LorleMex/" + appVersion + ")")
                        .addHeader("Authorization","Bearer "+token)
                        .url(url)
                        .get()
                        .build();
                // enqueue returns at once, and the response or failure arrives later on an OkHttp
                // worker thread.
                client.newCall(request).enqueue(callback);
                return true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }else{
            // When offline nothing is sent and the callback never runs, so the dialog is closed
            // here instead.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        return false;
    }
    /**
     * Same flow as getDailyActivity, with the path fixed to the steps for the seven days ending
     * today.
     */
    public boolean getLastWeekSteps (Callback callback)	{
        DebugLog.log("GET");

        if (Utils.isOnline(ctx)) {
            try {
                URL url = new URL(ServerUrl.of("https://api.beltafen.com/1/user/-/activities/steps/date/today/7d.json"));

                String androidVersion = Build.VERSION.RELEASE;
                String appVersion 	  = "4.17.163";
                Request request = new Request.Builder()
                        .addHeader("Accept", "application/json; q=0.5")
                        .addHeader("User-Agent", "LorleMex/" + appVersion + " (Android " + androidVersion + "; " + "LorleMex/" + appVersion + ")")
                        .addHeader("Authorization","Bearer "+token)
                        .url(url)
                        .get()
                        .build();
                client.newCall(request).enqueue(callback);
                return true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }else{
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        return false;
    }
}
