package unnamed;

import com.lorlemex.android.common.ServerUrl;

import org.scribe.builder.api.DefaultApi10a;
import org.scribe.model.Token;

/** Withings' OAuth 1.0a endpoints for Scribe. The app's Withings keys are not in these sources: placeholders stand in. */
public class WithingsApi extends DefaultApi10a {

    private static final String BASE = "https://oauth.withings.com/account/";

    public static String getApiKey() {
        return "unset";
    }

    public static String getApiSecret() {
        return "unset";
    }

    @Override
    public String getRequestTokenEndpoint() {
        return ServerUrl.of(BASE + "request_token");
    }

    @Override
    public String getAccessTokenEndpoint() {
        return ServerUrl.of(BASE + "access_token");
    }

    @Override
    public String getAuthorizationUrl(Token requestToken) {
        return ServerUrl.of(BASE + "authorize") + "?oauth_token=" + requestToken.getToken();
    }
}
