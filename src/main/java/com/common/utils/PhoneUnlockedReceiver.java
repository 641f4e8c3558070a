/*
 * When the user-present broadcast arrives after the device is unlocked, cancels the notification
 * with id 1969. Any exception from looking up the service or cancelling is swallowed.
 */
package com.common.utils;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorlemex.android.common.utils.DebugLog;

public class PhoneUnlockedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.log("delete notification from lock screen");
		if (intent.getAction().equals (Intent.ACTION_USER_PRESENT)) {
			DebugLog.log("delete notification from lock screen enter");
			try {
				NotificationManager notificationManager = (NotificationManager) context.getSystemService (Context.NOTIFICATION_SERVICE);
				notificationManager.cancel (1969);
			} catch (Exception e) {

			}
		}
	}
}
