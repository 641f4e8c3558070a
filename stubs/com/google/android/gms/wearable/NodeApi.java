// Stand-in for com.google.android.gms.wearable.NodeApi (play-services-wearable, not served).
// No watch is ever connected: the node list is empty.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

/**
 * Every query succeeds with no nodes; the library lists the nodes actually connected.
 */
public class NodeApi {
    NodeApi() {
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        return new ImmediateResult<>(new GetConnectedNodesResult());
    }

    public static class GetConnectedNodesResult implements Result {
        public List<Node> getNodes() {
            return Collections.emptyList();
        }

        @Override
        public Status getStatus() {
            return new Status(CommonStatusCodes.SUCCESS);
        }
    }
}
