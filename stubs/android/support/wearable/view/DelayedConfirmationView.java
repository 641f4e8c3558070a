// Stand-in for android.support.wearable.view.DelayedConfirmationView (wearable support library,
// not served). A view that counts down: started, it reports onTimerFinished after the total time
// unless tapped first, which reports onTimerSelected and stops the count.
package android.support.wearable.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DelayedConfirmationView extends ImageView {
    public interface DelayedConfirmationListener {
        void onTimerFinished(android.view.View view);

        void onTimerSelected(android.view.View view);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish = this::finish;
    private DelayedConfirmationListener mListener;
    private long mTotalTimeMs;
    private boolean mRunning;

    public DelayedConfirmationView(Context context) {
        this(context, null);
    }

    public DelayedConfirmationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelayedConfirmationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(v -> {
            if (mRunning) {
                mRunning = false;
                mHandler.removeCallbacks(mFinish);
            }
            if (mListener != null) {
                mListener.onTimerSelected(this);
            }
        });
    }

    public void setListener(DelayedConfirmationListener listener) {
        mListener = listener;
    }

    public void setTotalTimeMs(long totalTimeMs) {
        mTotalTimeMs = totalTimeMs;
    }

    /**
     * Only schedules the finish callback; the library's view also draws a ring that fills around
     * the image as the time runs down, and this view draws none.
     */
    public void start() {
        mRunning = true;
        mHandler.removeCallbacks(mFinish);
        mHandler.postDelayed(mFinish, mTotalTimeMs);
    }

    private void finish() {
        mRunning = false;
        if (mListener != null) {
            mListener.onTimerFinished(this);
        }
    }
}
