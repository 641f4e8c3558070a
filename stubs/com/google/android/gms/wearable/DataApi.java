// Stand-in for com.google.android.gms.wearable.DataApi (play-services-wearable, not served).
// The old client's data layer is not connected: deleting items deletes nothing and fails.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class DataApi {
    DataApi() {
    }

    public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri) {
        return new ImmediateResult<>(new DeleteDataItemsResult());
    }

    public static class DeleteDataItemsResult implements Result {
        public int getNumDeleted() {
            return 0;
        }

        @Override
        public Status getStatus() {
            return new Status(CommonStatusCodes.API_NOT_CONNECTED);
        }
    }
}
