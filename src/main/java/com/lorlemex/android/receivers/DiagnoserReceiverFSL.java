/*
 * Reads the host part of the incoming intent's data URI as a code and logs it. Only when the host
 * equals one fixed code does it set the boolean preference user_super_bolus to true and show a
 * long toast.
 */
package com.lorlemex.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

public class DiagnoserReceiverFSL extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String code = intent.getData().getHost();
        DebugLog.log("Entered secret code: " + code);


        if (code.equals("564242")){
            Utils.saveBooleanPreference(context, "user_super_bolus", true);
            Toast.makeText(context, "SuperBolus activated", Toast.LENGTH_LONG).show();
        }
    }
}
