// Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence (MaterialShowcaseView,
// not served). Shows its items one after another, each after the configured delay, and reports
// each as shown and as dismissed.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private final Activity mActivity;
    private final List<MaterialShowcaseView> mItems = new ArrayList<>();
    private ShowcaseConfig mConfig = new ShowcaseConfig();
    private OnSequenceItemShownListener mOnItemShownListener;
    private OnSequenceItemDismissedListener mOnItemDismissedListener;
    private int mPosition;

    public MaterialShowcaseSequence(Activity activity) {
        mActivity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        mConfig = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        mItems.add(new MaterialShowcaseView(mActivity, targetView, content, dismissText, mConfig));
        return this;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        mOnItemShownListener = listener;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        mOnItemDismissedListener = listener;
    }

    /**
     * The sequence always starts again from the first item. The real sequence, when built with a
     * sequence ID, stores in shared preferences how far it got, so it can resume or skip items
     * already dismissed.
     */
    public void start() {
        mPosition = 0;
        showNext();
    }

    private void showNext() {
        if (mPosition >= mItems.size() || mActivity.isFinishing()) {
            return;
        }
        final MaterialShowcaseView item = mItems.get(mPosition);
        item.setDismissListener(view -> {
            if (mOnItemDismissedListener != null) {
                mOnItemDismissedListener.onDismiss(view, mPosition);
            }
            mPosition++;
            showNext();
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            item.show(mActivity);
            if (mOnItemShownListener != null) {
                mOnItemShownListener.onShow(item, mPosition);
            }
        }, mConfig.getDelay());
    }
}
