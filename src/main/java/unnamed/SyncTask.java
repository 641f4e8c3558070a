/*
 * sync starts a new thread, which reads the stored user and stops if there is none. Otherwise an
 * ApiClient is built from the user's uuid, username and key. Then, each only when its constructor
 * flag is set, it sends the stored Config to "preferences", posts each pending control to
 * "control" and passes the user to ApiClient.saveUserData. All answers go to a callback that does
 * nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.database.LorleMexDatabaseSD;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends what the phone holds to the backend, in the background: the configuration, the controls
 * not yet sent and the user's profile, each when asked for. Foods are kept on the phone only.
 */
public class SyncTask {

    private final Context context;
    private final boolean preferences;
    private final boolean controls;
    private final boolean foods;
    private final boolean user;

    public SyncTask(Context context, boolean preferences, boolean controls, boolean foods, boolean user) {
        // The application context is kept so the background run outlives any activity, and so it
        // can be cast to Application for the database.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        this.controls = controls;
        this.foods = foods;
        this.user = user;
    }

    public void sync() {
        new Thread(this::run).start();
    }

    private void run() {
        LorleMexDatabase db = LorleMexDatabaseSD.Companion.getInstance((Application) context);
        User u = db.userDao().getUsuario();
        if (u == null)
            return;
        ApiClient client = new ApiClient(u.getUuid(), u.getUsername(), u.getApikey(), null, context);
        // Neither outcome is acted on here: a failed send is not reported or retried by this
        // class.
        HttpCallback ignore = new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, java.io.IOException e) {
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
            }
        };
        if (preferences) {
            Config config = db.configDao().getConfiguration();
            // The last text argument is these four fields joined by string concatenation with no
            // separator between them.
            client.sendRequest("preferences", null, config, "" + config.getDebut() + config.getDob() + config.getPeso() + config.getAltura(), ignore);
        }
        if (controls) {
            // One post per pending control, in the order the DAO returns them, all on this same
            // thread.
            for (Control c : db.controlDao().getControlesPendientes()) {
                Map<String, Object> p = new HashMap<>();
                client.post("control", p, c, "" + c.getGlucosa() + c.getIngesta() + c.getFecha() + c.getHora(), ignore);
            }
        }
        if (user)
            ApiClient.saveUserData(u, context);
    }
}
