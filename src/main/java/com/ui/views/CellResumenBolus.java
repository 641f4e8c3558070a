package com.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell of the bolus summary: a row of texts, of which the summary sets the second (the
 * insulin's name) and the third (its duration).
 */
public class CellResumenBolus extends LinearLayout {

    private final TextView secondText;
    private final TextView thirdText;

    public CellResumenBolus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        secondText = new TextView(context);
        thirdText = new TextView(context);
        addView(secondText);
        addView(thirdText);
    }

    public void setSecondText(String text) {
        secondText.setText(text);
    }

    public void setThirdTextView(String text) {
        thirdText.setText(text);
    }
}
