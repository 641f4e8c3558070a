/*
 * Lets the user record a new glucose log entry (a Control) or edit an existing one, and proposes a
 * rapid-insulin dose. onCreate waits for the view model's config. Config drives loadExtras, which
 * builds the Control from the launching intent. The tramos list then drives setupViews, which
 * configures the fields and prefills them for a new or edited entry. Number dialogs report to
 * onDialogNumberSet, which raises range and trend alerts and calls calculateBolus; that combines
 * the matching tramo and the insulin still on board into a dose, confirmed by dialog or saved at
 * once in silent mode. checkAndSave and saveRecord copy the fields into the Control, schedule an
 * optional alarm, send today's data to a connected watch and submit the record. The fields
 * timestamp, timeMillis, dateCode and mealIndex are shared by the pickers, spinners, calculator
 * and save path.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.DietaActivity;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.format.Time;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.utils.SpeechService;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import com.lorlemex.android.receivers.Reminder;
import com.lorlemex.android.R;
import com.ui.viewmodel.NewControlViewModel;
import com.lorlemex.android.ui.views.SDEditText;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.lorlemex.android.ui.adapters.ControlesSimilaresAdapter;
import android.app.TimePickerDialog;
import unnamed.InsulinConfirmDialog;
import unnamed.WearDataSender;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AnalyticsManager;
import unnamed.EventTracker;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.Notifier;
import unnamed.AppUtils;
import androidx.lifecycle.Observer;
import unnamed.ConfirmCallback;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ApiClient;

/**
 * Number-picker results from every SDEditText arrive in onDialogNumberSet. The Google API
 * connection callbacks do nothing, so every watch sender checks isConnected itself before sending.
 */
