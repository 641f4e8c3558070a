// Stand-in for com.google.android.gms.wearable.DataItem (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
