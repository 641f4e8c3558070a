/*
 * Picks the newest cached fix among the enabled location providers and posts it as "lat,lon", with
 * the device id and a SHA-1 signature over username, path, position and API key. No new fix is
 * requested, and the server's reply is only logged.
 */
package com.lorlemex.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lorlemex.android.common.ServerUrl;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the user's last known position to the server (preferences/location), signed like the
 * other requests. Without a position, or without the location permission, nothing is sent.
 */
public class GPSLocation {

	private final Context context;
	private final String username;
	private final String apikey;

	public GPSLocation(Context context, String username, String apikey) {
		this.context = context;
		this.username = username;
		this.apikey = apikey;
	}

	/** From a screen. */
	public void requestLocation() {
		locate();
	}

	public void locate() {
		Location location = null;
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// getProviders(true) lists enabled providers only; the loop keeps the fix with the
			// latest time.
			for (String provider : manager.getProviders(true)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null && (location == null || last.getTime() > location.getTime())) {
					location = last;
				}
			}
		} catch (SecurityException e) {
			// Without the permission getLastKnownLocation throws; location keeps any fix found
			// before the throw, so usually nothing is sent.
			AppLog.log("GPSLocation: " + e.getMessage());
		}
		if (location == null) {
			return;
		}
		String position = location.getLatitude() + "," + location.getLongitude();
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("device_id", AppPrefs.getDeviceId(context));
		params.put("location", position);
		// The signed text joins the fields with no separator: user u, position "40.4,-3.7" and key
		// k sign "upreferences/location40.4,-3.7k".
		params.put("HTTP_OAUTH", AppPrefs.hash(username + "preferences/location" + position + apikey));
		// The post is asynchronous, so locate returns before the reply arrives.
		new AsyncHttpClient().post(ServerUrl.of("https://api.health-sync.example/1/preferences/location"), params,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String response) {
						AppLog.log("location sent");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
						AppLog.log("location not sent: " + statusCode);
					}
				});
	}
}