public class NewControlActivity extends GAnalyticsActivity implements NumberPickerDialogFragment.NumberPickerDialogHandler,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * ButterKnife fills these view fields in the bind call in onCreate. They are null until then,
     * so no code may touch them earlier.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.LayoutGlucosa) LinearLayout mLayoutGlucosa;
    @BindView(R.id.LayoutHidratos) LinearLayout mHidratosLayout;
    /**
     * setupViews gives each SDEditText a maximum, a decimal count, units and its own view id as
     * reference. onDialogNumberSet finds the edited view by the id it receives.
     */
    @BindView(R.id.Glucosa) SDEditText mEditTextGlucosa;
    @BindView(R.id.Hidratos) SDEditText mEditTextHidratos;
    @BindView(R.id.Cuando) Spinner mSpinnerCuando;
    @BindView(R.id.Ingesta) Spinner mSpinnerIngesta;
    @BindView(R.id.Reminder) Spinner mSpinnerReminder;
    @BindView(R.id.LayoutEjercicio) LinearLayout mEjercicioLayout;
    @BindView(R.id.Ejercicio) Spinner mSpinnerEjercicio;
    @BindView(R.id.LayoutInsulinas) LinearLayout mLayoutInsulinas;
    @BindView(R.id.LayoutAcetona) LinearLayout mLayoutAcetona;
    @BindView(R.id.LayoutPills) LinearLayout mLayoutPills;
    @BindView(R.id.LayoutPeso) LinearLayout mLayoutPeso;
    @BindView(R.id.Calcular_Insulina) Button mCalculInsulinaButton;
    @BindView(R.id.insulina_rapida) SDEditText mInsulinaEditText;
    @BindView(R.id.insulina_lenta) SDEditText mInsulinaLentaEditText;
    @BindView(R.id.Acetona) SDEditText mAcetonaEditText;
    @BindView(R.id.Pastillas) SDEditText mPastillasEditText;
    @BindView(R.id.Peso) SDEditText mPesoEditText;
    @BindView(R.id.Tension_alta) SDEditText mTensionAltaEditText;
    @BindView(R.id.Tension_baja) SDEditText mTensionBajaEditText;
    @BindView(R.id.hba1c) SDEditText mHba1cEditText;
    @BindView(R.id.LayoutTension) LinearLayout mLayoutTension;
    @BindView(R.id.Comentarios) EditText mComentariosEditText;
    @BindView(R.id.candado) ImageView mCandadoImageView;
    @BindView(R.id.fecha) Button mFechaButton;
    @BindView(R.id.hora) Button mHoraButton;
    @BindView(R.id.trend) ImageView mTrendImageView;
    @BindView(R.id.freestyle) TextView mFreeStyleTextView;
    @BindView(R.id.mealLayout) LinearLayout mAddMealLayout;
    @BindView(R.id.moreOptionsLayout) LinearLayout mMoreOptionsLayout;
    @BindView(R.id.moreOptions) Button mMoreOptionsButton;
    @BindView(R.id.hba1cLayout) LinearLayout mHba1cLayout;
    @BindView(R.id.reminderLayout) LinearLayout mReminderLayout;

    /**
     * Supplies user, config, tramos and the similar and today's entries as observable data, and
     * submits, saves or deletes controls.
     */
    private NewControlViewModel viewModel;
    /**
     * The entry being built or edited. loadExtras replaces it with a fresh or deserialised one,
     * onActivityResult replaces it with the meal screen's copy, and a null _id marks a new entry
     * throughout the class.
     */
    private Control control;
    private String language;
    private User user;
    private Config config;
    /**
     * Copied from the ARRIVING_FROM extra with null or empty turned into "". loadExtras,
     * setupViews and fillMealDefaults compare it by exact string.
     */
    private String arrivingFrom = null;
    private String glucometer = "";
    /**
     * Reading passed in by the intent: glucose in the configured unit for the meter and watch
     * flows, or the ketone value in the ketone flow. setupViews places it in the matching field
     * when it is above zero.
     */
    private float glucoseReading = 0;
    /**
     * Filled from the "registro" extra. saveRecord stores it in preferences under "areo_last_test"
     * when it is not empty.
     */
    private String areoRecord = "";
    private String displayDate = "";
    /**
     * Epoch millis of the record's date and time of day. saveRecord splits it into fecha, the
     * start of the day, and hora, the offset from that start. The date and time listeners rewrite
     * it.
     */
    private long timestamp = 0;
    /**
     * When false, calculateBolus skips calculateSmartBolus, so no dose is proposed. Only the meter
     * flow can clear it, from its controltype extra.
     */
    private boolean smartCalc = true;
    /**
     * Silent mode, from the meter extra. calculateBolus then saves with no confirm dialog, several
     * alerts are suppressed, and after saving a notification carries the result.
     */
    private boolean silence = false;
    /**
     * Meal position suggested by the launching notification, or -1 when there is none. setupViews
     * weighs it when it guesses the meal.
     */
    private int mealHint = -1;
    private GoogleApiClient apiClient;
    private boolean wearEnabled = false;
    private boolean pebbleEnabled = false;
    /**
     * 0 while the entry form is shown, 1 while the ViewFlipper shows similar entries. Back and
     * home return from 1 to 0, and calculateBolus proposes nothing while it is 1.
     */
    private int viewState = 0;
    /**
     * True for meter and ketone entries and for edited entries whose auto flag is "S". It shows
     * the lock icon and skips wiring the date and time pickers and the glucose field's fragment
     * manager. It is saved as "S" or "N".
     */
    private boolean automatic;
    private ProgressDialog progressDialog;
    /**
     * Only its "HH:mm" text is used: the saved chora, the tramo lookup in the dose code and the
     * watch START time all read it.
     */
    private long timeMillis = 0;
    /**
     * Durations and type codes of the rapid and slow insulin. They come from the first tramo, the
     * edited Control, the meal defaults or the insulin pickers (which set 4 and 24), and are saved
     * with the record.
     */
    private float rapidDuration = 0;
    private int rapidType = 0;
    private float slowDuration = 0;
    private int slowType = 0;
    /**
     * Formatted proposed dose, reused by the speech text, the watch messages and the silent-mode
     * notification.
     */
    private String insulinText = "";
    private String glucoseText;
    private String carbsLabel;
    private int pillType;
    /**
     * Position chosen in the meal spinner, updated by IngestaSelectedListener. Positions below 6
     * allow the calculator; 6 and 11 hide carbs and insulin and have them cleared on save; 11
     * shows only the HbA1c field.
     */
    private int mealIndex = -1;
    /**
     * Result of calculateTrend, saved as tendencia. The very-high and very-low glucose alerts
     * reset it to 0.
     */
    private int trend = 0;
    private String glucoseLabel;
    /**
     * yyyyMMdd text of the record date. It is saved as cfecha and forms the date part of the watch
     * START time.
     */
    private String dateCode;
    /**
     * Cleared when an entry is opened from the history. Selecting the stored meal then does not
     * overwrite saved carbs and slow insulin with meal defaults. Nothing in this class sets it
     * back to true.
     */
    private boolean spinnerListening = true;
    /**
     * Set once the meal screen returns a Control, and passed back to that screen on the next
     * visit.
     */
    private boolean editMeal;
    /**
     * Collects every emission of the tramos observer. The dose code scans it for the entry whose
     * start and end "HH:mm" contain the record's time.
     */
    private List<Tramo> tramos = new ArrayList<>();
    /**
     * Glucose in mg/dL, computed by checkAndSave just before the record is written.
     */
    private float glucoseValue = 0;
    /**
     * Starts as config calcular == 1 and is switched off when the tramos list arrives empty. It
     * gates the dose proposal and the correction message on position 7.
     */
    private boolean calculatorEnabled;
    /**
     * Parallel resource arrays: the name at an index is shown to the user and the code at the same
     * index is stored.
     */
    private String insulinCodes[];
    private String insulinNames[];
    private String pillCodes[];
    private String pillNames[];
    /**
     * Message set by calculateTrend, reset to empty whenever the returned trend is 0.
     */
    private String tendencyText;
    /**
     * Last proposed bolus. It is saved as rapida_sugerida even if the user types a different dose.
     */
    private float suggestedDose;
    /**
     * Whole-number roundings of the carb part, the correction part and the on-board insulin of the
     * last bolus, shown in the confirm dialog.
     */
    private String carbDoseText;
    private String correctionDoseText;
    private String iobText;
    private boolean ketone;

    /**
     * Reacts to the second spinner on the form.
     */
    public class CuandoSelectedListener implements
            AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 1 clears carbs only for a new entry, so an edited entry keeps its stored
            // carbs.
            if (pos == 1 && control.get_id() == null) setTextView(R.id.Hidratos, "");
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Reshapes the form for the chosen meal position and stores it in mealIndex. The listener also
     * fires for setSelection calls from setupViews and loadExtras.
     */
    public class IngestaSelectedListener implements
            AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Positions 0 to 5 force the glucose field visible. Other positions leave it as it
            // was.
            if (pos >= 0 && pos < 6) mEditTextGlucosa.setVisibility(View.VISIBLE);
            mHba1cLayout.setVisibility(View.GONE);
            // Positions 6 and 11 hide carbs, insulin, pills, the extra measures and the meal
            // button. Position 6 keeps glucose and the reminder; position 11 shows only the HbA1c
            // field.
            if (pos == 6 || pos == 11) {
                mMoreOptionsButton.setVisibility(View.GONE);
                mAddMealLayout.setVisibility(View.GONE);
                mSpinnerCuando.setVisibility(View.GONE);
                mEjercicioLayout.setVisibility(View.GONE);
                mLayoutInsulinas.setVisibility(View.GONE);
                mLayoutAcetona.setVisibility(View.GONE);
                mLayoutPeso.setVisibility(View.GONE);
                mLayoutTension.setVisibility(View.GONE);
                mLayoutPills.setVisibility(View.GONE);
                mHidratosLayout.setVisibility(View.GONE);
                mLayoutGlucosa.setVisibility(pos == 11 ? View.GONE : View.VISIBLE);
                mHba1cLayout.setVisibility(pos == 11 ? View.VISIBLE : View.GONE);
                mReminderLayout.setVisibility(pos == 11 ? View.GONE : View.VISIBLE);
            } else {
                // Meal defaults load only while spinnerListening is true. Otherwise reselecting
                // the stored meal of a history entry would overwrite its saved carbs and slow
                // insulin.
                if (spinnerListening) {
                    mEditTextGlucosa.requestFocus();

                    fillMealDefaults(pos);
                }
                mSpinnerCuando.setVisibility(View.VISIBLE);
                mEjercicioLayout.setVisibility(View.VISIBLE);
                mLayoutGlucosa.setVisibility(View.VISIBLE);
                mHidratosLayout.setVisibility(View.VISIBLE);
                // In this branch the optional sections are shown when their config switch is 1 and
                // otherwise left as they were; setupViews sets their initial visibility.
                if (config.getUse_rapida() == 1) mLayoutInsulinas.setVisibility(View.VISIBLE);
                if (config.getUse_acetone() == 1) mLayoutAcetona.setVisibility(View.VISIBLE);
                if (config.getUse_weight() == 1) mLayoutPeso.setVisibility(View.VISIBLE);
                if (config.getUse_pressure() == 1) mLayoutTension.setVisibility(View.VISIBLE);
                mReminderLayout.setVisibility(View.VISIBLE);
                mMoreOptionsButton.setVisibility(View.VISIBLE);
                mAddMealLayout.setVisibility(View.VISIBLE);
                if (config.getUse_pastilla() == 1) {
                    mLayoutPills.setVisibility(View.VISIBLE);
                }
            }
            // Positions 12, 7 and 8 hide the second spinner after the branch above has shown it.
            if (pos == 12 || pos == 7 || pos == 8) {
                mSpinnerCuando.setVisibility(View.GONE);
            }

            // Blank or unparsable text leaves 0, so no correction alert fires.
            float currentGlucose = 0;
            try {
                currentGlucose = Float.parseFloat(mEditTextGlucosa.getText().toString().replace(",", "."));
            } catch (NumberFormatException e) {
            }
            // On position 7 a high reading shows the correction text. 140 is the mg/dL threshold
            // and 7.8 the mmol/L one: with mmol configured, 8.2 passes through the second test.
            if (pos == 7 && (currentGlucose >= 140 || (config.getGlucosa() == 1 && currentGlucose >= 7.8))) {
                AppUtils.showAlert(buildCorrectionText(currentGlucose), NewControlActivity.this);
            }

            // mealIndex follows every selection, including the setSelection calls made while the
            // screen is set up.
            mealIndex = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Sets up the layout, bindings, resource arrays and the Wearable client, then hands over to
     * the view model observers. All form setup happens later, in setupViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nuevocontrol);
        progressDialog = new ProgressDialog(this);

        // Must run after setContentView so that the BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        setTitle(getString(R.string.new_test), mToolbar);

        // Names and codes come from two resource arrays that must keep the same length and order,
        // because the code looks them up by index.
        insulinNames = getResources().getStringArray(R.array.insulins_array);
        insulinCodes = getResources().getStringArray(R.array.insulins_array_code);

        pillNames = getResources().getStringArray(R.array.pills_array);
        pillCodes = getResources().getStringArray(R.array.pills_array_code);

        // Connected in onStart and disconnected in onStop. The connection callbacks are empty, so
        // senders check isConnected before each use.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Wearable.API)
                .build();

        viewModel = ViewModelProviders.of(this).get(NewControlViewModel.class);
        // user supplies the watch flags, the voice switch used by speak and the trend-alert
        // switch. Code that reads it before the first emission would find null.
        viewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User _user) {
                user = _user;
                if (user != null) {
                    wearEnabled = user.getWear() == 1;
                    pebbleEnabled = user.getPebble() == 1;
                }
            }

        });
        // setupViews needs both config and tramos. Config arrives first and loadExtras reads it,
        // then the tramos observer triggers setupViews. Each tramos emission appends to the list
        // and runs setupViews again. The tramos are observed once, on the first config.
        viewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(@Nullable Config _config) {
                // Tested before config is overwritten, because a non-null previous config is the
                // only sign that this is a later emission.
                boolean tramosObserved = config != null;
                config = _config;
                // loadExtras runs on every config emission and builds a fresh Control from the
                // intent each time. It reads config in the meter branch, so config must be
                // assigned first.
                loadExtras();
                calculatorEnabled = config.getCalcular() == 1;
                if (tramosObserved) return;
                viewModel.getTramos().observe(NewControlActivity.this, new Observer<List<Tramo>>() {
                    @Override
                    public void onChanged(@Nullable List<Tramo> tramos) {
                        NewControlActivity.this.tramos.addAll(tramos);
                        // An empty emission switches off the calculator. Otherwise the first
                        // tramo's rapid duration and type become the defaults, which the edit
                        // branch of setupViews then replaces with the saved Control's values.
                        if (tramos.size() == 0)
                            calculatorEnabled = false;
                        else {
                            rapidDuration = NewControlActivity.this.tramos.get(0).getDuracion_rapida();
                            rapidType = NewControlActivity.this.tramos.get(0).getRapida();
                        }
                        setupViews();
                    }
                });
            }
        });
        // Language passed with each text to the speech service.
        language = AppUtils.getLanguage(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In the similar-entries view, home slides back to the form and restores the title and the
        // up button; on the form it closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (viewState == 1) {
                    viewState = 0;
                    ViewFlipper viewFlipper = findViewById(R.id.nuevocontrol);
                    viewFlipper.setInAnimation(this, R.anim.push_right_in);
                    viewFlipper.setOutAnimation(this, R.anim.push_right_out);
                    viewFlipper.setDisplayedChild(viewState);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    ActivityCompat.invalidateOptionsMenu(this);
                    setTitle(getString(R.string.new_test), mToolbar);
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Resets both time fields to now and the Control to an empty one, then applies the
     * ARRIVING_FROM value. The checks are separate ifs, but each compares against a different
     * string, so at most one matches.
     */
    public void loadExtras() {
        Date now = new Date();
        timeMillis = now.getTime();
        timestamp = now.getTime();

        Bundle extras = getIntent().getExtras();
        control = new Control();
        if (extras != null) {
            arrivingFrom = extras.getString("ARRIVING_FROM");
            if (arrivingFrom == null || arrivingFrom.isEmpty()) arrivingFrom = "";
            // Editing from the history: the serialized Control replaces the empty one, and its _id
            // puts the rest of the screen into edit mode.
            if (arrivingFrom.equals("Historial")) {
                control = (Control) extras.getSerializable("control");
                setTitle(getString(R.string.edit_control_title), mToolbar);
                spinnerListening = false;
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Dismisses the notification with id 555, the same id the meter flow cancels.
                mNotificationManager.cancel(555);
                glucometer = control.getGlucometro();
                automatic = control.getAuto().equals("S");
            }
            if (arrivingFrom.equals("ListadoControles_Nuevo")) {
                // New entry for a chosen day: displayDate and dateCode come from the FECHA millis,
                // with the zero-based month raised by one. For new entries setupViews recomputes
                // both from timestamp, which this branch leaves at now.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(extras.getLong("FECHA"));
                displayDate = dateFormat.format(cal.getTime());
                dateCode = cal.get(Calendar.YEAR) + AppUtils.pad(cal.get(Calendar.MONTH) + 1) + AppUtils.pad(cal.get(Calendar.DAY_OF_MONTH));
            }
            if (arrivingFrom.equals("ControlOlvidado")) {
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
                // The "comida" extra becomes the meal hint used when setupViews guesses the meal.
                mealHint = extras.getInt("comida");
            }
            if (arrivingFrom.equals("Reminder")) {
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(11110);
            }
            // Ketone flow: the value goes into glucoseReading with ketone set. setupViews then
            // writes it to the ketone field instead of glucose and shows that section even when
            // config disables it.
            if (arrivingFrom.equals("Ketone")) {
                automatic = true;
                glucoseReading = extras.getFloat("ketone");
                areoRecord = extras.getString("registro");
                ketone = true;
            }
            // Forgotten slow insulin: the slow dose and the meal position come from the extras,
            // and the second spinner is put at 0.
            if (arrivingFrom.equals("Insulina lenta olvidada")) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(1556);
                mInsulinaLentaEditText.setText(String.valueOf(extras.getFloat("lenta")));
                mealIndex = extras.getInt("ingesta");
                mealHint = extras.getInt("ingesta");
                mSpinnerIngesta.setSelection(extras.getInt("ingesta"));
                mSpinnerCuando.setSelection(0);
                // A lenta of -1 writes an entry at once with a fixed comment and closes. This runs
                // before setupViews, with the current timestamp and this dateCode; glucoseValue is
                // still 0 because checkAndSave is skipped.
                if (extras.getFloat("lenta") == -1) {
                    Calendar cal = Calendar.getInstance();
                    dateCode = cal.get(Calendar.YEAR) + AppUtils.pad(cal.get(Calendar.MONTH) + 1) + AppUtils.pad(cal.get(Calendar.DAY_OF_MONTH));
                    mComentariosEditText.setText(getText(R.string.long_insulin_text_not_done));
                    saveRecord();
                    finish();
                }
            }
            // Meter flow: the glucose extra is chosen by the configured unit, mg/dL or mmol, which
            // is why config must already be set here.
            if (arrivingFrom.equals("Glucometer")) {
                automatic = true;
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(555);

                if (config.getGlucosa() == 0) {
                    glucoseReading = extras.getFloat("glucose");
                } else {
                    glucoseReading = extras.getFloat("mmol");
                }

                // Only controltype 7 or 1 keeps smartCalc on; any other type gets a glucose
                // readout with no proposed dose.
                smartCalc = extras.getInt("controltype") == 7 || extras.getInt("controltype") == 1;
                glucometer = extras.getString("glucometer");
                silence = extras.getBoolean("silence", false);
                // Both time fields take the meter's reading time, defaulting to now when the extra
                // is missing.
                timeMillis = extras.getLong("time", new Date().getTime());
                timestamp = extras.getLong("time", new Date().getTime());
                DebugLog.log("TIMESTAMP DE GLUCOMETRO:" + timestamp);
                DebugLog.log("SILENCE:" + silence);
                // One meter model also supplies a record string. Another supplies a message and a
                // trend code 0 to 4, each mapped to its own drawable; any other code leaves the
                // image without a background.
                if (glucometer.equals("GlucoMenAreo")) {
                    areoRecord = extras.getString("registro");
                }
                if (glucometer.equals("FreeStyleLibre")) {
                    mFreeStyleTextView.setText("FreeStyleLibre: " + extras.getString("message"));
                    mTrendImageView.setVisibility(View.VISIBLE);
                    switch (extras.getInt("trend")) {
                        case 0:
                            mTrendImageView.setBackgroundResource(R.drawable.trend0);
                            break;
                        case 1:
                            mTrendImageView.setBackgroundResource(R.drawable.trend1);
                            break;
                        case 2:
                            mTrendImageView.setBackgroundResource(R.drawable.trend2);
                            break;
                        case 3:
                            mTrendImageView.setBackgroundResource(R.drawable.trend3);
                            break;
                        case 4:
                            mTrendImageView.setBackgroundResource(R.drawable.trend4);
                            break;
                    }
                }
            }
            // The watch flow supplies only a glucose value, handled by setupViews like a meter
            // reading.
            if (arrivingFrom.equals("Wear")) {
                glucoseReading = extras.getFloat("glucose");
            }
        }
    }

    /**
     * Configures visibility, labels, number ranges and pickers, then fills the form either for a
     * new entry (no _id) or from the edited Control. It runs only after config and tramos are both
     * known, and again on each tramos emission.
     */
    public void setupViews() {
        mCandadoImageView.setVisibility((automatic) ? View.VISIBLE : View.GONE);
        mLayoutInsulinas.setVisibility((config.getUse_rapida()==0)?View.GONE:View.VISIBLE);
        mLayoutPills.setVisibility((config.getUse_pastilla()==0)?View.GONE:View.VISIBLE);
        // The ketone section also appears for the ketone flow, even when config turns it off.
        mLayoutAcetona.setVisibility((config.getUse_acetone()==0 && ketone==false)?View.GONE:View.VISIBLE);
        mLayoutPeso.setVisibility((config.getUse_weight()==0)?View.GONE:View.VISIBLE);
        mLayoutTension.setVisibility((config.getUse_pressure()==0)?View.GONE:View.VISIBLE);
        mLayoutGlucosa.setVisibility( (config.getBloodglucose()==0)?View.GONE:View.VISIBLE);

        String[] glucosaArray = getResources().getStringArray(R.array.glucosa_array);
        String[] hidratosArray = getResources().getStringArray(R.array.hidratos_array);
        // The label arrays are indexed by the config unit codes, so getGlucosa and getCh must be
        // valid indexes into them.
        glucoseLabel = glucosaArray[config.getGlucosa()];
        carbsLabel = hidratosArray[config.getCh()];

        mEditTextGlucosa.setHint(glucoseLabel);
        mEditTextHidratos.setHint(carbsLabel);

        // The manual calculate button is hidden when getPais is "US". The automatic calculation
        // from onDialogNumberSet still runs.
        mCalculInsulinaButton.setVisibility((config.getPais().equals("US")) ? View.GONE : View.VISIBLE);

        // Adapters are set before the listeners. Later setSelection calls in this method fire
        // IngestaSelectedListener, which may load meal defaults.
        AppUtils.setupSpinner(mSpinnerReminder, R.array.reminder_options, this);
        AppUtils.setupSpinner(mSpinnerCuando, R.array.cuando_array, this);
        AppUtils.setupSpinner(mSpinnerIngesta, R.array.categories_array, this);
        AppUtils.setupSpinner(mSpinnerEjercicio, R.array.ejercicio_array, this);
        mSpinnerCuando.setOnItemSelectedListener(new CuandoSelectedListener());
        mSpinnerIngesta.setOnItemSelectedListener(new IngestaSelectedListener());

        // Carbs: grams (getCh 0) up to 300 with no decimals, otherwise servings up to 30 with one
        // decimal.
        mEditTextHidratos.setMax((config.getCh() == 0) ? 300 : 30);
        mEditTextHidratos.setDecimal((config.getCh() == 0) ? 0 : 1);
        mEditTextHidratos.setUnidades((config.getCh() == 0) ? getString(R.string.grams) : getString(R.string.servings));
        mEditTextHidratos.setReference(mEditTextHidratos.getId());
        mEditTextHidratos.setFragmentManager(getSupportFragmentManager());

        // Glucose: mg/dL up to 500 as whole numbers, or mmol/L up to 28 with one decimal.
        mEditTextGlucosa.setMax((config.getGlucosa() == 0) ? 500 : 28);
        mEditTextGlucosa.setDecimal((config.getGlucosa() == 0) ? 0 : 1);
        mEditTextGlucosa.setUnidades(glucoseLabel);
        mEditTextGlucosa.setReference(mEditTextGlucosa.getId());

        // Automatic entries do not give the glucose field a fragment manager, unlike every other
        // number field here.
        if (!automatic) mEditTextGlucosa.setFragmentManager(getSupportFragmentManager());

        mHba1cEditText.setMax(12);
        mHba1cEditText.setMin(1);
        mHba1cEditText.setDecimal(1);
        mHba1cEditText.setUnidades("%");
        mHba1cEditText.setReference(mHba1cEditText.getId());
        mHba1cEditText.setFragmentManager(getSupportFragmentManager());

        // Rapid insulin goes up to 60 and slow up to 120. Both use one decimal unless
        // getInsulin_decimal is 0.
        mInsulinaEditText.setMax(60);
        mInsulinaEditText.setDecimal((config.getInsulin_decimal() == 0) ? 0 : 1);
        mInsulinaEditText.setReference(mInsulinaEditText.getId());
        mInsulinaEditText.setUnidades(getString(R.string.units));
        mInsulinaEditText.setFragmentManager(getSupportFragmentManager());

        mInsulinaLentaEditText.setMax(120);
        mInsulinaLentaEditText.setDecimal((config.getInsulin_decimal() == 0) ? 0 : 1);
        mInsulinaLentaEditText.setReference(mInsulinaLentaEditText.getId());
        mInsulinaLentaEditText.setUnidades(getString(R.string.units));
        mInsulinaLentaEditText.setFragmentManager(getSupportFragmentManager());

        mAcetonaEditText.setMax(15);
        mAcetonaEditText.setDecimal(1);
        mAcetonaEditText.setReference(mAcetonaEditText.getId());
        mAcetonaEditText.setFragmentManager(getSupportFragmentManager());

        mPesoEditText.setMax(300);
        mPesoEditText.setDecimal(1);
        mPesoEditText.setReference(mPesoEditText.getId());
        mPesoEditText.setFragmentManager(getSupportFragmentManager());
        mPesoEditText.setHint(getResources().getStringArray(R.array.kgs_array)[config.getKgs()]);

        mTensionAltaEditText.setMax(300);
        mTensionAltaEditText.setDecimal(0);
        mTensionAltaEditText.setReference(mTensionAltaEditText.getId());
        mTensionAltaEditText.setFragmentManager(getSupportFragmentManager());

        mTensionBajaEditText.setMax(180);
        mTensionBajaEditText.setDecimal(0);
        mTensionBajaEditText.setReference(mTensionBajaEditText.getId());
        mTensionBajaEditText.setFragmentManager(getSupportFragmentManager());

        mPastillasEditText.setMax(10);
        mPastillasEditText.setDecimal(1);
        mPastillasEditText.setReference(mPastillasEditText.getId());
        mPastillasEditText.setFragmentManager(getSupportFragmentManager());

        // calendar seeds the date dialog and cal2 the time dialog. Both start at now, and the
        // click listeners capture them.
        Date currentDate = new Date();
        final Calendar calendar = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();
        calendar.setTime(currentDate);
        cal2.setTime(currentDate);

        // Pickers are wired only for manual entries, so automatic ones keep the meter's date and
        // time.
        if (!automatic) {
            mFechaButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            NewControlActivity.this, dateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // The date dialog's upper limit is now, so future days cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog.show();
                }
            });
            mHoraButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // When editing, the time dialog starts from the saved hora instead of now.
                    if (control.get_id()!=null) {
                        Date d = new Date(control.getHora());
                        cal2.setTime(d);
                    }
                    TimePickerDialog timeSelectorDialog = new TimePickerDialog(
                            NewControlActivity.this, timeListener,
                            cal2.get(Calendar.HOUR_OF_DAY), cal2.get(Calendar.MINUTE),
                            android.text.format.DateFormat.is24HourFormat(NewControlActivity.this));
                    // timestamps is midnight of cal2's day. The dialog is re-set to cal2's time
                    // only for a new entry whose timestamp equals that midnight.
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                    String timestamp_str = AppUtils.pad(cal2.get(Calendar.DAY_OF_MONTH)) + "/" + AppUtils.pad(cal2.get(Calendar.MONTH) + 1) + "/" + AppUtils.pad(cal2.get(Calendar.YEAR));
                    Date timestamps = null;
                    try {
                        timestamps = dateFormat1.parse(timestamp_str);
                    } catch (ParseException e) {
                    }
                    if (control.get_id()==null && timestamp==timestamps.getTime()) {
                        timeSelectorDialog.updateTime(cal2.get(Calendar.HOUR_OF_DAY), cal2.get(Calendar.MINUTE));
                    }
                    timeSelectorDialog.show();
                }
            });
        }

        if (control.get_id() == null) {
            // Pantalla para nuevo control
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // displayDate and dateCode are rebuilt from timestamp, replacing whatever loadExtras
            // set.
            Date date = new Date(timestamp);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            displayDate = dateFormat.format(c.getTime());
            dateCode = c.get(Calendar.YEAR) + AppUtils.pad(c.get(Calendar.MONTH) + 1) + AppUtils.pad(c.get(Calendar.DAY_OF_MONTH));
            mFechaButton.setText(displayDate);

            GregorianCalendar gcalendar = new GregorianCalendar();
            // currentTime is the wall clock in HH:mm and is used only to guess the meal. The hour
            // button shows the record's own time in the device's time format.
            String currentTime = new SimpleDateFormat("HH:mm").format(gcalendar.getTime());
            java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getApplicationContext());
            mHoraButton.setText(timeFormat.format(date));
            // The forgotten slow insulin flow already took the meal from its extras.
            if (arrivingFrom.equals("Insulina lenta olvidada")) {
                mSpinnerIngesta.setSelection(mealIndex);
            } else {
                // Checks run from the last meal to the first, and each one that passes overwrites
                // mealIndex. So the earliest meal whose configured HH:mm is not before now wins,
                // and a hint wins only if no earlier meal's time is still ahead. At 10:15 with
                // times 09:00, 11:30, 14:00, 18:00, 21:00 and 23:00, the checks set 5, 4, 3, 2 and
                // 1, the first meal fails, and 1 remains.
                if (mealHint == 5) {
                    mealIndex = 5;
                } else if (config.getRecena_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 5;
                }

                if (mealHint == 4) {
                    mealIndex = 4;
                } else if (config.getCena_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 4;
                }

                if (mealHint == 3) {
                    mealIndex = 3;
                } else if (config.getMerienda_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 3;
                }

                if (mealHint == 2) {
                    mealIndex = 2;
                } else if (config.getComida_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 2;
                }

                if (mealHint == 1) {
                    mealIndex = 1;
                } else if (config.getAlmuerzo_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 1;
                }

                if (mealHint == 0) {
                    mealIndex = 0;
                } else if (config.getDesayuno_hora().compareTo(currentTime) >= 0) {
                    mealIndex = 0;
                }

                // After the last configured meal time nothing matches, mealIndex stays -1 and the
                // spinner keeps its position.
                if (mealIndex != -1) mSpinnerIngesta.setSelection(mealIndex);
            }

            // Meter and watch readings fill the glucose field and run the calculation at once.
            // mmol values show two decimals, for example 6.25; mg/dL values show none.
            if (glucoseReading > 0 && !ketone) {
                DecimalFormat df = new DecimalFormat("#");
                if (config.getGlucosa() == 1) df = new DecimalFormat("#0.00");
                mEditTextGlucosa.setText(df.format(glucoseReading));
                calculateBolus(false);
            }

            // Ketone values from 0.7 to below 1.7, and from 1.7 up, get different warnings that
            // must be accepted. Values below 0.7 get none.
            if (glucoseReading > 0 && ketone) {
                mAcetonaEditText.setText(String.valueOf(glucoseReading));
                if (glucoseReading >= 0.7 && glucoseReading < 1.7) {
                    AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
                    alertDialog2.setTitle(getString(R.string.warning))
                            .setMessage(getString(R.string.ketone_msg_alert1))
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, null);
                    AlertDialog alert2 = alertDialog2.create();
                    alert2.show();
                }
                if (glucoseReading >= 1.7) {
                    AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
                    alertDialog2.setTitle(getString(R.string.warning))
                            .setMessage(getString(R.string.ketone_msg_alert2))
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, null);
                    AlertDialog alert2 = alertDialog2.create();
                    alert2.show();
                }
            }
        } else {
            // Pantalla para editar control
            java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());
            // Edit mode: each stored measure is shown only when above zero, so a zero and an empty
            // field look the same.
            mFechaButton.setText(dateFormat.format(control.getFecha()));
            // timestamp is rebuilt as fecha plus hora, the reverse of the split in saveRecord.
            timestamp = control.getFecha()+control.getHora();
            calendar.setTimeInMillis(timestamp);
            dateCode = control.getCfecha();

            String chora = control.getChora();
            mHoraButton.setText(chora);

            SimpleDateFormat fd = new SimpleDateFormat("HH:mm");
            Date d = null;
            try {
                d = fd.parse(chora);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // timeMillis becomes the chora time on the epoch day. That is enough because later
            // code reads only its HH:mm text.
            timeMillis = d.getTime();

            mealIndex = control.getIngesta();
            // These setSelection calls fire the spinner listeners, but spinnerListening is false
            // for history edits, so no meal defaults load.
            mSpinnerIngesta.setSelection(mealIndex);
            mSpinnerCuando.setSelection(control.getCuando());
            mSpinnerEjercicio.setSelection(control.getEjercicio());

            rapidDuration = control.getInsulina_rapida_time();
            rapidType = control.getInsulina_rapida_tipo();

            slowType = control.getInsulina_lenta_tipo();
            slowDuration = control.getInsulina_lenta_time();

            setTextView(R.id.lentaname, AppUtils.getInsulinName(insulinCodes, insulinNames, slowType));

            pillType = control.getPastillas_tipo();
            String pillName = AppUtils.getInsulinName(pillCodes, pillNames, pillType);
            // A pill code of 0, or one with no name, shows the generic pills label.
            if (pillName.equals("") || pillType == 0) {
                setTextView(R.id.pastillaname, getString(R.string.pills));
            } else {
                setTextView(R.id.pastillaname, pillName);
            }

            if (control.getHidratos() > 0) {
                if (config.getCh() == 0) {
                    // Carbs are stored in grams. Servings mode divides by ratioserving: 45 g with
                    // ratioserving 10 shows 4.5.
                    mEditTextHidratos.setText(String.valueOf((int) Math.floor(control.getHidratos())));
                } else {
                    mEditTextHidratos.setText(String.format("%.1f", control.getHidratos() / config.getRatioserving()).replace(",", "."));
                }
            }

            if (control.getGlucosa() > 0) {
                if (config.getGlucosa() == 0) {
                    mEditTextGlucosa.setText(String.valueOf((int) Math.floor(control.getGlucosa())).replace(",", "."));
                } else {
                    // Glucose is stored in mg/dL and converted with AppUtils.toMmol for mmol
                    // display.
                    mEditTextGlucosa.setText(String.format("%.1f", AppUtils.toMmol(control.getGlucosa())).replace(",", "."));
                }
            }

            if (control.getPeso() > 0) mPesoEditText.setText(String.valueOf(control.getPeso()));
            if (control.getTension_alta() > 0) mTensionAltaEditText.setText(String.valueOf(control.getTension_alta()));
            if (control.getTension_baja() > 0) mTensionBajaEditText.setText(String.valueOf(control.getTension_baja()));
            if (control.getAcetona() > 0) {
                mLayoutAcetona.setVisibility(View.VISIBLE);
                mAcetonaEditText.setText(String.valueOf(control.getAcetona()));
            }
            if (control.getPastillas() > 0) mPastillasEditText.setText(String.valueOf(control.getPastillas()));

            if (control.getRapida() > 0) {
                // With decimal insulin configured, doses show two decimals, so 2.5 shows as 2.50.
                if (config.getInsulin_decimal() > 0) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    mInsulinaEditText.setText(df.format(control.getRapida()));
                } else {
                    mInsulinaEditText.setText(String.valueOf(control.getRapida()));
                }
            }

            if (control.getLenta() > 0) mInsulinaLentaEditText.setText(String.valueOf(control.getLenta()));

            // The text "null" in any letter case counts as no comment.
            if ((control.getComentarios() != null) && !control.getComentarios().toLowerCase().equals("null")) {
                mComentariosEditText.setText(control.getComentarios());
            } else {
                mComentariosEditText.setText("");
            }

            if (control.getHba1c() != 0) {
                mHba1cEditText.setText(String.valueOf(control.getHba1c()));
            }
        }
        // The rapid insulin name is set for both branches, from the tramo default or the edited
        // Control.
        setTextView(R.id.rapidaname, AppUtils.getInsulinName(insulinCodes, insulinNames, rapidType));
        // Opening from the HbA1c shortcut selects position 11, whose listener shows only that
        // field.
        if (arrivingFrom.equals("hba1c")) {
            mSpinnerIngesta.setSelection(11);
        }
    }

    /**
     * Fills slow insulin and carbs from the config defaults of meal position pos. Positions
     * outside 0 to 5 leave both at 0, so the fields are cleared.
     */
    public void fillMealDefaults(int pos) {
        float carbs = 0;
        float lenta = 0;
        // Slow duration and type come from the getDesayuno_lenta fields whatever pos is.
        slowDuration = config.getDesayuno_lenta_time();
        slowType = config.getDesayuno_lenta_tipo();

        switch (pos) {
            case 0: // Desayuno
                carbs = config.getDesayuno_ch();
                lenta = config.getDesayuno_lenta();
                break;
            case 1: // Almuerzo
                carbs = config.getAlmuerzo_ch();
                lenta = config.getAlmuerzo_lenta();
                break;
            case 2: // Comida
                carbs = config.getComida_ch();
                lenta = config.getComida_lenta();
                break;
            case 3: // Merienda
                carbs = config.getMerienda_ch();
                lenta = config.getMerienda_lenta();
                break;
            case 4: // Cena
                carbs = config.getCena_ch();
                lenta = config.getCena_lenta();
                break;
            case 5: // Recena
                carbs = config.getRecena_ch();
                lenta = config.getRecena_lenta();
                break;
        }

        // The forgotten slow insulin flow keeps the dose it loaded from its extras.
        if (!arrivingFrom.equals("Insulina lenta olvidada")) {
            if (lenta > 0) {
                DecimalFormat df;
                // A default of 12 shows as 12.00 with decimals on and 12 without.
                if (config.getInsulin_decimal() > 0) {
                    df = new DecimalFormat("#0.00");
                } else {
                    df = new DecimalFormat("#");
                }
                String lentastring = df.format(lenta);
                mInsulinaLentaEditText.setText(lentastring.replace(",", "."));
            } else {
                mInsulinaLentaEditText.setText("");
            }
        }

        // Carbs are prefilled only while the second spinner is at position 0; otherwise the field
        // is cleared.
        if (carbs > 0 && mSpinnerCuando.getSelectedItemPosition() == 0) {
            if ((config.getCh() == 0)) {
                mEditTextHidratos.setText(String.valueOf((int) Math.floor(carbs)));
            } else {
                mEditTextHidratos.setText(String.format("%.1f", (carbs / config.getRatioserving())).replace(",", "."));
            }
        } else {
            mEditTextHidratos.setText("");
        }
        setTextView(R.id.lentaname, AppUtils.getInsulinName(insulinCodes, insulinNames, slowType));
    }

    /**
     * Button handler. Passing true lets calculateBolus report a disabled calculator.
     */
    @OnClick(R.id.Calcular_Insulina)
    public void calculaInsulina() {
        calculateBolus(true);
    }

    /**
     * Reads glucose and carbs from the fields and, when allowed, proposes a rapid dose. It speaks
     * the glucose, informs the watch, and then either saves at once in silent mode or asks the
     * user to confirm. Nothing happens when the glucose field is blank or unreadable.
     */
    public void calculateBolus(boolean manualCalculation) {
        glucoseText = getString(R.string.glucose) + ": ";
        String glucoseTextPebble = getString(R.string.glucose) + " ";
        int glucose = 0;
        // mg/dL text must be a whole number. "120.5" fails to parse, leaves glucose at 0 and skips
        // the whole method.
        if (config.getGlucosa() == 0) {
            try {
                glucose = Integer.parseInt(mEditTextGlucosa.getText().toString().replace(",","."));
                glucoseText += glucose + " mg/dL. ";
                glucoseTextPebble += glucose;
            } catch (NumberFormatException e) {
            }
        } else {
            float g = 0;
            try {
                g = Float.parseFloat(mEditTextGlucosa.getText().toString().replace(",","."));
                glucoseText += g + " mmol/L. ";
                glucoseTextPebble += g;
            } catch (NumberFormatException e) {
            }
            // mmol/L becomes a whole mg/dL value for the checks: 7.5 becomes 135.
            glucose = Math.round(g * 18);
        }
        if (glucose != 0) {
            int cuando = mSpinnerCuando.getSelectedItemPosition();
            float carbs = 0;
            try {
                // Carbs stay in the field's unit here; calculateSmartBolus converts grams itself.
                carbs = Float.parseFloat(mEditTextHidratos.getText().toString());
            } catch (NumberFormatException e) {
            }
            if (carbs != 0 || glucose != 0) {
                // Calculo de insulina
                String timestampString = new SimpleDateFormat("HH:mm").format(timeMillis);

                // A dose is proposed only with the calculator and rapid insulin on, the second
                // spinner at 0, the form view showing and a meal position below 6.
                if (calculatorEnabled && config.getUse_rapida() == 1 && cuando == 0 && viewState == 0 && mealIndex < 6) {
                    float bolo = 0;
                    if (smartCalc) {
                        // Calcular bolo esperado con SmartBolusCalculator
                        DebugLog.log("Usar smartBolusCalculator para el calculo de insulina");
                        bolo = calculateSmartBolus(timestampString, glucose, carbs);
                    }
                    // A zero or negative result, including the case with no matching tramo, skips
                    // the dialog.
                    if (bolo > 0) {
                        // Mostrar dialogo para la aceptar/cancelar la insulina calculada
                        if (config.getInsulin_decimal() > 0) {
                            if (config.getInsulin_decimal() == 2) bolo = AppUtils.roundToHalf(bolo);
                            DecimalFormat ds = new DecimalFormat("#0.00");

                            insulinText = ds.format(bolo).replace(",", ".");
                            suggestedDose = bolo;
                        } else {
                            // Whole-unit mode truncates to an int; calculateSmartBolus has already
                            // rounded the value.
                            suggestedDose = (int) bolo;
                            insulinText = String.valueOf((int) bolo);
                        }

                        // Indicar valor calculado con TextToSpeech
                        speak(String.format(glucoseTextPebble + "." + getString(R.string.inyectar), insulinText));
                        // Anadir valor calculado a notificacion

                        if (user.getWear() == 1) {
                            // With the user's watch flag on, a connected client gets a
                            // notification in silent mode and a message on "/watch-only"
                            // otherwise. With the flag off, only silent mode sends the
                            // notification.
                            if (apiClient != null && apiClient.isConnected()) {
                                DebugLog.log("Enviar notificacion buildWearableOnlyNotification");
                                if (silence) {
                                    AppUtils.sendWearNotification(apiClient, this, getString(R.string.insuline), getString(R.string.insuline), glucoseText + String.format(getString(R.string.inyectar), insulinText));
                                } else {
                                    AppUtils.sendWearMessage(apiClient, getString(R.string.insuline), String.format(getString(R.string.inyectar), insulinText), "/watch-only");
                                }
                            }
                        } else {
                            if (silence) {
                                AppUtils.sendWearNotification(apiClient, this, getString(R.string.insuline), getString(R.string.insuline), glucoseText + String.format(getString(R.string.inyectar), insulinText));
                            }
                        }

                        // Silent mode saves at once without writing the dose into the rapid field.
                        // The record's rapida is then the field's current text, while
                        // suggestedDose holds the computed dose.
                        if (silence) {
                            checkAndSave();
                        } else {
                            // Hides the keyboard so it does not cover the confirm dialog.
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mEditTextGlucosa.getWindowToken(), 0);
                            // Final copy for the callback. On confirm the rapid field gets the
                            // dose in the same format as insulinText.
                            final float amount = bolo;
                            InsulinConfirmDialog insulinConfirmDialog = new InsulinConfirmDialog(this, insulinText, carbDoseText, correctionDoseText,
                                    iobText, new ConfirmCallback() {
                                @Override
                                public void onConfirmed() {
                                    if (amount > 0) {

                                        if (config.getInsulin_decimal() > 0) {
                                            DecimalFormat ds2 = new DecimalFormat("#0.00");
                                            String bolus = ds2.format(amount).replace(",", ".");
                                            mInsulinaEditText.setText(bolus);
                                        } else {

                                            mInsulinaEditText.setText(String.valueOf((int) amount));
                                        }
                                    }
                                }
                            });
                            insulinConfirmDialog.show();
                        }
                    } else {
                        // No se muestra dialogo, controles manuales o configuracion sin SBC
                        // Indicar valor calculado con TextToSpeech
                        speak(String.format(glucoseTextPebble));
                        // With no proposal, silent mode still saves the reading.
                        if (silence) {
                            checkAndSave();
                        }
                    }
                } else {
                    // No hay valor a calcular
                    // Indicar valor calculado con TextToSpeech
                    speak(String.format(glucoseTextPebble));
                    // Only a press of the button reports a disabled calculator, and it offers to
                    // open the bolus settings screen.
                    if (manualCalculation && calculatorEnabled == false) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setIcon(R.drawable.icon)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.not_configured)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(NewControlActivity.this, BolusActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    if (silence) {
                        checkAndSave();
                    }
                }
            }
        }
    }

    /**
     * Finds the tramo that covers the "HH:mm" timestamp and returns ratio × carbs + (glucose −
     * target) ÷ fsi − insulin on board, rounded to the insulin precision. Example: 60 g with
     * ratioserving 10 gives 6; ratio 1 gives 6; glucose 180, target 120 and fsi 40 add 1.5; 0.5 on
     * board leaves 7.0. It warns and returns 0 when the matches lack fsi or ratio, and returns 0
     * without a warning when there are no tramos.
     */
    private float calculateSmartBolus(String timestamp, float glucose, float carbs) {
        float bolo = 0;
        // Calculo de insulina segun SmartBolusCalculator
        float ratio = 0;
        float sensitivity = 0;
        float target = 120;

        // Grams are turned into servings before the ratio is applied.
        if (config.getCh() == 0) carbs = carbs / config.getRatioserving();
        // In mmol mode the default target and the mg/dL glucose from calculateBolus are both moved
        // to mmol/L. A tramo target replaces the default without conversion.
        if (config.getGlucosa() == 1) {
            target = (float) (120.0F / 18.0182);
            glucose = AppUtils.toMmol(glucose);
        }

        if (tramos != null && tramos.size() > 0) {
            float sensitivity2 = 0;
            float ratio2 = 0;
            for (int i = 0; i < tramos.size(); i++) { // Buscar si la hora actual esta dentro de un tramo horario
                String inicioTramo = tramos.get(i).getInicio();
                String finTramo = tramos.get(i).getFinal_();
                // Zero-padded "HH:mm" strings sort like times, so compareTo acts as a time
                // comparison.
                if (inicioTramo.compareTo(finTramo) <= 0) {
                    // inicio menor que final
                    if (timestamp.compareTo(inicioTramo) >= 0 && timestamp.compareTo(finTramo) <=0) {
                        sensitivity2 = tramos.get(i).getFsi();
                        ratio2 = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                } else {
                    // This branch handles a range that wraps past midnight, such as 22:00 to
                    // 06:00. 23:00 passes this test, 05:00 passes the next one, and 12:00 passes
                    // neither.
                    if (timestamp.compareTo(inicioTramo) >= 0 && timestamp.compareTo(finTramo) >= 0) {
                        sensitivity2 = tramos.get(i).getFsi();
                        ratio2 = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                    if (timestamp.compareTo(inicioTramo) <= 0 && timestamp.compareTo(finTramo) <= 0) {
                        sensitivity2 = tramos.get(i).getFsi();
                        ratio2 = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                }
            }
            // The loop does not stop at a match, so when ranges overlap the last matching tramo
            // wins. target keeps the default unless a matching tramo has one above zero.
            sensitivity = sensitivity2;
            ratio = ratio2;

            if (sensitivity == 0 || ratio == 0) {
                // No hay datos suficientes para calcular la insulina
                if (!silence) AppUtils.showAlert(getString(R.string.sbc_alert), this);
                return 0;
            }

            float carbDose = ratio * carbs;
            // Below the target the correction is negative and lowers the bolus.
            float correctionDose = (float) (glucose - target) / sensitivity;
            float iob = calculateActiveInsulin();
            DecimalFormat df = new DecimalFormat("#");
            bolo = carbDose + correctionDose - iob;
            // The texts are whole-number roundings for display, and on-board insulin is shown as a
            // negative number.
            iobText = String.valueOf(df.format(Math.round(iob>0?iob*-1:iob)));
            correctionDoseText = String.valueOf(df.format(Math.round(correctionDose)));
            carbDoseText = String.valueOf(df.format(Math.round(carbDose)));
        }

        // Decimal mode keeps one decimal: 7.26 becomes 72.6, rounds to 73 and ends as 7.3. Mode 2
        // then applies roundToHalf. Whole-unit mode rounds, so 7.5 becomes 8.
        if (config.getInsulin_decimal() > 0) {
            bolo = (float) Math.floor(Math.round(bolo * 10)) / 10;
            if (config.getInsulin_decimal() == 2) bolo = AppUtils.roundToHalf(bolo);
        } else {
            bolo = Math.round(bolo);
        }
        return bolo;
    }

    /**
     * Save button. The same checks run as for the silent save from calculateBolus.
     */
    @OnClick(R.id.SaveControl)
    public void saveControl() {
        checkAndSave();
    }

    /**
     * Prepares the fields, converts glucose to mg/dL, and on position 5 with a low-normal reading
     * makes the user acknowledge a warning first. Every other case saves at once.
     */
    protected void checkAndSave() {
        // Carbs and both insulin fields are cleared for positions 6 and 11 before saveRecord reads
        // them, so those records save zeros there.
        if (mealIndex == 6 || mealIndex == 11) {
            mEditTextHidratos.setText("");
            mInsulinaEditText.setText("");
            mInsulinaLentaEditText.setText("");
        }
        if (config.getGlucosa() == 0) {
            glucoseValue = Math.round(AppUtils.parseFloatOrZero(mEditTextGlucosa.getText().toString()));
        } else {
            // mmol text is multiplied by 18 and rounded: 6.2 gives 111.6, then 112. Blank or
            // unparsable text gives 0.
            glucoseValue = Math.round(AppUtils.parseFloatOrZero(mEditTextGlucosa.getText().toString()) * 18.0F);
        }
        // The warning appears only for readings from 1 to 139 mg/dL outside silent mode; above 100
        // it uses the first message. Saving waits for the accept button, and the dialog cannot be
        // cancelled.
        if (mealIndex == 5 && silence == false && (glucoseValue < 140 && glucoseValue > 0)) {
            String dialogMessage = "";
            if (glucoseValue > 100) {
                dialogMessage = getString(R.string.new_control_must_eat_1);
            } else {
                dialogMessage = getString(R.string.new_control_must_eat_2);
            }

            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
            alertDialog2.setTitle(getString(R.string.warning))
                    .setMessage(dialogMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            saveRecord();
                        }
                    });
            AlertDialog alert2 = alertDialog2.create();
            alert2.show();
        } else {
            saveRecord();
        }
    }

    /**
     * Copies the screen state into control, schedules the optional reminder, sends today's data to
     * the watch and submits the record. The screen closes when the submission completes.
     */
    private void saveRecord() {
        Long now = AppUtils.currentTimestamp();

        control.setUser(config.getUsername());

        // fecha is the start of the record's day and hora the millis since then: 14:30 gives
        // 52200000.
        control.setFecha(AppUtils.startOfDay(timestamp));
        control.setHora((long) Math.round(timestamp - AppUtils.startOfDay(timestamp)));
        control.setCfecha(dateCode);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date1 = new Date(timeMillis);
        // chora comes from timeMillis, so it follows the picker or meter time.
        control.setChora(dateFormat.format(date1));

        control.setCuando(mSpinnerCuando.getSelectedItemPosition());
        control.setIngesta(mealIndex);
        control.setGlucosa(glucoseValue);
        control.setRapida(AppUtils.parseFloatOrZero(mInsulinaEditText.getText().toString()));
        control.setEjercicio(mSpinnerEjercicio.getSelectedItemPosition());
        // Carbs are always stored in grams; servings are multiplied by ratioserving, so 4.5 × 10 =
        // 45.
        control.setHidratos((config.getCh() == 0) ? AppUtils.parseFloatOrZero(mEditTextHidratos.getText().toString()) : AppUtils.parseFloatOrZero(mEditTextHidratos.getText().toString()) * config.getRatioserving());

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        control.setYear(cal.get(Calendar.WEEK_OF_YEAR));
        control.setMes(cal.get(Calendar.MONTH) + 1);
        control.setYear(cal.get(Calendar.YEAR));

        control.setComentarios(mComentariosEditText.getText().toString());
        control.setAuto((automatic) ? "S" : "N");
        control.setLenta(AppUtils.parseFloatOrZero(mInsulinaLentaEditText.getText().toString()));
        control.setAcetona(AppUtils.parseFloatOrZero(mAcetonaEditText.getText().toString()));
        control.setPastillas(AppUtils.toInt(mPastillasEditText.getText().toString()));
        control.setPeso(AppUtils.parseFloatOrZero(mPesoEditText.getText().toString()));
        control.setTension_alta(AppUtils.parseFloatOrZero(mTensionAltaEditText.getText().toString()));
        control.setTension_baja(AppUtils.parseFloatOrZero(mTensionBajaEditText.getText().toString()));
        control.setHba1c(AppUtils.parseFloatOrZero(mHba1cEditText.getText().toString()));

        String minutes = "0";
        // The reminder label is cut at its first space, so a label starting "30 " saves 30. The
        // alarm is set at the record's timestamp, and only when that time lies in the future.
        if (mSpinnerReminder.getSelectedItemPosition()!=-1 && mSpinnerReminder.getSelectedItemPosition()!=0) {
            minutes = mSpinnerReminder.getSelectedItem().toString();
            minutes = minutes.substring(0,minutes.indexOf(" "));
            if (cal.getTimeInMillis() > System.currentTimeMillis()) {
                AlarmManager reminderManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                Intent alarmIntent = new Intent(this, Reminder.class);
                alarmIntent.putExtra("type", "0");
                // The fixed request code with FLAG_CANCEL_CURRENT makes a new reminder replace any
                // pending one from this code.
                PendingIntent pending = PendingIntent.getBroadcast(this, 11111, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                reminderManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
            }
        }
        control.setReminder(AppUtils.toInt(minutes));

        control.setTendencia(trend);
        control.setGlucometro(glucometer);
        control.setRapida_sugerida(suggestedDose);
        control.setInsulina_lenta_time(slowDuration);
        control.setInsulina_lenta_tipo(slowType);
        control.setInsulina_rapida_time(rapidDuration);
        control.setInsulina_rapida_tipo(rapidType);
        control.setPastillas_tipo(pillType);
        control.setSync_pending("Y");

        // Metadata
        control.setUpdated(now);
        // created is stamped only for new entries; updated is stamped on every save.
        if (control.get_id() == null) control.setCreated(now);
        control.setSync_pending("N");

        if (control.getGuid() == null) control.setGuid("");
        // The "registro" string from the intent is kept in preferences only when one was supplied.
        if (areoRecord.equals("") == false) {
            AppUtils.saveString(this, "areo_last_test", areoRecord);
        }


        // Guardar el valor en los controles de Android Wear
        if (wearEnabled) {
            // Today's entries are loaded by their yyyyMMdd code. Each emission appends to the same
            // list and sends the data again.
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            final String todayCode = sdf.format(date);
            final List<Control> todayControls = new ArrayList<>();
            viewModel.getControlsByTypeName(todayCode).observe(this, new Observer<List<Control>>() {
                @Override
                public void onChanged(@Nullable List<Control> controls) {
                    todayControls.addAll(controls);
                    sendDataToWear(todayControls);
                }
            });
        }

        // Runs a sync when a network is available, before the record is submitted.
        if (AppUtils.isConnected(this)) {
            AppUtils.syncData(this);
        }
        ApiClient.syncUser(user);
        // Submission runs on the io scheduler and reports on the main thread. onNext gives the
        // stored id, onComplete closes the screen, and onError only shows a toast and leaves the
        // screen open.
        viewModel.submitControl(control)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long controlId) {
                        DebugLog.log("SEGUIMIENTO ID:" + controlId);
                        control.set_id(controlId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                        Toast.makeText(NewControlActivity.this, R.string.save_ko, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Silent-mode entries end with a notification that states whether a bolus
                        // was given.
                        if (silence) {
                            // Enviar notificacion para indicar si es necesario realizar bolus
                            sendNotification();
                        }
                        // After completion, a connected device deletes this control through the
                        // view model; offline, it is marked pending and saved again.
                        if (AppUtils.isConnected(NewControlActivity.this)) {
                            viewModel.deleteControl(control);
                        } else {
                            control.setSync_pending("Y");
                            viewModel.saveControl(control);
                        }

                        finish();
                    }
                });
    }
    
    /**
     * Packs units, insulin amounts and durations, this record's time and glucose, one
     * GLUCOSE<hour> key per entry of today and the day's average into a DataMap. It sends the map
     * to a connected watch as a message and through WearDataSender, both on "/data-watch".
     */
    private void sendDataToWear(List<Control> todayControls) {
        float averageGlucose = 0;

        DataMap data = new DataMap();
        data.putLong("time", new Date().getTime());
        String[] glucosaArray = getResources().getStringArray(R.array.glucosa_array);
        data.putString("GLUCOSE_UNITS_TEXT", glucosaArray[config.getGlucosa()]);
        data.putInt("USE_MMOL", config.getGlucosa());
        data.putInt("DECIMAL", config.getInsulin_decimal());
        try {
            data.putFloat("INSULIN_R", control.getRapida());
        } catch (Exception e) {
            data.putFloat("INSULIN_R", 0);
        }
        try {
            data.putFloat("INSULIN_L", control.getLenta());
        } catch (Exception e) {
            data.putFloat("INSULIN_L", 0);
        }
        data.putFloat("DURATION_R", rapidDuration);
        data.putFloat("DURATION_L", slowDuration);
        data.putString("INSULIN_R_NAME", getString(R.string.rapida));
        data.putString("INSULIN_L_NAME", getString(R.string.lenta));

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeMillis);
        // START is dateCode plus the "HH:mm" of timeMillis, read as local time. A parse failure
        // leaves it at the current time.
        String test_date = dateCode + " " + dateFormat.format(date);
        dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
        Date date2 = new Date();
        try {
            date2 = dateFormat.parse(test_date);
        } catch (Exception e) {
        }
        data.putLong("START", date2.getTime());
        data.putString("GLUCOSE_DATE", test_date);
        float glucose = 0;
        try {
            if (config.getGlucosa() == 0) {
                glucose = control.getGlucosa();
                data.putFloat("GLUCOSE", glucose);
            } else {
                glucose = AppUtils.toMmol(control.getGlucosa());
                data.putFloat("GLUCOSE", glucose);
            }
        } catch (Exception e) {
            data.putFloat("GLUCOSE", 0);
        }

        if (todayControls.size() > 0) {
            float total = 0;
            for (int i = 0; i < todayControls.size(); i++) {
                Control item = todayControls.get(i);
                total += item.getGlucosa();
                if (config.getGlucosa() == 0) {
                    // The key is built from the first two characters of chora, so "08:15" gives
                    // GLUCOSE8, and entries in the same hour overwrite each other.
                    data.putFloat("GLUCOSE" + Integer.valueOf(item.getChora().substring(0, 2)), item.getGlucosa());
                } else {
                    data.putFloat("GLUCOSE" + Integer.valueOf(item.getChora().substring(0, 2)), AppUtils.toMmol(item.getGlucosa()));
                }
                DebugLog.log("GLUCOSE" + Integer.valueOf(item.getChora().substring(0, 2)) + " " + item.getGlucosa());
            }
            // The average is over the stored mg/dL values: 100, 140 and 180 give 140. It is
            // converted only for the mmol display text.
            averageGlucose = total / todayControls.size();
        }

        data.putFloat("DAILY_AVERAGE", averageGlucose);
        if (config.getGlucosa() == 0) {
            data.putString("AVERAGE", String.valueOf(Math.round(averageGlucose)));
        } else {
            data.putString("AVERAGE", String.format("%.1f", AppUtils.toMmol(averageGlucose)));
        }
        data.putInt("USE_DECIMAL", config.getInsulin_decimal());
        if (apiClient != null && apiClient.isConnected()) {
            Wearable.MessageApi.sendMessage(apiClient, "SD", "/data-watch", data.toByteArray());
        }
        if (apiClient != null && apiClient.isConnected()) {
            DebugLog.log("Enviando datos a AndroidWear " + data.toString());
            new WearDataSender("/data-watch", apiClient).execute(data);
        }
    }

    /**
     * Computes a correction-only dose for the reading, writes it into the rapid field and returns
     * alert text, which is empty when nothing is due. The tramo lookup is the same as in
     * calculateSmartBolus, using timeMillis. The reading is taken in the displayed unit: 200 mg/dL
     * with target 120, fsi 40 and 0.5 on board gives 1.5.
     */
    private String buildCorrectionText(double currentGlucose) {
        // Calculo de insulina segun SmartBolusCalculator
        String correctionText = "";
        float correction = 0;
        float sensitivity = 0;
        float ratio = 0;
        String timestamp = "";
        float target = 120;
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date1 = new Date(timeMillis);
        timestamp = dateFormat.format(date1);
        // In mmol mode the default target is converted from 120 mg/dL, about 6.66.
        if (config.getGlucosa() == 1) {
            target = (float) (120.0F / 18.0182);
        }
        if (tramos != null && tramos.size() > 0) {
            for (int i = 0; i < tramos.size(); i++) { // Buscar si la hora actual esta dentro de un tramo horario
                String inicioTramo = tramos.get(i).getInicio();
                String finTramo = tramos.get(i).getFinal_();
                if (inicioTramo.compareTo(finTramo) <= 0) {
                    // inicio menor que final
                    if (timestamp.compareTo(inicioTramo) >= 0 && timestamp.compareTo(finTramo) <= 0) {
                        sensitivity = tramos.get(i).getFsi();
                        ratio = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                } else {
                    if (timestamp.compareTo(inicioTramo) >= 0 && timestamp.compareTo(finTramo) >= 0) {
                        DebugLog.log("ENTRA EN 2.1");
                        sensitivity = tramos.get(i).getFsi();
                        ratio = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                    if (timestamp.compareTo(inicioTramo) <= 0 && timestamp.compareTo(finTramo) <= 0) {
                        DebugLog.log("ENTRA EN 2.2");
                        sensitivity = tramos.get(i).getFsi();
                        ratio = tramos.get(i).getRatio_rapida();
                        if (tramos.get(i).getTarget() > 0) target = tramos.get(i).getTarget();
                    }
                }
            }

            // With no tramos at all, correction stays 0 and the result is empty with no warning.
            if (sensitivity == 0 || ratio == 0) {
                // No hay datos suficientes para calcular la insulina
                if (silence == false) {
                    AppUtils.showAlert(getString(R.string.sbc_alert), NewControlActivity.this);
                }
                return "";
            }

            float correctionDose = (float) (currentGlucose - target) / sensitivity;
            float iob = calculateActiveInsulin();
            correction = correctionDose - iob;
        }
        // Only a positive correction fills the field and builds the message, which shows the
        // target with its unit.
        if (correction > 0) {
            String glucose = getResources().getStringArray(R.array.glucosa_array)[config.getGlucosa()];
            DecimalFormat df2 = new DecimalFormat("#");
            if (config.getGlucosa() == 1) df2 = new DecimalFormat("0.0#");
            String tglucose = df2.format(target) + " " + glucose;

            DecimalFormat ds = new DecimalFormat("#");
            String b = "";
            // Decimal modes print to the nearest half with two to four decimals: 1.3 becomes 1.50.
            // Whole-unit mode uses DecimalFormat's half-even rounding, so 1.5 gives 2 and 2.5
            // gives 2.
            if (config.getInsulin_decimal() > 0) {
                DecimalFormat ds2 = new DecimalFormat("0.00##");
                if (config.getInsulin_decimal() == 2) {
                    correction = AppUtils.roundToHalf(correction);
                    DebugLog.log("insulina redondeada = " + correction);
                }
                b = ds2.format(Math.round(correction * 2) / 2f);
            } else {
                b = ds.format(correction);
            }
            mInsulinaEditText.setText(b.replace(",", "."));
            correctionText = String.format(getString(R.string.correction), tglucose, b) + "\n\n";
        }
        return correctionText;
    }

    /**
     * Estimates insulin still active from the control that getControl returns for this entry's id,
     * or -1 for a new one. The dose decays linearly over its rapid duration. For 4 units over 4 h
     * (14400) with a difference of 7200, 4 − 2 leaves 2. The result is kept between 0 and the
     * dose; whole-unit mode rounds it to one decimal.
     */
    private float calculateActiveInsulin() {
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        String timestampNow = now.format("%Y-%m-%d %k:%M:00");
        long currentId = control.get_id()!=null ? control.get_id() : -1;
        Control lastInsulinControl = viewModel.getControl(currentId);

        float lastInsulin = 0;
        if (lastInsulinControl != null) lastInsulin = lastInsulinControl.getRapida();
        float iob = 0;
        if (lastInsulin > 0) {
            Date date = new Date(lastInsulinControl.getHora());
            String timestamp2 = new SimpleDateFormat("HH:mm:00").format(date);
            // AppUtils.timeDifference compares now with the last control's fecha day joined to the
            // clock time taken from its hora.
            long difference = AppUtils.timeDifference(timestampNow, new SimpleDateFormat("yyyy-MM-dd").format(lastInsulinControl.getFecha()) + " " + timestamp2);
            // The duration is hours × 3600, and zero or less falls back to 4 hours.
            float total_time = lastInsulinControl.getInsulina_rapida_time() * 60 * 60;
            if (total_time <= 0) total_time = 4 * 60 * 60;
            if (config.getInsulin_decimal() == 0) {
                iob = Math.round((float) (lastInsulin - (difference * lastInsulin) / total_time) * 10) / 10f;
            } else {
                iob = (float) (lastInsulin - (difference * lastInsulin) / total_time);
            }
            if (iob < 0) iob = 0;
            if (iob < 0) iob = 0;
            if (iob > lastInsulin) iob = lastInsulin;
        }
        return iob;
    }


    /**
     * Sets the date from the picker: dateCode becomes yyyyMMdd and timestamp the midnight of that
     * day. The time of day is thus dropped from timestamp, while timeMillis and the hour button
     * keep theirs. The month is zero-based, hence the +1.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String date = AppUtils.pad(day) + "/" + AppUtils.pad(month + 1) + "/" + AppUtils.pad(year);
            dateCode = AppUtils.pad(year) + AppUtils.pad(month + 1) + AppUtils.pad(day);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = null;
            try {
                date1 = dateFormat.parse(date);
                java.text.DateFormat dateFormat1 = android.text.format.DateFormat.getDateFormat(getApplicationContext());
                mFechaButton.setText(dateFormat1.format(date1));
            } catch (ParseException e) {
            }
            timestamp = date1.getTime();
        }
    };

    /**
     * Speaks only when the user's voice flag is 1, sending the text and language to the speech
     * service.
     */
    private void speak(String text) {
        if (user.getVoice() == 1) {
            Intent intent = new Intent(NewControlActivity.this, SpeechService.class);
            intent.putExtra("text", text);
            intent.putExtra("language", language);
            startService(intent);
        }
    }

    /**
     * Decides between hide and show by comparing the button label with the hide text.
     */
    @OnClick(R.id.moreOptions)
    public void clickMoreOptions(){
        if (mMoreOptionsButton.getText().toString().equals(getString(R.string.hide_options))){
            mMoreOptionsLayout.setVisibility(View.GONE);
            mMoreOptionsButton.setText(getString(R.string.add_more_options));
        } else {
            mMoreOptionsLayout.setVisibility(View.VISIBLE);
            mMoreOptionsButton.setText(getString(R.string.hide_options));
        }
    }

    /**
     * Opens the meal screen with the current Control, editMeal and the carb unit. The result comes
     * back in onActivityResult under request 60010.
     */
    @OnClick(R.id.addMenuButton)
    public void addMenu() {
        Intent intent = new Intent(NewControlActivity.this, DietaActivity.class);
        intent.putExtra("control",control);
        intent.putExtra("editMeal",editMeal);
        intent.putExtra("ch_units", config.getCh());
        startActivityForResult(intent, 60010);
    }


    /**
     * Lists entries from the last 15 days for the same meal position whose glucose lies within 25
     * mg/dL of the field, excluding this entry, then slides to the second view. It does nothing
     * while that view is already showing.
     */
    @OnClick(R.id.tests)
    public void similarTests()
    {
        if (viewState == 0) {
            AnalyticsManager.getInstance().trackScreen("PageView.Similar");
            final float glucosaGlucosa;
            final float lowGlucose;
            String glucoseString = mEditTextGlucosa.getText().toString();
            float glucose = 0;
            try {
                if (config.getGlucosa() == 0) {
                    glucose = Math.round(Float.valueOf(glucoseString));
                } else {
                    // mmol becomes mg/dL, so 7.5 gives 135 and a range of 110 to 160. An empty
                    // field gives 0 and a range of −25 to 25.
                    glucose = Math.round(Float.valueOf(glucoseString) * 18.0F) * 100.0F / 100.0F;
                }
            } catch (Exception e) {
            }
            lowGlucose = glucose - 25;
            glucosaGlucosa = glucose + 25;

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -15);
            // The adapter starts empty and is filled as results arrive.
            final ControlesSimilaresAdapter adapter = new ControlesSimilaresAdapter(this, new ArrayList<Control>(), config.getGlucosa(), config.getCh(), config.getRatioserving(), new ArrayList<>());
            ListView listview1 = findViewById(R.id.listView1);
            listview1.setAdapter(adapter);
            long currentId = control.get_id()!=null ? control.get_id() : -1;
            viewModel.getControlsInRange(mealIndex, lowGlucose, glucosaGlucosa, cal.getTimeInMillis(), currentId)
                    .observe(this, new Observer<List<Control>>() {
                        @Override
                        public void onChanged(@Nullable List<Control> controles) {
                            // submitControls runs once per element of each emission, each call
                            // with the whole list. Every result refreshes the adapter with the
                            // list and the result together.
                            for (int i=0; i<controles.size(); i++) {
                                final List<Control> controles2 = controles;
                                viewModel.submitControls(controles)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new io.reactivex.Observer<ArrayList<Control>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(ArrayList<Control> result) {
                                                adapter.updateControles(controles2, result);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            }
                        }
                    });
            viewState = 1;
            ViewFlipper vf = findViewById(R.id.nuevocontrol);
            vf.setInAnimation(this, R.anim.push_left_in);
            vf.setOutAnimation(this, R.anim.push_left_out);
            vf.setDisplayedChild(viewState);
            ActivityCompat.invalidateOptionsMenu(this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditTextGlucosa.getWindowToken(), 0);
            setTitle(getString(R.string.similar_controls), mToolbar);
        }
    }


    /**
     * Receives each SDEditText dialog result by view id. It writes the whole number when there is
     * no decimal part and the total otherwise, then runs the checks for that field.
     */
    @Override
    public void onDialogNumberSet(int id, int number, double decimal, boolean isDecimal, double total) {
        SDEditText item = findViewById(id);
        if (item != null) {
            if (decimal == 0) {
                item.setText(String.valueOf(number));
            } else {
                item.setText(String.valueOf(total));
            }
        }

        // Glucose is logged in mg/dL, then the alerts below run in order. Each alert's accept
        // button reruns calculateBolus, and a final calculateBolus call follows.
        if (id == R.id.Glucosa) {
            EventTracker.logEvent("NewLog.Glucose", "Glucose", config.getGlucosa() == 1 ? AppUtils.toMgDl((float) total) : total);
            String message = "";
            // HIPOGLUCEMIA EN LA ULTIMA INGESTA
            if (mealIndex == 8 && (total > 70 || (config.getGlucosa() == 1 && total > 3.8))) {
                // Position 8 with a reading above 70 mg/dL or 3.8 mmol/L shows an error and
                // returns, skipping the checks below; only its accept button recalculates.
                AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
                popupDialog.setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.hipoerror))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                calculateBolus(false);
                            }
                        });
                AlertDialog alert = popupDialog.create();
                alert.show();

                return;
            }

            // HIPERGLUCEMIA EN EL MENSAJE DE CORRECCION
            if (mealIndex == 7 && (total >= 140 || (config.getGlucosa() == 1 && total >= 7.8)) && calculatorEnabled) {
                // buildCorrectionText also writes the correction into the rapid field as a side
                // effect.
                message = buildCorrectionText(total);
            }

            // HIPERGLUCEMIA EN EL MENSAJE DE KETONAS
            trend = calculateTrend();
            // Very high readings, above 250 mg/dL or 14 mmol/L, join the correction text with the
            // ketone warning and zero the trend. A reminder spinner left at 0 moves to position 4.
            if (total > 250 || (config.getGlucosa() == 1 && total > 14)) {
                trend = 0;
                AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
                String submessage = getString(R.string.ketones);
                popupDialog.setTitle(getString(R.string.warning))
                        .setMessage(message + submessage + "\n\n" + getString(R.string.glucose_too_high)) // current high message
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                calculateBolus(false);
                            }
                        });
                AlertDialog alert = popupDialog.create();
                alert.show();
                if (mSpinnerReminder.getSelectedItemPosition() == 0) mSpinnerReminder.setSelection(4);
            } else if (mealIndex == 7 && !message.equals("")) {
                trend = 0;
                AppUtils.showAlert(message, this);
            }

            // GLUCOSA MUY BAJA
            if (config.getGlucosa() == 0 && total < 70 || config.getGlucosa() == 1 && total < 3.8) {
                // && binds tighter than ||, so each threshold pairs with its unit: below 70 mg/dL
                // or below 3.8 mmol/L. A reminder spinner left at 0 moves to position 1.
                trend = 0;
                AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
                popupDialog.setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.glucose_too_low))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                calculateBolus(false);
                            }
                        });
                AlertDialog alert = popupDialog.create();
                alert.show();

                if (mSpinnerReminder.getSelectedItemPosition() == 0) mSpinnerReminder.setSelection(1);
            }
            // AVISO DE TENDENCIA
            if (trend > 0 && tendencyText.equals("") == false && user.getTrends() == 0) {
                // A trend warning needs a trend still above 0 after the checks above, a message,
                // and the user's trends flag at 0.
                AlertDialog.Builder popupDialog = new AlertDialog.Builder(this);
                popupDialog.setTitle(getString(R.string.warning))
                        .setMessage(tendencyText)
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                calculateBolus(false);
                            }
                        });
                AlertDialog alert = popupDialog.create();
                alert.show();
            }
            // Runs even while alerts are open, so a dose dialog can appear with them, and
            // accepting an alert calculates again.
            calculateBolus(false);
        }
        if (id == R.id.Hidratos) {
            // Carb changes are logged and recalculate the dose.
            EventTracker.logEvent("NewLog.Carbs", "Carbs", config.getCh() == 0 ? total : 10.0 * total);
            calculateBolus(false);
        }
        if (id == R.id.Peso) {
            EventTracker.logEvent("NewLog.Weight", "Weight", total);
        }
        // Pressure is logged only when both fields hold text, whichever one changed.
        if ((id == R.id.Tension_alta || id == R.id.Tension_baja) && !mTensionAltaEditText.getText().toString().matches("") && !mTensionBajaEditText.getText().toString().matches("")) {
            String[] values = {mTensionAltaEditText.getText().toString(), mTensionBajaEditText.getText().toString()};
            EventTracker.logEvents("NewLog.BloodPressure", EventTracker.PRESSURE_KEYS, values);
        }
        // Insulin entries are logged with the name of the chosen type and the amount.
        if (id == R.id.insulina_rapida) {
            String[] values = {AppUtils.getInsulinName(insulinCodes, insulinNames, rapidType), String.valueOf(total)};
            EventTracker.logEvents("NewLog.Insulin", EventTracker.INSULIN_KEYS, values);
        }
        if (id == R.id.insulina_lenta) {
            String[] values = {AppUtils.getInsulinName(insulinCodes, insulinNames, slowType), String.valueOf(total)};
            EventTracker.logEvents("NewLog.Insulin", EventTracker.INSULIN_KEYS, values);
        }
    }

    /**
     * Reads glucose in mg/dL and asks the view model for a score. Positions below 6 are scored by
     * meal and the second spinner; others by the seconds since midnight on the hour button. A 1 is
     * kept only at or below gl_baja and a 2 only at or above gl_alta, each with its message; a 0
     * clears the message.
     */
    protected int calculateTrend() {
        float glucose = 0;
        int trend = 0;
        int cuando = mSpinnerCuando.getSelectedItemPosition();
        if (config.getGlucosa() == 0) {
            try {
                // mg/dL text must be a whole number, as in calculateBolus; otherwise glucose stays
                // 0.
                glucose = Integer.parseInt(mEditTextGlucosa.getText().toString().replace(",","."));
            } catch (NumberFormatException e) {
            }
        } else {
            float g = 0;
            try {
                g = Float.parseFloat(mEditTextGlucosa.getText().toString().replace(",","."));
            } catch (NumberFormatException e) {
            }
            glucose = Math.round(g * 18);
        }

        if (mealIndex < 6) {
            trend = viewModel.calculateScore(glucose, mealIndex, cuando, config.getGl_baja(), config.getGl_alta());
        } else {
            // Time text longer than 5 characters is treated as 12-hour "hh:mm a". Both branches
            // compute a level.
            if (mHoraButton.getText().toString().length()>5) {
                // "09:30 PM" is parsed, reformatted as "21:30" and gives 21×3600 + 30×60 = 77400
                // seconds. A parse failure leaves the trend at 0.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a"); // 12 horas
                Date d = null;
                try {
                    d = df.parse(mHoraButton.getText().toString());
                    String timestamp = new SimpleDateFormat("HH:mm").format(d); // 24 horas
                    String fulltime[] = timestamp.split(":");
                    long hour = AppUtils.parseLongOrZero(fulltime[0]);
                    long min = AppUtils.parseLongOrZero(fulltime[1]);
                    long time = (hour * 3600) + (min * 60);
                    DebugLog.log("Hora " + mHoraButton.getText().toString() + " en segundos: " + time);
                    trend = viewModel.calculateLevel(glucose, time, config.getGl_baja(), config.getGl_alta());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A 24-hour label such as "21:30" is split directly and also gives 77400.
                    String fulltime[] = mHoraButton.getText().toString().split(":");
                    long hour = AppUtils.parseLongOrZero(fulltime[0]);
                    long min = AppUtils.parseLongOrZero(fulltime[1]);
                    long time = (hour * 3600) + (min * 60);
                    DebugLog.log("Hora " + mHoraButton.getText().toString() + " en segundos: " + time);
                    trend = viewModel.calculateLevel(glucose, time, config.getGl_baja(), config.getGl_alta());
                } catch (Exception e) {
                }
            }
        }

        DebugLog.log("Tendencia: " + trend);
        if (trend == 1) {
            if (glucose <= config.getGl_baja()) {
                if (mealIndex < 6) {
                    tendencyText = getString(R.string.tendency_low);
                } else {
                    tendencyText = getString(R.string.tendency_low_hour);
                }
            } else {
                trend = 0;
            }
        }
        if (trend == 2) {
            if (glucose >= config.getGl_alta()) {
                if (mealIndex < 6) {
                    tendencyText = getString(R.string.tendency_high);
                } else {
                    tendencyText = getString(R.string.tendency_high_hour);
                }
            } else {
                trend = 0;
            }
        }
        DebugLog.log("Tendencia Real: " + trend);
        if (trend == 0) tendencyText = "";
        return trend;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on each start; onStop disconnects, so watch sends work only while the screen is
        // visible.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        if (apiClient !=null && (apiClient.isConnected() || apiClient.isConnecting())) {
            apiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Sets the time from the picker: timeMillis supplies the "HH:mm" text, and timestamp becomes
     * its day's start plus the chosen time, so 14:30 adds 52200000 ms. The HH:mm parse reads only
     * the start of the text, so the trailing ":00" is ignored.
     */
    TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String time = AppUtils.pad(hour) + ":" + AppUtils.pad(minute) + ":00";
            DebugLog.log("Hora: " + time);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date1 = null;
            try {
                date1 = dateFormat.parse(time);
                java.text.DateFormat dateFormat1 = android.text.format.DateFormat.getTimeFormat(getApplicationContext());
                mHoraButton.setText(dateFormat1.format(date1));
            } catch (ParseException e) {
            }
            timeMillis = date1.getTime();
            timestamp = AppUtils.startOfDay(timestamp) + (hour * 3600L + minute * 60L) * 1000L;
        }
    };


    @Override
    public void onBackPressed() {
        // Like home: back leaves the similar-entries view first and closes the screen only from
        // the form.
        if (viewState == 1) {
            viewState = 0;
            ViewFlipper viewFlipper = findViewById(R.id.nuevocontrol);
            viewFlipper.setInAnimation(this, R.anim.push_right_in);
            viewFlipper.setOutAnimation(this, R.anim.push_right_out);
            viewFlipper.setDisplayedChild(viewState);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ActivityCompat.invalidateOptionsMenu(this);
            setTitle(getString(R.string.new_test), mToolbar);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A confirmed meal replaces the carbs text with the returned total and the Control with
        // the returned one, and sets editMeal. Other results change nothing.
        if (requestCode == 60010) {
            if (resultCode == RESULT_OK) {
                mEditTextHidratos.setText(String.valueOf(intent.getFloatExtra("carbohidratosTotales",0)));
                control = (Control)intent.getSerializableExtra("control");
                editMeal = true;
            }
        }
    }

    /**
     * Single-choice pill list preselected at index pillType. Choosing an item shows its name and
     * stores the code at the same index.
     */
    public void SelectPastillas(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.pills);

        if (mealIndex < 6) {
            builder.setSingleChoiceItems(R.array.pills_array, pillType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setTextView(R.id.pastillaname, pillNames[which]);
                    pillType = Integer.parseInt(pillCodes[which]);
                }
            });
        } else {
            builder.setSingleChoiceItems(R.array.pills_array, pillType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setTextView(R.id.pastillaname, pillNames[which]);
                    pillType = Integer.parseInt(pillCodes[which]);
                }
            });
        }
        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Silent-mode message after saving. It includes the dose text when the saved rapid dose is
     * above zero.
     */
    private void sendNotification() {
        if (control.getRapida() > 0) {
            // Es necesario bolus
            Notifier.send(this, glucoseText + String.format(getString(R.string.inyectar), insulinText), glucoseText + String.format(getString(R.string.inyectar), insulinText), control);
        } else {
            // No es necesario bolus
            Notifier.send(this, glucoseText, glucoseText, control);
        }
    }

    /**
     * Choosing a rapid insulin stores its code and a duration of 4. The list preselects the index
     * that AppUtils.getIndexForCode returns for 0.
     */
    public void SelectInsulinaRapida(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fast_insuline);
        builder.setSingleChoiceItems(R.array.insulins_array, AppUtils.getIndexForCode(insulinCodes, 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTextView(R.id.rapidaname, insulinNames[which]);
                rapidDuration = 4;
                rapidType = Integer.parseInt(insulinCodes[which]);
            }
        });
        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Choosing a slow insulin stores its code and a duration of 24, with the same preselection as
     * the rapid list.
     */
    public void SelectInsulinaLenta(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.slow_insuline);
        builder.setSingleChoiceItems(R.array.insulins_array, AppUtils.getIndexForCode(insulinCodes, 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTextView(R.id.lentaname, insulinNames[which]);
                slowDuration = 24;
                slowType = Integer.parseInt(insulinCodes[which]);
            }
        });
        builder.setPositiveButton(R.string.accept, null);
        builder.show();
    }
}
