/*
 * Shows a message passed in the launching intent and cancels the notification whose id comes with
 * it, if any. Either button closes the activity.
 */
package com.lorlemex.android.ui.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlemex.android.R;

public class DialogActivity extends Activity {
    private String message = "";
    private int notification = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the message stays empty and no notification is cancelled.
        if (bundle != null) {
            message = bundle.getString("CONTENT");
            notification = bundle.getInt("NOTIFICATION");
        }

        // Zero means no notification id was given, since getInt returns 0 for a missing key.
        if (notification != 0) {
            NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nManager.cancel(notification);
        }

        setContentView(R.layout.dialog);

        TextView messageDialog = (TextView) findViewById(R.id.message);
        messageDialog.setText(message);
    }
    /**
     * Both buttons only close the dialog, and neither reports a choice back.
     */
    public void clickAccept(View v) {
        finish();
    }

    public void clickDoit(View v) {
        finish();
    }

}
