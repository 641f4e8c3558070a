/*
 * Shows the message from the CONTENT extra in a dialog layout, and when a non-zero NOTIFICATION id
 * is given it also cancels that notification.
 */
package com.ui.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlemex.android.R;

public class DialogActivity extends Activity
{
    private String content = "";
    private int notificationId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();

        if(bundle != null)
        {
            content = bundle.getString("CONTENT");
            notificationId = bundle.getInt("NOTIFICATION");
        }
        // An id of 0, which is also what happens with no extras, means there is no notification to
        // cancel.
        if(notificationId != 0)
        {
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
        setContentView(R.layout.dialog);
        ((TextView)findViewById(R.id.message)).setText(content);
    }

    /**
     * Both handlers only finish the activity, so either choice simply closes it.
     */
    public void clickAccept(View view) {
        finish();
    }

    public void clickDoit(View view)
    {
        finish();
    }
}
