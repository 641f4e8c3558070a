package unnamed;

import java.io.IOException;

/** Told the outcome of an {@link ApiClient} request, on the request's thread. */
public interface HttpCallback {

    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
