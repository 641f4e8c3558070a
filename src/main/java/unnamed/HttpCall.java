package unnamed;

/** One request of {@link ApiClient}: its method and URL. */
public class HttpCall {

    private final String method;
    private final String url;

    public HttpCall(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
