/*
 * Shows one page of a multi-page bolus setup wizard hosted by WowBolusActivity, choosing a layout
 * from the page number given to create and filling it from a Config object. That Config sits in a
 * static field shared by every page. create stores the one passed in, several pages and the update
 * methods re-read it from the activity, and each control writes its change into it and hands it to
 * the activity's setDBConfig. Page 2 waits for the insulin list from BolusViewModel before filling
 * its unit, decimal, serving and rapid-insulin controls. Pages 6 and 8 draw summaries of the
 * time-slot lists the activity keeps in static fields, and the activity can call the public update
 * methods to redraw parts of a page.
 */
package com.lorlemex.android.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Medicacion;
import com.lorlemex.android.interfaces.OnInsulineSelectedListener;
import com.lorlemex.android.ui.activities.WowBolusActivity;
import com.lorlemex.android.ui.viewmodel.BolusViewModel;
import com.lorlemex.android.ui.views.DialogSearchInsuline;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the wizard pager; it also receives the insulin picked in DialogSearchInsuline
 * through OnInsulineSelectedListener.
 */
public class WowBolusPageFragment extends Hilt_WowBolusPageFragment implements OnInsulineSelectedListener {

    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";
    /**
     * Tag under which the insulin search dialog is added to the fragment manager.
     */
    private static final String TAG_RAPID_INSULINE = "quick_insuline";
    /**
     * Static, so every page sees the view model fetched most recently; each onCreate replaces it
     * with one scoped to that fragment.
     */
    private static BolusViewModel mBolusViewModel;
    @BindView(R.id.glucosa_units_button)
    Button glucosaUnitsButton;
    @BindView(R.id.carbohidrates_units_button)
    Button carbohidratesUnitsButton;
    @BindView(R.id.llRatioCarbohidratos)
    LinearLayout linearLayoutRatioCarbohidratos;
    @BindView(R.id.seekBarServings)
    SeekBar seekBarServings;
    @BindView(R.id.servingch)
    TextView servingch;
    @BindView(R.id.rapida)
    Button mButtonIRapida;
    @BindView(R.id.horas_rapida)
    Button mHorasRapidaButton;
    @BindView(R.id.llRoundSwitch)
    LinearLayout linearLayoutRoundSwitch;
    @BindView(R.id.use_decimal_button)
    Button useDecimalButton;
    @BindView(R.id.roundSwitch)
    Switch roundSwitch;
    /**
     * The default is replaced in onCreate by the page number from the arguments.
     */
    int mPageNumber = 1;
    public ViewGroup rootView = null;
    private List<Medicacion> mInsulinas;
    /**
     * Insulin names in the same order as mInsulinas, filled by the page-2 observer and handed to
     * the search dialog.
     */
    private String[] insulinesArray;
    /**
     * Insulin code as used by Utils.getMedicacionName and Utils.getInsulineCodeFromName; it is
     * written to the config as the breakfast rapid type.
     */
    private int mRapidaCode;
    /**
     * Glucose unit labels, indexed by Config.getGlucosa.
     */
    private String[] glucosa;
    /**
     * Carbohydrate unit labels, indexed by Config.getCh.
     */
    private String[] hidratos;
    /**
     * No/yes labels: index 0 is no and index 1 is yes.
     */
    private String[] nosi;
    private ImageView man;
    private ImageView woman;
    /**
     * Static and shared by all pages, so a change saved on one page is seen by the others without
     * reloading.
     */
    private static Config mConfig;
    private final int DURACION_RAPIDA_BPICKER = 20005;
    /**
     Create a new page fragment for the bolus wizard
     */
    public static WowBolusPageFragment create(int pageNumber, Config cfg) {
        WowBolusPageFragment fragment = new WowBolusPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        // The config goes into the shared static field rather than the arguments bundle, so it
        // replaces the config for every existing page as well.
        mConfig = cfg;
        fragment.setArguments(args);
        return fragment;
    }

