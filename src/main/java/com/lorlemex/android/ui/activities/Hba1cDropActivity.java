/*
 * Shows how far a measurement count has got towards a fixed limit by moving a Lottie animation and
 * printing a percentage with a message. onCreate sets up the toolbar and reads totalMedidas from
 * the Intent. It scales the count against a limit of 162 and uses that one fraction for three
 * things: the animation's top margin, the percentage text and the choice among four messages. The
 * accept button only finishes the activity.
 */
package com.lorlemex.android.ui.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

public class Hba1cDropActivity extends GAnalyticsActivity {

    /**
     * Top margin in dp when totalMedidas is 0; each measurement lowers it by one dp.
     */
    private final int INITIAL_POSITION = 235; // dp

    @BindView(R.id.lottieAnimation)
    LottieAnimationView mLottieAnimation;

    @BindView(R.id.controls_textView)
    TextView controlsTextView;

    @BindView(R.id.hba1c_message)
    TextView hba1cTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hba1c_drop_2);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        int totalMedidas = getIntent().getIntExtra("totalMedidas", 0);
        DebugLog.log("Total medidas: " + totalMedidas);

        // A new 200 by 200 dp parameter set replaces whatever the layout gave the animation. It
        // keeps the animation horizontally centered and pinned to the parent's top, so only
        // topMargin moves it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(200), Utils.dpToPx(200));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // The drop moves up as the number of measurements approaches the limit
        double limit = 162.0;
        // limit * total cancels back to totalMedidas, so the margin is 235 dp minus the count. For
        // example, 81 measurements give total 0.5, top 154 dp and the text 50%, and 162 give top
        // 73 dp and 100%.
        double total = (double) totalMedidas / limit;
        int top = (int) (INITIAL_POSITION - (limit * total));
        int topDp = Utils.dpToPx(top);
        layoutParams.topMargin = topDp;
        mLottieAnimation.setLayoutParams(layoutParams);
        // %.0f rounds to a whole number, so a single measurement (0.617) shows 1%.
        controlsTextView.setText(String.format("%.0f", total * 100) + "%");

        // Tested against the raw count first, so only exactly zero shows hba1c_1. With limit 162,
        // the other bands are 1 to 64 measurements for hba1c_2, 65 to 113 for hba1c_3, and 114 or
        // more for hba1c_4.
        if (totalMedidas == 0) {
            hba1cTextView.setText(getString(R.string.hba1c_1));
        } else if (total < 0.4) {
            hba1cTextView.setText(getString(R.string.hba1c_2));
        } else if (total >= 0.4 && total < 0.7) {
            hba1cTextView.setText(getString(R.string.hba1c_3));
        } else if (total >= 0.7) {
            hba1cTextView.setText(getString(R.string.hba1c_4));
        }
    }

    @OnClick(R.id.accept_button)
    public void onClickAcceptButton() {
        finish();
    }
}
