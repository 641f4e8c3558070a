/*
 * Reads the reply text stored under EXTRA_VOICE_REPLY in a RemoteInput result and parses it as a
 * glucose number. A positive value opens NewLogActivity with it; anything else shows an error
 * toast. It cancels notification 2001 first and finishes itself in either case, so it never stays
 * on screen.
 */
package com.lorlemex.android.ui.activities;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;

public class WearVoiceInputActivity extends GAnalyticsActivity {

    public static final String EXTRA_VOICE_REPLY = "extra_voice_reply";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2001);

        Float text = getMessageText(getIntent());

        DebugLog.log("LorleMex VoiceWear: " + text);
        // Zero stands for both no input and unparsable text. "145" opens the log with 145.0, while
        // "abc" or "-5" shows the toast.
        if (text > 0) {
            Intent startActivity = new Intent(this, NewLogActivity.class);
            startActivity.putExtra("ARRIVING_FROM", "Wear");
            startActivity.putExtra("glucose", text);
            startActivity(startActivity);
        } else {
            Toast.makeText(this, R.string.wearerror, Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    /**
     * Returns 0 when the intent carries no RemoteInput results or the text is not a number.
     */
    private Float getMessageText(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        Float text = 0f;
        if (remoteInput != null) {

            CharSequence voiceText = remoteInput.getCharSequence(EXTRA_VOICE_REPLY);
            try {
                text = Float.valueOf(voiceText.toString());
            }catch (NumberFormatException nfe){
                text = 0f;
            }
        }

        return text;
    }
}
