/*
 * A button whose typeface is loaded from the bundled asset font each time it is constructed,
 * whether from code or from a layout with attributes.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton{
    private Context context;

    public CustomButton(Context context) {
        super(context);
        this.context = context;
        applyCustomFont();
    }

    public CustomButton(Context context, AttributeSet attribs) {
        super(context, attribs);
        this.context = context;
        applyCustomFont();
    }

    private void applyCustomFont() {
        // A new Typeface is created from the asset for every button instance.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomun.ttf");
        setTypeface(customFont);
    }
}
