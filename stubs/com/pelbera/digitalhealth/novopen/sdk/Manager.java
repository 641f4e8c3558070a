// Stand-in for com.pelbera.digitalhealth.novopen.sdk.Manager (NovoPen SDK, not served).
package com.pelbera.digitalhealth.novopen.sdk;

import android.app.Activity;

public interface Manager {
    void startNfcScan(Activity activity, ScanFilter scanFilter);

    void stopNfcScan(Activity activity);

    void subscribe(SdkModelConsumer consumer);

    void unsubscribe(SdkModelConsumer consumer);

    void discardUnregisteredNovoPen();

    void deleteRegisteredNovoPen(long systemId);

    void deleteAll();
}
