/*
 * Builds signed OkHttp requests from an object's fields, extra parameters and the user's identity,
 * and sends them through one shared client, either enqueued with a callback or waited for. build
 * flattens the object with Gson into string fields. The parameters then replace fields that have
 * the same key, and username, uuid and HTTP_OAUTH replace any field with those names. GET sends
 * the fields in the query string; every other method sends them as a form body. Two static helpers
 * store a user in the local database or hand it to DataManager to be sent.
 */
package unnamed;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlemex.android.R;
import com.lorlemex.android.common.Constants;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.LorleMexDatabaseSD;
import com.lorlemex.android.database.model.User;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The V2 screens' backend client. A request is form-encoded: the fields of the object sent, the
 * extra parameters, the username, and the signature HTTP_OAUTH = sha1(username + path + method +
 * the caller's checksum + API key).
 */
public class ApiClient {

    /**
     * One client serves every instance, so they share its connection pool and threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String uuid;
    private final String username;
    private final String apikey;
    private final Context context;

    /** Shown while a request runs when the client is made with a message; the caller dismisses it. */
    public ProgressDialog dialog;

    public ApiClient(String uuid, String username, String apikey, String message, Context context) {
        this.uuid = uuid;
        this.username = username;
        this.apikey = apikey;
        this.context = context;
        // Without a message the dialog field stays null.
        if (message != null) {
            dialog = new ProgressDialog(context);
            dialog.setTitle(R.string.wait_pls);
            dialog.setMessage(message);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            // Showing a dialog needs the UI thread, so a client made with a message must be built
            // there.
            dialog.show();
        }
    }

    private Request build(String method, String path, Map<String, ?> params, Object body, String checksum) {
        // LinkedHashMap keeps the fields in insertion order; a later put on the same key replaces
        // the value but keeps its original position.
        Map<String, String> fields = new LinkedHashMap<>();
        if (body != null) {
            // getAsJsonObject throws IllegalStateException when the body does not serialise to a
            // JSON object, for example a String or a List.
            JsonObject json = new Gson().toJsonTree(body).getAsJsonObject();
            // Null values are dropped, primitives are sent as their text and arrays or objects as
            // their JSON: {a:1, b:null, c:[1,2]} gives a="1" and c="[1,2]", with no b.
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (!e.getValue().isJsonNull())
                    fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        if (params != null)
            for (Map.Entry<String, ?> e : params.entrySet())
                fields.put(e.getKey(), String.valueOf(e.getValue()));
        fields.put("username", String.valueOf(username));
        fields.put("uuid", String.valueOf(uuid));
        // The method is lower-cased only inside the signature: user "u1", path "/user", PUT and
        // checksum "x" sign "u1/userputx" followed by the API key.
        fields.put("HTTP_OAUTH", Utils.sha1(username + path + method.toLowerCase() + checksum + apikey));
        HttpUrl url = HttpUrl.get(ServerUrl.of(Constants.BASE_URL + path));
        // Only the exact string "GET" puts the fields in the URL.
        if (method.equals("GET")) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> e : fields.entrySet())
                query.addQueryParameter(e.getKey(), e.getValue());
            return new Request.Builder().url(query.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet())
            form.add(e.getKey(), e.getValue());
        return new Request.Builder().url(url).method(method, form.build()).build();
    }

    private void enqueue(Request request, HttpCallback callback) {
        // The HttpCall tells the callback which method and URL the answer belongs to.
        final HttpCall call = new HttpCall(request.method(), request.url().toString());
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp calls back on its own background thread, not the UI thread.
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // string() reads the whole body into memory and closes it; a missing body is
                // passed on as an empty string.
                callback.onResponse(call, new HttpResponse(response.code(), response.body() == null ? "" : response.body().string()));
            }
        });
    }

    /** Updates a record the backend holds (PUT), with the object's fields. */
    public void post(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        enqueue(build("PUT", path, params, body, checksum), callback);
    }

    public void postAsync(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        // Builds and sends the same PUT as post with a body.
        enqueue(build("PUT", path, params, body, checksum), callback);
    }

    public void sendRequest(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        enqueue(build("PUT", path, params, body, checksum), callback);
    }

    /** Creates a record (POST) from the parameters alone. */
    public void post(String path, Map<String, ?> params, String checksum, Callback callback) {
        // The caller gets OkHttp's own Response and must close it.
        HTTP.newCall(build("POST", path, params, null, checksum)).enqueue(callback);
    }

    /** The same request, waited for; a failure answers status 0. */
    public HttpResponse execute(String method, String path, Map<String, ?> params, Object body, String checksum) {
        // Blocks the calling thread until the answer arrives; try-with-resources closes the
        // response.
        try (Response response = HTTP.newCall(build(method, path, params, body, checksum)).execute()) {
            return new HttpResponse(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            DebugLog.log(path + " failed: " + e);
            // Status 0 is never a real HTTP code, so callers can tell a network failure from any
            // server answer.
            return new HttpResponse(0, "");
        }
    }

    /** Keeps the user the backend answered with on the phone. */
    public static void saveUserData(User user, Context context) {
        // The application context is used for the database, so no activity is held.
        LorleMexDatabaseSD.Companion.getInstance((Application) context.getApplicationContext()).userDao().insert(user);
    }

    /** Sends the user's profile to the backend in the background. */
    public static void syncUser(User user) {
        // When there is no current DataManager, nothing is sent; otherwise each call starts a new
        // thread.
        DataManager manager = DataManager.current();
        if (manager != null)
            new Thread(() -> manager.sendProfile(user)).start();
    }
}
