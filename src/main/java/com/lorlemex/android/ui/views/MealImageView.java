package com.lorlemex.android.ui.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;

/**
 * One photo of a control in its summary, loaded from the address the control stores.
 */
public class MealImageView extends AppCompatImageView {

    public MealImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        Picasso.get().load(url).into(this);
    }
}
