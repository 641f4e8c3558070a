package com.lorlemex.android.ui.activities;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.NotificationHelper;
import com.lorlemex.android.common.utils.PhotoLoader;
import com.lorlemex.android.common.utils.SmartBolus;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Alarma;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Circle;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Medicacion;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.interfaces.OnAcceptInsulineListener;
import com.lorlemex.android.logmeal.Url0;
import com.lorlemex.android.model.NetworkState;
import com.lorlemex.android.model.Resource;
import com.lorlemex.android.receivers.Reminder;
import com.lorlemex.android.tourguide.Pointer;
import com.lorlemex.android.tourguide.ToolTip;
import com.lorlemex.android.tourguide.TourGuide;
import com.lorlemex.android.ui.adapters.EmotionsAdapter;
import com.lorlemex.android.ui.tips.ControlFelicidadesActivity;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel;
import com.lorlemex.android.ui.views.BoundTimePickerDialog;
import com.lorlemex.android.ui.views.DialogInsulineCalculator;
import com.lorlemex.android.ui.views.SDEditText;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class NewLogActivity extends GAnalyticsActivity implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    /**
     * Request code for the camera intent started by makePhoto; when it returns RESULT_OK,
     * onActivityResult sends cameraUri on to the crop screen.
     */
    private static final int REQUEST_CAMERA = 10001;

    /**
     * Request code for the gallery picker from choosePhoto; any non-null result data is sent to
     * cropping, whatever the resultCode.
     */
    private static final int SELECT_FILE = 10002;

    /**
     * Request code passed with the camera permission request in selectImage.
     */
    private static final int CAMARA = 201;

    private static final float DEFAULT_OBJETIVO = 120f;
    /**
     * Reminder spinner positions are multiples of 15 minutes (saveControl uses position × 15), so
     * this position means a 60-minute reminder; the value is also the default emotion child the
     * tutorial highlights.
     */
    private static final int POSITION_60_MIN_REMINDER = 4;
    /**
     * Exact counts of glucose entries in the last three months at which finishActivity opens
     * HBA1cMotivationActivity, or posts a notification when silent; counts in between show
     * nothing.
     */
    public static final int NUM_CONTROLS_HBA1C_HALF = 126;
    public static final int NUM_CONTROLS_HBA1C_INIT = 10;
    public static final int NUM_CONTROLS_HBA1C_CALCULATED = 252;
    /**
     * Notification cancelled when the screen is opened from ControlOlvidado.
     */
    private static final int NOTIFICATION_ID = 100;
    /**
     * Request code of the reminder alarm scheduled in saveControl, and the notification id
     * cancelled when arriving from Reminder. Because it is reused with FLAG_UPDATE_CURRENT, a new
     * reminder replaces any earlier pending one.
     */
    static final int REMINDER_ID = 11111;
    /**
     * Position 8 gives 8 × 15 = 120 minutes; showAlertHighGlucose presets it.
     */
    private static final int POSITION_120_MIN_REMINDER = 8;
    /**
     * Position 1 gives 15 minutes; the low-glucose alert presets it.
     */
    private static final int POSITION_15_MIN_REMINDER = 1;
    private static final int NOTIFICATION_REMINDER_ID = 11110;
    /**
     * Intent extra holding the id of the tapped launcher view (bolo_imageView, glucose_imageView
     * and so on). The switch at the end of checkArrivingFrom maps that id to preset toggles.
     */
    public static final String TYPE_CONTROL_KEY = "type_control_type";
    /**
     * Intent extra whose text, when present, is shown in a yes/no dialog; answering no closes the
     * screen without saving.
     */
    public static final String SHOW_POPUP_INSULCHECK = "show_pop_up_insulcheck";
    /**
     * Request code for DietaActivity. Its result carries the dish map, the total carbohydrates and
     * an updated control.
     */
    private static final int MENU_SCREEN = 60010;

    /**
     * Request codes for FarmacosSearcherActivity, one for each field a chosen medication can fill;
     * onActivityResult tells them apart by this code.
     */
    private static final int SEARCH_INSULINA_LENTA = 332;
    private static final int SEARCH_INSULINA_RAPIDA = 352;
    private static final int SEARCH_PILLS = 342;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.a1c_toggleButton)
    ToggleButton mToggleA1c;
    @BindView(R.id.glucose_toggleButton)
    ToggleButton mToggleGlucose;
    @BindView(R.id.comida_toggleButton)
    ToggleButton mToggleComida;
    @BindView(R.id.insuline_toggleButton)
    ToggleButton mToggleInsulin;
    @BindView(R.id.pills_toggleButton)
    ToggleButton mTogglePills;
    @BindView(R.id.activity_toggleButton)
    ToggleButton mToggleExercise;
    @BindView(R.id.weight_toggleButton)
    ToggleButton mToggleWeight;
    @BindView(R.id.tension_toggleButton)
    ToggleButton mToggleTension;
    @BindView(R.id.acetona_toggleButton)
    ToggleButton mToggleKetone;

    @BindView(R.id.spinnerReminder)
    Spinner mSpinnerReminder;

    @BindView(R.id.spnCategoria)
    Spinner mSpinnerIngesta;

    /**
     * Dose ranges loaded in onCreate. Smart bolus calculation is enabled only when this list is
     * non-empty and the configuration's calcular value is positive.
     */
    private List<Tramo> mTramos = new ArrayList<>();

    @BindView(R.id.radioButtonAfter)
    RadioButton mRadioButtonAfter;

    @BindView(R.id.beforeRadioButton)
    RadioButton mRadioButtonBefore;

    @BindView(R.id.btnFecha)
    Button mFechaButton;

    @BindView(R.id.btnHora)
    Button mHoraButton;

    @BindView(R.id.Glucosa)
    SDEditText mEditTextGlucosa;

    @BindView(R.id.Hidratos)
    SDEditText mEditTextHidratos;

    @BindView(R.id.radioGroup2)
    RadioGroup mRadioGroupBeforeAfter;

    @BindView(R.id.pictures_layout)
    ConstraintLayout mPicturesLayout;

    @BindView(R.id.comida_layout)
    ConstraintLayout mComidaLayout;

    @BindView(R.id.ketone_layout)
    ConstraintLayout mKetoneLayout;

    @BindView(R.id.glucose_layout)
    ConstraintLayout mGlucoseLayout;

    @BindView(R.id.insulina_layout)
    ConstraintLayout mInsulinaLayout;

    @BindView(R.id.pills_layout)
    ConstraintLayout mPillsLayout;

    @BindView(R.id.exercise_layout)
    ConstraintLayout mExerciseLayout;

    @BindView(R.id.weight_layout)
    ConstraintLayout mWeightLayout;

    @BindView(R.id.tension_layout)
    ConstraintLayout mBloodPressureLayout;

    @BindView(R.id.a1c_layout)
    ConstraintLayout mA1cLayout;

    @BindView(R.id.insulina_rapida)
    SDEditText mInsulinaEditText;

    @BindView(R.id.insulina_lenta)
    SDEditText mInsulinaLentaEditText;

    @BindView(R.id.duracion_textView)
    SDEditText mDuracionEditText;

    @BindView(R.id.ketone_edittext)
    SDEditText mAcetonaEditText;

    @BindView(R.id.a1c_edittext)
    SDEditText mHba1cEditText;

    @BindView(R.id.similar_controles_layout)
    ConstraintLayout mSimilarControlesLayout;

    @BindView(R.id.comments_layout)
    ConstraintLayout mCommentsLayout;

    @BindView(R.id.imagen0)
    ImageView mImagen0;

    @BindView(R.id.imagen1)
    ImageView mImagen1;

    @BindView(R.id.imagen2)
    ImageView mImagen2;

    @BindView(R.id.imagen3)
    ImageView mImagen3;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.exercise_radioGroup)
    RadioGroup mExerciseRadioGroup;

    @BindView(R.id.tags_autocomplete)
    NachoTextView mNachoTextView;

    @BindView(R.id.lock_imageView)
    ImageView mLockImageView;

    @BindView(R.id.weight_edittext)
    SDEditText mPesoEditText;

    @BindView(R.id.pressure_high_edittext)
    SDEditText mTensionAltaEditText;

    @BindView(R.id.pressure_low_edittext)
    SDEditText mTensionBajaEditText;

    @BindView(R.id.pills)
    SDEditText mPastillasEditText;

    @BindView(R.id.comentarios)
    EditText mComentariosEditText;

    @BindView(R.id.emotions_recyclerView)
    RecyclerView mEmotionsRecyclerView;

    @BindView(R.id.emotions_layout)
    ConstraintLayout mEmotionsLayout;

    @BindView(R.id.separador_comentarios)
    View mSeparadorComentarios;

    @BindView(R.id.titulo_comentarios)
    TextView mTituloComentarios;

    @BindView(R.id.calculation_imageView)
    ImageView calculationInsuline;

    /**
     * Slot of the last cropped photo, copied from image when the crop returns.
     */
    private String platoFoto = "0";

    /**
     * True when glucose came from a device: a glucometer or ketone extra, a CGM reading under
     * 350000 ms old, or an edited entry saved with auto "S". It is saved as auto "S" (otherwise
     * "N") and shows the lock icon on the glucose field.
     */
    private boolean mAutomaticoGlucosa;

    /**
     * Dish ids per photo slot, returned by DietaActivity and sent with the control; stays null
     * until a menu is saved.
     */
    private HashMap<Integer, Url0> hashMapPlatos;
    /**
     * Country codes read from the log_meal remote config array and forwarded to DietaActivity. It
     * stays null if the remote fetch failed, or if parsing beta_bolus threw before this list was
     * created.
     */
    private ArrayList<String> countriesLogMeal;

    @BindView(R.id.insuline_lock_imageView)
    ImageView lockRapidIv;

    @BindView(R.id.basal_lock_imageView)
    ImageView lockBasalIv;

    /**
     * Before/after state: -1 unset, 0 before, 1 after, the same values clickSave stores in cuando.
     * The low-glucose alert only fires when it is below 1, and the integer-scale high alert
     * likewise.
     */
    private int mCuando = -1;
    /**
     * Photo slot "0" to "3" chosen by the last changePictureN call; it picks which ImageView and
     * which file name the crop result goes to.
     */
    private String image = "0";
    /**
     * Entry date as yyyyMMdd, kept beside mFechaControlTimeStamp and saved as cfecha.
     * loadDateAndHour and the date picker set it.
     */
    private String cfechaControl = "";
    /**
     * Preference key and value written by saveControl, only when the value is non-empty.
     */
    private String glucoseSEQ = "";
    private String glucoseSEQ_value = "";

    /**
     * Medications from the view model, split by type: type 1 goes to insulins, any other type to
     * pills. Both lists feed the Utils.getMedicacionName lookups that label the insulin and pill
     * fields.
     */
    private List<Medicacion> mInsulinasDatabase;
    private List<Medicacion> mPastillasDatabase;
    /**
     * Selected category id, -1 for none. It mirrors the category spinner and is written to ingesta
     * on save.
     */
    private int mComidaId;
    /**
     * Texts shown in the bolus dialog, built from the last SmartBolus run.
     */
    private String mInsulinaTXT;
    private String mCorrectionBolo;
    private String mRatioChInsulina;
    private String mInsulinaActiva;
    /**
     * Suggested rapid dose as shown in the dialog (after insulin_decimal rounding), saved as
     * rapida_sugerida.
     */
    private float mRapidaSugerida;

    /**
     * Default doses, durations and medication codes for each insulin. The configuration fills them
     * in onCreate and recuperarInformacionComida, medication searches change them, and saveControl
     * copies them into the control when the insulin section is visible.
     */
    private float mInsulinaRapidaDose;
    private float mInsulinaRapidaTime;
    private int mInsulinaRapidaTipo;
    private float mInsulinaLentaDose;
    private float mInsulinaLentaTime;
    private int mInsulinaLentaTipo;
    private int mPastillasTipo;

    /**
     * Unit labels picked from resource arrays by configuration index. Acetone always uses entry 1
     * of the glucose array.
     */
    private String mUnidadesGlucosa;
    private String mUnidadesAcetona;
    private String mRaciones;

    /**
     * Set when a newer weight is copied into mConfig; finishActivity then sends the configuration.
     */
    private boolean mSendConfig = false;
    /**
     * The entry being built. checkArrivingFrom replaces it with a fresh control or with the edited
     * one from Historial, and DietaActivity's result replaces it again.
     */
    private Control mControl = new Control();
    /**
     * Separate HbA1c entry that saveControl builds when HbA1c is combined with other sections; it
     * stays null otherwise.
     */
    private Control a1cControl = null;
    private User mUser;
    private Config mConfig;
    /**
     * Full date and time of the entry in epoch milliseconds. saveControl splits it into fecha
     * (start of day) and hora (offset into the day).
     */
    private long mFechaControlTimeStamp = 0;
    /**
     * Time used by the bolus calculation. After the time picker it holds only an hour parsed from
     * "HH:mm", which SimpleDateFormat places on 1 January 1970, so only its time of day is
     * meaningful.
     */
    private long mHoraControlTimeStamp;
    /**
     * From the firstControl extra; when set, finishing opens CongratsFirstControlActivity instead
     * of the HbA1c count check.
     */
    private boolean mFirstControl = false;
    /**
     * From the silence extra on the glucometer path. It skips the bolus calculation and the save
     * warnings, and reports results by notification instead of opening screens.
     */
    private boolean mSilence = false;
    /**
     * True when the launching intent carried data; leaving then opens HomeActivity first.
     */
    private boolean mIsFromDeepLink = true;
    /**
     * Set when a bolus suggestion is accepted in the dialog.
     */
    private boolean mBolusShowUp = false;
    /**
     * ARRIVING_FROM extra, set to "" when missing; it selects the prefill branches in
     * checkArrivingFrom.
     */
    private String mArrivingFrom = "";
    /**
     * Device name saved as glucometro. It comes from the extra, from the edited entry, or from the
     * CGM name plus source of a recent reading.
     */
    private String mGlucometer = "";
    /**
     * "R" or "L" marks an edited entry whose rapid or basal dose came from a device. On save it
     * overrides the glucose S/N in auto, and it shows the matching lock icon.
     */
    private String mAutomaticoInsulina = "";
    /**
     * registro extra from a GlucoMenAreo or ketone reading, stored as the areo_last_test
     * preference on save.
     */
    private String mAreoLastTest = "";
    /**
     * Unsaved-change flag read by onBackPressed. Number entry sets it, and so does a device
     * glucose value in loadGlucoseLayout.
     */
    private boolean mChangeEditTexts = false;
    /**
     * When true, number entry and dismissing an alert do not start the bolus calculation.
     */
    private boolean mNotAutomatic = false;
    private int mRecyclerTutorialPosition = POSITION_60_MIN_REMINDER;
    /**
     * True after DietaActivity returns; passed back as editMeal on the next menu visit.
     */
    private boolean mMealAdded;
    /**
     * Decided once in onCreate; chooses between configured fixed doses and the SmartBolus
     * calculation.
     */
    private boolean mUseSmartBolusCalc;
    /**
     * Trend picked with the arrow icons. It feeds SmartBolus.calculate and is saved as a number
     * from 0 to 7.
     */
    private SmartBolus.Tendencia mTendencia = SmartBolus.Tendencia.NONE;
    /**
     * FileProvider uri the camera writes to, read again when the camera returns.
     */
    private Uri cameraUri;
    private NewControlViewModel mNewControlViewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_log);
        // Clears photo files left from an earlier visit before anything else. It touches only
        // files and mControl, so it can run before ButterKnife binds the views.
        deletePictures();
        // Binding must happen before any @BindView field below is used.
        ButterKnife.bind(this);
        mNewControlViewModel = ViewModelProviders.of(this).get(NewControlViewModel.class);
        setTitle(getString(R.string.new_test), mToolbar);
        // Synchronous database reads. Nearly every method reads mConfig, so the screen depends on
        // a stored configuration.
        mUser = ((LorleMexApplication) getApplicationContext()).getDatabase().userDao().getUsuario();
        mConfig = ((LorleMexApplication) getApplicationContext()).getDatabase().configDao().getConfiguration();
        DebugLog.log("pais " + mConfig.getPais().toUpperCase());
        DebugLog.log("FLAVOR sd");
        // The configuration stores unit choices as indexes into resource arrays; for example,
        // glucosa 1 selects the second glucose unit label.
        mUnidadesGlucosa = getResources().getStringArray(R.array.glucosa_array)[mConfig.getGlucosa()];
        mUnidadesAcetona = getResources().getStringArray(R.array.glucosa_array)[1];
        mRaciones = getResources().getStringArray(R.array.hidratos_array)[mConfig.getCh()];

        // Lists start empty and are filled by the medication observer; mComidaId -1 means no
        // category has been chosen yet.
        mInsulinasDatabase = new ArrayList<>();
        mPastillasDatabase = new ArrayList<>();
        mComidaId = -1;

        mIsFromDeepLink = getIntent().getData() != null;

        mTramos = ((LorleMexApplication) getApplicationContext()).getDatabase().tramoDao().getTramosSync();
        // Smart bolus needs a positive calcular setting and at least one dose range; otherwise
        // fixed doses from the configuration are used.
        mUseSmartBolusCalc = mConfig.getCalcular() > 0 && mTramos != null && mTramos.size() > 0;
        //uso smart bolus
        if (!mUseSmartBolusCalc) {
            // Both branches take rapid time and type from the desayuno settings. Only the
            // fixed-dose branch preloads the desayuno rapid dose, because in the smart branch the
            // calculator supplies it.
            mInsulinaRapidaTime = mConfig.getDesayuno_rapida_time();
            mInsulinaRapidaTipo = mConfig.getDesayuno_rapida_tipo();
            mInsulinaRapidaDose = mConfig.getDesayuno_rapida();
        } else {
            mInsulinaRapidaTime = mConfig.getDesayuno_rapida_time();
            mInsulinaRapidaTipo = mConfig.getDesayuno_rapida_tipo();
        }
        mInsulinaLentaTime = mConfig.getDesayuno_lenta_time();
        mInsulinaLentaTipo = mConfig.getDesayuno_lenta_tipo();

        // Patologia 2 hides the similar-results and reminder sections.
        if (mConfig.getPatologia() == 2) {
            mSimilarControlesLayout.setVisibility(View.GONE);
            mReminderLayout.setVisibility(View.GONE);
        }

        // Patologia 2 without "1" in h_padecimiento gets the alternative category list and loses
        // the glucose, insulin, HbA1c, ketone, meal and photo sections.
        if (mConfig.getH_padecimiento().contains("1") || mConfig.getPatologia() != 2) {
            Utils.setSpinnerCategoria(mSpinnerIngesta, R.array.categories_array, this);
        } else {
            Utils.setSpinnerCategoria(mSpinnerIngesta, R.array.categories_entregandosalud_array, this);
            mToggleGlucose.setVisibility(View.GONE);
            mToggleInsulin.setVisibility(View.GONE);
            mToggleA1c.setVisibility(View.GONE);
            mToggleKetone.setVisibility(View.GONE);
            mGlucoseLayout.setVisibility(View.GONE);
            mInsulinaLayout.setVisibility(View.GONE);
            mComidaLayout.setVisibility(View.GONE);
            mPicturesLayout.setVisibility(View.GONE);
        }

        // Filling the form waits for the medication list, because insulin and pill names are
        // looked up in it. When the list is null or empty, this observer does not run
        // checkArrivingFrom or loadConfigSettings.
        mNewControlViewModel.getInsulinas().observe(this, new Observer<List<Medicacion>>() {
            @Override
            public void onChanged(@Nullable List<Medicacion> medicaciones) {
                if (medicaciones != null && medicaciones.size() > 0) {
                    for (Medicacion m : medicaciones) {
                        if (m.getType() == 1) {
                            mInsulinasDatabase.add(m);
                        } else {
                            mPastillasDatabase.add(m);
                        }
                    }
                    checkArrivingFrom();
                    loadConfigSettings();
                }
            }
        });

        final Circle centro = ((LorleMexApplication) getApplicationContext()).getDatabase().circleDao().getCircleSync();
        //Firebase Config
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 216000 seconds is a 60-hour minimum between remote fetches; calls before then use the
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(216000).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    boolean mostrartrend = Utils.getBooleanPreference(NewLogActivity.this, "user_super_bolus");
                    if (task.isSuccessful()) {
                        DebugLog.log("Config params updated: " + task.getResult());
                        String bb = mFirebaseRemoteConfig.getString("beta_bolus");
                        try {
                            JSONObject obj = new JSONObject(bb);
                            JSONArray centers = (JSONArray) obj.get("centers");
                            if (centers != null) {
                                for (int i = 0; i < centers.length(); i++) {
                                    JSONObject c = centers.getJSONObject(i);
                                    DebugLog.log("Centro: " + c.getString("code"));
                                    DebugLog.log("Nombre: " + c.getString("name"));
                                    if (centro != null && centro.getDoctor().equals(c.get("code"))) {
                                        mostrartrend = true;
                                    }
                                }
                            }


                            // Reached only if the beta_bolus JSON parsed. Any parse exception in
                            // this block is ignored and leaves the country list as far as it got.
                            countriesLogMeal = new ArrayList<>();
                            JSONArray countriesJsonArray = new JSONArray(mFirebaseRemoteConfig.getString("log_meal"));
                            for (int i = 0; i < countriesJsonArray.length(); i++) {
                                countriesLogMeal.add(countriesJsonArray.getString(i));
                            }
                        } catch (Exception ignored) {
                        }
                        DebugLog.log("Beta Bolus available for: " + mFirebaseRemoteConfig.getString("beta_bolus"));
                    } else {
                        DebugLog.log("Fetch failed");
                    }
                    if (mostrartrend) {
                        trendup.setVisibility(View.VISIBLE);
                        trendrising.setVisibility(View.VISIBLE);
                        trendflat.setVisibility(View.VISIBLE);
                        trendfalling.setVisibility(View.VISIBLE);
                        trenddown.setVisibility(View.VISIBLE);
                    }
                });

        //No user insulin
        if (mConfig.getUse_lenta() == 0 && mConfig.getUse_rapida() == 0) {
            // With neither rapid nor basal insulin in use, the insulin toggle is hidden.
            mToggleInsulin.setVisibility(View.GONE);
        }

        // Priming switches are shown when the smartpens preference set is non-empty;
        // loadInsulinaLayout later sets their visibility again from the sign of the stored doses.
        if (Utils.getPreferenceSet(this, "smartpens").size() > 0) {
            primingBasalswitch.setVisibility(View.VISIBLE);
            primingRapidswitch.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the info tooltip only while the view model says it should, recording it as shown
     * first. Tapping it records it as hidden and starts the tutorial, and the tour is cleaned up
     * after 3 seconds on the main looper.
     */
    private void showTooltip() {
        if (mNewControlViewModel.showTooltip()) {
            mNewControlViewModel.saveShowToolTip();
            ToolTip toolTip = new ToolTip()
                    .setDescription(getString(R.string.info_new_control))
                    .setTextColor(getResources().getColor(R.color.white))
                    .setBackgroundColor(getResources().getColor(R.color.general_blue))
                    .setShadow(true)
                    .setGravity(Gravity.BOTTOM)
                    .setExitAnimation(getAnimation())
                    .setOnClickListener(v -> {
                        mNewControlViewModel.saveHideToolTip();
                        showTutorial();
                    });
            TourGuide tourGuide = TourGuide.init(this).with(TourGuide.Technique.CLICK).setToolTip(toolTip).setPointer(new Pointer()).playOn(infoImageView);
            new Handler(Looper.getMainLooper()).postDelayed(() -> tourGuide.cleanUp(), 3000);
        }
    }

    /**
     * Seeds mControl, the toggles and the timestamps from the launching intent. Several
     * ARRIVING_FROM branches are independent checks; TYPE_CONTROL_KEY then adjusts the toggles,
     * and the four main sections take their visibility from their toggles. It runs after the
     * medications load, so medication names resolve.
     */
    public void checkArrivingFrom() {
        Date framentDate = new Date();
        mHoraControlTimeStamp = framentDate.getTime();
        mFechaControlTimeStamp = framentDate.getTime();
        Bundle extras = getIntent().getExtras();

        // Starts from an empty control; the branches below overwrite it or set its fields.
        mControl = new Control();

        if (extras != null) {
            mFirstControl = extras.getBoolean("firstControl", false);
            mArrivingFrom = extras.getString("ARRIVING_FROM");
            if (mArrivingFrom == null || mArrivingFrom.isEmpty()) {
                mArrivingFrom = "";
            }
            // Editing an existing entry: the serialized control is loaded and each toggle reflects
            // whether its value is non-zero.
            if (mArrivingFrom.equals("Historial")) {
                mControl = (Control) extras.getSerializable("control");
                // The title switches to the edit text.
                setTitle(getString(R.string.edit_control_title), mToolbar);
                NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The same notification id is cancelled by the Glucometer branch.
                nMgr.cancel(555);
                mGlucometer = mControl.getGlucometro();
                mAutomaticoGlucosa = mControl.getAuto().equals("S");
                DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd HH:mm");
                // The timestamp holds the saved date and hour. The saved hour is shown from
                // getChora by loadDateAndHour.
                DateTime controlDate = fmt.parseDateTime(mControl.getCfecha() + " " + mControl.getChora());
                // cfecha is kept as stored, apart from the parsed timestamp, so saving without
                // touching the date keeps the original string.
                cfechaControl = mControl.getCfecha();
                mFechaControlTimeStamp = controlDate.getMillis();

                // Ingesta 11 marks an HbA1c-only entry and is shown here as no category.
                if (mControl.getIngesta() == 11) {
                    mComidaId = -1;
                } else {
                    mComidaId = mControl.getIngesta();
                }

                mToggleGlucose.setChecked(mControl.getGlucosa() > 0);
                mToggleComida.setChecked(mControl.getHidratos() > 0);

                // Medication codes come from the edited entry, so its own medication names are
                // shown.
                mInsulinaRapidaTipo = mControl.getInsulina_rapida_tipo();
                mInsulinaLentaTipo = mControl.getInsulina_lenta_tipo();
                mPastillasTipo = mControl.getPastillas_tipo();

                mToggleInsulin.setChecked(mControl.getRapida() != 0 || mControl.getLenta() != 0);
                mTogglePills.setChecked(mControl.getPastillas() > 0);
                mToggleExercise.setChecked(mControl.getEjercicio() > 0);
                mToggleA1c.setChecked(mControl.getHba1c() != 0);
                mToggleWeight.setChecked(mControl.getPeso() != 0);
                mToggleTension.setChecked((mControl.getTension_alta() != 0 ||
                        mControl.getTension_baja() != 0));
                mToggleKetone.setChecked(mControl.getAcetona() != 0);
                // Tags "0" and "1" mark empty and filled photo slots; changePictureN reads them to
                // choose between picking a photo and previewing it.
                mImagen0.setTag("0");
                mImagen1.setTag("0");
                mImagen2.setTag("0");
                mImagen3.setTag("0");

                // Empty, null or the text "null" counts as no photo. Otherwise the remote image is
                // loaded through PhotoLoader, which is given the slot's file name (0.jpg for the
                // first slot).
                if (mControl.getImg1() != null && !mControl.getImg1().equals("") && !mControl.getImg1().equals("null")) {
                    mImagen0.setTag("1");

                    Picasso.get().load(mControl.getImg1()).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(new PhotoLoader(this, "0.jpg", mImagen0));
                }
                if (mControl.getImg2() != null && !mControl.getImg2().equals("") && !mControl.getImg2().equals("null")) {
                    mImagen1.setTag("1");
                    Picasso.get().load(mControl.getImg2()).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(new PhotoLoader(this, "1.jpg", mImagen1));
                }
                if (mControl.getImg3() != null && !mControl.getImg3().equals("") && !mControl.getImg3().equals("null")) {
                    mImagen2.setTag("1");
                    Picasso.get().load(mControl.getImg3()).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(new PhotoLoader(this, "2.jpg", mImagen2));
                }
                if (mControl.getImg4() != null && !mControl.getImg4().equals("") && !mControl.getImg4().equals("null")) {
                    mImagen3.setTag("1");
                    Picasso.get().load(mControl.getImg4()).placeholder(R.drawable.nueva_foto).error(R.drawable.nueva_foto).into(new PhotoLoader(this, "3.jpg", mImagen3));
                }
                // Auto "R" or "L" restores the device-insulin marker and shows the matching lock
                // icon.
                if (mControl.getAuto().equals("R")) {
                    mAutomaticoInsulina = "R";
                    lockRapidIv.setVisibility(View.VISIBLE);
                } else if (mControl.getAuto().equals("L")) {
                    mAutomaticoInsulina = "L";
                    lockBasalIv.setVisibility(View.VISIBLE);
                }
            } else {
                // Every other source: if today already has an entry for the category that matches
                // the current hour, after is preselected.
                String todayfmt = Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
                mNewControlViewModel.getLastControlWithIngesta(todayfmt, Utils.getComidaIdFromHour(mConfig, null)).observe(this, new Observer<Control>() {
                    @Override
                    public void onChanged(@Nullable Control control) {
                        if (control != null) {
                            mRadioButtonBefore.setChecked(false);
                            mRadioButtonAfter.setChecked(true);
                        }
                    }
                });
            }

            if (mArrivingFrom.equals("hba1c")) {
                // The hba1c source only adds the HbA1c toggle.
                mToggleA1c.setChecked(true);
            }

            // Forgotten basal reminder: prefills the basal dose and category and turns glucose and
            // insulin on. A lenta of -1 saves at once with the long_insulin_text_not_done comment
            // and closes the screen.
            if (mArrivingFrom.equals("Insulina lenta olvidada")) {
                NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nMgr.cancel(1556);
                mComidaId = extras.getInt("ingesta");
                mInsulinaLentaEditText.setText(String.valueOf(extras.getFloat("lenta")));
                mToggleGlucose.setChecked(true);
                mToggleInsulin.setChecked(true);
                if (extras.getFloat("lenta") == -1) {
                    mComentariosEditText.setText(getText(R.string.long_insulin_text_not_done));
                    mControl.setIngesta(mComidaId);
                    cfechaControl = Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
                    saveControl();
                    finish();
                }
            }

            // Forgotten-control reminder: turns on glucose, meal and insulin, with the category
            // taken from the comida extra.
            if (mArrivingFrom.equals("ControlOlvidado")) {
                NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nMgr.cancel(NOTIFICATION_ID);
                mComidaId = extras.getInt("comida");
                mToggleGlucose.setChecked(true);
                mToggleComida.setChecked(true);
                mToggleInsulin.setChecked(true);
            }

            // Glucometer reading: the value is stored in the integer scale, converting the mmol
            // extra with Utils.convertmgdl when the user's unit index is 1. The reading's time
            // replaces both timestamps.
            if (mArrivingFrom.equals("Glucometer")) {
                mAutomaticoGlucosa = true;
                NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nMgr.cancel(555);
                if (mConfig.getGlucosa() == 0) {
                    mControl.setGlucosa(extras.getFloat("glucose"));
                } else {
                    mControl.setGlucosa(Utils.convertmgdl(extras.getFloat("mmol")));
                }
                // Glucometer name from the extra; GlucoMenAreo readings also carry a registro that
                // is kept for the preference.
                mGlucometer = extras.getString("glucometer", "");

                mSilence = extras.getBoolean("silence", false);
                mInsulinaRapidaTipo = mConfig.getDesayuno_rapida_tipo();
                mControl.setGlucometro(mGlucometer);
                DateTimeZone.forTimeZone(TimeZone.getDefault());
                mHoraControlTimeStamp = extras.getLong("time", new Date().getTime());
                mFechaControlTimeStamp = extras.getLong("time", new Date().getTime());
                if (mGlucometer.startsWith("GlucoMenAreo")) {
                    mAreoLastTest = extras.getString("registro");
                }

                DebugLog.log("Silence " + (mSilence ? "Yes" : "No"));

                mToggleComida.setChecked(true);
                mToggleGlucose.setChecked(true);
                mToggleInsulin.setChecked(true);

                // controltype 3 carries a ketone value, so only the ketone section stays on. Other
                // readings run calculationInsulin(null), which returns without a dialog when the
                // meal section shows zero carbs, and otherwise shows one only for a positive dose.
                if (extras.getInt("controltype") == 3) {
                    mControl.setAcetona(extras.getFloat("ketone"));
                    mToggleComida.setChecked(false);
                    mToggleGlucose.setChecked(false);
                    mToggleInsulin.setChecked(false);
                    mToggleKetone.setChecked(true);
                } else {
                    calculationInsulin(null);
                }
            }

            // A reading from the watch (DataLayerWearListenerService, WearVoiceInputActivity).
            if (mArrivingFrom.equals("Wear")) {
                mControl.setGlucosa(extras.getFloat("glucose"));
                mToggleGlucose.setChecked(true);
            }

            // New entry for a given day from a list; the FECHA extra sets the date.
            if (mArrivingFrom.equals("ListadoControles_Nuevo")) {
                mFechaControlTimeStamp = extras.getLong("FECHA");
            }

            // The Reminder source cancels the reminder notification and turns glucose on.
            if (mArrivingFrom.equals("Reminder")) {
                NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nMgr.cancel(REMINDER_ID);
                mToggleGlucose.setChecked(true);
            }

            // Alarm-driven entry: links the alarm and prefills the dose. Alarm type 1 is insulin,
            // with insulineType 0 filling rapid and any other value basal; other types become
            // pills rounded to whole units.
            if (mArrivingFrom.equals("alarma")) {
                Alarma alarma = (Alarma) extras.getSerializable("alarma");
                mControl.setAlarm_id(alarma.getGuid());

                // The alarm time is stored twice: as today's yyyyMMdd plus the alarm's chora text,
                // and as the current epoch milliseconds.
                Long ts = System.currentTimeMillis();
                String sd = Utils.getFormatedDate(ts, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
                mControl.setAlarma_formatted(sd + " " + alarma.getChora());
                mControl.setAlarma(ts);

                if (alarma.getType() == 1) {
                    if (alarma.getInsulineType() == 0) {
                        mControl.setRapida(alarma.getDose());
                        mControl.setInsulina_rapida_tipo(alarma.getCode());
                    } else {
                        mControl.setLenta(alarma.getDose());
                        mControl.setInsulina_lenta_tipo(alarma.getCode());
                    }
                    mToggleInsulin.setChecked(true);
                    loadInsulinaLayout();
                } else {
                    mControl.setPastillas(Math.round(alarma.getDose()));
                    mControl.setPastillas_tipo(alarma.getCode());
                    mTogglePills.setChecked(true);
                    loadPillsLayout();
                }
            }

            // Ketone reading from a device: marked automatic, with its registro kept for the
            // preference.
            if (mArrivingFrom.equals("Ketone")) {
                mAutomaticoGlucosa = true;
                mControl.setAcetona(extras.getFloat("ketone"));
                mAreoLastTest = extras.getString("registro");
                mToggleKetone.setChecked(true);
            }

            // Answering no finishes without saving; yes only dismisses the dialog.
            if (extras.getString(SHOW_POPUP_INSULCHECK) != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.new_control))
                        .setMessage(extras.getString(SHOW_POPUP_INSULCHECK))
                        .setCancelable(true)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                            finish();
                        });
                AlertDialog alert = builder.show();
            }
        }

        // The value is a view id from the launching screen, and unknown ids change nothing. The
        // single-measurement choices also clear the meal, insulin and glucose toggles that earlier
        // branches may have turned on.
        int typeControl = getIntent().getIntExtra(TYPE_CONTROL_KEY, 0);

        switch (typeControl) {
            case R.id.bolo_imageView:
                mToggleComida.setChecked(true);
                mToggleInsulin.setChecked(true);
                mToggleGlucose.setChecked(true);
                break;
            case R.id.glucose_imageView:
                mToggleGlucose.setChecked(true);
                break;
            case R.id.food_imageView:
                mToggleComida.setChecked(true);
                break;
            case R.id.insulin_imageView:
                mToggleInsulin.setChecked(true);
                break;
            case R.id.pills_imageView:
                mTogglePills.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            case R.id.activity_imageView:
                mToggleExercise.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            case R.id.a1c_imageView:
                mToggleA1c.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            case R.id.weight_imageView:
                mToggleWeight.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            case R.id.tension_imageView:
                mToggleTension.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            case R.id.ketone_imageView:
                mToggleKetone.setChecked(true);
                mToggleComida.setChecked(false);
                mToggleInsulin.setChecked(false);
                mToggleGlucose.setChecked(false);
                break;
            default:
                break;
        }

        DebugLog.log("comida visible " + mToggleComida.isChecked());
        DebugLog.log("insulina visible " + mToggleInsulin.isChecked());

        // Visibility is set here as well, so the four main sections match their toggles even when
        // no toggle changed state during this call.
        mGlucoseLayout.setVisibility(mToggleGlucose.isChecked() ? View.VISIBLE : View.GONE);
        mComidaLayout.setVisibility(mToggleComida.isChecked() ? View.VISIBLE : View.GONE);
        mPicturesLayout.setVisibility(mToggleComida.isChecked() ? View.VISIBLE : View.GONE);
        mInsulinaLayout.setVisibility(mToggleInsulin.isChecked() ? View.VISIBLE : View.GONE);

    }

    /**
     * Fills the sections that no toggle handler loads, from mControl and the timestamps; it must
     * run after checkArrivingFrom has set them.
     */
    private void loadConfigSettings() {
        loadDateAndHour();
        loadEmotionsLayout();
        loadOtherLayouts();
        loadCommentLayout();
    }

    /**
     * Sets up the number-picker fields for HbA1c, weight, blood pressure, pulse and ketones with
     * ranges and decimals, and shows any stored non-zero value with its unit.
     */
    private void loadOtherLayouts() {
        mHba1cEditText.setDecimal(1);
        // GB, or unit index 1, uses mmol for HbA1c with a range of 10–170; everyone else uses %
        // with 1–20. Stored values are always %, converted with Utils.a1c2mmol for display.
        if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
            mHba1cEditText.setUnidades("mmol");
            mHba1cEditText.setHint("mmol");
            mHba1cEditText.setMax(170); // equivale a un 18%
            mHba1cEditText.setMin(10);
        } else {
            mHba1cEditText.setUnidades("%");
            mHba1cEditText.setHint("%");
            mHba1cEditText.setMax(20);
            mHba1cEditText.setMin(1);
        }
        mHba1cEditText.setReference(mHba1cEditText.getId());
        mHba1cEditText.setFragmentManager(getSupportFragmentManager());
        if (mControl.getHba1c() != 0) {
            if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                mHba1cEditText.setText(Utils.roundOffTo1DecPlaces(Utils.a1c2mmol(mControl.getHba1c())) + " mmol");
            } else {
                mHba1cEditText.setText(Utils.roundOffTo1DecPlaces(mControl.getHba1c()) + " %");
            }
        }

        mPesoEditText.setMax(300);
        mPesoEditText.setDecimal(1);
        mPesoEditText.setReference(mPesoEditText.getId());
        mPesoEditText.setFragmentManager(getSupportFragmentManager());

        // Weight is stored in the first unit of kgs_array. Index 1 displays Utils.kg2pound of the
        // stored value, rounded to 2 decimals.
        mPesoEditText.setHint(getResources().getStringArray(R.array.kgs_array)[mConfig.getKgs()]);
        if (mControl.getPeso() != 0) {
            mPesoEditText.setText(String.valueOf(Utils.round((mConfig.getKgs() == 0 ? mControl.getPeso() : (float) Utils.kg2pound(mControl.getPeso())), 2)) + " " + getResources().getStringArray(R.array.kgs_array)[mConfig.getKgs()]);
        }

        // Systolic allows up to 300 and diastolic up to 180, both as whole numbers shown with
        // mmHg.
        mTensionAltaEditText.setMax(300);
        mTensionAltaEditText.setDecimal(0);
        mTensionAltaEditText.setReference(mTensionAltaEditText.getId());
        mTensionAltaEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getTension_alta() != 0) {
            mTensionAltaEditText.setText(mControl.getTension_alta() + " mmHg");
        }

        mTensionBajaEditText.setMax(180);
        mTensionBajaEditText.setDecimal(0);
        mTensionBajaEditText.setReference(mTensionBajaEditText.getId());
        mTensionBajaEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getTension_baja() != 0) {
            mTensionBajaEditText.setText(mControl.getTension_baja() + " mmHg");
        }

        mBmpEditText.setMax(180);

        mBmpEditText.setReference(mBmpEditText.getId());
        mBmpEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getBpm() != 0) {
            mBmpEditText.setText(String.valueOf(mControl.getBpm()));
        }

        // Ketones allow up to 15 with one decimal.
        mAcetonaEditText.setMax(15);
        mAcetonaEditText.setDecimal(1);

        mAcetonaEditText.setReference(mAcetonaEditText.getId());
        mAcetonaEditText.setFragmentManager(getSupportFragmentManager());

        mAcetonaEditText.setHint(mUnidadesAcetona);
        if (mControl.getAcetona() != 0) {
            mAcetonaEditText.setText(String.valueOf(mControl.getAcetona()) + " " + mUnidadesAcetona);
        }
    }

    /**
     * An edited control shows its saved hour text.
     */
    private void loadDateAndHour() {
        // The button shows dd/MM/yyyy while cfechaControl keeps yyyyMMdd for saving; both come
        // from the same timestamp.
        mFechaButton.setText(Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())));
        cfechaControl = Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        if (mControl.getChora() != null && !mControl.getChora().equals("")) {
            mHoraButton.setText(mControl.getChora());
        } else {
            mHoraButton.setText(Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("HH:mm", Locale.getDefault())));
        }
        Utils.setSpinnerReminder(mSpinnerReminder, R.array.reminder_options, this);
    }

    /**
     * Maps the stored exercise level onto three buttons: 1–2 light, 3 moderate, 4–5 intense, 0
     * none. saveControl writes back 1, 3 or 5, so a stored 2 becomes 1 and a stored 4 becomes 5
     * after a re-save.
     */
    private void loadExerciseLayout() {
        mDuracionEditText.setDecimal(0);
        mDuracionEditText.setMax(600);
        mDuracionEditText.setReference(mDuracionEditText.getId());
        mDuracionEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getEjercicio() == 0) {
            mExerciseRadioGroup.clearCheck();
        } else if (mControl.getEjercicio() == 1 || mControl.getEjercicio() == 2) {
            mExerciseRadioGroup.check(R.id.light_radioButton);
        } else if (mControl.getEjercicio() == 3) {
            mExerciseRadioGroup.check(R.id.moderate_radioButton);
        } else if (mControl.getEjercicio() == 4 || mControl.getEjercicio() == 5) {
            mExerciseRadioGroup.check(R.id.intense_radioButton);
        }

        if (mControl.getDuracion() > 0) {
            mDuracionEditText.setText(mControl.getDuracion() + " " + getResources().getString(R.string.min));
        }
    }

    @OnClick({R.id.alarm_imageview, R.id.bolus_alarm_imageview})
    public void onClickAlarma() {
        startActivity(new Intent(this, AlarmActivity.class));
    }

    /**
     * Hidden for patologia 2 in onCreate.
     */
    @BindView(R.id.reminderLayout)
    LinearLayout mReminderLayout;

    /**
     * Tag suggestions are read once, because the observer removes itself after the first non-null
     * list. Stored tags are a '|'-separated string and become chips.
     */
    private void loadCommentLayout() {
        mNewControlViewModel.getTags().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                if (strings != null) {
                    String[] sugerencias = strings.toArray(new String[strings.size()]);
                    setupChipTextView(mNachoTextView, sugerencias);
                    mNewControlViewModel.getTags().removeObserver(this);
                }
            }
        });
        mComentariosEditText.setText(mControl.getComentarios());
        if (mControl.getTags() != null && mControl.getTags().length() > 0) {
            String[] tags = mControl.getTags().split("\\|");
            List<ChipInfo> chipInfo = new ArrayList<>();
            if (tags.length > 0 && !tags[0].equals("")) {
                for (String tag : tags) {
                    chipInfo.add(new ChipInfo(tag, null));
                }
            }
            mNachoTextView.setTextWithChips(chipInfo);
        }
    }

    /**
     * The suggestion dropdown is set only for a non-empty array. A newline turns all text into
     * chips, a space turns text up to the terminator into a chip, and ';' turns the current token
     * into one; ChipifyingNachoValidator turns leftover text into chips.
     */
    private void setupChipTextView(NachoTextView textView, String[] sugerencias) {
        if (sugerencias != null && sugerencias.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.tag_dropdown, sugerencias);
            textView.setAdapter(adapter);
        }

        textView.addChipTerminator('\n', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL);

        textView.addChipTerminator(' ', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR);

        textView.addChipTerminator(';', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_CURRENT_TOKEN);

        textView.setNachoValidator(new ChipifyingNachoValidator());
        textView.enableEditChipOnTouch(true, true);
        textView.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
            @Override
            public void onChipClick(Chip chip, MotionEvent motionEvent) {

            }
        });
    }

    /**
     * Pill count picker up to 10. It shows the stored count and the pill name looked up by code in
     * mPastillasDatabase.
     */
    private void loadPillsLayout() {
        mPastillasEditText.setMax(10);

        mPastillasEditText.setReference(mPastillasEditText.getId());
        mPastillasEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getPastillas() > 0) {
            mPastillasEditText.setText(String.valueOf(mControl.getPastillas()));
        }
        if (mControl.getPastillas_tipo() != 0) {
            setTextView(R.id.pills_button, Utils.getMedicacionName(mPastillasDatabase, mControl.getPastillas_tipo()));
        }
    }

    /**
     * Horizontal emotion buttons. Saved states are a '|'-separated string; an empty string splits
     * to one empty element, which is skipped.
     */
    private void loadEmotionsLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mEmotionsRecyclerView.setLayoutManager(manager);
        EmotionsAdapter emotionsAdapter = new EmotionsAdapter(this);
        mEmotionsRecyclerView.setAdapter(emotionsAdapter);
        String[] etiquetas = mControl.getEstados().split("\\|");
        if (etiquetas.length > 0 && !etiquetas[0].equals("")) {
            emotionsAdapter.setEstados(etiquetas);
        }
    }

    /**
     * Sets up the glucose picker for the user's unit: whole numbers up to 600 on the integer
     * scale, one decimal up to 33 on the other. It shows the stored value, or, when there is none,
     * a CGM reading under 350000 ms old, which is marked automatic. It also restores the category
     * and the before/after state.
     */
    private void loadGlucoseLayout() {

        if (mConfig != null) {
            mEditTextGlucosa.setHint(mUnidadesGlucosa);
            mEditTextGlucosa.setMax(mConfig.getGlucosa() == 0 ? 600 : 33);
            mEditTextGlucosa.setDecimal(mConfig.getGlucosa() == 0 ? 0 : 1);
            mEditTextGlucosa.setUnidades(mUnidadesGlucosa);

            mEditTextGlucosa.setReference(mEditTextGlucosa.getId());

            mLockImageView.setVisibility(mAutomaticoGlucosa ? View.VISIBLE : View.GONE);
            // Device readings get no fragment manager and show the lock icon; the change flag
            // makes back ask before discarding.
            if (!mAutomaticoGlucosa) {
                mEditTextGlucosa.setFragmentManager(getSupportFragmentManager());
            } else {
                mChangeEditTexts = true;
            }

            if (mControl.getGlucosa() > 0) {
                if (mConfig.getGlucosa() == 0) {
                    // The integer scale shows the floored value, e.g. 129.6 shows as 129.
                    mEditTextGlucosa.setText(String.valueOf((int) Math.floor(mControl.getGlucosa())).replace(",", ".") + " " + mUnidadesGlucosa);
                } else {
                    // String.format follows the default locale, so a decimal comma is replaced
                    // with a dot; stored 130 shows as about 7.2 even under a comma locale.
                    mEditTextGlucosa.setText((String.format("%.1f", Utils.convertmmol(mControl.getGlucosa())).replace(",", ".") + " " + mUnidadesGlucosa));
                }
            } else {
                mNewControlViewModel.getLastCgm().observe(this, new Observer<Cgm>() {
                    @Override
                    public void onChanged(@Nullable Cgm cgm) {
                        if (cgm != null) {
                            Calendar c = Calendar.getInstance();
                            long now = c.getTimeInMillis();

                            long diff = (now - cgm.getTime());
                            if (diff < 350000) { //less than 5 min 50s
                                mEditTextGlucosa.setText((mConfig.getGlucosa() == 0 ? String.valueOf((int) Math.floor(cgm.getGlucose()))
                                        : String.format("%.1f", Utils.convertmmol((float) cgm.getGlucose()))).replace(",", ".") + " " + mUnidadesGlucosa);
                                mAutomaticoGlucosa = true;
                                mGlucometer = cgm.getCgm() + " " + cgm.getSource();
                                mControl.setGlucometro(mGlucometer);
                            }
                        }
                    }
                });
            }

            mSpinnerIngesta.setSelection(mComidaId);

            // Categories 6 and above do not restore before/after here.
            if (mComidaId < 6) {
                mRadioButtonBefore.setChecked(mControl.getCuando() == 0);
                mRadioButtonAfter.setChecked(mControl.getCuando() == 1);
                mCuando = mControl.getCuando();
            }
        }
    }

    /**
     * Carbohydrates are stored in grams. Index 0 shows whole grams capped at 999; index 1 shows
     * servings as grams divided by ratioserving, e.g. 25 with ratio 10 shows 2.5.
     */
    private void loadHidratosLayout() {
        mEditTextHidratos.setHint(mRaciones);
        mEditTextHidratos.setMax(mConfig.getCh() == 0 ? 999 : 30);
        mEditTextHidratos.setDecimal(mConfig.getCh() == 0 ? 0 : 1);
        mEditTextHidratos.setUnidades(mConfig.getCh() == 0 ? getString(R.string.grams) : getString(R.string.servings));
        mEditTextHidratos.setReference(mEditTextHidratos.getId());
        mEditTextHidratos.setFragmentManager(getSupportFragmentManager());

        if (mControl.getHidratos() > 0) {
            int carbo = (int) Math.floor(mControl.getHidratos());
            if (mConfig.getCh() == 0) {
                mEditTextHidratos.setText(String.valueOf(carbo < 999 ? carbo : 999) + " " + mRaciones);
            } else {
                mEditTextHidratos.setText(String.format("%.1f", mControl.getHidratos() / mConfig.getRatioserving()).replace(",", ".") + " " + mRaciones);
            }
        }
    }

    /**
     * Priming switches: when checked, saveControl stores that dose as a negative number.
     */
    @BindView(R.id.priming_basal_switch)
    Switch primingBasalswitch;

    @BindView(R.id.priming_rapid_switch)
    Switch primingRapidswitch;

    /**
     * Shows the rapid and basal medication names for the current codes and the stored doses. A
     * negative dose is shown as its absolute value with its priming switch visible and checked; 0
     * and -9999 leave the field empty.
     */
    private void loadInsulinaLayout() {
        setTextView(R.id.rapidaname, Utils.getMedicacionName(mInsulinasDatabase, mInsulinaRapidaTipo));
        setTextView(R.id.lentaname, Utils.getMedicacionName(mInsulinasDatabase, mInsulinaLentaTipo));

        // Rapid allows up to 80 units and basal up to 120, each with one decimal.
        mInsulinaEditText.setMax(80);
        mInsulinaEditText.setDecimal(1);
        mInsulinaEditText.setReference(mInsulinaEditText.getId());
        mInsulinaEditText.setUnidades(getString(R.string.units));
        mInsulinaEditText.setFragmentManager(getSupportFragmentManager());

        mInsulinaLentaEditText.setMax(120);
        mInsulinaLentaEditText.setDecimal(1);

        mInsulinaLentaEditText.setReference(mInsulinaLentaEditText.getId());
        mInsulinaLentaEditText.setUnidades(getString(R.string.units));
        mInsulinaLentaEditText.setFragmentManager(getSupportFragmentManager());

        if (mControl.getRapida() != 0 && mControl.getRapida() != -9999) {
            if (mConfig.getInsulin_decimal() > 0) {
                DecimalFormat df = new DecimalFormat("#0.0");
                mInsulinaEditText.setText(df.format(Math.abs(mControl.getRapida())));
            } else {
                // Without decimals the rapid dose is floored and printed as a double, e.g. -3.5
                // shows as 3.0.
                mInsulinaEditText.setText(String.valueOf(Math.floor(Math.abs(mControl.getRapida()))));
            }
        }

        // -9999 is negative, so it shows the switch but leaves it unchecked.
        primingRapidswitch.setVisibility(mControl.getRapida() < 0 ? View.VISIBLE : View.GONE);
        primingBasalswitch.setVisibility(mControl.getLenta() < 0 ? View.VISIBLE : View.GONE);
        primingRapidswitch.setChecked(mControl.getRapida() < 0 && mControl.getRapida() != -9999);
        primingBasalswitch.setChecked(mControl.getLenta() < 0 && mControl.getLenta() != -9999);

        if (mControl.getLenta() != 0 && mControl.getLenta() != -9999) {
            mInsulinaLentaEditText.setText(String.valueOf(Math.abs(mControl.getLenta())));
        }
    }

    @BindView(R.id.info_imageview)
    ImageView infoImageView;

    /**
     * Category spinner callback. Categories 6, 7, 8 and 12 clear before/after. The rest select
     * before when after is not checked and, for a new entry with no alarm and a category other
     * than 10, prefill doses and carbs through recuperarInformacionComida. The position is stored
     * in mComidaId only after that call.
     */
    public void spinnerItemSelected(Spinner spinner, int pos) {
        if (pos == 12 || pos == 6 || pos == 8 || pos == 7) {
            mRadioGroupBeforeAfter.clearCheck();
        } else {
            if (!mRadioButtonAfter.isChecked() && !mRadioButtonAfter.isChecked()) {
                mRadioButtonBefore.setChecked(true);
                mCuando = 1;
            }
            if (pos != 10 && mControl.get_id() == null && mControl.getAlarm_id().equals("")) {
                recuperarInformacionComida(pos);
            }
        }
        mComidaId = pos;
    }

    /**
     * When before or after is picked while the category is 6, 7, 8 or 12, the category is replaced
     * by the one for the current hour.
     */
    @OnClick({R.id.radioButtonAfter, R.id.beforeRadioButton})
    public void onRadioButtonClicked(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            if (mComidaId == 12 || mComidaId == 6 || mComidaId == 8 || mComidaId == 7) {
                setIngesta();
            }
            if (mComidaLayout.getVisibility() == View.VISIBLE) {
            }
        }
    }

    /**
     * Receives reminder spinner changes; the reminder itself is scheduled only in saveControl,
     * from the spinner position.
     */
    public void onReminderSelected(Spinner spinner, int pos) {
        if (pos != 0) {
            String minutes = spinner.getSelectedItem().toString();
        }
    }

    /**
     * One handler for all nine toggles. It shows or hides the section and, when turned on, loads
     * it from mControl and asks the parent to bring it into view.
     */
    @OnCheckedChanged({R.id.activity_toggleButton, R.id.a1c_toggleButton, R.id.acetona_toggleButton,
            R.id.weight_toggleButton, R.id.tension_toggleButton, R.id.pills_toggleButton,
            R.id.comida_toggleButton, R.id.insuline_toggleButton, R.id.glucose_toggleButton})
    public void onChangeSwitch(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.activity_toggleButton:
                mExerciseLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    loadExerciseLayout();
                    mExerciseLayout.getParent().requestChildFocus(mExerciseLayout, mExerciseLayout);
                }
                break;
            case R.id.a1c_toggleButton:
                mA1cLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    mA1cLayout.getParent().requestChildFocus(mA1cLayout, mA1cLayout);
                }
                break;
            case R.id.acetona_toggleButton:
                if (isChecked) {
                    mKetoneLayout.getParent().requestChildFocus(mKetoneLayout, mKetoneLayout);
                }
                mKetoneLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.weight_toggleButton:
                mWeightLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    mWeightLayout.getParent().requestChildFocus(mWeightLayout, mWeightLayout);
                }
                break;
            case R.id.tension_toggleButton:
                mBloodPressureLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    mBloodPressureLayout.getParent().requestChildFocus(mBloodPressureLayout, mBloodPressureLayout);
                }
                break;
            case R.id.pills_toggleButton:
                mPillsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    loadPillsLayout();
                    mPillsLayout.getParent().requestChildFocus(mPillsLayout, mPillsLayout);
                }
                break;
            case R.id.comida_toggleButton:
                DebugLog.log("comida_toggleButton " + isChecked);
                mComidaLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mPicturesLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // The meal toggle also drives the photo and similar-results sections.
                mSimilarControlesLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    loadHidratosLayout();
                    mComidaLayout.getParent().requestChildFocus(mComidaLayout, mComidaLayout);
                }
                break;
            case R.id.insuline_toggleButton:
                mInsulinaLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    loadInsulinaLayout();
                    mInsulinaLayout.getParent().requestChildFocus(mInsulinaLayout, mInsulinaLayout);
                }
                break;
            case R.id.glucose_toggleButton:
                mGlucoseLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {

                    // Turning glucose on needs a category: with the meal section showing it takes
                    // the one for the current hour, otherwise category 6.
                    if (mComidaLayout.getVisibility() == View.VISIBLE && mComidaId == -1) {
                        setIngesta();
                    } else if (mComidaId == -1) {
                        mComidaId = 6;
                        mSpinnerIngesta.setSelection(6);
                    }

                    loadGlucoseLayout();
                    mGlucoseLayout.getParent().requestChildFocus(mGlucoseLayout, mGlucoseLayout);
                }
                break;
        }
    }

    /**
     * Picks the category for the current hour from the configuration. A result of -1 leaves the
     * spinner alone but still stores -1.
     */
    private void setIngesta() {
        mComidaId = Utils.getComidaIdFromHour(mConfig, null);
        if (mComidaId != -1) {
            mSpinnerIngesta.setSelection(mComidaId);
        }
    }

    /**
     * Opens the meal composer with the current control, carb unit, serving ratio, dish map and
     * country list; its result is handled under MENU_SCREEN.
     */
    @OnClick(R.id.add_menu_button)
    public void addMenu() {
        Intent intent = new Intent(this, DietaActivity.class);
        intent.putExtra("control", mControl);
        intent.putExtra("editMeal", mMealAdded);
        intent.putExtra("ch_units", mConfig.getCh());
        intent.putExtra("ratio_serving", mConfig.getRatioserving());
        if (hashMapPlatos != null) {
            intent.putExtra("dishes_id", hashMapPlatos);
        }
        intent.putExtra("countries_meal", countriesLogMeal);
        startActivityForResult(intent, MENU_SCREEN);
    }

    /**
     * Runs SmartBolus for the entered glucose and carbs at the entry hour. A non-null view is a
     * button tap, which always shows the dialog. A null view is an automatic call: it returns
     * early when the meal section holds zero carbs, and shows the dialog only for a positive dose.
     * Nothing happens when silent or when smart bolus is off.
     */
    @OnClick(R.id.smart_bolus_calculator_button)
    public void calculationInsulin(View v) {
        boolean mostrar = v != null;
        DebugLog.log("ShowAlert " + mostrar);
        if (!mSilence) {
            boolean showAlert = v != null;
            if (mUseSmartBolusCalc) {
                // Glucose is handed over in the integer scale; decimal-scale values are multiplied
                // by 18 and rounded, e.g. 7.2 × 18 = 129.6, giving 130.
                int glucosa = mConfig.getGlucosa() == 0 ? Utils.toInt(Utils.getValueNoUnits(mEditTextGlucosa).replace(",", "."))
                        : Math.round(Utils.toFloat(Utils.getValueNoUnits(mEditTextGlucosa).replace(",", ".")) * 18);
                float hidratos = 0.f;
                if (mComidaLayout.getVisibility() == View.VISIBLE) {
                    // Servings are converted to grams, e.g. 2.5 servings with ratio 10 gives 25.
                    hidratos = mConfig.getCh() == 1 ? Utils.toFloat(Utils.getValueNoUnits(mEditTextHidratos)) * mConfig.getRatioserving()
                            : Utils.toFloat(Utils.getValueNoUnits(mEditTextHidratos));
                    if (hidratos == 0 && !mostrar) {
                        return;
                    }
                }

                // Only logged; the calculation uses the HH:mm string formatted next.
                DateTime joda = new DateTime(mHoraControlTimeStamp, DateTimeZone.forTimeZone(TimeZone.getDefault()));
                DebugLog.log("convert with joda: " + DateTimeFormat.forPattern("HH:mm").print(joda));

                String fecha = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mHoraControlTimeStamp);

                DebugLog.log("hora: " + fecha);

                // Entries from the date 36 hours back onward are loaded as dose history for
                // SmartBolus.
                SimpleDateFormat sdf_fecha = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                Calendar c2 = Calendar.getInstance();
                c2.add(Calendar.HOUR, -36);
                Date fecha_actual = c2.getTime();
                String hoy = sdf_fecha.format(fecha_actual);
                List<Control> controles = ((LorleMexApplication) getApplicationContext()).getDatabase().controlDao().getControlesRapidaFromDay(hoy);

                SmartBolus sbc = new SmartBolus(mTramos, controles, mConfig);
                // The category defaults SmartBolus computed are copied into mControl before the
                // dose is calculated, including carbs and the basal dose.
                sbc.recuperarInformacionComida(mComidaId, mConfig);

                mControl.setInsulina_rapida_time(sbc.insulina_rapida_duracion);
                mControl.setInsulina_rapida_tipo(sbc.insulina_rapida_tipo);
                mControl.setLenta(sbc.insulina_lenta);
                mControl.setInsulina_lenta_time(sbc.insulina_lenta_duracion);
                mControl.setInsulina_lenta_tipo(sbc.insulina_lenta_tipo);
                mControl.setHidratos(sbc.hidratos);
                float insulina = sbc.calculate(glucosa, hidratos, fecha, mTendencia);
                // -1 is the calculator's failure value and shows an alert instead of the dialog.
                if (insulina == -1) {
                    Utils.showAlertMessage(getString(R.string.sbc_alert), this);
                    return;
                }
                float insulinaEntera;
                DecimalFormat df = new DecimalFormat("#0.0");
                // Rounds to one decimal, e.g. 3.46 gives round(34.6) = 35, then 3.5.
                insulinaEntera = (float) Math.floor(Math.round(insulina * 10.0f)) / 10.0f;
                // The active and correction strings are refreshed only when there is a glucose
                // value, except under insulin_decimal 2, where they are always refreshed.
                if (glucosa > 0) {
                    mInsulinaActiva = String.valueOf(df.format(sbc.InsulinaResidual));
                    mCorrectionBolo = String.valueOf(df.format(sbc.SuplementoInsulina));
                }
                mRatioChInsulina = String.valueOf(df.format(sbc.InsulinaCarbohidratos));

                if (mConfig.getInsulin_decimal() == 2) {
                    insulinaEntera = Utils.redondear05(insulinaEntera);
                    if (glucosa == 0) {
                        mInsulinaActiva = String.valueOf(df.format(sbc.InsulinaResidual));
                        mCorrectionBolo = String.valueOf(df.format(sbc.SuplementoInsulina));
                    }
                    mRatioChInsulina = String.valueOf(df.format(sbc.InsulinaCarbohidratos));
                }

                // Both branches show the same dialog; the automatic path also requires a positive
                // dose.
                if (showAlert) {
                    showInsulinaMessage(insulinaEntera, getString(R.string.glucose) + " " + Utils.getValueNoUnits(mEditTextGlucosa));
                } else if (insulinaEntera > 0) {
                    showInsulinaMessage(insulinaEntera, getString(R.string.glucose) + " " + Utils.getValueNoUnits(mEditTextGlucosa));
                }
            }
        }
    }

    /**
     * Formats the suggestion by insulin_decimal (0 truncates to whole units, e.g. 3.5 becomes 3)
     * and stores it as mRapidaSugerida, then shows DialogInsulineCalculator with the breakdown,
     * using different label strings for country MX. Accepting a positive dose turns insulin on and
     * fills the rapid field; with glucose on and category 6, it also switches to category 7.
     */
    private void showInsulinaMessage(float insulina, String glucosa_voz) {

        if (mConfig.getInsulin_decimal() > 0) {
            if (mConfig.getInsulin_decimal() == 2) {
                insulina = Utils.redondear05(insulina);
            }
            DecimalFormat df = new DecimalFormat("#0.0");
            mInsulinaTXT = df.format(insulina).replace(",", ".");
            mRapidaSugerida = insulina;
        } else {
            int insulinaInt = (int) insulina;
            mRapidaSugerida = insulinaInt;
            mInsulinaTXT = String.valueOf(insulinaInt);
        }

        DialogInsulineCalculator myDialog;
        final float finalInsulina = insulina;
        myDialog = new DialogInsulineCalculator(this,
                mInsulinaTXT,
                mRatioChInsulina,
                mCorrectionBolo, mInsulinaActiva,
                getString(mConfig.getPais().equals("MX") ? R.string.carbs_insulin_ratio_mx : R.string.ratio_insuline_ch),
                getString(mConfig.getPais().equals("MX") ? R.string.active_insuline_mx : R.string.active_insuline),
                new OnAcceptInsulineListener() {
                    @Override
                    public void onAccetedInsuline() {
                        mBolusShowUp = true;
                        if (finalInsulina > 0) {
                            mToggleInsulin.setChecked(true);
                            if (mConfig.getInsulin_decimal() > 0) {
                                DecimalFormat df = new DecimalFormat("#0.0");
                                String insu = df.format(finalInsulina).replace(",", ".");
                                mInsulinaEditText.setText(insu);
                            } else {
                                mInsulinaEditText.setText(String.valueOf((int) finalInsulina));
                            }

                            if (mToggleGlucose.isChecked() && mComidaId == 6) {
                                mComidaId = 7;
                                mSpinnerIngesta.setSelection(mComidaId);
                            }
                        }
                    }

                    @Override
                    public void onRejectedInsuline() {
                    }
                });
        myDialog.show();
    }

    /**
     * Sends the glucose in the integer scale, or 0 if the text doesn't parse. The decimal scale
     * uses round(x × 18), e.g. 5.5 gives 99.
     */
    @OnClick(R.id.last_results_button)
    public void showSimilarContols() {
        String valorGlucosa = Utils.getValueNoUnits(mEditTextGlucosa);
        float mGlucoseMgdl = 0;
        try {
            mGlucoseMgdl = mConfig.getGlucosa() == 0 ? Math.round(Float.valueOf(valorGlucosa))
                    : Math.round(Float.valueOf(valorGlucosa) * 18f) * 100f / 100f;
        } catch (Exception ex) {
            mGlucoseMgdl = 0;
        }
        Intent intent = new Intent(this, SimilarControlsActivity.class);
        intent.putExtra("glucosa_actual", mGlucoseMgdl);
        intent.putExtra("config", mConfig);
        intent.putExtra("comida_id", mComidaId);
        intent.putExtra("control_id", mControl.get_id());
        startActivity(intent);
    }

    /**
     * Opens the medication search with type 2 for pills and type 1 for both insulin fields; the
     * request code tells onActivityResult which field to fill.
     */
    @OnClick({R.id.pills_button, R.id.rapidaname, R.id.lentaname})
    public void onClickPills(View v) {
        Intent intent = new Intent(this, FarmacosSearcherActivity.class);
        switch (v.getId()) {
            case R.id.pills_button:
                intent.putExtra("medication_type", 2);
                startActivityForResult(intent, SEARCH_PILLS);
                break;
            case R.id.rapidaname:
                intent.putExtra("medication_type", 1);
                startActivityForResult(intent, SEARCH_INSULINA_RAPIDA);
                break;
            case R.id.lentaname:
                intent.putExtra("medication_type", 1);
                startActivityForResult(intent, SEARCH_INSULINA_LENTA);
                break;
        }
    }

    /**
     * Date picker limited to today. The chosen day keeps the existing time of day: the new stamp
     * is the chosen midnight plus (old stamp − old day start), so 14:30 on the 3rd moved to the
     * 5th gives 14:30 on the 5th.
     */
    @OnClick(R.id.btnFecha)
    public void onClickFecha() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1.
                int month = monthOfYear + 1;
                cfechaControl = Utils.pad(year) + Utils.pad(month) + Utils.pad(dayOfMonth);
                String fechaSeleccionada = Utils.pad(dayOfMonth) + "/" + Utils.pad(month) + "/" + Utils.pad(year);
                String hoy = Utils.getFormatedDate(new Date().getTime(), new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()));
                mFechaButton.setText(Utils.pad(dayOfMonth) + "/" + Utils.pad(month) + "/" + Utils.pad(year));
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = null;
                try {
                    date = format.parse(fechaSeleccionada);
                    mFechaControlTimeStamp = date.getTime() + mFechaControlTimeStamp - Utils.getTimeStampFromBeginingDay(mFechaControlTimeStamp);
                } catch (ParseException e) {
                }
                // a future hour is not allowed for today's date
                if (fechaSeleccionada.equals(hoy)) {
                    String horaSeleccionada = mHoraButton.getText().toString();
                    String horaActual = Utils.getFormatedDate(new Date().getTime(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    // Zero-padded HH:mm strings compare in time order. A later hour is clamped to
                    // now, and both timestamps are rebuilt from the day start plus the current
                    // hours and minutes.
                    if (horaSeleccionada.compareTo(horaActual) > 0) {
                        mHoraButton.setText(horaActual);
                        DateFormat formatHora = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        try {
                            date = formatHora.parse(horaActual);
                        } catch (ParseException e) {
                        }
                        mHoraControlTimeStamp = date.getTime();
                        mFechaControlTimeStamp = Utils.getTimeStampFromBeginingDay(mFechaControlTimeStamp) + TimeUnit.HOURS.toMillis(Integer.parseInt(horaActual.substring(0, 2))) + TimeUnit.MINUTES.toMillis(Integer.parseInt(horaActual.substring(3, 5)));
                    }
                }
            }
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mFechaControlTimeStamp);
        DatePickerDialog dialog = new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Time picker. When the button's date is today or later, a time after now is ignored without a
     * message. Dates are compared as yyyyMMdd strings, which sort like dates.
     */
    @OnClick(R.id.btnHora)
    public void onClickHora() {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String horaSeleccionada = Utils.pad(hourOfDay) + ":" + Utils.pad(minute);
                String fechaBoton = mFechaButton.getText().toString();
                // dd/MM/yyyy -> yyyyMMdd
                String fechaControl = fechaBoton.substring(6, 10) + fechaBoton.substring(3, 5) + fechaBoton.substring(0, 2);
                String horaActual = Utils.getFormatedDate(new Date().getTime(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                String fechaActual = Utils.getFormatedDate(new Date().getTime(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
                DebugLog.log("Hora actual: " + horaActual);
                DebugLog.log("Fecha actual: " + fechaActual);
                DebugLog.log("Fecha control: " + fechaControl);
                boolean horaValida = true;
                if (fechaControl.compareTo(fechaActual) >= 0) {
                    if (horaSeleccionada.compareTo(horaActual) > 0) {
                        DebugLog.log("Hora en el futuro");
                        horaValida = false;
                    } else {
                        DebugLog.log("Hora correcta");
                    }
                }
                if (horaValida) {
                    mHoraButton.setText(horaSeleccionada);
                    DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Date date = null;
                    try {
                        date = format.parse(horaSeleccionada);
                    } catch (ParseException e) {
                    }
                    // Parsing only HH:mm gives that hour on 1 January 1970, so the full timestamp
                    // is rebuilt from the day start plus the picked hours and minutes instead.
                    mHoraControlTimeStamp = date.getTime();
                    mFechaControlTimeStamp = Utils.getTimeStampFromBeginingDay(mFechaControlTimeStamp) + TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                }
            }
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mHoraControlTimeStamp);
        // The dialog opens at the current entry hour; 12- or 24-hour display follows the system
        // setting.
        new BoundTimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                android.text.format.DateFormat.is24HourFormat(this)).show();
    }

    /**
     * Number picker callback keyed by the field's view id. The field first gets the raw number,
     * then specific fields reformat it with units and may raise alerts or trigger the bolus
     * calculation.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        mChangeEditTexts = true;
        SDEditText editText = (SDEditText) findViewById(reference);
        if (editText != null) {
            // A zero decimal part shows a whole number, e.g. 120 rather than 120.0.
            if (decimal == 0) {
                editText.setText(String.valueOf(number));
            } else {
                editText.setText(String.valueOf(fullNumber));
            }
        }
        if (reference == R.id.Glucosa) {
            mEditTextGlucosa.setText(mConfig.getGlucosa() == 0 ? String.valueOf(number)
                    : String.valueOf(fullNumber) + " " + mUnidadesGlucosa);
            // Category 8 with a reading above 70, or above 3.8 on the decimal scale, shows the
            // hipoerror warning and stops here; accepting it still runs the calculation.
            if (mComidaId == 8 && (fullNumber > 70 || mConfig.getGlucosa() == 1 && fullNumber > 3.8)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.hipoerror))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (!mNotAutomatic) {
                                    calculationInsulin(null);
                                }
                            }
                        });
                builder.create().show();
                return;
            }

            // Before/after is read from the radio buttons when one of them is checked.
            if (mRadioButtonBefore.isChecked() || mRadioButtonAfter.isChecked()) {
                mCuando = mRadioButtonBefore.isChecked() ? 0 : 1;
            }
            DebugLog.log("Cuando: " + mCuando);

            // Because && binds tighter than ||, the integer-scale high check needs before or
            // unset, while on the decimal scale any reading above the converted gl_muyalta alerts
            // regardless of before/after.
            if (mCuando < 1 && fullNumber > mConfig.getGl_muyalta()
                    || mConfig.getGlucosa() == 1 && fullNumber > Utils.convertmmol(mConfig.getGl_muyalta())) {
                showAlertHighGlucose("");
                return;
            }

            DebugLog.log("Alerta baja");
            DebugLog.log("glucosa mgdl mmmol " + mConfig.getGlucosa());
            DebugLog.log("fullNumber " + fullNumber);
            DebugLog.log("gl_baja " + mConfig.getGl_baja());
            DebugLog.log("gl_post_baja " + mConfig.getGl_post_baja());
            // Low readings (only before or unset) preset a 15-minute reminder when none is chosen,
            // then warn; accepting runs the calculation unless disabled.
            if (mCuando < 1 && (mConfig.getGlucosa() == 0 && fullNumber < mConfig.getGl_baja()
                    || mConfig.getGlucosa() == 1 && fullNumber < Utils.convertmmol(mConfig.getGl_baja()))) {
                if (mSpinnerReminder.getSelectedItemPosition() == 0) {
                    mSpinnerReminder.setSelection(POSITION_15_MIN_REMINDER);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.glucose_too_low))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (!mNotAutomatic) {
                                    calculationInsulin(null);
                                }
                            }
                        });
                builder.create().show();
                return;
            }

            if (!mNotAutomatic) {
                calculationInsulin(null);
            }
        } else if (reference == R.id.Hidratos) {
            // Carbs use the whole number for grams and the full number for servings.
            mEditTextHidratos.setText((mConfig.getCh() == 0 ? number : fullNumber) + " " + mRaciones);
            if (!mNotAutomatic) {
                calculationInsulin(null);
            }
        } else if (reference == R.id.insulina_rapida) {
            String nombre = Utils.getMedicacionName(mInsulinasDatabase, mInsulinaRapidaTipo);
            String dosis = String.valueOf(fullNumber);
            // Entering rapid insulin with glucose on turns category 6 into 7, as accepting a bolus
            // does.
            if (mToggleGlucose.isChecked() && mComidaId == 6) {
                mComidaId = 7;
                mSpinnerIngesta.setSelection(7);
            }
        } else if (reference == R.id.insulina_lenta) {
            String nombre = Utils.getMedicacionName(mInsulinasDatabase, mInsulinaLentaTipo);
            String dosis = String.valueOf(fullNumber);
        } else if (reference == R.id.duracion_textView) {
            // Duration is shown in whole minutes.
            mDuracionEditText.setText(number + " " + getResources().getString(R.string.min));
        } else if (reference == R.id.weight_edittext) {
            mPesoEditText.setText(fullNumber + " " + getResources().getStringArray(R.array.kgs_array)[mConfig.getKgs()]);
        } else if (reference == R.id.pressure_high_edittext || reference == R.id.pressure_low_edittext) {
            editText.setText(fullNumber + " mmHg");
            if (!mTensionAltaEditText.getText().toString().matches("")
                    && !mTensionBajaEditText.getText().toString().matches("")) {
                String alta = mTensionAltaEditText.getText().toString();
                String baja = mTensionBajaEditText.getText().toString();
            }
        } else if (reference == R.id.ketone_edittext) {
            // Ketone values are truncated to one decimal, e.g. 1.27 becomes 1.2.
            mAcetonaEditText.setText(new DecimalFormat("#.#").format(Math.floor(fullNumber * 10) / 10) + " " + mUnidadesAcetona);
        } else if (reference == R.id.a1c_edittext) {
            // The HbA1c unit label matches the GB / unit-index rule of loadOtherLayouts.
            if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                mHba1cEditText.setText(fullNumber + " mmol");
            } else {
                mHba1cEditText.setText(fullNumber + " %");
            }
        } else if (reference == R.id.bmp_edittext) {
            mBmpEditText.setText(String.valueOf(number));
        }
    }

    /**
     * Warns about high glucose with the ketones text and an optional prefix; accepting runs the
     * calculation unless disabled. It presets the 120-minute reminder when none is chosen.
     */
    private void showAlertHighGlucose(String correccion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.warning))
                .setMessage(correccion + getString(R.string.ketones) + "\n\n" + getString(R.string.glucose_too_high))
                .setCancelable(false)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (!mNotAutomatic) {
                            calculationInsulin(null);
                        }
                    }
                });
        builder.create().show();
        if (mSpinnerReminder.getSelectedItemPosition() == 0) {
            mSpinnerReminder.setSelection(POSITION_120_MIN_REMINDER);
        }
    }

    /**
     * Loads the configured defaults for categories 0–5 (desayuno through recena); other categories
     * keep the previous doses and use 0 carbs. Medication codes are always reset to the desayuno
     * ones first.
     */
    public void recuperarInformacionComida(int comidaId) {
        float carbo;
        mInsulinaRapidaTipo = mConfig.getDesayuno_rapida_tipo();
        mInsulinaLentaTipo = mConfig.getDesayuno_lenta_tipo();

        switch (comidaId) {
            case 0:
                carbo = mConfig.getDesayuno_ch();
                mInsulinaLentaDose = mConfig.getDesayuno_lenta();
                mInsulinaLentaTime = mConfig.getDesayuno_lenta_time();
                mInsulinaRapidaDose = mConfig.getDesayuno_rapida();
                mInsulinaRapidaTime = mConfig.getDesayuno_rapida_time();
                break;
            case 1:
                carbo = mConfig.getAlmuerzo_ch();
                mInsulinaLentaDose = mConfig.getAlmuerzo_lenta();
                mInsulinaLentaTime = mConfig.getAlmuerzo_lenta_time();
                mInsulinaRapidaDose = mConfig.getAlmuerzo_rapida();
                mInsulinaRapidaTime = mConfig.getAlmuerzo_rapida_time();
                break;
            case 2:
                carbo = mConfig.getComida_ch();
                mInsulinaLentaDose = mConfig.getComida_lenta();
                mInsulinaLentaTime = mConfig.getComida_lenta_time();
                mInsulinaRapidaDose = mConfig.getComida_rapida();
                mInsulinaRapidaTime = mConfig.getComida_rapida_time();
                break;
            case 3:
                carbo = mConfig.getMerienda_ch();
                mInsulinaLentaDose = mConfig.getMerienda_lenta();
                mInsulinaLentaTime = mConfig.getMerienda_lenta_time();
                mInsulinaRapidaDose = mConfig.getMerienda_rapida();
                mInsulinaRapidaTime = mConfig.getMerienda_rapida_time();
                break;
            case 4:
                carbo = mConfig.getCena_ch();
                mInsulinaLentaDose = mConfig.getCena_lenta();
                mInsulinaLentaTime = mConfig.getCena_lenta_time();
                mInsulinaRapidaDose = mConfig.getCena_rapida();
                mInsulinaRapidaTime = mConfig.getCena_rapida_time();
                break;
            case 5:
                carbo = mConfig.getRecena_ch();
                mInsulinaLentaDose = mConfig.getRecena_lenta();
                mInsulinaLentaTime = mConfig.getRecena_lenta_time();
                mInsulinaRapidaDose = mConfig.getRecena_rapida();
                mInsulinaRapidaTime = mConfig.getRecena_rapida_time();
                break;
            default:
                carbo = 0;
                break;
        }

        // Without smart bolus, the rapid field gets the configured dose; with it, the field is
        // left for the calculator. DecimalFormat "#" rounds half-even, so 4.5 shows as 4 and 5.5
        // as 6.
        if (!mUseSmartBolusCalc) {
            DecimalFormat df;
            if (mConfig.getInsulin_decimal() > 0) {
                df = new DecimalFormat("#0.00");
            } else {
                df = new DecimalFormat("#");
            }
            String insu = df.format(mInsulinaRapidaDose).replace(",", ".");
            mInsulinaEditText.setText(insu);
            setTextView(R.id.rapidaname, Utils.getMedicacionName(mInsulinasDatabase, mInsulinaRapidaTipo));
        }
        // A basal dose of 0 clears the basal field.
        if (mInsulinaLentaDose > 0) {
            DecimalFormat df;
            if (mConfig.getInsulin_decimal() > 0) {
                df = new DecimalFormat("#0.00");
            } else {
                df = new DecimalFormat("#");
            }
            String insu = df.format(mInsulinaLentaDose).replace(",", ".");
            mInsulinaLentaEditText.setText(insu);
            setTextView(R.id.lentaname, Utils.getMedicacionName(mInsulinasDatabase, mInsulinaLentaTipo));
        } else {
            mInsulinaLentaEditText.setText("");
        }
        // Carbs are prefilled only when before is checked and the configured amount is positive.
        if (carbo > 0 && mRadioButtonBefore.isChecked()) {
            if (mConfig.getCh() == 0) {
                mEditTextHidratos.setText(String.valueOf((int) Math.floor(carbo)) + " " + mRaciones);
            } else {
                mEditTextHidratos.setText(String.format("%.1f", carbo / mConfig.getRatioserving()).replace(",", ".") + " " + mRaciones);
            }
        }

    }

    /**
     * Handles results from the camera, gallery, crop, menu and medication searches. Camera and
     * gallery results go on to the crop screen, whose result comes back here under
     * UCrop.REQUEST_CROP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                startCropActivity(cameraUri);
            }
        } else if (requestCode == SELECT_FILE) {
            if (data != null) {
                startCropActivity(data.getData());
            }
        }
        // The cropped bitmap goes into the slot named by image and is rewritten as that slot's
        // JPEG file at quality 100, where the menu and preview code look for it.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
            platoFoto = image;
            switch (platoFoto) {
                case "0":
                    mImagen0.setImageBitmap(bitmap);
                    mImagen0.setTag("1");
                    break;
                case "1":
                    mImagen1.setImageBitmap(bitmap);
                    mImagen1.setTag("1");
                    break;
                case "2":
                    mImagen2.setImageBitmap(bitmap);
                    mImagen2.setTag("1");
                    break;
                case "3":
                    mImagen3.setImageBitmap(bitmap);
                    mImagen3.setTag("1");
                    break;
            }
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), image + ".jpg");
            try {
                file.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }

        // After the meal composer, Picasso's cache is invalidated for each slot file so edited
        // photos reload, and mControl is replaced by the returned control.
        if (requestCode == MENU_SCREEN && resultCode == RESULT_OK) {
            if (hashMapPlatos == null) {
                hashMapPlatos = new HashMap<>();
            }
            hashMapPlatos = (HashMap<Integer, Url0>) data.getSerializableExtra("list_dishes_id_key");
            File imgFile0 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/0.jpg");
            Picasso.get().invalidate(imgFile0);
            if (imgFile0.exists()) {
                Picasso.get().load(imgFile0).resize(150, 150).into(mImagen0);
            }
            File imgFile1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1.jpg");
            Picasso.get().invalidate(imgFile1);
            if (imgFile1.exists()) {
                Picasso.get().load(imgFile1).resize(150, 150).into(mImagen1);
            }
            File imgFile2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/2.jpg");
            Picasso.get().invalidate(imgFile2);
            if (imgFile2.exists()) {
                Picasso.get().load(imgFile2).resize(150, 150).into(mImagen2);
            }
            File imgFile3 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/3.jpg");
            Picasso.get().invalidate(imgFile3);
            if (imgFile3.exists()) {
                Picasso.get().load(imgFile3).resize(150, 150).into(mImagen3);
            }
            // carbohidratosTotales is shown as returned, with the user's carb unit label.
            mEditTextHidratos.setText(String.valueOf(data.getFloatExtra("carbohidratosTotales", 0)) + " " + mRaciones);
            mControl = (Control) data.getSerializableExtra("control");
            mMealAdded = true;
        } else if (requestCode == SEARCH_PILLS && resultCode == RESULT_OK) {
            // A pill choice sets the code saved as pastillas_tipo.
            Medicacion medicacion = (Medicacion) data.getSerializableExtra("medication");
            mPastillasTipo = medicacion.getCode();
            setTextView(R.id.pills_button, medicacion.getName());
        } else if (requestCode == SEARCH_INSULINA_RAPIDA && resultCode == RESULT_OK) {
            Medicacion medicacion = (Medicacion) data.getSerializableExtra("medication");
            setTextView(R.id.rapidaname, medicacion.getName());
            // Picking an insulin sets a fixed duration of 4 for rapid and 24 for basal, in hours,
            // since calcularResidual multiplies the rapid time by 3600.
            mInsulinaRapidaTime = 4;
            if (medicacion.getCode() != mInsulinaRapidaTipo) {
                mInsulinaRapidaTipo = medicacion.getCode();
            }
        } else if (requestCode == SEARCH_INSULINA_LENTA && resultCode == RESULT_OK) {
            Medicacion medicacion = (Medicacion) data.getSerializableExtra("medication");
            setTextView(R.id.lentaname, medicacion.getName());
            mInsulinaLentaTime = 24;
            if (medicacion.getCode() != mInsulinaLentaTipo) {
                mInsulinaLentaTipo = medicacion.getCode();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks before leaving once a value has been entered or filled in from a device.
     */
    @Override
    public void onBackPressed() {
        if (mChangeEditTexts) {
            showSureLeaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Yes saves; no discards, going to HomeActivity first for a deep-linked launch.
     */
    private void showSureLeaveDialog() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.quit)
                .setMessage(R.string.sure_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickSave();
                    }

                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mIsFromDeepLink) {
                            startActivity(new Intent(NewLogActivity.this, HomeActivity.class));
                        }
                        finish();
                    }

                }).show();
    }

    /**
     * True when any of these eight text fields holds text.
     */
    private boolean checkFields() {
        return !mEditTextGlucosa.getText().toString().matches("") ||
                !mInsulinaEditText.getText().toString().matches("") ||
                !mDuracionEditText.getText().toString().matches("") ||
                !mInsulinaLentaEditText.getText().toString().matches("") ||
                !mPastillasEditText.getText().toString().matches("") ||
                !mPesoEditText.getText().toString().matches("") ||
                !mTensionAltaEditText.getText().toString().matches("") ||
                !mTensionBajaEditText.getText().toString().matches("");
    }

    /**
     * Entry point for the save button.
     */
    public void onClickSaveButton(View v) {
        DebugLog.log("click save button");
        clickSave();
    }

    @BindView(R.id.save_button)
    Button mSaveButton;

    /**
     * Fills glucose, trend, before/after and category, then calls saveControl, possibly after a
     * warning. Silent glucometer saves skip the warning and store cuando -1.
     */
    private void clickSave() {
        if (mToggleGlucose.isChecked()) {
            DebugLog.log("clickSave mToggleGlucose");
            if (!mSilence) {

                // Glucose is stored in the integer scale, rounded: 7.2 on the decimal scale
                // becomes round(129.6) = 130.
                float glucosa = Math.round(mConfig.getGlucosa() == 0 ? Utils.toFloat(Utils.getValueNoUnits(mEditTextGlucosa))
                        : Utils.toFloat(Utils.getValueNoUnits(mEditTextGlucosa)) * 18);
                mControl.setGlucosa(glucosa);
                // Trend is saved as a number from 7 (DOBLEUP) down to 1 (DOUBLEDOWN), with 0 for
                // none.
                switch (mTendencia) {
                    case DOBLEUP:
                        mControl.setTendencia(7);
                        break;
                    case UP:
                        mControl.setTendencia(6);
                        break;
                    case RISING:
                        mControl.setTendencia(5);
                        break;
                    case FLAT:
                        mControl.setTendencia(4);
                        break;
                    case FALLING:
                        mControl.setTendencia(3);
                        break;
                    case DOWN:
                        mControl.setTendencia(2);
                        break;
                    case DOUBLEDOWN:
                        mControl.setTendencia(1);
                        break;
                    case NONE:
                        mControl.setTendencia(0);
                        break;
                }

                if (mRadioButtonBefore.isChecked() || mRadioButtonAfter.isChecked()) {
                    mControl.setCuando(mRadioButtonBefore.isChecked() ? 0 : 1);
                } else {
                    mControl.setCuando(-1);
                }
                mControl.setIngesta(mComidaId);

                // Category 5 with glucose from 1 to 139, and configuration type other than 2,
                // shows an eat warning before saving: 15 above 100, otherwise 30, divided by
                // ratioserving into the int cantidad, e.g. 120 with ratio 10 gives 1.
                if (mComidaId == 5 && glucosa < 140 && glucosa > 0 && mConfig.getType() != 2) {
                    int cantidad = glucosa > 100 ? 15 : 30;
                    cantidad /= mConfig.getRatioserving();

                    String error = glucosa > 100 ? String.format(getString(R.string.new_control_night_must_eat_1),
                            Utils.toString(cantidad)) :
                            String.format(getString(R.string.new_control_night_must_eat_2),
                                    Utils.toString(cantidad));

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.warning));
                    builder.setMessage(error)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            saveControl();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    saveControl();
                }
            } else {
                // Silent saves keep the glucose set in checkArrivingFrom instead of reading the
                // field.
                mControl.setIngesta(mComidaId);
                mControl.setCuando(-1);
                saveControl();
            }
        } else {
            DebugLog.log("clickSave else");
            // Without glucose, the category is kept only when carbs were typed; otherwise both the
            // control and mComidaId get -1.
            if (mEditTextHidratos.getText().toString().trim().length() > 0) {
                mControl.setIngesta(mComidaId);
            } else {
                mControl.setIngesta(-1);
                mComidaId = -1;
            }
            saveControl();
        }
    }

    /**
     * Copies the visible sections into mControl, zeroing most hidden ones, then fills the date
     * fields, states, tags, auto flag and reminder, handles HbA1c and sends. It refuses with an
     * alert when fieldsOk finds no toggled section with a value.
     */
    private void saveControl() {
        DebugLog.log("saveControl");
        if (fieldsOk()) {

            // A hidden meal section leaves hidratos as already set, for example by SmartBolus or
            // the menu result.
            if (mComidaLayout.getVisibility() == View.VISIBLE) {
                mControl.setHidratos(mConfig.getCh() == 0 ? Utils.toFloat(Utils.getValueNoUnits(mEditTextHidratos))
                        : Utils.toFloat(Utils.getValueNoUnits(mEditTextHidratos)) * mConfig.getRatioserving());
            }

            if (mInsulinaLayout.getVisibility() == View.VISIBLE) {
                Float rapida = Utils.toFloat(mInsulinaEditText.getText().toString().replace(",", "."));
                Float lenta = Utils.toFloat(mInsulinaLentaEditText.getText().toString().replace(",", "."));

                // A checked priming switch stores the dose as negative, which loadInsulinaLayout
                // reads back as priming.
                rapida = primingRapidswitch.isChecked() ? rapida * -1 : rapida;
                lenta = primingBasalswitch.isChecked() ? lenta * -1 : lenta;
                mControl.setRapida(rapida);
                mControl.setLenta(lenta);
                mControl.setInsulina_lenta_time(mInsulinaLentaTime);
                mControl.setInsulina_lenta_tipo(mInsulinaLentaTipo);
                mControl.setInsulina_rapida_time(mInsulinaRapidaTime);
                mControl.setInsulina_rapida_tipo(mInsulinaRapidaTipo);
                mControl.setRapida_sugerida(mRapidaSugerida);
            } else {
                mControl.setRapida(0f);
                mControl.setLenta(0f);
            }

            if (mPillsLayout.getVisibility() == View.VISIBLE) {
                mControl.setPastillas(Utils.toInt(mPastillasEditText.getText().toString()));
                mControl.setPastillas_tipo(mPastillasTipo);
            } else {
                mControl.setPastillas(0);
                mControl.setPastillas_tipo(0);
            }

            if (mExerciseLayout.getVisibility() == View.VISIBLE) {
                switch (mExerciseRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.intense_radioButton:
                        mControl.setEjercicio(5);
                        break;
                    case R.id.moderate_radioButton:
                        mControl.setEjercicio(3);
                        break;
                    case R.id.light_radioButton:
                        mControl.setEjercicio(1);
                        break;
                }

                // Exercise with no category files the entry under category 10.
                if (mExerciseRadioGroup.getCheckedRadioButtonId() != -1) {
                    if (mComidaId == -1) {
                        mComidaId = 10;
                        mControl.setIngesta(mComidaId);
                    }
                }

                // Duration is the field's number without its min label.
                mControl.setDuracion(Utils.toInt(Utils.getValueNoUnits(mDuracionEditText)));
            } else {
                mControl.setEjercicio(0);
                mControl.setDuracion(0);
            }

            // Weight in pounds is converted with Utils.pound2kg and stored rounded to 2 decimals.
            // A weight dated after the configuration's last update (compared in seconds) also
            // updates mConfig, which finishActivity sends.
            if (mWeightLayout.getVisibility() == View.VISIBLE) {
                float peso = Utils.round(mConfig.getKgs() == 0 ? Utils.toFloat(Utils.getValueNoUnits(mPesoEditText)) :
                        (float) Utils.pound2kg(Utils.toFloat(Utils.getValueNoUnits(mPesoEditText))), 2);
                mControl.setPeso(peso);
                if (mConfig.getUpdated() < (mFechaControlTimeStamp / 1000)) {
                    mConfig.setPeso(peso);
                    mSendConfig = true;
                }
            } else {
                mControl.setPeso(0f);
            }

            // Pulse is saved together with blood pressure.
            if (mBloodPressureLayout.getVisibility() == View.VISIBLE) {
                mControl.setTension_alta(Utils.toFloat(Utils.getValueNoUnits(mTensionAltaEditText)));
                mControl.setTension_baja(Utils.toFloat(Utils.getValueNoUnits(mTensionBajaEditText)));
                mControl.setBpm(Utils.toInt(mBmpEditText.getText().toString()));
            } else {
                mControl.setTension_alta(0f);
                mControl.setTension_baja(0f);
                mControl.setBpm(0);
            }

            if (mKetoneLayout.getVisibility() == View.VISIBLE) {
                mControl.setAcetona(Utils.toFloat(Utils.getValueNoUnits(mAcetonaEditText)));
            } else {
                mControl.setAcetona(0f);
            }

            mControl.setUser(mConfig.getUsername());
            // fecha is the day start and hora the offset into the day, e.g. 08:15 gives 29,700,000
            // ms.
            mControl.setFecha(Utils.getTimeStampFromBeginingDay(mFechaControlTimeStamp));
            mControl.setHora((long) Math.round(mFechaControlTimeStamp - Utils.getTimeStampFromBeginingDay(mFechaControlTimeStamp)));
            String hora_definitiva = mHoraButton.getText().toString();
            // Hour text that doesn't match H:mm or HH:mm with hours 0–23 falls back to the current
            // time.
            if (!hora_definitiva.matches("^([0-9]|0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]$")) { // Regex de validación de rangos y patrón
                hora_definitiva = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date().getTime());
            }
            DebugLog.log("fecha para guardar: " + Utils.getFormatedDate(mFechaControlTimeStamp, new SimpleDateFormat("yyyyMMdd")));
            DebugLog.log("fecha para guardar: " + cfechaControl);

            mControl.setChora(hora_definitiva);
            mControl.setCfecha(cfechaControl);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mFechaControlTimeStamp);
            // The month is stored 1-based; WEEK_OF_YEAR follows the default locale's week rules.
            mControl.setMes(c.get(Calendar.MONTH) + 1);
            mControl.setYear(c.get(Calendar.YEAR));
            mControl.setSemana(c.get(Calendar.WEEK_OF_YEAR));

            // Checked emotion buttons are stored as the string built by Utils.getStatesToSave.
            if (mEmotionsRecyclerView.getAdapter() != null) {
                mControl.setEstados(Utils.getStatesToSave(((EmotionsAdapter) mEmotionsRecyclerView.getAdapter()).getButtonsChecked()));
            }

            mControl.setComentarios(mComentariosEditText.getText().toString());
            boolean mHayComentarios = !mComentariosEditText.getText().toString().equals("");

            // Tags are saved from the chips and also passed to the view model, which supplies the
            // suggestions.
            mControl.setTags(Utils.getTagsToSave(mNachoTextView.getChipValues()));

            boolean mHayTags = !Utils.getTagsToSave(mNachoTextView.getChipValues()).equals("");

            mNewControlViewModel.setTags(mNachoTextView.getChipValues());

            // auto is S or N for the glucose origin, unless an R or L from an edited entry
            // overrides it.
            mControl.setAuto(mAutomaticoGlucosa ? "S" : "N");
            if (!mAutomaticoInsulina.equals("")) {
                mControl.setAuto(mAutomaticoInsulina);
            }
            int reminder = 0;

            // The alarm fires position × 15 minutes from now, e.g. position 4 gives 60 minutes,
            // and broadcasts Reminder with type "0".
            if (mSpinnerReminder.getSelectedItemPosition() > 0) {
                reminder = mSpinnerReminder.getSelectedItemPosition();
                int minutos = mSpinnerReminder.getSelectedItemPosition() * 15;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, minutos);
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, Reminder.class);
                    intent.putExtra("type", "0");
                    PendingIntent pIntent = PendingIntent.getBroadcast(this, REMINDER_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
                }
            }
            mControl.setReminder(reminder);

            // New entries get created and updated set to now; an existing guid refreshes updated,
            // and a null guid becomes "".
            Long tsLong = Utils.unixTime() * 1000L;

            if (mControl.get_id() == null) {
                mControl.setCreated(tsLong);
                mControl.setUpdated(tsLong);
            }

            mControl.setSync_pending("N");
            if (mControl.getGuid() == null) {
                mControl.setGuid("");
            } else {
                mControl.setUpdated(tsLong);
            }

            if (!mAreoLastTest.equals("")) {
                Utils.savePreference(this, "areo_last_test", mAreoLastTest);
            }
            if (!glucoseSEQ_value.equals("")) {
                Utils.savePreference(this, glucoseSEQ, glucoseSEQ_value);
            }


            // HbA1c combined with any other toggle is sent as its own entry with category 11; when
            // editing, the main entry's HbA1c is cleared. HbA1c alone is stored on the main entry
            // with category 11.
            if (mToggleA1c.isChecked()) {
                DebugLog.log("a1c esta seleccionado");

                // Counts the other checked toggles to decide whether HbA1c needs its own entry.
                int componentes = 0;

                if (mToggleGlucose.isChecked())
                    componentes++;
                if (mToggleComida.isChecked())
                    componentes++;
                if (mToggleInsulin.isChecked())
                    componentes++;
                if (mTogglePills.isChecked())
                    componentes++;
                if (mToggleExercise.isChecked())
                    componentes++;
                if (mToggleWeight.isChecked())
                    componentes++;
                if (mToggleTension.isChecked())
                    componentes++;
                if (mToggleKetone.isChecked())
                    componentes++;

                if (componentes > 0) { //hay algun otro componente
                    DebugLog.log("a1c esta seleccionado y algun componente mas tambien");
                    if (mControl.get_id() != null) {
                        mControl.setHba1c(0f);
                    }

                    // The HbA1c entry copies the main entry's date fields, uses its created time
                    // for both created and updated, zeros the other values and is marked sync
                    // pending.
                    a1cControl = new Control();
                    a1cControl.setSemana(mControl.getSemana());
                    a1cControl.setMes(mControl.getMes());
                    a1cControl.setYear(mControl.getYear());
                    a1cControl.setCfecha(mControl.getCfecha());
                    a1cControl.setChora(mControl.getChora());
                    a1cControl.setAuto("N");
                    a1cControl.setFecha(mControl.getFecha());
                    a1cControl.setHora(mControl.getHora());
                    a1cControl.setCuando(-1);
                    a1cControl.setCreated(mControl.getCreated());
                    a1cControl.setUpdated(mControl.getCreated());
                    a1cControl.setStatus("O");
                    a1cControl.setEstados("");
                    a1cControl.setTags("");
                    a1cControl.setUser(mUser.getUsername());
                    a1cControl.setSync_pending("Y");

                    a1cControl.setHidratos(0f);
                    a1cControl.setRapida(0f);
                    a1cControl.setRapida_sugerida(0f);
                    a1cControl.setLenta(0f);
                    a1cControl.setGlucosa(0f);
                    a1cControl.setGuid("");
                    // HbA1c typed in mmol is stored as % via Utils.mmol2a1c.
                    if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                        a1cControl.setHba1c(Utils.mmol2a1c(Utils.toFloat(Utils.getValueNoUnits(mHba1cEditText))));
                    } else {
                        a1cControl.setHba1c(Utils.toFloat(Utils.getValueNoUnits(mHba1cEditText)));
                    }
                    a1cControl.setIngesta(11);
                    DebugLog.log(a1cControl.getJson());
                } else { //solo a1c
                    DebugLog.log("SOLO a1c esta seleccionado");
                    if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                        mControl.setHba1c(Utils.mmol2a1c(Utils.toFloat(Utils.getValueNoUnits(mHba1cEditText))));
                    } else {
                        mControl.setHba1c(Utils.toFloat(Utils.getValueNoUnits(mHba1cEditText)));
                    }
                    mControl.setIngesta(11);
                }
            }

            // The main entry is saved only after the HbA1c request reports FINISH, so the two go
            // out in order.
            if (a1cControl != null) {
                mNewControlViewModel.sendControlHttpObserving(a1cControl, null).observe(NewLogActivity.this, new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> result) {
                        if (result.getStatus() == NetworkState.FINISH) {
                            DebugLog.log("a1c http post completado");
                            savePendingControl();
                        }
                    }
                });
            } else {
                savePendingControl();
            }
        } else {
            Utils.showAlertMessage(getResources().getString(R.string.k_cant_save_empty_log), this);
        }
    }

    /**
     * True when at least one toggled section holds a value; carbs also pass when their numeric
     * value is positive.
     */
    private boolean fieldsOk() {
        boolean[] checkList = {
                (mToggleGlucose.isChecked() && !mEditTextGlucosa.getText().toString().matches("")),
                (mToggleComida.isChecked() && (!mEditTextHidratos.getText().toString().matches("") || Utils.toFloat(Utils.getValueNoUnits(mEditTextHidratos)) > 0)),
                (mToggleInsulin.isChecked() && (!mInsulinaLentaEditText.getText().toString().matches("") || !mInsulinaEditText.getText().toString().matches(""))),
                (mTogglePills.isChecked() && !mPastillasEditText.getText().toString().matches("")),
                (mToggleExercise.isChecked() && mExerciseRadioGroup.getCheckedRadioButtonId() != -1),
                (mToggleA1c.isChecked() && !mHba1cEditText.getText().toString().matches("")),
                (mToggleWeight.isChecked() && !mPesoEditText.getText().toString().matches("")),
                (mToggleTension.isChecked() && (!mTensionAltaEditText.getText().toString().matches("") || !mTensionBajaEditText.getText().toString().matches(""))),
                (mToggleKetone.isChecked() && !mAcetonaEditText.getText().toString().matches(""))};
        for (boolean check : checkList) {
            if (check) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the analytics event and hands the control and dish map to the view model. Silent saves
     * post a notification with the glucose and close; the others continue through
     * getControlsFromDB.
     */
    private void savePendingControl() {
        FirebaseAnalytics.getInstance(this).logEvent("NewLog_Saved", null);
        DebugLog.log("enviamos");
        mNewControlViewModel.sendControlHTTP(mControl, hashMapPlatos);
        if (mSilence) {
            String glucosaText = getString(R.string.glucose) + ": ";
            String msg = mConfig.getGlucosa() == 0 ? glucosaText + Utils.to0Decimal(mControl.getGlucosa()) + getString(R.string.boarding_mgdl)
                    :
                    glucosaText + Utils.getValueNoUnits(mEditTextGlucosa) + getString(R.string.boarding_mmol);
            NotificationHelper.sendNewControlNotification(this, msg, msg, mControl, R.drawable.gota, R.drawable.noti_glucometro);
            finish();
        } else {
            getControlsFromDB();
        }
    }

    /**
     * Loads all controls on the io scheduler and handles them on the main thread; both errors and
     * completion finish the activity.
     */
    private void getControlsFromDB() {
        mNewControlViewModel.getAllControls().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.Observer<List<Control>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Control> controls) {
                manageControls(controls);
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    /**
     * With two or more entries, ControlFelicidadesActivity is shown once, remembered by the
     * tip_control_close preference.
     */
    private void manageControls(List<Control> controls) {
        if (controls != null && !controls.isEmpty()) {
            int controlCount = controls.size();
            if (controlCount >= 2 && !Utils.getBooleanPreference(this, "tip_control_close")) {
                Utils.saveBooleanPreference(this, "tip_control_close", true);
                startActivity(new Intent(this, ControlFelicidadesActivity.class));
            }
        }
        finishActivity();
    }

    /**
     * Sends the configuration if a weight changed it. A first entry then gets the congratulations
     * screen; any other counts glucose entries from three months back to choose a motivation
     * screen, then finishes with RESULT_OK.
     */
    private void finishActivity() {
        DebugLog.log("finishActivity");
        if (mSendConfig) {
            mNewControlViewModel.sendConfig(mConfig);
        }

        if (mFirstControl && !mSilence) {
            startActivity(new Intent(this, CongratsFirstControlActivity.class));
            finish();
        } else {
            //Valoración progreso HBa1c
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -3);
            Date hace3Meses = calendar.getTime();
            SimpleDateFormat fechaSql = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String fechaHace3MesesStr = fechaSql.format(hace3Meses);
            mNewControlViewModel.getAvgGlucoseCount(fechaHace3MesesStr).observe(this, new Observer<ControlMin>() {
                @Override
                public void onChanged(@Nullable ControlMin controlMin) {
                    int count = controlMin.getCount();

                    Intent intent = new Intent(NewLogActivity.this, HBA1cMotivationActivity.class);
                    // Only counts of exactly 252, 126 or 10 trigger a screen; silent saves get a
                    // notification instead.
                    if (count == NUM_CONTROLS_HBA1C_CALCULATED) {
                        intent.putExtra(HBA1cMotivationActivity.NUM_CONTROLS_REF, NUM_CONTROLS_HBA1C_CALCULATED);

                        if (mSilence) {
                            NotificationHelper.showNotification(NewLogActivity.this, getString(R.string.congratulations), getString(R.string.hba1c_message3), R.drawable.felicidades, intent);
                        } else {
                            startActivity(intent);
                        }
                    } else if (count == NUM_CONTROLS_HBA1C_HALF) {
                        intent.putExtra(HBA1cMotivationActivity.NUM_CONTROLS_REF, NUM_CONTROLS_HBA1C_HALF);
                        if (mSilence) {
                            NotificationHelper.showNotification(NewLogActivity.this, getString(R.string.excellent), getString(R.string.hba1c_message2), R.drawable.luz, intent);
                        } else {
                            startActivity(intent);
                        }
                    } else if (count == NUM_CONTROLS_HBA1C_INIT) {
                        intent.putExtra("num_controls", NUM_CONTROLS_HBA1C_INIT);
                        if (mSilence) {
                            NotificationHelper.showNotification(NewLogActivity.this, getString(R.string.continue_), getString(R.string.hba1c_message1), R.drawable.luz, intent);
                        } else {
                            startActivity(intent);
                        }
                    }

                    // Deep-linked launches open HomeActivity before finishing.
                    if (mIsFromDeepLink) {
                        startActivity(new Intent(NewLogActivity.this, HomeActivity.class));
                    }

                    setResult(RESULT_OK);
                    DebugLog.log("getAvgGlucoseCount");
                    finish();
                }
            });

        }
    }

    @OnClick(R.id.info_imageview)
    public void onClickInfo(View v) {
        showTutorial();
    }

    @BindView(R.id.trenddown)
    ImageView trenddown;
    /**
     * Pulse field, saved as bpm with the blood pressure section.
     */
    @BindView(R.id.bmp_edittext)
    SDEditText mBmpEditText;


    /**
     * Toolbar home follows the back logic; every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return true;
    }

    /**
     * Three-step showcase over the meal toggle, one emotion button and the save button, skipping
     * the emotion step when its layout is gone; exceptions are only logged.
     */
    private void showTutorial() {
        try {

            // Showcase styling: 300 ms delay, translucent dark mask, 10 px shape padding.
            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(300);
            config.setMaskColor(Color.parseColor("#90303030"));
            config.setContentTextColor(Color.WHITE);
            config.setDismissTextColor(Color.parseColor("#afca0b"));
            config.setShapePadding(10);

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);

            sequence.setConfig(config);

            sequence.addSequenceItem(mToggleComida, getString(R.string.tutorial_alert_add_categories), getString(R.string.next));
            if (mEmotionsLayout.getVisibility() != View.GONE) {
                // Highlights the emotion child at mRecyclerTutorialPosition, 4 by default.
                sequence.addSequenceItem(mEmotionsRecyclerView.getChildAt(mRecyclerTutorialPosition), getString(R.string.tutorial_alert_feelings), getString(R.string.next));
            }

            sequence.addSequenceItem(mSaveButton, getString(R.string.tutorial_alert_save), getString(R.string.finish));

            sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                @Override
                public void onDismiss(MaterialShowcaseView materialShowcaseView, int i) {
                    // Scrolls back to the top after the item at index 2 is dismissed.
                    if (i == 2) {
                        ObjectAnimator.ofInt(mScrollView, "scrollY", 0).setDuration(400).start();
                    }
                }
            });

            sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
                @Override
                public void onShow(MaterialShowcaseView itemView, int position) {
                    // Step 0 scrolls to the top; step 1 scrolls to the emotions list.
                    if (position == 0) {
                        mScrollView.scrollTo(0, 0);
                        ObjectAnimator.ofInt(mScrollView, "scrollY", 0).setDuration(400).start();
                    }
                    if (position == 1) {
                        int[] location = new int[2];
                        mEmotionsRecyclerView.getLocationOnScreen(location);
                        scrollViewToRecycler();
                    }
                }
            });
            sequence.start();
        } catch (Exception e) {
            DebugLog.log("error al mostrar el tutorial " + e.getMessage());
        }
    }

    /**
     * Scrolls the ScrollView to the recycler's screen coordinates.
     */
    private void scrollViewToRecycler() {
        int[] location = new int[2];
        mEmotionsRecyclerView.getLocationOnScreen(location);
        mScrollView.scrollTo(location[0], location[1]);
    }

    /**
     * Zero-distance 10 ms translate used as the tooltip's exit animation, kept after it ends.
     */
    private Animation getAnimation() {
        Animation mAnimation = new TranslateAnimation(0, 0, 0, 0);
        mAnimation.setDuration(10);
        mAnimation.setFillAfter(true);
        mAnimation.setInterpolator(new BounceInterpolator());
        return mAnimation;
    }

    /**
     * Sums rapid insulin still active from other entries with linear decay: remaining = dose −
     * elapsed × dose / duration, rounded to 0.1. Duration is insulina_rapida_time hours, or 4
     * hours when not positive. Example: 6 units, 4 h, 1 h elapsed gives 6 − 1.5 = 4.5. Entries
     * matching controlID, past their duration, in the future or with an unparsable date are left
     * out.
     */
    private float calcularResidual(List<Control> controles, long controlID) {
        float insulina_residual = 0;
        int num_controles = controles.size();
        if (num_controles > 0) {
            for (Control c : controles) {
                if (c.get_id() != controlID) {
                    String horaid = c.getChora();
                    String fechaid = c.getCfecha();
                    long segundos = 0;
                    float dose = c.getRapida(); //unidades
                    float duracion = c.getInsulina_rapida_time() * 60 * 60; //segundos
                    if (duracion <= 0) duracion = 14400f; //segundos
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
                        Date fecha_actual = new Date();
                        Date fecha_control = format.parse(fechaid + " " + horaid);
                        long diff = fecha_actual.getTime() - fecha_control.getTime();
                        segundos = TimeUnit.MILLISECONDS.toSeconds(diff);
                        DebugLog.log("Fechas: " + fecha_actual.getTime() + " - " + fecha_control.getTime() + " = " + segundos + " - insulina: " + String.valueOf(dose) + " - duracion: " + String.valueOf(duracion));
                    } catch (ParseException e) {
                    }

                    if (segundos > 0 && segundos < duracion) {
                        float residuo = dose - ((segundos * dose) / duracion);
                        residuo = Math.round(residuo * 10.0f) / 10.0f;
                        if (residuo > 0) {
                            insulina_residual += residuo;
                            DebugLog.log("Encontrado " + fechaid + " " + horaid + " unidades: " + dose + " duracion: " + duracion + " residuo: " + residuo + " insulina_residual: " + insulina_residual);
                        }
                    }
                }
            }
        }
        return insulina_residual;
    }

    /**
     * Slot 0: an empty slot (tag "0") opens the picker; a filled slot opens a preview whose delete
     * removes 0.jpg and marks the slot empty.
     */
    public void changePicture1(View view) {
        image = "0";
        if (view.getTag().toString().equals("0")) {
            selectImage();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_fotografia, null);
            builder.setView(v);
            TextView titulo = v.findViewById(R.id.titulo);
            ImageView foto = v.findViewById(R.id.foto);
            ImageView cerrar = v.findViewById(R.id.cerrar);
            ImageView borrar = v.findViewById(R.id.borrar);
            titulo.setText(getString(R.string.pplato));
            File imgFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "0.jpg");
            if (imgFile.exists()) {
                foto.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
            }
            AlertDialog dialog = builder.create();
            cerrar.setOnClickListener(v1 -> dialog.dismiss());
            // Delete removes the file and returns the slot to the empty image and tag.
            borrar.setOnClickListener(v12 -> {
                imgFile.delete();
                mImagen0.setImageResource(R.drawable.nueva_foto);
                mImagen0.setTag("0");
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Same as changePicture1, for slot 1 and 1.jpg.
     */
    public void changePicture2(View view) {
        image = "1";
        if (view.getTag().toString().equals("0")) {
            selectImage();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_fotografia, null);
            builder.setView(v);
            TextView titulo = v.findViewById(R.id.titulo);
            ImageView foto = v.findViewById(R.id.foto);
            ImageView cerrar = v.findViewById(R.id.cerrar);
            ImageView borrar = v.findViewById(R.id.borrar);
            titulo.setText(getString(R.string.splato));
            File imgFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1.jpg");
            if (imgFile.exists()) {
                foto.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
            }
            AlertDialog dialog = builder.create();
            cerrar.setOnClickListener(v1 -> dialog.dismiss());
            borrar.setOnClickListener(v12 -> {
                imgFile.delete();
                mImagen1.setImageResource(R.drawable.nueva_foto);
                mImagen1.setTag("0");
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Same as changePicture1, for slot 2 and 2.jpg.
     */
    public void changePicture3(View view) {
        image = "2";
        if (view.getTag().toString().equals("0")) {
            selectImage();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_fotografia, null);
            builder.setView(v);
            TextView titulo = v.findViewById(R.id.titulo);
            ImageView foto = v.findViewById(R.id.foto);
            ImageView cerrar = v.findViewById(R.id.cerrar);
            ImageView borrar = v.findViewById(R.id.borrar);
            titulo.setText(getString(R.string.postre));
            File imgFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2.jpg");
            if (imgFile.exists()) {
                foto.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
            }
            AlertDialog dialog = builder.create();
            cerrar.setOnClickListener(v1 -> dialog.dismiss());
            borrar.setOnClickListener(v12 -> {
                imgFile.delete();
                mImagen2.setImageResource(R.drawable.nueva_foto);
                mImagen2.setTag("0");
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Same as changePicture1, for slot 3 and 3.jpg.
     */
    public void changePicture4(View view) {
        image = "3";
        if (view.getTag().toString().equals("0")) {
            selectImage();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_fotografia, null);
            builder.setView(v);
            TextView titulo = v.findViewById(R.id.titulo);
            ImageView foto = v.findViewById(R.id.foto);
            ImageView cerrar = v.findViewById(R.id.cerrar);
            ImageView borrar = v.findViewById(R.id.borrar);
            titulo.setText(getString(R.string.kother));
            File imgFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "3.jpg");
            if (imgFile.exists()) {
                foto.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
            }
            AlertDialog dialog = builder.create();
            cerrar.setOnClickListener(v1 -> dialog.dismiss());
            borrar.setOnClickListener(v12 -> {
                imgFile.delete();
                mImagen3.setImageResource(R.drawable.nueva_foto);
                mImagen3.setTag("0");
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Offers camera, gallery or cancel. The camera needs the CAMERA permission; without it the
     * permission is requested, with a toast when a rationale should be shown, and no photo is
     * taken on this tap.
     */
    public void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.fromlibrary), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.addphoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if (ContextCompat.checkSelfPermission(NewLogActivity.this, android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(NewLogActivity.this,
                                android.Manifest.permission.CAMERA)) {
                            Toast.makeText(NewLogActivity.this,
                                    R.string.camera_des, Toast.LENGTH_LONG).show();
                        }
                        // The permission result arrives with request code CAMARA.
                        ActivityCompat.requestPermissions(NewLogActivity.this, new String[]{android.Manifest.permission.CAMERA}, CAMARA);
                    } else {
                        makePhoto();
                    }
                } else if (item == 1) {
                    choosePhoto();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * API 33 and above use the system photo picker, older versions the media store pick intent;
     * the result returns under SELECT_FILE.
     */
    private void choosePhoto() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select picture"), SELECT_FILE);
    }

    /**
     * Reserves a unique tmp_food*.jpg name in the pictures folder, deletes the empty file so the
     * camera can write it, and shares it through FileProvider with the package-name authority; the
     * uri is kept in cameraUri for onActivityResult.
     */
    private void makePhoto() {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile("tmp_food", ".jpg", storageDir);
            image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (image.exists()) {
            image.delete();
        }
        cameraUri = FileProvider.getUriForFile(this, "com.lorlemex.android", image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.putExtra("return data", true);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Square crop of at most 360×360, compressed as PNG into cache file tmp.jpg and returned under
     * UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "tmp.jpg"))).withAspectRatio(1, 1).withMaxResultSize(360, 360);
        UCrop.Options mOptions = new UCrop.Options();
        mOptions.setToolbarTitle(getString(R.string.editpicture));
        mOptions.setToolbarColor(ContextCompat.getColor(this, R.color.barlight));
        mOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        mOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        uCrop.withOptions(mOptions);
        uCrop.start(NewLogActivity.this);
    }

    /**
     * Removes slot files 0.jpg to 3.jpg and clears the control's image fields, so photos from an
     * earlier session don't attach to a new entry.
     */
    private void deletePictures() {
        File imgFile0 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/0.jpg");

        if (imgFile0.exists()) {
            imgFile0.delete();
        }

        File imgFile1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1.jpg");

        if (imgFile1.exists()) {
            imgFile1.delete();
        }

        File imgFile2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/2.jpg");

        if (imgFile2.exists()) {
            imgFile2.delete();
        }

        File imgFile3 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/3.jpg");

        if (imgFile3.exists()) {
            imgFile3.delete();
        }

        mControl.setImg1("");
        mControl.setImg2("");
        mControl.setImg3("");
        mControl.setImg4("");
    }

    @BindView(R.id.trendup)
    ImageView trendup;

    @BindView(R.id.trendrising)
    ImageView trendrising;

    @BindView(R.id.trendflat)
    ImageView trendflat;

    @BindView(R.id.trendfalling)
    ImageView trendfalling;

    /**
     * The tapped arrow's tag, 0 to 4, selects UP, RISING, FLAT, FALLING or DOWN; all icons are
     * reset first so only one looks selected. Any other tag keeps the previous trend.
     */
    public void selectTendencia(View view) {
        int tendencia = Integer.valueOf(view.getTag().toString()).intValue();
        trendup.setImageResource(R.drawable.up);
        trendrising.setImageResource(R.drawable.rising);
        trendflat.setImageResource(R.drawable.flat);
        trendfalling.setImageResource(R.drawable.falling);
        trenddown.setImageResource(R.drawable.down);
        DebugLog.log("Tendencia " + tendencia);
        switch (tendencia) {
            case 0:
                trendup.setImageResource(R.drawable.up_selected);
                mTendencia = SmartBolus.Tendencia.UP;
                break;
            case 1:
                trendrising.setImageResource(R.drawable.rising_selected);
                mTendencia = SmartBolus.Tendencia.RISING;
                break;
            case 2:
                trendflat.setImageResource(R.drawable.flat_selected);
                mTendencia = SmartBolus.Tendencia.FLAT;
                break;
            case 3:
                trendfalling.setImageResource(R.drawable.falling_selected);
                mTendencia = SmartBolus.Tendencia.FALLING;
                break;
            case 4:
                trenddown.setImageResource(R.drawable.down_selected);
                mTendencia = SmartBolus.Tendencia.DOWN;
                break;

        }
        DebugLog.log("Trend " + mTendencia);
    }

    /**
     * Exercise radio taps need no handling here; saveControl reads the checked button.
     */
    @OnClick({R.id.light_radioButton, R.id.moderate_radioButton, R.id.intense_radioButton})
    public void onExerciseCheckChange(RadioButton radioButton) {
    }
}
