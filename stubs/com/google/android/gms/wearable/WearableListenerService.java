// Stand-in for com.google.android.gms.wearable.WearableListenerService (play-services-wearable, not served).
// No watch is ever connected, so the system delivers no events; a subclass's handlers run only
// when called.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
