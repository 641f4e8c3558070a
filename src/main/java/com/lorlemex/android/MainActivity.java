/*
 * Watch activity that asks for a spoken glucose value, confirms it with a 3-second countdown and
 * sends it as a message to a connected node. onCreate starts a background lookup of the node id,
 * then launches speech recognition. onActivityResult checks that the text parses as a number and
 * starts the DelayedConfirmationView. When the countdown ends, sendMessage sends the text on
 * "/GLUCOSE_WEAR" and shows a success animation; tapping during the countdown closes the activity
 * without sending. nodeId is written by the lookup thread and read when the message is sent.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.lorlemex.android.common.utils.DebugLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements DelayedConfirmationView.DelayedConfirmationListener {

    private static final int SPEECH_REQUEST_CODE = 100;

    /**
     * True when Double.parseDouble accepts the text, for example "120" or "5.6"; "120 mg" throws
     * and gives false.
     */
    public static boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    private DelayedConfirmationView mDelayedView;
    /**
     * Stays null until the lookup thread finds a node, and stays null if none is connected.
     */
    private String nodeId;
    private GoogleApiClient gaClient;
    private TextView tvConfirm;
    /**
     * Raw recognized text, sent as-is once the countdown finishes.
     */
    private String glucoseValue;

    /**
     * Upper bound of 10 seconds for each blockingConnect call.
     */
    private static final long CONNECTION_TIME_OUT_MS = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        // The node lookup starts before speech recognition, so it can run while the user is
        // speaking.
        initApi();

        mDelayedView = (DelayedConfirmationView) findViewById(R.id.delayed_confirm);
        mDelayedView.setListener(this);


        tvConfirm = (TextView) findViewById(R.id.confirm_textview);

        speechRecognizer();
    }

    private void initApi() {
        gaClient = getGoogleApiClient(this);
        retrieveDeviceNode();
    }

    private GoogleApiClient getGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .build();
    }

    private void retrieveDeviceNode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // blockingConnect blocks the calling thread, which is why both uses run on new
                // threads.
                gaClient.blockingConnect(CONNECTION_TIME_OUT_MS, TimeUnit.MILLISECONDS);
                NodeApi.GetConnectedNodesResult result =
                        Wearable.NodeApi.getConnectedNodes(gaClient).await();
                List<Node> nodes = result.getNodes();
                // Takes the first node returned; an empty list leaves nodeId null.
                if (nodes.size() > 0) {
                    nodeId = nodes.get(0).getId();
                }
                // The client is disconnected after the lookup; sendMessage connects it again.
                gaClient.disconnect();
            }
        }).start();
    }

    private void sendMessage() {
        // If the lookup found no node, or has not finished yet, only an error toast is shown.
        if (nodeId != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DebugLog.log("enviando mensaje");
                    gaClient.blockingConnect(CONNECTION_TIME_OUT_MS, TimeUnit.MILLISECONDS);
                    Wearable.MessageApi.sendMessage(
                            gaClient, nodeId, "/GLUCOSE_WEAR", glucoseValue.getBytes()).await();
                    gaClient.disconnect();
                    // The activity closes only after the send completes. The success animation
                    // below starts without waiting for it.
                    finish();
                }
            }).start();

            // Launched on the UI thread right after the send thread starts.
            Intent intent = new Intent(this, ConfirmationActivity.class);
            intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.SUCCESS_ANIMATION);
            (MainActivity.this).startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.wear_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTimerFinished(View view) {
         // The countdown ran out without a tap, which counts as confirmation.
         sendMessage();
    }

    @Override
    public void onTimerSelected(View view) {
        // A tap during the countdown cancels: the activity closes and nothing is sent.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled recognition, closes the activity.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // Recognizer results are ordered by confidence, so index 0 is the best match.
            String spokenString = results.get(0);

            glucoseValue = spokenString;

            if (!isNumeric(spokenString)) {
                Toast.makeText(
                        getApplicationContext(), getResources().getString(R.string.glucose_invalid), Toast.LENGTH_SHORT
                    ).show();
                finish();
            } else {
                // The label always says mg/dL.
                tvConfirm.setText(spokenString + " mg/dL");

                // Gives the user 3000 ms to tap and cancel before onTimerFinished fires.
                mDelayedView.setTotalTimeMs(3000);
                mDelayedView.start();
            }

        } else {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void speechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The result comes back in onActivityResult under request code 100.
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }
}
