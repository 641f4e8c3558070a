/*
 * Sends each event to the AnalyticsManager singleton as one line of text: the event name, then
 * space-separated key=value pairs. For example, "Save" with PRESSURE_KEYS and {"120", "80"} gives
 * "Save Systolic=120 Diastolic=80". track, trackEvent and logEvent each send one pair. logEvents
 * stops at the shorter of its two arrays, so any extra keys or values are left out.
 */
package unnamed;

/**
 * Events with properties for the V2 screens, passed on to {@link AnalyticsManager}.
 */
public final class EventTracker {

    public static final String[] PRESSURE_KEYS = {"Systolic", "Diastolic"};
    public static final String[] INSULIN_KEYS = {"Insulin", "Units"};

    private EventTracker() {
    }

    public static void track(String event, String key, Object value) {
        AnalyticsManager.getInstance().track(event + " " + key + "=" + value);
    }

    public static void trackEvent(String event, String key, Object value) {
        track(event, key, value);
    }

    public static void logEvent(String event, String key, Object value) {
        track(event, key, value);
    }

    public static void logEvents(String event, String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder(event);
        for (int i = 0; i < keys.length && i < values.length; i++)
            sb.append(' ').append(keys[i]).append('=').append(values[i]);
        AnalyticsManager.getInstance().track(sb.toString());
    }
}
