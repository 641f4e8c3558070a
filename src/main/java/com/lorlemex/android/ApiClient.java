package com.lorlemex.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.android.dataframework.b;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.utils.AppPrefs;

/**
 * The oldest version's client of its sync server (the same server as the calendar sync). Every
 * request carries the user and HTTP_OAUTH, the hash of the user, the path, the method, the call's own
 * text and the API key. With a message, a progress dialog shows until the answer's handler calls
 * dismiss().
 */
public class ApiClient {

	static final String BASE_URL = "https://api.health-sync.example/1/";

	private final String username;
	private final String apikey;
	private final Context context;
	private final AsyncHttpClient client = new AsyncHttpClient();
	private ProgressDialog progressDialog;

	public ApiClient(String username, String apikey, String message, Context context) {
		this.username = username;
		this.apikey = apikey;
		this.context = context;
		client.setTimeout(25000);
		if (message != null && message.length() > 0 && context instanceof Activity) {
			progressDialog = ProgressDialog.show(context, context.getString(R.string.wait_pls), message, true, false);
		}
	}

	public void dismiss() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private RequestParams sign(String path, String method, RequestParams params, String text) {
		params.put("username", username);
		params.put("device_id", AppPrefs.getDeviceId(context));
		params.put("HTTP_OAUTH", AppPrefs.hash(username + path + method + (text == null ? "" : text) + apikey));
		return params;
	}

	private static String url(String path) {
		return ServerUrl.of(path.startsWith("http") ? path : BASE_URL + path);
	}

	/** A record goes as its values, one field each, as the caller's hash reads them (not its local _id, nor over the caller's fields). */
	private static RequestParams withRecord(RequestParams params, b record) {
		if (record != null) {
			try {
				java.util.Iterator<String> columns = new org.json.JSONObject(record.j()).keys();
				while (columns.hasNext()) {
					String column = columns.next();
					if (!column.equals("_id") && !params.has(column)) {
						params.put(column, record.b(column));
					}
				}
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return params;
	}

	public void post(String path, RequestParams params, String time, AsyncHttpResponseHandler handler) {
		client.post(url(path), sign(path, "post", params, time), handler);
	}

	public void postSigned(String path, RequestParams params, b record, String salt, AsyncHttpResponseHandler handler) {
		client.post(url(path), sign(path, "post", withRecord(params, record), salt), handler);
	}

	public void postWithData(String path, RequestParams params, b record, String data, AsyncHttpResponseHandler handler) {
		client.post(url(path), sign(path, "post", withRecord(params, record), data), handler);
	}

	public void send(String path, RequestParams params, b record, String hash, AsyncHttpResponseHandler handler) {
		client.post(url(path), sign(path, "post", withRecord(params, record), hash), handler);
	}

	public void update(String path, RequestParams params, b record, String hash, AsyncHttpResponseHandler handler) {
		client.put(url(path), sign(path, "put", withRecord(params, record), hash), handler);
	}

	public void fetch(String path, RequestParams params, String text, AsyncHttpResponseHandler handler) {
		client.get(url(path), sign(path, "get", params, text), handler);
	}

	public void request(String path, RequestParams params, String text, AsyncHttpResponseHandler handler) {
		client.get(url(path), sign(path, "get", params, text), handler);
	}
}
