// Stand-in for com.google.android.gms.wearable.MessageApi (play-services-wearable, not served).
// No watch is connected, so a message reaches no node and the send fails.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    MessageApi() {
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path,
            byte[] data) {
        return new ImmediateResult<>(new SendMessageResult());
    }

    public static class SendMessageResult implements Result {
        @Override
        public Status getStatus() {
            return new Status(CommonStatusCodes.API_NOT_CONNECTED);
        }
    }
}
