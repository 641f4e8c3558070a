// Stand-in for com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory (NovoPen SDK, not served).
package com.pelbera.digitalhealth.novopen.sdk.manager;

import android.content.Context;

import com.pelbera.digitalhealth.novopen.sdk.Manager;

public class ManagerFactory {
    private static NovoPenNfcManager sManager;

    private ManagerFactory() {
    }

    public static synchronized Manager getManager(Context context) {
        if (sManager == null) {
            sManager = new NovoPenNfcManager();
        }
        return sManager;
    }
}
