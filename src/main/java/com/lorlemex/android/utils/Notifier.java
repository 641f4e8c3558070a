package com.lorlemex.android.utils;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes a message on to the user's Pebble watch, when the user has turned the watch on (user
 * column pebble = 1), through the Pebble app's public notification broadcast.
 */
public class Notifier {

	private final Context context;

	public Notifier(Context context) {
		this.context = context;
	}

	public void show(String title, String body) {
		com.android.dataframework.b user = com.android.dataframework.a_2.b().b("user", "", "");
		if (user == null || user.a("pebble").intValue() != 1) {
			return;
		}
		try {
			JSONArray data = new JSONArray().put(new JSONObject().put("title", title).put("body", body));
			Intent intent = new Intent("com.getpebble.action.SEND_NOTIFICATION");
			intent.putExtra("messageType", "PEBBLE_ALERT");
			intent.putExtra("sender", "LorleMex");
			intent.putExtra("notificationData", data.toString());
			context.sendBroadcast(intent);
		} catch (JSONException e) {
			AppLog.log("Notifier: " + e);
		}
	}
}
