package unnamed;

import android.view.View;
import android.view.animation.RotateAnimation;

/** One full turn of a view about a pivot point (in pixels), in one second. */
public class PivotAnimation extends RotateAnimation {

    public PivotAnimation(View fromView, View toView, float pivotX, float pivotY) {
        super(0f, 360f, pivotX, pivotY);
        setDuration(1000);
    }
}
