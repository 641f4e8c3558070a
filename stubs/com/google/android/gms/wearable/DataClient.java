// Stand-in for com.google.android.gms.wearable.DataClient (play-services-wearable, not served).
// The phone's data layer with no watch connected: an item put here is kept on this side and
// reaches no node.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {
    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        final Uri uri = request.getUri();
        final byte[] data = request.getData();
        return Tasks.forResult(new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        });
    }
}
