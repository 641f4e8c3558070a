package com.lorlemex.android.ui.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a control in its summary, padded apart from the tags beside it.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }
}
