package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlemex.android.common.Constants;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.User;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The V2 screens' backend client. A request is form-encoded: the fields of the object sent, the
 * extra parameters, the username, and the signature HTTP_OAUTH = sha1(username + path + method +
 * the caller's checksum + API key).
 */
public class ApiClient {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String uuid;
    private final String username;
    private final String apikey;
    private final String secret;
    private final Context context;

    public ApiClient(String uuid, String username, String apikey, String secret, Context context) {
        this.uuid = uuid;
        this.username = username;
        this.apikey = apikey;
        this.secret = secret;
        this.context = context;
    }

    private Request build(String method, String path, Map<String, ?> params, Object body, String checksum) {
        FormBody.Builder form = new FormBody.Builder();
        if (body != null) {
            JsonObject json = new Gson().toJsonTree(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (!e.getValue().isJsonNull())
                    form.add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        if (params != null)
            for (Map.Entry<String, ?> e : params.entrySet())
                form.add(e.getKey(), String.valueOf(e.getValue()));
        form.add("username", String.valueOf(username));
        form.add("uuid", String.valueOf(uuid));
        form.add("HTTP_OAUTH", Utils.sha1(username + path + method.toLowerCase() + checksum + apikey));
        return new Request.Builder().url(ServerUrl.of(Constants.BASE_URL + path)).method(method, form.build()).build();
    }

    private void enqueue(Request request, HttpCallback callback) {
        final HttpCall call = new HttpCall(request.method(), request.url().toString());
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(call, new HttpResponse(response.code(), response.body() == null ? "" : response.body().string()));
            }
        });
    }

    public void post(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        enqueue(build("POST", path, params, body, checksum), callback);
    }

    public void postAsync(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        enqueue(build("POST", path, params, body, checksum), callback);
    }

    public void sendRequest(String path, Map<String, ?> params, Object body, String checksum, HttpCallback callback) {
        enqueue(build("PUT", path, params, body, checksum), callback);
    }

    public void post(String path, Map<String, ?> params, String checksum, Callback callback) {
        HTTP.newCall(build("POST", path, params, null, checksum)).enqueue(callback);
    }

    /** Sends the user's profile to the backend and waits for the answer. */
    public static void saveUserData(User user, Context context) {
        ApiClient client = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, context);
        try {
            HTTP.newCall(client.build("PUT", "user", null, user, user.getUsername())).execute().close();
        } catch (IOException e) {
            DebugLog.log("user upload failed: " + e);
        }
    }

    /** Sends the user's profile in the background. */
    public static void syncUser(User user) {
        new Thread(() -> saveUserData(user, null)).start();
    }

}
