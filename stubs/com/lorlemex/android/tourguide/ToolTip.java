// Stand-in replacing the TourGuide library (a copy of it in this package), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.lorlemex.android.tourguide;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

/**
 * The text a tour shows beside its view: above it with Gravity.TOP, else below it.
 */
public class ToolTip {

    String description;
    int textColor;
    int backgroundColor;
    boolean shadow;
    int gravity = Gravity.BOTTOM;
    Animation enterAnimation;
    Animation exitAnimation;
    View.OnClickListener onClickListener;

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ToolTip setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ToolTip setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToolTip setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public ToolTip setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public ToolTip setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
