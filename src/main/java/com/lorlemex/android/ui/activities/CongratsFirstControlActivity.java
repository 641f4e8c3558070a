package com.lorlemex.android.ui.activities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;

/**
 * Shown once after the user's first control is saved; its button closes it.
 */
public class CongratsFirstControlActivity extends GAnalyticsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats_first_control);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button5)
    public void onClickClose() {
        finish();
    }
}
