package unnamed;

/** The answer to an {@link ApiClient} request: status code and body text. */
public class HttpResponse {

    private final int statusCode;
    private final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return statusCode;
    }

    public int code() {
        return statusCode;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public String getBody() {
        return body;
    }
}