    public WowBolusPageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page number comes from the arguments bundle set in create, which the system restores
        // when it recreates the fragment through the empty constructor.
        mPageNumber = getArguments().getInt(ARG_PAGE);
        mBolusViewModel = ViewModelProviders.of(this).get(BolusViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DebugLog.log("PageNumber: " + mPageNumber);

        // Label arrays are loaded before any page setup because the observers and update methods
        // index into them.
        glucosa = getResources().getStringArray(R.array.glucosa_array);
        hidratos = getResources().getStringArray(R.array.hidratos_array);
        nosi = getResources().getStringArray(R.array.nosi_array);

        // Inflate the layout for this page.

        if (mPageNumber == 0)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_1, container, false);
        if (mPageNumber == 1)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_2, container, false);
        if (mPageNumber == 2)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_3, container, false);
        if (mPageNumber == 3)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_4, container, false);
        if (mPageNumber == 4)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_5, container, false);
        if (mPageNumber == 5)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_6, container, false);
        if (mPageNumber == 6)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_7, container, false);
        if (mPageNumber == 7)
            rootView = (ViewGroup) inflater
                    .inflate(R.layout.wow_bolus_8, container, false);
        if (mPageNumber == 8)
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_bolus_7bis, container, false);

        // Pages 0 to 7 inflate wow_bolus_1 to wow_bolus_8, and page 8 inflates wow_bolus_7bis.
        // Binding then attaches the annotated fields and click handlers to that layout, and
        // handlers marked Optional are skipped when their view is not on the page.
        ButterKnife.bind(this, rootView);


        // The page-2 settings are filled only once the insulin list is delivered. The observer
        // runs again on every list change and redoes all of this setup, including the seek bar
        // listener.
        if (mPageNumber == 2) {
            //Leemos las insulinas disponibles
            mBolusViewModel.getInsulinas().observe(getViewLifecycleOwner(), new Observer<List<Medicacion>>() {
                @Override
                public void onChanged(List<Medicacion> medicaciones) {
                    mInsulinas = medicaciones;
                    ArrayList<String> al = new ArrayList<String>(); //Nombres para el select de Insulinas
                    for (int i = 0; i < mInsulinas.size(); i++) {
                        al.add(mInsulinas.get(i).getName());
                    }
                    // Kept in step with mInsulinas so a name chosen in the dialog can be mapped
                    // back to its code.
                    insulinesArray = al.toArray(new String[al.size()]);

                    // The glucose and carbohydrate codes from the config are used directly as
                    // array indexes, so they must lie within the label arrays.
                    glucosaUnitsButton.setText(glucosa[mConfig.getGlucosa()]);
                    carbohidratesUnitsButton.setText(hidratos[mConfig.getCh()]);
                    // Decimal mode: 0 means whole units, 1 means decimals, and 2 means decimals
                    // with rounding. The round switch row shows only when decimals are on and is
                    // checked only for 2.
                    int nd = mConfig.getInsulin_decimal();
                    if (nd > 0) {
                        useDecimalButton.setText(nosi[1]); //Usar decimales
                        linearLayoutRoundSwitch.setVisibility(View.VISIBLE);
                        if (nd == 2) {
                            roundSwitch.setChecked(true);
                        } else
                            roundSwitch.setChecked(false);
                    } else {
                        useDecimalButton.setText(nosi[0]); //No
                        linearLayoutRoundSwitch.setVisibility(View.GONE);
                    }

                    // This path only makes the serving row visible; the carbohydrate dialog shows
                    // and hides it as the unit changes.
                    if (mConfig.getCh() == 1) //Si es raciones de carbohitratos
                        rootView.findViewById(R.id.llRatioCarbohidratos).setVisibility(View.VISIBLE);

                    // Serving size and seek bar position map as size = (progress + 1) * 5. A size
                    // of 10 sets progress 1 and progress 3 gives 20, while a size of 12 also lands
                    // on progress 1 through integer division.
                    seekBarServings.setProgress((mConfig.getRatioserving()/5)-1);
                    String textWithValue = String.format(getString(R.string.servingch), mConfig.getRatioserving());
                    servingch.setText(textWithValue);

                    // The listener is attached after setProgress, so setting the starting position
                    // does not write a serving size back into the config.
                    seekBarServings.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onProgressChanged(SeekBar seekBarServings, int progress, boolean fromUser) {
                            String textWithValue2 = String.format(getString(R.string.servingch), (progress + 1) * 5);
                            servingch.setText(textWithValue2);
                            // Each move stores the new size, saves the config, and asks the
                            // activity to recompute ratios from the total daily dose kept in
                            // preferences under "total_day_dose".
                            mConfig.setRatioserving((progress + 1) * 5);
                            ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
                            float totalDayDosis = Utils.getFloatPreference(getContext(), "total_day_dose");
                            ((WowBolusActivity) getActivity()).updateRatioServing(totalDayDosis);
                        }

                        public void onStartTrackingTouch(SeekBar seekBarServings) {
                        }

                        public void onStopTrackingTouch(SeekBar seekBarServings) {
                        }
                    });

                    // The rapid insulin shown on this page is the breakfast rapid type and
                    // duration from the config.
                    mRapidaCode = mConfig.getDesayuno_rapida_tipo();
                    mButtonIRapida.setText(Utils.getMedicacionName(mInsulinas, mRapidaCode));
                    mHorasRapidaButton.setText(mConfig.getDesayuno_rapida_time() + " " + getString(R.string.horas));
                }
            });
        }

        if (mPageNumber == 5) { //Introducir Ratios
            // Refreshed from the activity so the titles follow the carbohydrate unit chosen on an
            // earlier page.
            mConfig = ((WowBolusActivity) getActivity()).getConfig();

            // Unit code 0 selects the first title and subtitle pair; any other code selects the
            // second.
            if (mConfig.getCh() == 0) {
                ((TextView) rootView.findViewById(R.id.textoRatioTitulo)).setText(R.string.kbolus_p5_ratio_title_1);
                ((TextView) rootView.findViewById(R.id.textoRatio)).setText(R.string.kbolus_p5_ratio_subtitle_1);
            } else {
                ((TextView) rootView.findViewById(R.id.textoRatioTitulo)).setText(R.string.kbolus_p5_ratio_title_2);
                ((TextView) rootView.findViewById(R.id.textoRatio)).setText(R.string.kbolus_p5_ratio_subtitle_2);
            }
        }

        if (mPageNumber == 6) {
            // Page 6 draws the summary of the activity's target, FSI and ratio slot lists.
            mConfig = ((WowBolusActivity) getActivity()).getConfig();
            updateResumen(WowBolusActivity.mTramosObjetivos, WowBolusActivity.mTramosFSI, WowBolusActivity.mTramosRatio);
        }

        if (mPageNumber == 8) {
            mConfig = ((WowBolusActivity) getActivity()).getConfig();
            // A calcular value of 2 locks the page's controls; any other value unlocks them.
            updateSoloLectura(mConfig.getCalcular()); //Actualiza con la configuracion base

            int numObj = WowBolusActivity.mTramosObjetivos.size();
            int numFSI = WowBolusActivity.mTramosFSI.size();
            int numRatios = WowBolusActivity.mTramosRatio.size();

            updateResumen(WowBolusActivity.mTramosObjetivos, WowBolusActivity.mTramosFSI, WowBolusActivity.mTramosRatio);

            //Marcar el switch si esta ya activo
            if (mConfig.getCalcular() > 0) {
                // The switch is only ever checked here, so when calcular is 0 or less it keeps the
                // state from its layout.
                Switch sw = (Switch) rootView.findViewById(R.id.switchBolus);
                sw.setChecked(true);
            }

            // The automatic label appears only when use_mixta equals the activity's AUTOMATIC
            // constant.
            if (mConfig.getUse_mixta().intValue() == WowBolusActivity.AUTOMATIC)
                rootView.findViewById(R.id.automatico).setVisibility(View.VISIBLE);
            else
                rootView.findViewById(R.id.automatico).setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * For funcion 2, hides the configuration wheel, disables the bolus switch and shows the
     * managed label; any other value reverses all three.
     */
    public void updateSoloLectura(int funcion) {
        if (funcion == 2) {
            //Bloquear controles
            rootView.findViewById(R.id.rueda_config).setVisibility(View.GONE);
            rootView.findViewById(R.id.switchBolus).setEnabled(false);
            rootView.findViewById(R.id.gestionado).setVisibility(View.VISIBLE);
        } else {
            //Desbloquear controles
            rootView.findViewById(R.id.rueda_config).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.switchBolus).setEnabled(true);
            rootView.findViewById(R.id.gestionado).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the container with one row per time slot. MODO 1 shows start and end glucose
     * targets, 2 shows the FSI with its glucose unit, and 3 shows the ratio with its carbohydrate
     * unit. An exception, for example on a page without a container view, ends the rebuild and
     * keeps the rows added so far.
     */
    public void updateObjetivos(ArrayList<WowBolusActivity.TramosHorarios> mTramos, final int MODO) {
        try {
            LinearLayout linear = (LinearLayout) rootView.findViewById(R.id.container);
            // Cleared first so that repeated calls replace the rows instead of appending to them.
            linear.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout linear2;
            for (int i = 0; i < mTramos.size(); i++) {
                linear2 = (LinearLayout) inflater.inflate(R.layout.wow_bolus_objetivo, null);

                ((TextView) linear2.findViewById(R.id.horaInicio)).setText(mTramos.get(i).getInicio());
                ((TextView) linear2.findViewById(R.id.horaFinal)).setText(mTramos.get(i).getFinal_());

                if (MODO == 1) { //Glucosa
                    // With glucose code 0 the targets are rounded to whole numbers, so 99.6 shows
                    // as "100". Other codes show the stored value as it is.
                    if(mConfig.getGlucosa()==0) {
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(Math.round(mTramos.get(i).getTarget())));
                        ((TextView) linear2.findViewById(R.id.valor_final)).setText(String.valueOf(Math.round(mTramos.get(i).getTarget_final())));
                    }
                    else {
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(mTramos.get(i).getTarget()));
                        ((TextView) linear2.findViewById(R.id.valor_final)).setText(String.valueOf(mTramos.get(i).getTarget_final()));
                    }
                }
                if (MODO == 2) { //FSI
                    ((TextView) linear2.findViewById(R.id.valor_final)).setVisibility(View.GONE);
                    // FSI for code 0 is rounded and labelled glucosa[0]; otherwise the raw value
                    // is labelled glucosa[1].
                    if (mConfig.getGlucosa() == 0)
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(Math.round(mTramos.get(i).getFsi())+ " " + glucosa[0]));
                    else
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(mTramos.get(i).getFsi()) + " " + glucosa[1]);
                }
                if (MODO == 3) { //Ratio
                    ((TextView) linear2.findViewById(R.id.valor_final)).setVisibility(View.GONE);
                    // Carbohydrate code 0 shows the ratio in grams; any other code shows it with a
                    // "u" suffix.
                    if(mConfig.getCh()==0)
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(mTramos.get(i).getRatio_rapida()) + " " + getString(R.string.grams));
                    else
                        ((TextView) linear2.findViewById(R.id.valor)).setText(String.valueOf(mTramos.get(i).getRatio_rapida()) + " u");
                }

                // The row index is kept as the view tag so that code reading the tag can tell
                // which slot the row belongs to.
                linear2.findViewById(R.id.tramoSecundario).setTag(i);
                if (i == 0) { //Tramo principal, no editable
                    // The first slot is the main one, so its delete control is hidden but still
                    // keeps its space in the layout.
                    linear2.findViewById(R.id.delete).setVisibility(View.INVISIBLE);
                }
                linear.addView(linear2);
            }
        } catch (Exception e) {
        }
    }

    public void updateResumen(ArrayList<WowBolusActivity.TramosHorarios> mTramosObjetivos, ArrayList<WowBolusActivity.TramosHorarios> mTramosFSI, ArrayList<WowBolusActivity.TramosHorarios> mTramosRatio) {

        mConfig = ((WowBolusActivity) getActivity()).getConfig(); //Actualiza por si acaso
        // The observer is tied to this page's view and goes with it; insulin name and duration
        // are filled when the list arrives, possibly after the scroll lists below.
        mBolusViewModel.getInsulinas().observe(getViewLifecycleOwner(), new Observer<List<Medicacion>>() {
            @Override
            public void onChanged(List<Medicacion> medicaciones) {
                mInsulinas = medicaciones;
                mRapidaCode = mConfig.getDesayuno_rapida_tipo();
                ((TextView) rootView.findViewById(R.id.insulin_name)).setText(
                        Utils.getMedicacionName(mInsulinas, mRapidaCode));
                ((TextView) rootView.findViewById(R.id.duration)).setText(
                        mConfig.getDesayuno_rapida_time() + " " + getString(R.string.horas));
            }
        });

        // Each of the three lists is redrawn by updateScroll, with mode 1 for targets, 2 for FSI
        // and 3 for ratios.
        LinearLayout scroll;
        scroll = (LinearLayout) rootView.findViewById(R.id.scrollObjetivos);
        updateScroll(scroll, mTramosObjetivos, 1); //Glucosa

        scroll = (LinearLayout) rootView.findViewById(R.id.scrollFSI);
        updateScroll(scroll, mTramosFSI, 2); //FSI

        scroll = (LinearLayout) rootView.findViewById(R.id.scrollRatios);
        updateScroll(scroll, mTramosRatio, 3); //Ratio
    }

    /**
     * Like updateObjetivos but with the summary cell layout and DecimalFormat output. Only glucose
     * mode keeps an end value; any mode other than 1 to 3 leaves just the start and end times.
     */
    public void updateScroll(LinearLayout linear, final ArrayList<WowBolusActivity.TramosHorarios> mTramos, final int modo) {
        mConfig = ((WowBolusActivity) getActivity()).getConfig(); //Actualiza por si acaso
        // Reloaded here so the labels are present whichever caller reaches this method.
        glucosa = getResources().getStringArray(R.array.glucosa_array);

        linear.removeAllViews();
        String txt;
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linear2;
        for (int i = 0; i < mTramos.size(); i++) {
            linear2 = (LinearLayout) inflater.inflate(R.layout.wow_bolus_celda_objetivo, null);

            ((TextView) linear2.findViewById(R.id.horaInicio)).setText(mTramos.get(i).getInicio());
            ((TextView) linear2.findViewById(R.id.horaFinal)).setText(mTramos.get(i).getFinal_());

            switch (modo) {
                case 3: //Ratio
                    // Grams use FLOOR, so a ratio of 12.349 shows "12.34". Units keep
                    // DecimalFormat's default HALF_EVEN, so 0.125 shows "0.12".
                    if (mConfig.getCh() == 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        df.setRoundingMode(RoundingMode.FLOOR);
                        txt = df.format(mTramos.get(i).getRatio_rapida()) + " " + getString(R.string.grams);
                    } else {
                        DecimalFormat df = new DecimalFormat("0.00");
                        txt = df.format(mTramos.get(i).getRatio_rapida()) + " " + getString(R.string.units);
                    }

                    ((TextView) linear2.findViewById(R.id.valor)).setText(txt);
                    ((TextView) linear2.findViewById(R.id.separador_valores)).setVisibility(View.GONE);
                    ((TextView) linear2.findViewById(R.id.valor_final)).setVisibility(View.GONE);
                    break;
                case 1: //Glucosa
                    String valor, valorF;
                    // Values come from getValorDatabase, not from the target field. Code 0 formats
                    // with "#" and HALF_EVEN, so 120.5 gives "120" and 121.5 gives "122". Other
                    // codes convert with Utils.convertmmol and floor to one decimal, so 5.58 gives
                    // "5.5".
                    if (mConfig.getGlucosa() == 0) { // mg/dl
                        DecimalFormat df = new DecimalFormat("#");
                        valor = df.format(mTramos.get(i).getValorDatabase());
                        valorF = df.format(mTramos.get(i).getValorDatabaseFinal());
                    } else {
                        DecimalFormat df = new DecimalFormat("0.0");
                        df.setRoundingMode(RoundingMode.FLOOR);
                        valor = df.format(Utils.convertmmol(mTramos.get(i).getValorDatabase())); // mmol
                        valorF = df.format(Utils.convertmmol(mTramos.get(i).getValorDatabaseFinal())); // mmol
                    }
                    ((TextView) linear2.findViewById(R.id.valor)).setText(valor);
                    ((TextView) linear2.findViewById(R.id.valor_final)).setText(valorF);
                    break;
                case 2: //FSI
                    // Converted FSI uses "0.0#" with FLOOR, so 2.777 shows "2.77" and 2.7 shows
                    // "2.7". The unit label is indexed by the glucose code.
                    if (mConfig.getGlucosa() == 0) { // mg/dl
                        DecimalFormat df = new DecimalFormat("#");
                        txt = df.format(mTramos.get(i).getValorDatabase()) + " " + glucosa[mConfig.getGlucosa()];
                    } else {
                        DecimalFormat df = new DecimalFormat("0.0#");
                        df.setRoundingMode(RoundingMode.FLOOR);
                        txt = df.format(Utils.convertmmol(mTramos.get(i).getValorDatabase())) + " " + glucosa[mConfig.getGlucosa()]; // mmol
                    }
                    ((TextView) linear2.findViewById(R.id.valor)).setText(txt);

                    ((TextView) linear2.findViewById(R.id.valor_final)).setVisibility(View.GONE);
                    ((TextView) linear2.findViewById(R.id.separador_valores)).setVisibility(View.GONE);
                    break;
            }

            // Comparing against size means a list with one slot also hides its only separator.
            if ((i + 1) == mTramos.size()) { //El ultimo no lleva separador
                linear2.findViewById(R.id.separador).setVisibility(View.GONE);
            }

            linear.addView(linear2);
        }
    }

    /**
     * The total-dose block is shown only when utilizaBolo is positive; the dose text is updated in
     * both cases.
     */
    public void updateTotalDose(int utilizaBolo, float totalDose) {
        mConfig = ((WowBolusActivity) getActivity()).getConfig();

        if (utilizaBolo > 0) { //Mostrar el boton
            rootView.findViewById(R.id.total_dose).setVisibility(View.VISIBLE);
        } else
            rootView.findViewById(R.id.total_dose).setVisibility(View.GONE);

        // With whole units the cast drops the fraction, so 12.8 shows as 12. Otherwise the float's
        // own string is used, such as 12.5.
        if (mConfig.getInsulin_decimal() == 0) {
            String textWithValue = String.valueOf((int) totalDose) + " " + getString(R.string.units);
            ((Button) rootView.findViewById(R.id.totalInsulina)).setText(textWithValue);
        } else {
            String textWithValue = String.valueOf(totalDose) + " " + getString(R.string.units);
            ((Button) rootView.findViewById(R.id.totalInsulina)).setText(textWithValue);
        }
    }

    /**
     * Resets all three choice buttons to the outlined style, then fills the chosen one. Choice 0
     * sets use_mixta to 1, choices 1 and 2 set it to 2, and all three set calcular to 1. Any other
     * value fills no button but still shows Next and saves the shared config as it stands.
     */
    public void updateButtonBolusConfig(int configurarBolo) {
        try {
            rootView.findViewById(R.id.b01Next).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.yes).setBackgroundResource(R.drawable.rounded_blue_corners);
            rootView.findViewById(R.id.no).setBackgroundResource(R.drawable.rounded_blue_corners);
            rootView.findViewById(R.id.notsure).setBackgroundResource(R.drawable.rounded_blue_corners);
            ((Button) rootView.findViewById(R.id.yes)).setTextColor(ContextCompat.getColor(getContext(), R.color.general_blue));
            ((Button) rootView.findViewById(R.id.no)).setTextColor(ContextCompat.getColor(getContext(), R.color.general_blue));
            ((Button) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.general_blue));
            switch (configurarBolo) {
                case 0: // yes
                    rootView.findViewById(R.id.yes).setBackgroundResource(R.drawable.button_rounded_corners);
                    ((Button) rootView.findViewById(R.id.yes)).setTextColor(Color.parseColor("#ffffff"));

                    mConfig.setUse_mixta(1);
                    mConfig.setCalcular(1);
                    break;
                case 1: //no
                    rootView.findViewById(R.id.no).setBackgroundResource(R.drawable.button_rounded_corners);
                    ((Button) rootView.findViewById(R.id.no)).setTextColor(Color.parseColor("#ffffff"));

                    mConfig.setUse_mixta(2);
                    mConfig.setCalcular(1);
                    break;
                case 2: //Mas info
                    rootView.findViewById(R.id.notsure).setBackgroundResource(R.drawable.button_rounded_corners);
                    ((Button) rootView.findViewById(R.id.notsure)).setTextColor(Color.parseColor("#ffffff"));

                    mConfig.setUse_mixta(2);
                    mConfig.setCalcular(1);
                    break;
            }
            ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
        } catch (Exception e) {

        }
    }

    @Optional
    @OnClick(R.id.glucosa_units_button)
    public void onClickGlucosaUnits(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.glucose));

        // The current glucose code preselects its row in the dialog.
        alertDialogBuilder.setSingleChoiceItems(R.array.glucosa_array, mConfig.getGlucosa(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String[] glu = getResources().getStringArray(R.array.glucosa_array);
                glucosaUnitsButton.setText(glu[which]);

                // Each target is recomputed from the stored database value rather than from the
                // current target, so switching units back and forth never stacks conversions. Only
                // the target and FSI lists are touched.
                for (int i = 0; i < WowBolusActivity.mTramosObjetivos.size(); i++) {
                    if (which == 0) //mg
                        WowBolusActivity.mTramosObjetivos.get(i).setTarget(WowBolusActivity.mTramosObjetivos.get(i).getValorDatabase());
                    else //mmol
                        WowBolusActivity.mTramosObjetivos.get(i).setTarget(Utils.convertmmol(WowBolusActivity.mTramosObjetivos.get(i).getValorDatabase()));
                }

                for (int i = 0; i < WowBolusActivity.mTramosFSI.size(); i++) {
                    if (which == 0) //mg
                        WowBolusActivity.mTramosFSI.get(i).setTarget(WowBolusActivity.mTramosFSI.get(i).getValorDatabase());
                    else //mmol
                        WowBolusActivity.mTramosFSI.get(i).setTarget(Utils.convertmmol(WowBolusActivity.mTramosFSI.get(i).getValorDatabase()));
                }
                // The config is changed and saved on each tap in the list, not on Accept.
                mConfig.setGlucosa(which);
                ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
            }
        });
        // The accept button has no listener, so it only closes the dialog; the choice has already
        // been applied.
        alertDialogBuilder.setPositiveButton(R.string.accept, null);
        alertDialogBuilder.show();
    }

    @Optional
    @OnClick(R.id.carbohidrates_units_button)
    public void onClickCarbohidratesUnits(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.hidratos));

        alertDialogBuilder.setSingleChoiceItems(R.array.hidratos_array, mConfig.getCh(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String[] simpleChoiceItems = getResources().getStringArray(R.array.hidratos_array);
                carbohidratesUnitsButton.setText(simpleChoiceItems[which]);
                mConfig.setCh(which);
                // The serving-size row is shown only for carbohydrate code 1, matching the page-2
                // setup.
                linearLayoutRatioCarbohidratos.setVisibility((which == 1) ? View.VISIBLE : View.GONE);
                ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
                    // A change of carbohydrate unit also makes the activity recompute ratios from
                    // the stored total daily dose.
                    float totalDayDosis = Utils.getFloatPreference(getContext(), "total_day_dose");
                    ((WowBolusActivity) getActivity()).updateRatioServing(totalDayDosis);

            }
        });
        alertDialogBuilder.setPositiveButton(R.string.accept, null);
        alertDialogBuilder.show();
    }

    @Optional
    @OnClick(R.id.use_decimal_button)
    public void onClickUseDecimal(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.usedecimalsinsulin));

        // Preselects "no" for decimal mode 0 and "yes" for both 1 and 2.
        alertDialogBuilder.setSingleChoiceItems(R.array.nosi_array, ((mConfig.getInsulin_decimal() == 0) ? 0 : 1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String[] simpleChoiceItems = getResources().getStringArray(R.array.nosi_array);
                useDecimalButton.setText(simpleChoiceItems[which]);
                if (which == 0) {
                    mConfig.setInsulin_decimal(0);
                    linearLayoutRoundSwitch.setVisibility(View.GONE);
                } else {
                    // Choosing yes stores 1 even when the round switch is checked; mode 2 is set
                    // only by clicking the switch.
                    mConfig.setInsulin_decimal(1);
                    linearLayoutRoundSwitch.setVisibility(View.VISIBLE);
                }
                ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
            }
        });
        alertDialogBuilder.setPositiveButton(R.string.accept, null);
        alertDialogBuilder.show();
    }

    @Optional
    @OnClick(R.id.roundSwitch)
    public void onClickRound(View view) {
        // Each click sets 2 when the switch is checked and 1 when it is not. The switch row is
        // visible only while decimals are on.
        mConfig.setInsulin_decimal(roundSwitch.isChecked() ? 2 : 1);  //2=round
        ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
    }

    @Optional
    @OnClick(R.id.rapida)
    public void showInsulinasLentas() {
        DialogSearchInsuline dialogNuevaInsulina;
        // insulinesArray is filled only by the page-2 observer, so this list comes from the last
        // insulin list delivered there.
        dialogNuevaInsulina = DialogSearchInsuline.newInstance(insulinesArray, true);
        FragmentManager fm = getFragmentManager();
        // This fragment is the listener, so the pick arrives in onInsulineSelected.
        dialogNuevaInsulina.setOnInsulineSelectedListener(this);
        dialogNuevaInsulina.show(fm, TAG_RAPID_INSULINE);
    }

    @Override
    public void onInsulineSelected(String insulineName, String type) {
        mButtonIRapida.setText(insulineName);
        // The chosen name is turned back into a code by looking it up in mInsulinas, then stored
        // as the breakfast rapid insulin type and saved.
        mRapidaCode = Utils.getInsulineCodeFromName(mInsulinas, insulineName);
        DebugLog.log("Codigo insulina: " + mRapidaCode);

        mConfig.setDesayuno_rapida_tipo(mRapidaCode);
        ((WowBolusActivity) getActivity()).setDBConfig(mConfig);
    }
}
