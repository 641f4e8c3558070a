/*
 * Handles a voice reply from a wearable notification. It removes notification 2001 and reads the
 * spoken text as a number. When that number is above zero, it opens NewControlActivity with the
 * value as the glucose extra and Wear as the origin; otherwise it shows an error toast. The
 * activity finishes itself inside onCreate in either case, so it never shows a screen of its own.
 */
package com.ui.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.widget.Toast;

import com.lorlemex.android.R;

import unnamed.AppLogger;

public class WearVoiceInputActivity extends GAnalyticsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Cancelamos la notificación de Wear
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2001);

        Float number = parseVoiceInput(getIntent());

        AppLogger.log("GlucoApp VoiceWear: " + number);

        // Zero covers every failure, since parseVoiceInput returns 0 when there is no reply bundle
        // or the text is not a number; negative values are rejected as well.
        if(number > 0){
            Intent intent = new Intent(this, NewControlActivity.class);
            intent.putExtra("ARRIVING_FROM", "Wear");
            intent.putExtra("glucose",number);
            startActivity(intent);
        }else{
            Toast.makeText(this,R.string.wearerror,Toast.LENGTH_SHORT).show();
        }



        finish();
    }


    private Float parseVoiceInput(Intent intent) {
        Float glucose = 0f;
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            CharSequence result = remoteInput.getCharSequence("extra_voice_reply");
            try {
                // Plain decimals such as 120 or 5.6 parse; spoken words that are not a number
                // throw, and the 0 default is returned.
                glucose = (Float.valueOf(result.toString()));
            } catch (NumberFormatException exception) {
            }
        }
        return glucose;
    }

}
