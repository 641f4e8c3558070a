package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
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
            Wearable.MessageApi.sendMessage(client, "SD", path, map.toByteArray());
        return null;
    }
}
