/*
 * Shows and edits a user's profile. An activity-scoped ProfileViewModel delivers a Config and a
 * User. bindConfig and bindUser copy them into the bound views. Each picker choice or text edit
 * then writes back into that same object. Weight and height are stored in config in the base unit
 * but shown and edited in the unit config selects, and updateBmi converts back before computing.
 * The config and user fields are shared by every handler, so the click handlers need the observers
 * to have delivered a value first.
 */
package com.ui.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.ui.activities.ProfileActivity;
import com.ui.viewmodel.ProfileViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.AppUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

/**
 * Edits the profile. Every change is written into config or user and pushed at once to the hosting
 * ProfileActivity through setConfig or setUser. Decimal picker results arrive through onDialogNumberSet().
 */
public class ProfileFragment extends Fragment implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    @BindView(R.id.email_et)
    EditText mEmailEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.lastname_et)
    EditText mLastNameEt;
    @BindView(R.id.date_birth_tv)
    TextView mDateBirthlTv;
    @BindView(R.id.gender_tv)
    TextView mGenderTv;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.height_tv)
    TextView mHeightTv;
    @BindView(R.id.body_mass_tv)
    TextView mBodyMassTv;
    @BindView(R.id.country_tv)
    TextView mCountryTv;
    @BindView(R.id.postal_code_et)
    EditText mPostalCodeEt;
    @BindView(R.id.llComunidad)
    LinearLayout mComunidadLayout;
    @BindView(R.id.comunidad_tv)
    TextView mComunidadTv;
    @BindView(R.id.debut_button)
    Button debutButton;

    /**
     * Assigned only by the LiveData observers and then changed in place by the handlers, so
     * setUser and setConfig receive the object the view model delivered.
     */
    private User user;
    private Config config;
    /**
     * Unit selectors copied from config in bindConfig: 0 shows the stored value as is, 1 converts
     * it for display and back on save; they also index weightUnits and heightUnits.
     */
    private int weightUnit = 0, insulinDecimals = 0, heightUnit = 0, chRatio = 0;
    private int pendingIndex = -1, genderIndex = -1;
    private String[] weightUnits;
    private String[] heightUnits;
    /**
     * Seeds the date picker's initial date; bindConfig fills it from config's dob.
     */
    private Calendar birthCalendar;
    /**
     * These hold weight and height in the currently selected units, as shown on screen, so
     * updateBmi converts them back before it computes.
     */
    private double weightKg;
    private double heightCm;
    private String[] communities;
    /**
     * Kept so bindUser can detach the previous watchers before it refills the fields.
     */
    private FieldWatcher emailWatcher, nameWatcher, lastNameWatcher;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binds the @BindView fields and the @OnClick handlers to rootView; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // Scoped to the activity, so any other caller asking this activity's provider gets the
        // same ProfileViewModel instance.
        ProfileViewModel mProfileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
        // Each emission replaces the config field and redraws every config-backed view; with the
        // fragment as lifecycle owner, delivery stops when it is destroyed.
        mProfileViewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(@Nullable Config config) {
                ProfileFragment.this.config = config;
                bindConfig();
            }
        });

        mProfileViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                ProfileFragment.this.user = user;
                bindUser();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after use because the binding's unbind throws if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    private void bindConfig() {

        // Unit settings are read first because the weight, height and BMI blocks below depend on
        // them.
        weightUnit = config.getKgs();
        heightUnit = config.getCms();
        chRatio = config.getCh();
        insulinDecimals = config.getInsulin_decimal();

        weightUnits = getResources().getStringArray(R.array.kgs_array);
        heightUnits = getResources().getStringArray(R.array.cms_array);

        //Date of birth
        birthCalendar = Calendar.getInstance();

        // Gender
        String[] sexo = getResources().getStringArray(R.array.sexo_array);
        // A negative value means no gender has been chosen, and the label keeps its layout text.
        if (config.getSexo() >= 0) {
            mGenderTv.setText(sexo[config.getSexo()]);
        }


        //Weight
        if (weightUnit == 0) {
            mWeightTv.setText(config.getPeso() + " " + weightUnits[weightUnit]);
        } else {
            // In the second unit the stored value is converted with AppUtils.kgToLbs before it is
            // shown.
            double weightConverted = AppUtils.kgToLbs((double) config.getPeso());
            mWeightTv.setText(String.valueOf(weightConverted) + " " + weightUnits[weightUnit]);
        }

        //Height
        if (heightUnit == 0) {
            mHeightTv.setText(config.getAltura() + " " + heightUnits[heightUnit]);
        } else {
            double alturaLb = AppUtils.cmToInches((double) config.getAltura());
            mHeightTv.setText(String.valueOf(alturaLb) + " " + heightUnits[heightUnit]);
        }

        //Calculate BMI
        weightKg = weightUnit == 1 ? AppUtils.kgToLbs((double) config.getPeso()) : config.getPeso();
        // Both values are kept in the displayed unit so a later picker result for one dimension
        // can be paired with the other; updateBmi undoes the conversion.
        heightCm = heightUnit == 1 ? AppUtils.cmToInches((double) config.getAltura()) : config.getAltura();
        updateBmi(weightKg, heightCm);

        //Country
        String country = config.getPais();
        // Every available locale is scanned, and the label takes the display name of each locale
        // whose country code matches. Several locales share a code, so the last match sets the
        // text. With no match the label is left unchanged.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale loc : locales) {
            String countryName = loc.getDisplayCountry();
            if (country.equals(loc.getCountry())) {
                mCountryTv.setText(countryName);
            }
        }

        //Comunidad Autonoma
        communities = getResources().getStringArray(R.array.comunidades);
        // The region row appears only for the code ES; an index of -1 or lower leaves its text
        // unset.
        if (country.equals("ES")) {
            mComunidadLayout.setVisibility(View.VISIBLE);
            if (config.getComunidad() > -1) {
                mComunidadTv.setText(communities[config.getComunidad()]);
            }
        } else {
            mComunidadLayout.setVisibility(View.GONE);
        }

        // A dob of 0 means none is stored; the picker is then seeded with a fixed instant instead,
        // and the label is not set.
        if (config.getDob() != 0) {
            birthCalendar.setTimeInMillis(config.getDob());
            int edad = computeAge(birthCalendar.get(Calendar.DAY_OF_MONTH), birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.YEAR));
            // getFecha chooses the order: 0 gives day/month/year, any other value month/day/year.
            // Calendar.MONTH is zero-based, hence the + 1, so March prints as 03.
            if (config.getFecha() == 0) {
                mDateBirthlTv.setText(AppUtils.twoDigits(birthCalendar.get(Calendar.DAY_OF_MONTH)) + "/" + AppUtils.twoDigits(birthCalendar.get(Calendar.MONTH) + 1) +
                        "/" + birthCalendar.get(Calendar.YEAR) + " " + AppUtils.formatNumber(getString(R.string.wizard_edad), edad));
            } else {
                mDateBirthlTv.setText(AppUtils.twoDigits(birthCalendar.get(Calendar.MONTH) + 1) + "/" + AppUtils.twoDigits(birthCalendar.get(Calendar.DAY_OF_MONTH)) +
                        "/" + birthCalendar.get(Calendar.YEAR) + " " + AppUtils.formatNumber(getString(R.string.wizard_edad), edad));
            }
        } else {
            birthCalendar.setTimeInMillis(329868000);
        }

        //Debut
        debutButton.setText(config.getDebut()+"");
    }

    private void bindUser() {
        // The old watchers are detached before setText, otherwise filling the fields would fire
        // onTextChanged and push the just-loaded user straight back to the activity.
        mEmailEt.removeTextChangedListener(emailWatcher);
        mNameEt.removeTextChangedListener(nameWatcher);
        mLastNameEt.removeTextChangedListener(lastNameWatcher);
        mEmailEt.setText(user.getEmail());
        mNameEt.setText(user.getFirstname());
        String lastname = user.getLastname();
        // A last name held as the literal text null is left out of the field.
        if (!lastname.equals("null")) {
            mLastNameEt.setText(lastname);
        }
        // New watchers are built on every call; they read the user field, so later edits go to
        // whichever User was bound last.
        emailWatcher = new FieldWatcher(mEmailEt);
        nameWatcher = new FieldWatcher(mNameEt);
        lastNameWatcher = new FieldWatcher(mLastNameEt);
        mEmailEt.addTextChangedListener(emailWatcher);
        mNameEt.addTextChangedListener(nameWatcher);
        mLastNameEt.addTextChangedListener(lastNameWatcher);
    }

    @OnClick(R.id.weight_tv)
    public void setWeight() {
        // Request code 10000 routes the result to the weight branch of onDialogNumberSet(). The limit of 600 is in
        // the selected unit, with two decimals.
        new NumberPickerBuilder()
                .setMaxNumber(600)
                .setDecimalVisibility(View.VISIBLE).setDecimalPlaces(2)
                .addNumberPickerDialogHandler(ProfileFragment.this)
                .setFragmentManager(getFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(weightUnits[weightUnit])
                .setReference(10000)
                .show();
    }

    /**
     * The 300 limit applies in whichever unit is selected, with two decimals, and the label shows
     * that unit's name.
     */
    @OnClick(R.id.height_tv)
    public void setHeight() {
        // Request code 10001 routes the result to the height branch of onDialogNumberSet().
        new NumberPickerBuilder()
                .setMaxNumber(300)
                .setDecimalVisibility(View.VISIBLE).setDecimalPlaces(2)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(ProfileFragment.this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(heightUnits[heightUnit])
                .setReference(10001)
                .show();
    }


    /**
     * Opens a date picker seeded from birthCalendar; a chosen date updates the label at once and
     * is stored in config as epoch milliseconds.
     */
    @OnClick(R.id.date_birth_tv)
    public void setDateBirth() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String date;
                // Uses the same getFecha order rule as bindConfig; monthOfYear is zero-based, so 1
                // is added for display.
                if (config.getFecha() == 0) {
                    date = AppUtils.twoDigits(dayOfMonth) + "/" + AppUtils.twoDigits(monthOfYear + 1) + "/" + year;
                } else {
                    date = AppUtils.twoDigits(monthOfYear + 1) + "/" + AppUtils.twoDigits(dayOfMonth) + "/" + year;
                }
                int edad = computeAge(dayOfMonth, monthOfYear, year);
                date += " " + AppUtils.formatNumber(getString(R.string.wizard_edad), edad);

                mDateBirthlTv.setText(date);
                Date datef = null;
                // The date is rebuilt as day/month/year and parsed in the default time zone, so
                // the stored value is local midnight of the chosen day.
                String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    datef = sdf.parse(strDate);
                } catch (ParseException e) {
                }
                config.setDob(datef.getTime());
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        }, birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Returns whole years between the given date (month zero-based, as from Calendar) and today.
     * It subtracts the years, then takes one off if this year's birthday is still ahead. For
     * example, take a birthday on the 15th of month 7, today the 10th of month 7, and 34 calendar
     * years apart. The months are equal and 15 > 10, so the result is 33.
     */
    private int computeAge(int day, int month, int year) {
        Calendar dob = new GregorianCalendar(year, month, day);
        Calendar today = new GregorianCalendar();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
            age--;
        } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    @OnClick(R.id.gender_tv)
    public void setGender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.sexo);
        // Preselects config's stored index; each tap saves immediately, and Accept only closes the
        // dialog.
        builder.setSingleChoiceItems(R.array.sexo_array, config.getSexo(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] sexo = getResources().getStringArray(R.array.sexo_array);
                mGenderTv.setText(sexo[which]);
                config.setSexo(which);
                ((ProfileActivity) getActivity()).setConfig(config);
                genderIndex = which;
            }
        });

        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    @OnClick(R.id.country_tv)
    public void setCountryTv() {
        // The picker list is built from the display country names of all available locales.
        ArrayList<String> countries = new ArrayList<>();
        Locale[] locales = Locale.getAvailableLocales();
        String selectedCountry = config.getPais();
        int defaultItem = 0;
        // With no stored country, the device locale's country is used only to choose the
        // preselected item.
        if (selectedCountry.equals("")) {
            selectedCountry = getActivity().getApplicationContext().getResources().getConfiguration().locale.getCountry();
            config.setPais("");
            ((ProfileActivity) getActivity()).setConfig(config);
        }
        String countryName = "";

        for (Locale loc : locales) {
            String countryName2 = loc.getDisplayCountry();
            // Leaves out blank names, names already listed, and locales whose country code is 150
            // or 001.
            if (countryName2.trim().length() > 0 && !countries.contains(countryName2) &&
                    !loc.getCountry().equals("150") && !loc.getCountry().equals("001")) {
                countries.add(countryName2);
            }
            if (selectedCountry.equals(loc.getCountry())) {
                countryName = loc.getDisplayCountry();
            }
        }
        // The preselected index must be found after sorting; it stays 0 when the current country's
        // name is not in the list.
        Collections.sort(countries);
        for (int j = 0; j < countries.size(); j++) {
            if (countries.get(j).equals(countryName)) {
                defaultItem = j;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.country);
        builder.setSingleChoiceItems(countries.toArray(new String[countries.size()]), defaultItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One display name can belong to several locales, so the loop below may save the
                // same choice more than once. US sets calcular to 0 and any other country sets it
                // to 1. The region row shows only for ES.
                String countryName = countries.get(which);
                mCountryTv.setText(countryName);
                Locale[] locales = Locale.getAvailableLocales();
                for (Locale loc : locales) {
                    if (loc.getDisplayCountry().equals(countryName)) {
                        config.setPais(loc.getCountry());
                        config.setCalcular(loc.getCountry().equals("US") ? 0 : 1);
                        ((ProfileActivity) getActivity()).setConfig(config);
                        mComunidadLayout.setVisibility(loc.getCountry().equals("ES") ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    @OnClick(R.id.comunidad_tv)
    public void setComunidadTv() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Comunidad Autónoma");
        // Reads the communities array loaded in bindConfig, so config must already be bound; the
        // stored index becomes the preselected item.
        builder.setSingleChoiceItems(communities, config.getComunidad().intValue(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String comunidad = communities[which];
                mComunidadTv.setText(comunidad);
                config.setComunidad(which);
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        });

        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        // The reference set in setWeight or setHeight picks the branch; any other reference just
        // sends config again unchanged.
        switch (reference) {
            case 10000:
                String[] weightUnits = getResources().getStringArray(R.array.kgs_array);
                mWeightTv.setText(String.valueOf(fullNumber) + " " + weightUnits[weightUnit]);
                // The field keeps the value in the displayed unit, while config receives it as a
                // float, converted with lbsToKg first when weightUnit is 1.
                weightKg = fullNumber;
                if (weightUnit == 1) {
                    fullNumber = AppUtils.lbsToKg(fullNumber);
                }
                config.setPeso((float) fullNumber);
                updateBmi(weightKg, heightCm);
                break;
            case 10001:
                String[] heightUnits = getResources().getStringArray(R.array.cms_array);
                mHeightTv.setText(String.valueOf(fullNumber) + " " + heightUnits[heightUnit]);
                // Same split as weight: the field keeps the displayed unit, and config gets the
                // value after inchesToCm when heightUnit is 1.
                heightCm = fullNumber;
                if (heightUnit == 1) {
                    fullNumber = AppUtils.inchesToCm(fullNumber);
                }
                config.setAltura((float) fullNumber);
                updateBmi(weightKg, heightCm);

                break;
        }
        ((ProfileActivity) getActivity()).setConfig(config);
    }


    /**
     * Converts both inputs back when their unit setting is 1 and returns without touching the
     * label if either is 0. Otherwise it divides weight by the square of height over 10000.
     * Example: 70 and 175 give 30625 / 10000 = 3.0625, then 70 / 3.0625 = 22.857, which rounds to
     * 22.86 and lands in the 18.5 to 25 band.
     */
    private void updateBmi(double weight, double height) {

        String condicion = "";
        if (weightUnit == 1) {
            weight = AppUtils.lbsToKg(weight);
        }
        if (heightUnit == 1) {
            height = AppUtils.inchesToCm(height);
        }
        if (weight == 0 || height == 0) {
            return;
        }
        double imcb = weight / (height * height / 10000);
        // Multiplying by 100, rounding and dividing keeps two decimals; the band checks below use
        // this rounded value.
        double imc = (double) Math.round(imcb * 100) / 100;
        if (imc < 16) {
            condicion = getString(R.string.imc_delgadezsevera);
        } else if (imc >= 16 && imc < 17) {
            condicion = getString(R.string.imc_delgadezmoderada);
        } else if (imc >= 17 && imc < 18.5) {
            condicion = getString(R.string.imc_delgadezaceptable);
        } else if (imc >= 18.5 && imc < 25) {
            condicion = getString(R.string.imc_pesonormal);
        } else if (imc >= 25 && imc < 30) {
            condicion = getString(R.string.imc_sobrepeso);
        } else if (imc >= 30 && imc < 35) {
            condicion = getString(R.string.imc_obesidad1);
        } else if (imc >= 35 && imc < 40) {
            condicion = getString(R.string.imc_obesidad2);
        } else if (imc >= 40) {
            condicion = getString(R.string.imc_obesidad3);
        }
        mBodyMassTv.setText(getString(R.string.imc) + " " + imc + " " + condicion);
    }

    @OnClick(R.id.debut_button)
    public void onClickDebutDiabetes(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.debut);

        // The last 80 years, ending with the current one
        int startYear = Calendar.getInstance().get(Calendar.YEAR) - 79;
        // Holds 80 entries, oldest first; debut defaults to 79, the current year, when the stored
        // year lies outside this window.
        final String[] years = new String[80];
        int debut = 79;

        for(int i = 0; i<years.length; i++) {
            years[i] = Integer.toString(startYear+i);

            if(config.getDebut() == startYear+i) {
                debut = i;
            }
        }
        builder.setSingleChoiceItems(years, debut, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                debutButton.setText(years[which]);
                // The year is parsed back from the chosen label and stored as a number.
                config.setDebut(Integer.parseInt(years[which]));
                ((ProfileActivity) getActivity()).setConfig(config);
            }
        });

        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Pushes edits from one of the three text fields into user, choosing the field by the id of
     * the EditText it was built with.
     */
    class FieldWatcher implements TextWatcher {

        private EditText editText;

        public FieldWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (editText.getId()) {
                case R.id.email_et:
                    // Saved only when AppUtils.isValidEmail accepts the text, so an address that
                    // does not pass stays out of user.
                    if (AppUtils.isValidEmail(s)) {
                        user.setEmail(s.toString());
                        ((ProfileActivity) getActivity()).setUser(user);
                    }
                    break;
                case R.id.name_et:
                    // matches("") is true only for empty text, so clearing a name field keeps the
                    // last non-empty value in user.
                    if (!s.toString().matches("")) {
                        user.setFirstname(s.toString());
                        ((ProfileActivity) getActivity()).setUser(user);
                    }
                    break;
                case R.id.lastname_et:
                    if (!s.toString().matches("")) {
                        user.setLastname(s.toString());
                        ((ProfileActivity) getActivity()).setUser(user);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
