// Stand-in for android.support.wearable.activity.ConfirmationActivity (wearable support library,
// not served). Shows a short confirmation (success, failure or "open on phone") and closes itself.
// Needs <activity android:name="android.support.wearable.activity.ConfirmationActivity"/>.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_ANIMATION_TYPE = "android.support.wearable.activity.extra.ANIMATION_TYPE";
    public static final String EXTRA_MESSAGE = "android.support.wearable.activity.extra.MESSAGE";
    public static final int SUCCESS_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    public static final int FAILURE_ANIMATION = 3;

    private static final long DISPLAY_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_ANIMATION_TYPE, SUCCESS_ANIMATION);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(32);
        // Shows a plain text mark for the animation type, where the library's activity plays an
        // animated icon.
        view.setText((type == FAILURE_ANIMATION ? "\u2717" : type == OPEN_ON_PHONE_ANIMATION ? "\u2192" : "\u2713")
                + (message != null ? "\n" + message : ""));
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, DISPLAY_MS);
    }
}
