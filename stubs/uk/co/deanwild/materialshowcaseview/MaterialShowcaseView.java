// Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (MaterialShowcaseView,
// not served). An overlay on the activity that masks everything but the target view, with the
// content text and a dismiss button; dismissing removes it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    interface DismissListener {
        void onDismissed(MaterialShowcaseView view);
    }

    private final View mTarget;
    private final ShowcaseConfig mConfig;
    private final Paint mMaskPaint = new Paint();
    private final Rect mHole = new Rect();
    private final int[] mLocation = new int[2];
    private DismissListener mDismissListener;

    MaterialShowcaseView(Context context, View target, String content, String dismissText, ShowcaseConfig config) {
        super(context);
        mTarget = target;
        mConfig = config;
        setWillNotDraw(false);
        setClickable(true);
        mMaskPaint.setColor(config.getMaskColor());

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(config.getContentTextColor());
        box.addView(contentView);
        Button dismiss = new Button(context);
        dismiss.setText(dismissText);
        dismiss.setTextColor(config.getDismissTextColor());
        dismiss.setBackground(null);
        dismiss.setOnClickListener(v -> hide());
        box.addView(dismiss, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * The overlay appears at once on the decor view. The real view fades in and out and checks its
     * single-use setting before showing.
     */
    void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mDismissListener != null) {
            mDismissListener.onDismissed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mTarget == null) {
            canvas.drawRect(0, 0, width, height, mMaskPaint);
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        mTarget.getLocationInWindow(mLocation);
        int padding = mConfig.getShapePadding();
        // The hole is the target's rectangle grown by the shape padding, so the mask leaves a
        // square cut-out. The real view cuts a circle around the target by default.
        mHole.set(mLocation[0] - own[0] - padding, mLocation[1] - own[1] - padding,
                mLocation[0] - own[0] + mTarget.getWidth() + padding,
                mLocation[1] - own[1] + mTarget.getHeight() + padding);
        canvas.drawRect(0, 0, width, Math.max(0, mHole.top), mMaskPaint);
        canvas.drawRect(0, mHole.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, mHole.top, Math.max(0, mHole.left), mHole.bottom, mMaskPaint);
        canvas.drawRect(mHole.right, mHole.top, width, mHole.bottom, mMaskPaint);
    }
}
