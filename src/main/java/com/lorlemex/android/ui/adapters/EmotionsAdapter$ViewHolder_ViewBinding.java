/*
 * Links the label and toggle fields of an EmotionsAdapter.ViewHolder to the views in its row,
 * failing if either id is missing or has the wrong type. unbind sets both fields back to null. A
 * second unbind throws, because the first one clears target.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class EmotionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EmotionsAdapter.ViewHolder target;

    public EmotionsAdapter$ViewHolder_ViewBinding(EmotionsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mEmotionTv = Utils.findRequiredViewAsType(source, R.id.emotion_textView, "field 'mEmotionTv'", TextView.class);
        target.mEmotionToggle = Utils.findRequiredViewAsType(source, R.id.emotion_toggleButton, "field 'mEmotionToggle'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        EmotionsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmotionTv = null;
        target.mEmotionToggle = null;
    }
}
