package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Watches the screen's touches for horizontal swipes and double taps: a swipe of at least the
 * minimum distance (setMinutes), at the minimum speed (setInterval, px/s) and within the maximum
 * distance (setDelay) is reported as 3 (towards the left) or 4 (towards the right); a double tap
 * as onInactivity.
 */
public class InactivityTimer extends GestureDetector.SimpleOnGestureListener {

    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;

    /** Told of the swipes and double taps seen. */
    public interface InactivityListener {
        void onSwipe(int direction);

        void onInactivity();
    }

    private final GestureDetector detector;
    private final InactivityListener listener;
    private int minDistance = 100;
    private int minVelocity = 100;
    private int maxDistance = 350;

    public InactivityTimer(Activity activity, InactivityListener listener) {
        this.listener = listener;
        detector = new GestureDetector(activity, this);
    }

    public void setMinutes(int minDistance) {
        this.minDistance = minDistance;
    }

    public void setInterval(int minVelocity) {
        this.minVelocity = minVelocity;
    }

    public void setDelay(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null)
            return false;
        float dx = e2.getX() - e1.getX();
        if (Math.abs(dx) > maxDistance || Math.abs(dx) < minDistance || Math.abs(velocityX) < minVelocity)
            return false;
        listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onInactivity();
        return true;
    }
}
