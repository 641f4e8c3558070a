/*
 * Runs on its own thread once started, and first reads the stored user from the app's database.
 * When preferences was asked for and a user exists, it requests "preferences" through ApiClient,
 * whose execute hands back the response directly. From a successful answer it stores the JSON
 * "config" object as a Config. Whatever happened before, the home screen then opens and the
 * calling activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.database.LorleMexDatabaseSD;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.activities.HomeActivity;

import org.json.JSONObject;

/**
 * Sets the phone up for an account that signed in: its configuration is fetched from the backend
 * and stored (when asked for), then the home screen opens and the sign-in screen closes.
 */
public class LoginSetupTask extends Thread {

    private final Activity activity;
    private final boolean preferences;

    public LoginSetupTask(Activity activity, boolean preferences, boolean controls, boolean foods, boolean alarms) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        setUp();
    }

    private void setUp() {
        // The application context must be an Application for the database getter, hence the cast.
        LorleMexDatabase db = LorleMexDatabaseSD.Companion.getInstance((Application) activity.getApplicationContext());
        User user = db.userDao().getUsuario();
        if (preferences && user != null) {
            HttpResponse response = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, activity)
                    .execute("GET", "preferences", null, null, "");
            if (response.isSuccessful()) {
                try {
                    JSONObject json = new JSONObject(response.getBody());
                    // A body that is not JSON, or has no "config" object, lands in the catch: it
                    // is logged, nothing is stored, and setup still goes on to the home screen.
                    db.configDao().insert(new Gson().fromJson(json.getJSONObject("config").toString(), Config.class));
                } catch (Exception e) {
                    com.lorlemex.android.common.utils.DebugLog.log("preferences: " + e);
                }
            }
        }
        // run() is off the main thread, so starting the activity and finishing this one are posted
        // to the UI thread.
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        });
    }
}
