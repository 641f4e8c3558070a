/*
 * Shows a one-screen message made of a Lottie animation, a title and a description, chosen by an
 * int extra in the starting Intent, and closes when the accept button is pressed. onCreate binds
 * the views and reads all four extras, then a switch on the int picks the animation and texts;
 * only the glucose-range value uses the strings supplied by the caller. The int is kept in
 * mTypeMessage so acceptButton() can decide whether to open MPRangoGlucosa before finishing.
 */
package com.lorlemex.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.graficas.MPRangoGlucosa;

public class HBA1cMotivationActivity extends GAnalyticsActivity {

    /**
     * Accepted values of the NUM_CONTROLS_REF extra, each matching one case of the switch in
     * onCreate. Any other int falls to the default branch, which leaves the layout's own animation
     * and texts in place.
     */
    public static final int NUM_CONTROLS_HBA1C_INIT = 10;

    public static final int NUM_CONTROLS_HBA1C_HALF = 126;

    public static final int NUM_CONTROLS_HBA1C_GLUCOSE_RANGE = 127;

    public static final int NEW_CONTROL_HBA1C = 128;

    public static final int NUM_CONTROLS_HBA1C_CALCULATED = 252;

    /**
     * Intent extra keys read in onCreate. TITLE_REF, MESSAGE_REF and BUTTON_TITLE_REF are read on
     * every start but only shown when the type is NUM_CONTROLS_HBA1C_GLUCOSE_RANGE.
     */
    public static String NUM_CONTROLS_REF = "num_controls";
    public static String TITLE_REF = "title_ref";
    public static String MESSAGE_REF = "message_ref";
    public static String BUTTON_TITLE_REF = "button_title_ref";

    private int mTypeMessage;
    private String mTitle;
    private String mMessage;
    private String mButtonTitle;

    @BindView(R.id.animation_view)
    LottieAnimationView mImageView;

    @BindView(R.id.title_textView)
    TextView mTitleTextView;

    @BindView(R.id.description_textView)
    TextView mDescriptionTextView;

    @BindView(R.id.accept_button)
    Button mAcceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hba1c_motivation);
        ButterKnife.bind(this);

        // A missing extra yields NUM_CONTROLS_HBA1C_HALF (126), so starting the activity without
        // it shows the thumb animation with the excellent title and hba1c_message2.
        mTypeMessage = getIntent().getIntExtra(NUM_CONTROLS_REF, NUM_CONTROLS_HBA1C_HALF);
        mTitle = getIntent().getStringExtra(TITLE_REF);
        mMessage = getIntent().getStringExtra(MESSAGE_REF);
        mButtonTitle = getIntent().getStringExtra(BUTTON_TITLE_REF);

        // Only the glucose-range case changes the button text; in every other case the accept
        // button keeps the text set in the layout.
        switch (mTypeMessage) {
            case NUM_CONTROLS_HBA1C_INIT:
                mImageView.setAnimation(R.raw.sd_anim_light_bulb);
                mTitleTextView.setText(getString(R.string.continue_));
                mDescriptionTextView.setText(getString(R.string.hba1c_message1));
                break;
            case NUM_CONTROLS_HBA1C_GLUCOSE_RANGE:
                // Title, message and button text come from the caller
                mImageView.setAnimation(R.raw.sd_anim_light_bulb);
                mTitleTextView.setText(mTitle);
                mDescriptionTextView.setText(mMessage);
                mAcceptButton.setText(mButtonTitle);
                break;
            case NUM_CONTROLS_HBA1C_HALF:
                mImageView.setAnimation(R.raw.sd_anim_thumb);
                mTitleTextView.setText(getString(R.string.excellent));
                mDescriptionTextView.setText(getString(R.string.hba1c_message2));
                break;
            case NUM_CONTROLS_HBA1C_CALCULATED:
                mImageView.setAnimation(R.raw.sd_anim_check);
                mTitleTextView.setText(getString(R.string.congratulations));
                mDescriptionTextView.setText(getString(R.string.hba1c_message3));
                break;
            case NEW_CONTROL_HBA1C:
                mImageView.setAnimation(R.raw.sd_anim_light_bulb);
                mTitleTextView.setText(getString(R.string.new_control_alert));
                mDescriptionTextView.setText(getString(R.string.new_control_alert_desc));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.accept_button)
    public void acceptButton() {
        // Only the glucose-range message leads on to MPRangoGlucosa; for every other type, unknown
        // values included, the button just closes this screen. finish() runs in both cases, so
        // this screen is removed whether or not MPRangoGlucosa was started.
        if (mTypeMessage == NUM_CONTROLS_HBA1C_GLUCOSE_RANGE) {
            Intent intentGlucoseRange = new Intent(this, MPRangoGlucosa.class);
            startActivity(intentGlucoseRange);
        }
        finish();
    }
}
