/*
 * Shows and edits the unit settings held in a shared Config: weight, height, glucose and
 * carbohydrate units, whether insulin doses use decimals and are rounded, and a servings ratio.
 * Each Config emitted by the activity-scoped ProfileViewModel replaces the fragment's config
 * field, and updateViews then redraws every control. Each user edit, whether from a single-choice
 * dialog, the seek bar or the switch, changes that same Config object in place. The edit is then
 * pushed to the host through ProfileActivity.setConfig, so the host must be a ProfileActivity.
 * View fields come from ButterKnife and are set only between onCreateView and onDestroyView.
 */
package com.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.R;
import com.ui.activities.ProfileActivity;
import com.ui.viewmodel.ProfileViewModel;

import androidx.lifecycle.Observer;
import unnamed.TreatmentContract;
import androidx.lifecycle.ViewModelProviders;

public class UnitsFragment extends Fragment {

    /**
     * Latest Config from the ViewModel, set on each emission and mutated in place by every dialog
     * and listener below.
     */
    private Config config;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * Option labels loaded in updateViews; each Config unit value is used directly as an index
     * into the matching array.
     */
    private String weightUnitOptions[];
    private String heightUnitOptions[];
    private String glucoseUnitOptions[];
    private String carbohydrateUnitOptions[];
    /**
     * Labels for the insulin-decimal choice: index 0 is shown when insulin_decimal is 0, and index
     * 1 for any positive value.
     */
    String[] insulinDecimalOptions;

    @BindView(R.id.weight_units_button)
    Button weightUnitsButton;
    @BindView(R.id.height_units_button)
    Button heightUnitsButton;
    @BindView(R.id.glucosa_units_button)
    Button glucosaUnitsButton;
    @BindView(R.id.carbohidrates_units_button)
    Button carbohidratesUnitsButton;
    @BindView(R.id.use_decimal_button)
    Button useDecimalButton;
    @BindView(R.id.round_switch)
    Switch roundSwitch;

    @BindView(R.id.llRatioCarbohidratos)
    LinearLayout linearLayoutRatioCarbohidratos;

    @BindView(R.id.seekBarServings)
    SeekBar seekBarServings;

    @BindView(R.id.servingch)
    TextView servingch;

    /**
     * Callback supplied through newInstance, read only by notifyNavigationListener.
     */
    TreatmentContract.Callback navigationListener;

    public UnitsFragment() {
    }

