package unnamed;

import com.lorlemex.android.common.utils.DebugLog;

/**
 * The V2 screens' analytics: one shared instance that writes each event and screen to the debug
 * log, under the user set last.
 */
public class AnalyticsManager {

    private static AnalyticsManager instance;

    private String username;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null)
            instance = new AnalyticsManager();
        return instance;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void track(String event) {
        DebugLog.log("event " + event + " user " + username);
    }

    public void trackEvent(String event) {
        track(event);
    }

    public void logEvent(String event) {
        track(event);
    }

    public void trackScreen(String screen) {
        DebugLog.log("screen " + screen + " user " + username);
    }
}
