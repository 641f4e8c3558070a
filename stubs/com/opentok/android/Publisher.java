// Stand-in for com.opentok.android.Publisher (OpenTok Android SDK, not served).
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    protected Publisher(Context context) {
        super(context);
    }

    /**
     * Takes only a context, unlike the SDK's builder.
     */
    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Publisher build() {
            return new Publisher(mContext);
        }
    }
}