    /**
     * Creates the fragment with the callback stored on the instance field.
     */
    public static UnitsFragment newInstance(TreatmentContract.Callback navigationListener) {
        UnitsFragment fragment = new UnitsFragment();
        fragment.navigationListener = navigationListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_units, container, false);
        // Binds the @BindView fields and @OnClick methods to the inflated view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The ViewModel is scoped to the activity, so this fragment shares one Config with the
        // activity. The observer is tied to this fragment's view lifecycle and rebuilds the views on
        // every emission.
        ProfileViewModel viewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
        viewModel.getConfig().observe(getViewLifecycleOwner(), new Observer<Config>() {
            @Override
            public void onChanged(@Nullable Config config) {
                updateConfig(config);
            }

            // Stores the emitted Config on the outer fragment before redrawing, because
            // updateViews and every handler read that field, not the observer argument.
            public void updateConfig(@Nullable Config config) {
                UnitsFragment.this.config = config;
                UnitsFragment.this.updateViews();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset makes a repeated onDestroyView do nothing, since the binding's
        // unbind throws IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Redraws every control from config and reattaches the seek bar and switch listeners, once per
     * Config emission. Each unit value indexes straight into its label array, so a value outside
     * the array's range throws ArrayIndexOutOfBoundsException.
     */
    private void updateViews() {

        weightUnitOptions = getResources().getStringArray(R.array.kgs_array);
        heightUnitOptions = getResources().getStringArray(R.array.cms_array);
        glucoseUnitOptions = getResources().getStringArray(R.array.glucosa_array);
        carbohydrateUnitOptions = getResources().getStringArray(R.array.hidratos_array);
        insulinDecimalOptions = getResources().getStringArray(R.array.nosi_array);

        weightUnitsButton.setText(weightUnitOptions[config.getKgs()]);
        heightUnitsButton.setText(heightUnitOptions[config.getCms()]);

        glucosaUnitsButton.setText(glucoseUnitOptions[config.getGlucosa()]);

        carbohidratesUnitsButton.setText(carbohydrateUnitOptions[config.getCh()]);

        // Selector iniciado según la configuración
        useDecimalButton.setText(carbohydrateUnitOptions[config.getCh()]);

        // Esto lo he tenido que poner así porquw si no, va llamando al CallBackListener y se fastidia todo
        roundSwitch.setOnCheckedChangeListener(null);

        {
            // insulin_decimal takes three values here. 0 shows option 0 and hides the round
            // switch, while 1 and 2 show option 1 with the switch visible, checked only for 2. For
            // example, 2 gives option 1 and a checked switch.
            int i = config.getInsulin_decimal();
            if (i > 0) {
                useDecimalButton.setText(insulinDecimalOptions[1]);
                roundSwitch.setVisibility(View.VISIBLE);
                roundSwitch.setChecked(i == 2);
            } else {
                useDecimalButton.setText(insulinDecimalOptions[0]);
                roundSwitch.setVisibility(View.GONE);
            }
        }

        // The carbohydrate ratio row is shown only when the carbohydrate unit index is 1, the same
        // rule the carbohydrate dialog applies.
        linearLayoutRatioCarbohidratos.setVisibility(config.getCh() == 1 ? View.VISIBLE : View.GONE);
        // Seek bar position p stands for a ratio of (p + 1) * 5, so the stored ratio is converted
        // back with ratio / 5 - 1; for example, 15 gives progress 2. A ratio that is not a
        // multiple of 5 is truncated, so 12 shows as progress 1 and becomes 10 once the bar is
        // moved.
        seekBarServings.setProgress(config.getRatioserving() / 5 - 1);
        // Escribimos el valor seleccionado en el texto
        String texto = String.format(getString(R.string.servingch), config.getRatioserving());
        servingch.setText(texto);

        // Every progress change, whether from the user or from code, rewrites the label and pushes
        // the new ratio to the host at once. Because this listener is attached after setProgress,
        // the initial positioning on the first call does not go through it.
        seekBarServings.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NonNull SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Escribimos el valor seleccionado en el texto
                String texto = String.format(getString(R.string.servingch), (progress + 1) * 5);
                servingch.setText(texto);
                config.setRatioserving((progress + 1) * 5);
                ((ProfileActivity) getActivity()).setConfig(config);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Set CallBackListener
        roundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checked stores 2 and unchecked stores 1; the switch is visible only when
                // decimals are on, so this only moves between the two decimal modes.
                config.setInsulin_decimal(isChecked ? 2 : 1);
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        });
    }

    /**
     * Opens a single-choice dialog preselected from config.getKgs(). Each tap on an item applies
     * at once to the button label, the config and the host, and Accept only closes the dialog.
     */
    @OnClick(R.id.weight_units_button)
    public void onClickWeightUnits() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.weight_units);
        alertDialogBuilder.setSingleChoiceItems(R.array.kgs_array, config.getKgs(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String opciones[] = getResources().getStringArray(R.array.kgs_array);
                weightUnitsButton.setText(opciones[which]);
                config.setKgs(which);
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        }).setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Same pattern as the weight dialog, for the height unit index in config.getCms().
     */
    @OnClick(R.id.height_units_button)
    public void onClickHeighttUnits() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.height_units);
        alertDialogBuilder.setSingleChoiceItems(R.array.cms_array, config.getCms(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String opciones[] = getResources().getStringArray(R.array.cms_array);
                heightUnitsButton.setText(opciones[which]);
                config.setCms(which);
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        }).setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Same pattern for the glucose unit index; passing null as the Accept listener just dismisses
     * the dialog.
     */
    @OnClick(R.id.glucosa_units_button)
    public void onClickGlucosaUnits() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.glucose);
        alertDialogBuilder.setSingleChoiceItems(R.array.glucosa_array, config.getGlucosa(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String opciones[] = getResources().getStringArray(R.array.glucosa_array);
                glucosaUnitsButton.setText(opciones[which]);
                config.setGlucosa(which);
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        }).setPositiveButton(R.string.accept, null);

        alertDialogBuilder.show();
    }

    /**
     * Same pattern for the carbohydrate unit index, except that the choice also shows or hides the
     * ratio row.
     */
    @OnClick(R.id.carbohidrates_units_button)
    public void onClickCarbohidratesnits() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.hidratos);
        alertDialogBuilder.setSingleChoiceItems(R.array.hidratos_array, config.getCh(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String opciones[] = getResources().getStringArray(R.array.hidratos_array);
                carbohidratesUnitsButton.setText(opciones[which]);
                config.setCh(which);
                ((ProfileActivity) getActivity()).setConfig(config);
                // Keeps the ratio row in step with the new choice, using the same index-1 rule as
                // updateViews.
                linearLayoutRatioCarbohidratos.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
            }
        }).setPositiveButton(R.string.accept, null);

        alertDialogBuilder.show();
    }

    /**
     * Forwards to the onTreatment method of the callback given to newInstance.
     */
    public void notifyNavigationListener() {
        navigationListener.onTreatment();
    }

    /**
     * Preselects option 0 when insulin_decimal is 0, and option 1 for both 1 and 2.
     */
    @OnClick(R.id.use_decimal_button)
    public void onClickUseDecimal() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.usedecimalsinsulin);
        alertDialogBuilder.setSingleChoiceItems(R.array.nosi_array,
                config.getInsulin_decimal() == 0 ? 0 : 1,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String opciones[] = getResources().getStringArray(R.array.nosi_array);
                        useDecimalButton.setText(opciones[which]);
                        // Option 0 turns decimals off and hides the round switch. Option 1 stores
                        // 1, so an earlier 2 (switch on) is reset to 1.
                        if (which == 0) {
                            config.setInsulin_decimal(0);
                            roundSwitch.setVisibility(View.GONE);
                        } else {
                            config.setInsulin_decimal(1);
                            roundSwitch.setVisibility(View.VISIBLE);
                        }
                        ((ProfileActivity) getActivity()).setConfig(config);
                    }
                }).setPositiveButton(R.string.accept, null);

        alertDialogBuilder.show();
    }
}
