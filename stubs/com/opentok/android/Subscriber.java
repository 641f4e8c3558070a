// Stand-in for com.opentok.android.Subscriber (OpenTok Android SDK, not served).
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {
    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }
}
