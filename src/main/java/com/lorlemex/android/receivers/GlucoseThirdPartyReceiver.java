/*
 * Logs each received broadcast and passes the intent, unchanged, to DataService.enqueueWork, so
 * all reading of its contents happens in DataService rather than here.
 */
package com.lorlemex.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.services.DataService;

public class GlucoseThirdPartyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.log("SD DataReceiver " + intent.toString());

        DataService.enqueueWork(context, intent);
    }
}
