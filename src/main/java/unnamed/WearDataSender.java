package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

/** Sends a data map to the watch on one path, off the main thread, over a connected client. */
public class WearDataSender extends AsyncTask<DataMap, Void, Void> {

    private final String path;
    private final GoogleApiClient client;

    public WearDataSender(String path, GoogleApiClient client) {
        this.path = path;
        this.client = client;
    }

    @Override
    protected Void doInBackground(DataMap... maps) {
        for (DataMap map : maps)
            for (Node node : Wearable.NodeApi.getConnectedNodes(client).await().getNodes())
                Wearable.MessageApi.sendMessage(client, node.getId(), path, map.toByteArray());
        return null;
    }
}
