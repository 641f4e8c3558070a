/*
 * Second step of the bolus setup. The user picks a rapid insulin and a slow insulin from two
 * spinners, and a duration for each from number-picker dialogs; each duration is shown as button
 * text made of the number, a space and the hours label. setInitialValues fills the controls and
 * setTramos supplies the Tramo list to fill. onClickNext reads the selections back, writes the
 * rapid duration and code into every Tramo, passes the slow values to
 * BolusActivity.setLentaDefaults and then moves to the next page. The durations are held only in
 * the button text, so that number-space-label form must be kept.
 */
package com.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Tramo;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.ui.activities.BolusActivity;

import java.util.ArrayList;

import unnamed.AnalyticsManager;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;

public class BolusStep1Fragment extends Fragment implements NumberPickerDialogFragment.NumberPickerDialogHandler {
    /**
     * setInitialValues uses these when a stored duration is exactly 0. The slow default matches
     * the 24 that saveSelections falls back to.
     */
    private final float defaultRapidHours = 4f;
    private final float defaultLentaHours = 24f;
    @BindView(R.id.rapida)
    Spinner mSpinnerIRapida;
    @BindView(R.id.lenta)
    Spinner mSpinnerILenta;
    @BindView(R.id.horas_rapida)
    Button mHorasRapidaButton;
    @BindView(R.id.horas_lenta)
    Button mHorasLentaButton;
    @BindView(R.id.next_button)
    Button mNextButton;
    /**
     * Each code is passed to its picker as the reference, and onDialogNumberSet matches on it. The
     * switch there uses the literal values 20005 and 20007, so these fields and those case labels
     * must change together.
     */
    private final int rapidRequestCode = 20005;
    private final int lentaRequestCode = 20007;
    ViewGroup rootView = null;
    /**
     * Starts empty, so saveSelections writes nothing into it until setTramos is called. setTramos
     * keeps the caller's list itself, so the writes change that caller's Tramo objects.
     */
    private ArrayList<Tramo> tramos = new ArrayList<>();

    public static BolusStep1Fragment newInstance() {
        BolusStep1Fragment fragment = new BolusStep1Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_bolus_step_1, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setTramos(ArrayList<Tramo> tramos) {
        DebugLog.log("SET TRAMOS");
        this.tramos = tramos;
    }

    /**
     * Opens a picker for values from 0 to 8 with one decimal place. It is tagged with
     * rapidRequestCode so that onDialogNumberSet can tell which button to update.
     */
    @OnClick
    public void onClickHorasRapida() {
        NumberPickerBuilder npb = new NumberPickerBuilder();

        npb.setMinNumber(0).setFragmentManager(getFragmentManager()).setTargetFragment(this)
                .setStyleResId(R.style.BetterPickersDialogFragment).setLabelText(getString(R.string.duration)).setDecimalPlaces(1)
                .setMaxNumber(8).setReference(rapidRequestCode).show();
    }

    /**
     * Uses the same picker as the rapid button, but the maximum is 36 and it is tagged with
     * lentaRequestCode.
     */
    @OnClick
    public void onClickHorasLenta() {
        NumberPickerBuilder npb = new NumberPickerBuilder();

        npb.setMinNumber(0).setFragmentManager(getFragmentManager()).setTargetFragment(this)
                .setStyleResId(R.style.BetterPickersDialogFragment).setLabelText(getString(R.string.duration)).setDecimalPlaces(1)
                .setMaxNumber(36).setReference(lentaRequestCode).show();
    }

    /**
     * The dec argument becomes the button text. For example, reference 20005 with dec 2.5 sets the
     * rapid button to 2.5, a space and the hours label. Any other reference is ignored.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double hours, boolean isNegative, double dec) {

        switch (reference) {
            case 20005:
                mHorasRapidaButton.setText(String.valueOf(dec) + " " + getString(R.string.horas));
                break;

            case 20007:
                mHorasLentaButton.setText(String.valueOf(dec) + " " + getString(R.string.horas));
                break;
            default:
                break;
        }
    }

    /**
     * The selections are saved before nextPage, so the Tramo list and the activity's slow defaults
     * are already updated when the page changes.
     */
    @OnClick
    public void onClickNext() {
        AnalyticsManager.getInstance().trackEvent("BCSetup.AddedInsulin");
        saveSelections();
        ((BolusActivity) getActivity()).nextPage();

    }

    /**
     * Guardamos la informacion seleccionada en esta pestana en los tramos.
     */
    private void saveSelections() {
        // Every Tramo gets the same rapid duration and insulin code. The button text is read again
        // on each pass, even though it does not change.
        for (int i = 0; i < tramos.size(); i++) {
            String rapidStr = mHorasRapidaButton.getText().toString();
            // The duration is the text before the first space. For example, "4.0" followed by a
            // space and the label gives substring(0, 3) = "4.0", which is parsed as 4.0f.
            tramos.get(i)
                    .setDuracion_rapida(
                            (Float.valueOf(rapidStr.substring(0, rapidStr.indexOf(" ")))));
            // The spinner position is used as an index into R.array.insulins_array_code, and the
            // entry there is parsed as an int. The spinner's items must therefore be in the same
            // order as that array.
            tramos.get(i).setRapida(Integer.parseInt(insulinCodeAt(mSpinnerIRapida.getSelectedItemPosition())));
        }
        // Uses 24 hours when the slow button's text has no space, for example before
        // setInitialValues has set it.
        float duraccionLenta = 24;
        if (mHorasLentaButton.getText().toString().indexOf(" ") != -1) {
            duraccionLenta = Float.parseFloat(mHorasLentaButton.getText().toString()
                    .substring(0, mHorasLentaButton.getText().toString().indexOf(" ")));
        }

        int respLenta = Integer.parseInt(insulinCodeAt(mSpinnerILenta.getSelectedItemPosition()));

        ((BolusActivity) getActivity()).setLentaDefaults(respLenta, Float.valueOf(duraccionLenta));
    }

    /**
     * The views must already be bound, so call this only after onCreateView. A duration of 0
     * counts as unset and is replaced by the default. For example, (0, a, 12, b) shows 4.0 and
     * 12.0, because a float concatenated into a string keeps its decimal.
     */
    public void setInitialValues(float rapidHours, int spinnerID_rapida, float lentHours,
            int spinnerID_lenta) {
        if (rapidHours == 0) {
            rapidHours = defaultRapidHours;
        }

        if (lentHours == 0) {
            lentHours = defaultLentaHours;
        }

        mHorasRapidaButton.setText(rapidHours + " " + getString(R.string.horas));
        mSpinnerIRapida.setSelection(AppUtils.getInsulinIndex(spinnerID_rapida, getActivity()));

        mHorasLentaButton.setText(lentHours + " " + getString(R.string.horas));
        mSpinnerILenta.setSelection(AppUtils.getInsulinIndex(spinnerID_lenta, getActivity()));
    }

    /**
     * Returns the code string at this position in R.array.insulins_array_code; the position must
     * lie inside that array.
     */
    private String insulinCodeAt(int current) {
        return getResources().getStringArray(R.array.insulins_array_code)[current];
    }

}
