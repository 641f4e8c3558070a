/*
 * Shows a title-less dialog with dose figures that arrive as ready-made strings, and lets the user
 * accept or decline the recommended dose. The constructor only stores the values; the views are
 * looked up and filled in onCreate, so nothing is displayed until the dialog is shown. Accept and
 * decline each notify the listener and then dismiss. The checkbox writes its state straight to a
 * boolean preference, which is read back each time the dialog is created.
 */
package com.lorlemex.android.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.interfaces.OnAcceptInsulineListener;

public class DialogInsulineCalculator extends Dialog {

    /**
     * Recommended dose text; it is not shown raw but inserted into the units_dose format string.
     */
    private String mInsulina;
    private String mActiveInsuline;
    /**
     * Kept besides getContext() and used only to load the dose format string.
     */
    private Context mContext;
    private String mRatio;
    private TextView mRatioTitleTv;
    private TextView mActiveInsulineTv;
    private TextView mCorrectionBolusTv;
    private TextView mRatioChInsulineTv;
    private TextView mRecommendedDose;
    private Button mDeclineDoseButton;
    private Button mAcceptDoseButton;

    /**
     * Package-private, and it must be non-null before a button is tapped, because both click
     * handlers call it without a check.
     */
    OnAcceptInsulineListener mListener;

    private CheckBox mCheckBoxNotAutomatic;

    private String mRatioTitle;
    private String mActiveInsulineTitle;
    private TextView mInsulineActiveTitleTv;
    private String mCorrectionBolus;

    public DialogInsulineCalculator(Context context, String insulina, String ratio,
                                    String correctionBolus, String activeInsuline, String ratioTitle, String insulineTitle,
                                    OnAcceptInsulineListener listener) {
        super(context);
        mInsulina = insulina;
        mListener = listener;
        mRatio = ratio;
        mContext = context;
        mActiveInsuline = activeInsuline;
        mRatioTitle = ratioTitle;
        mCorrectionBolus = correctionBolus;
        mActiveInsulineTitle = insulineTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_insuline_calculator);

        mActiveInsulineTv = (TextView) findViewById(R.id.activeInsulineTv);
        mCorrectionBolusTv = (TextView) findViewById(R.id.correctionBolusTv);
        mRatioChInsulineTv = (TextView) findViewById(R.id.ratioChInsulineTv);
        mRecommendedDose = (TextView) findViewById(R.id.recommendedDoseTv);
        mDeclineDoseButton = (Button) findViewById(R.id.decline_button);
        mAcceptDoseButton = (Button) findViewById(R.id.accept_button);
        mRatioTitleTv = (TextView) findViewById(R.id.ratioTitleTv);
        mCheckBoxNotAutomatic = (CheckBox) findViewById(R.id.not_automatic_checkBox);
        mInsulineActiveTitleTv = (TextView) findViewById(R.id.activeInsulineTVTitle);

        // Restores the checkbox before its listener is attached below, so this first setChecked
        // does not write the preference back.
        mCheckBoxNotAutomatic.setChecked(Utils.getBooleanPreference(getContext(), "bolus_not_automatic_calculation"));
        mRatioTitleTv.setText(mRatioTitle);
        mRatioChInsulineTv.setText(mRatio);
        mActiveInsulineTv.setText(mActiveInsuline);
        mCorrectionBolusTv.setText(mCorrectionBolus);
        // mInsulina is the only format argument; a value such as "4.5" is substituted into the
        // units_dose text.
        mRecommendedDose.setText(String.format(mContext.getString(R.string.units_dose), mInsulina));
        mInsulineActiveTitleTv.setText(mActiveInsulineTitle);

        mDeclineDoseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before dismiss, so it runs while the dialog is still
                // showing.
                mListener.onRejectedInsuline();
                dismiss();
            }
        });

        mAcceptDoseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAccetedInsuline();
                dismiss();
            }
        });

        mCheckBoxNotAutomatic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves each toggle at once under the key read in onCreate, so the choice carries
                // over to the next dialog.
                Utils.saveBooleanPreference(getContext(), "bolus_not_automatic_calculation", b);
            }
        });
    }
}
