package com.lorlemex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.dataframework.a_2;
import com.android.dataframework.b;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.lorlemex.android.R;
import com.lorlemex.android.common.ServerUrl;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the controls marked for sync (sync_pending 'Y') to the server, one request each, and
 * clears their mark as the server takes them; then, if none failed, records the sync time and
 * clears the home screen's pending flag. From a screen (execute) it says when it is done; from a
 * push message (start) it runs silently.
 */
public class SyncTask extends Thread {

	private final Context context;
	private final boolean full;
	private final boolean silent;

	public SyncTask(Activity activity) {
		this(activity, false, false);
	}

	/** full also sends the controls already in sync; silent shows nothing. */
	public SyncTask(Context context, boolean full, boolean silent) {
		this.context = context;
		this.full = full;
		this.silent = silent;
	}

	public void execute() {
		start();
	}

	@Override
	public void run() {
		b user = a_2.b().b("user", "", "");
		if (user == null || user.b("apikey").equals("") || user.b("apikey").equals("unregistered")) {
			return;
		}
		SyncHttpClient client = new SyncHttpClient();
		final boolean[] failed = {false};
		List<b> controls = a_2.b().a("controles", full ? "" : "sync_pending = 'Y'", "");
		for (final b control : controls) {
			String data = control.j();
			RequestParams params = new RequestParams();
			params.put("username", user.b("username"));
			params.put("device_id", AppPrefs.getDeviceId(context));
			params.put("data", data);
			params.put("HTTP_OAUTH", AppPrefs.hash(user.b("username") + "control" + data + user.b("apikey")));
			client.post(ServerUrl.of("https://api.health-sync.example/1/control"), params,
					new com.loopj.android.http.TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, String response) {
							control.a("sync_pending", "N");
							control.h();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
							AppLog.log("sync control " + control.b() + ": " + statusCode);
							failed[0] = true;
						}
					});
		}
		if (!failed[0]) {
			AppPrefs.setLong(context, "lastSync", System.currentTimeMillis());
			AppPrefs.putString(context, "pending_sync", "N");
		}
		if (!silent && context instanceof Activity) {
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, R.string.sync_now, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
