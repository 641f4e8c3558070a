// Stand-in for the in-app billing v3 service interface under the one-letter names the oldest
// caller uses (com.android.vending.billing.IInAppBillingService, not served): a(...) is
// getPurchases, b(IBinder) the Stub's asInterface. Every query answers "billing unavailable".
package com.android.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public interface a_2 {
    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    static a_2 b(IBinder obj) {
        IInAppBillingService service = IInAppBillingService.Stub.asInterface(obj);
        return service::getPurchases;
    }
}
