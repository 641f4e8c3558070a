/*
 * Text view that replaces its typeface with a font loaded from the app assets at fonts/icomun.ttf,
 * in both the code constructor and the XML constructor.
 */
package com.obveria.trainingsdk.legacy.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Context context;
    public CustomTextView(Context context) {
        super(context);
        this.context = context;
        applyCustomFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyCustomFont();
    }

    private void applyCustomFont() {
        // A new Typeface is created from assets for each instance.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomun.ttf");
        setTypeface(customFont);
    }
}
