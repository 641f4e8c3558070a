/*
 * Shows one emotion as a label plus an icon inside a constraint layout inflated from emotion_view.
 * Every constructor stores the context and calls init, which inflates the layout and caches the
 * text and image views. setEmotions then uses one numeric index to pick both the string from
 * emotions_array and the drawable.
 */
package com.lorlemex.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.android.R;

public class EmotionView extends ConstraintLayout {

    private Context context;
    private TextView mEmotionTv;
    private ImageView mEmotionIv;

    public EmotionView(final Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmotionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public EmotionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children here, so findViewById finds both
     * views right after.
     */
    public void init() {
        LayoutInflater.from(context).inflate(R.layout.emotion_view, this);
        this.context = context;
        mEmotionTv = findViewById(R.id.emotion_textView);
        mEmotionIv = findViewById(R.id.emotion_iv);
    }

    /**
     * estado must parse as an integer from 0 to 7, the bounds of the drawable table. For example,
     * "1" picks the second array string and the second drawable, "x" throws NumberFormatException,
     * and "8" throws ArrayIndexOutOfBoundsException.
     */
    public void setEmotions(String estado) {
        Resources res = context.getResources();
        String[] emotionArray = res.getStringArray(R.array.emotions_array);
        mEmotionTv.setText(emotionArray[Integer.valueOf(estado)]);
        int[] emotionsOn = {
                R.drawable.ncfelizon,
                R.drawable.nctristeon,
                R.drawable.ncenfadadoon,
                R.drawable.ncestresadoon,
                R.drawable.nccansadoon,
                R.drawable.ncrelajadoon,
                R.drawable.nc_enfermo_on,
                R.drawable.nc_menstruaci_on};
        mEmotionIv.setImageResource(emotionsOn[Integer.valueOf(estado)]);
    }
}
