// Stand-in for uk.co.deanwild.materialshowcaseview.ShowcaseConfig (MaterialShowcaseView, not served).
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

/**
 * There are no setters for the highlight shape or fade duration, which the real config provides.
 */
public class ShowcaseConfig {
    private long mDelay = 0;
    private int mMaskColor = Color.parseColor("#dd335075");
    private int mContentTextColor = Color.WHITE;
    private int mDismissTextColor = Color.WHITE;
    private int mShapePadding = 10;

    public long getDelay() {
        return mDelay;
    }

    public void setDelay(long delay) {
        mDelay = delay;
    }

    public int getMaskColor() {
        return mMaskColor;
    }

    public void setMaskColor(int maskColor) {
        mMaskColor = maskColor;
    }

    public int getContentTextColor() {
        return mContentTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
    }

    public int getDismissTextColor() {
        return mDismissTextColor;
    }

    public void setDismissTextColor(int dismissTextColor) {
        mDismissTextColor = dismissTextColor;
    }

    public int getShapePadding() {
        return mShapePadding;
    }

    public void setShapePadding(int shapePadding) {
        mShapePadding = shapePadding;
    }
}
