/*
 * Shows six glucose thresholds held in a shared Config and lets the user edit each one through a
 * number picker dialog. On view creation it binds the six text views and observes the
 * activity-scoped ProfileViewModel. Each Config it emits is kept in a field and drawn by
 * showGlucoseRanges, which also loads the unit labels. Tapping a value opens a picker tagged with
 * a reference code, and onDialogNumberSet maps that code back to one field, updates its text and
 * the Config, and hands the Config to the host ProfileActivity. The click handlers and the dialog
 * callback read config and glucosaUnits, so they expect the observer to have delivered a Config
 * first.
 */
package com.ui.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlemex.android.database.model.Config;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.ui.activities.ProfileActivity;
import com.ui.viewmodel.ProfileViewModel;

import java.text.DecimalFormat;

import unnamed.AppUtils;
import androidx.lifecycle.Observer;
import unnamed.TreatmentContract;
import androidx.lifecycle.ViewModelProviders;

/**
 * A simple {@link Fragment} subclass.
 */
public class GlucosaRangesFragment extends Fragment
        implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    /**
     * Set only by newInstance; a fragment created through the no-argument constructor leaves it
     * null.
     */
    TreatmentContract.Callback listener;
    /**
     * Unit labels indexed by config.getGlucosa(); filled on each showGlucoseRanges call, so it
     * stays null until the first Config arrives.
     */
    private String[] glucosaUnits;
    /**
     * Last Config received from the ViewModel; onDialogNumberSet edits this same object before
     * passing it to the activity.
     */
    private Config config;

    /**
     * Returned by ButterKnife.bind and released once in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Filled by the generated binding class; each of these views also opens its own picker when
     * tapped.
     */
    @BindView(R.id.very_low_glucose_tv)
    TextView veryLowGlucoseTv;
    @BindView(R.id.low_glucose_tv)
    TextView lowGlucoseTv;
    @BindView(R.id.high_glucose_tv)
    TextView highGlucoseTv;
    @BindView(R.id.very_high_glucose)
    TextView veryHighGlucoseTv;
    @BindView(R.id.glucose_high_after_meal_tv)
    TextView glucoseHighAfterMealTv;
    @BindView(R.id.low_after_meal)
    TextView glucoseLowAfterMealTv;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public GlucosaRangesFragment() {

    }

    /**
     * Stores the callback directly on the instance rather than in the arguments Bundle, so it is
     * not restored when the system re-creates the fragment.
     */
    public static GlucosaRangesFragment newInstance(TreatmentContract.Callback listener) {
        GlucosaRangesFragment fragment = new GlucosaRangesFragment();
        fragment.listener = listener;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bundle) {
        // Inflated without attaching, because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_glucosa_ranges, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Get the ViewModel.
        ProfileViewModel model = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);

        // Show the ranges again when the config changes
        model.getConfig().observe(this, new Observer() {
            // The Observer has no type argument, so the value arrives as Object and the cast to
            // Config fails with ClassCastException for any other type.
            @Override
            public void onChanged(@Nullable Object object) {
                applyConfig((Config) object);
            }

            // Stores the Config on the outer fragment before redrawing, because showGlucoseRanges
            // and the click handlers read the field rather than a parameter.
            public void applyConfig(@Nullable Config config) {
                GlucosaRangesFragment.this.config = config;
                showGlucoseRanges();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset turn a second call into a no-op, since the binding's unbind
        // throws IllegalStateException when run twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Draws each nonzero threshold with the label for config.getGlucosa(). Unit 0 prints the value
     * with no decimals through "#", e.g. 70.0 becomes "70"; any other unit first passes it through
     * AppUtils.convertGlucose and keeps one or two decimals, e.g. 5.5 gives "5.5" and 7 gives
     * "7.0". A zero value is skipped, so that view keeps its earlier text.
     */
    private void showGlucoseRanges() {
        // Reloaded on every call; the click handlers depend on this having run at least once.
        glucosaUnits = getResources().getStringArray(R.array.glucosa_array);
        if (config.getGlucosa() == 0) {
            DecimalFormat df = new DecimalFormat("#");
            if(config.getGl_muybaja() != 0)
                veryLowGlucoseTv.setText(df.format(config.getGl_muybaja()) + " " + glucosaUnits[config.getGlucosa()]);
            if(config.getGl_baja() != 0)
                lowGlucoseTv.setText(df.format(config.getGl_baja()) + " " +  glucosaUnits[config.getGlucosa()]);
            if(config.getGl_alta() != 0)
                highGlucoseTv.setText(df.format(config.getGl_alta()) + " " + glucosaUnits[config.getGlucosa()]);
            if(config.getGl_muyalta() != 0)
                veryHighGlucoseTv.setText(df.format(config.getGl_muyalta()) + " " + glucosaUnits[config.getGlucosa()]);
            if (config.getGl_post() != 0)
                glucoseHighAfterMealTv.setText(df.format(config.getGl_post()) + " " + glucosaUnits[config.getGlucosa()]);
            if (config.getGl_post_baja() != 0)
                glucoseLowAfterMealTv.setText(df.format(config.getGl_post_baja()) + " " + glucosaUnits[config.getGlucosa()]);
        } else {
            // Values are converted here for display only; the Config itself is left unchanged.
            DecimalFormat df = new DecimalFormat("0.0#");
            if(config.getGl_muybaja() != 0)
                veryLowGlucoseTv.setText(df.format(AppUtils.convertGlucose(config.getGl_muybaja())) + " " + glucosaUnits[config.getGlucosa()]);
            if(config.getGl_baja() != 0)
                lowGlucoseTv.setText(df.format(AppUtils.convertGlucose(config.getGl_baja())) + " " +  glucosaUnits[config.getGlucosa()]);
            if(config.getGl_alta() != 0)
                highGlucoseTv.setText(df.format(AppUtils.convertGlucose(config.getGl_alta())) + " " + glucosaUnits[config.getGlucosa()]);
            if(config.getGl_muyalta() != 0)
                veryHighGlucoseTv.setText(df.format(AppUtils.convertGlucose(config.getGl_muyalta())) + " " + glucosaUnits[config.getGlucosa()]);
            if (config.getGl_post() != 0)
                glucoseHighAfterMealTv.setText(df.format(AppUtils.convertGlucose(config.getGl_post())) + " " + glucosaUnits[config.getGlucosa()]);
            if (config.getGl_post_baja() != 0)
                glucoseLowAfterMealTv.setText(df.format(AppUtils.convertGlucose(config.getGl_post_baja())) + " " + glucosaUnits[config.getGlucosa()]);
        }

    }
    /**
     * Forwards to the callback given to newInstance, so the fragment must have been created
     * through that factory.
     */
    public void notifyListener() {
        listener.onUpdated();
    }

    /**
     * The picker bounds apply to the number as typed, in whichever unit is active. Reference 10002
     * tells onDialogNumberSet that the very-low field was edited, and the six codes must stay
     * matched with its switch. The decimal key is shown only when the unit index is 1.
     */
    @OnClick(R.id.very_low_glucose_tv)
    public void onClickVeryLowGlucose() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(80)
                .setMinNumber(1)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10002);
        // The result comes back later, through onDialogNumberSet on this fragment.
        builder.show();
    }
    /**
     * Same picker as the very-low one, capped at 90 and tagged 10003.
     */
    @OnClick(R.id.low_glucose_tv)
    public void onClickLowGlucose() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(90)
                .setMinNumber(1)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10003);
        builder.show();
    }
    /**
     * Same pattern, capped at 275 and tagged 10004.
     */
    @OnClick(R.id.high_glucose_tv)
    public void onClickHighGlucose() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(275)
                .setMinNumber(1)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10004);
        builder.show();
    }
    /**
     * Same pattern, capped at 375 and tagged 10005.
     */
    @OnClick(R.id.very_high_glucose)
    public void onClickveryHighGlucose() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(375)
                .setMinNumber(1)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10005);
        builder.show();
    }
    /**
     * Same pattern, capped at 240 and tagged 10006.
     */
    @OnClick(R.id.glucose_high_after_meal_tv)
    public void onClickHighAfterMeal() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(240)
                .setMinNumber(1)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10006);
        builder.show();
    }
    /**
     * Only picker whose lower bound is above 1: accepts 40 to 200, tagged 10007.
     */
    @OnClick(R.id.low_after_meal)
    public void onClickLowAfterMeal() {
        NumberPickerBuilder builder = new NumberPickerBuilder()
                .setMaxNumber(200)
                .setMinNumber(40)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosaUnits[config.getGlucosa()])
                .setDecimalVisibility(config.getGlucosa() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setReference(10007);
        builder.show();
    }
    /**
     * Saves a picked value. The text is built from fullNumber in the units the user sees, while
     * the Config receives glucosaConverted. For unit 0, a pick of 70 shows "70" plus the label and
     * stores 70.0f.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative,
                                double fullNumber) {
        DecimalFormat df;
        Float glucosaConverted;

        // Two decimals only for unit index 1; every other unit prints a whole number.
        if (config.getGlucosa() == 1) {
            df = new DecimalFormat("0.0#");
        } else {
            df = new DecimalFormat("#");
        }

        // Unit 0 stores only the integer part of the pick. Other units take the full value with its
        // decimals and store it in mg/dL through AppUtils.toMgDl, the inverse of the convertGlucose
        // that showGlucoseRanges applies, e.g. 5.5 is stored as 100.
        if (config.getGlucosa() == 0) {
            // Takes the integer part only, so any decimal part of the pick is dropped.
            glucosaConverted = Float.valueOf(number);
        } else {
            // Turns fullNumber into text so AppUtils.parseDecimal can read it, then
            // AppUtils.toFloatValue and AppUtils.toMgDl produce the stored Float.
            glucosaConverted = AppUtils.toMgDl(AppUtils.toFloatValue(AppUtils.parseDecimal(String.valueOf(fullNumber))));
        }

        // Built from fullNumber rather than glucosaConverted, so the view shows what was typed
        // while the stored value may differ.
        String newValueString = df.format(fullNumber) + " " + glucosaUnits[config.getGlucosa()];
        // Each case updates one TextView and the matching Config setter; the codes come from the
        // six click handlers.
        switch (reference){
            case 10002:
                veryLowGlucoseTv.setText(newValueString);
                config.setGl_muybaja(glucosaConverted);
                break;
            case 10003:
                lowGlucoseTv.setText(newValueString);
                config.setGl_baja(glucosaConverted);
                break;
            case 10004:
                highGlucoseTv.setText(newValueString);
                config.setGl_alta(glucosaConverted);
                break;
            case 10005:
                veryHighGlucoseTv.setText(newValueString);
                config.setGl_muyalta(glucosaConverted);
                break;
            case 10006:
                glucoseHighAfterMealTv.setText(newValueString);
                config.setGl_post(glucosaConverted);
                break;
            case 10007:
                glucoseLowAfterMealTv.setText(newValueString);
                config.setGl_post_baja(glucosaConverted);
                break;
            // An unknown reference leaves both the view and the Config unchanged, yet the Config
            // is still passed to setConfig below.
            default:break;
        }
        ((ProfileActivity) getActivity()).setConfig(config);
    }
}
