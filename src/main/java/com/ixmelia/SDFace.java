/*
 * Shows a screen that talks to the wearable data layer and sends a fixed pair of values to a
 * watch. The client is built in onCreate, connected in onStart and disconnected in onStop. enviar
 * sends only while the client is connected; otherwise the values are dropped without notice. The
 * connection callbacks only log.
 */
package com.ixmelia;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import com.lorlemex.android.common.utils.DebugLog;
import unnamed.WearDataSender;

public class SDFace extends GAnalyticsActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Data-layer path handed to WearDataSender on every send.
	 */
	private final String dataPath = "/lorlemex_watch_data";
	private GoogleApiClient apiClient;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);	
		this.setTitle(this.getString(R.string.new_test));
		apiClient = new GoogleApiClient.Builder(this) .addConnectionCallbacks(this) .addOnConnectionFailedListener(this)
                .addApi(Wearable.API) .build();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		apiClient.connect();
	}
	
	@Override
	public void onConnected(Bundle arg0) {
		DebugLog.log("onConnected");
	}
	
	@Override
	public void onConnectionSuspended(int arg0) {
		DebugLog.log("onConnectionSuspended");
	}
	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		DebugLog.log("onConnectionFailed");
	}
	
    @Override
    public void onStop() {
        // Checks the connecting state too, so an attempt still in progress is also cancelled.
        if (null != apiClient && (apiClient.isConnected() || apiClient.isConnecting())) {
        	apiClient.disconnect();
        }
        super.onStop();
    }
	
	/**
	 * Takes a View so it can act as a click handler; both values are sent as strings, "12" and
	 * "80".
	 */
	public void enviar(View view) {
		DataMap data = new DataMap();
		data.putString("INSULIN", "12");
		data.putString("GLUCOSE", "80");
		// Skips the send before onConnected or after onStop, when the client is not connected.
		if (apiClient != null && apiClient.isConnected()) {
			new WearDataSender(dataPath, apiClient).execute(data);
		}

	}
}
