/*
 * Fills the home dashboard shared by its subclasses from HomeViewModel LiveData. Each new config
 * or user re-runs the loaders for the current glucose source. The source is capillary controls
 * unless the other_sources or glucometer_free_style preferences name a sensor, and then CGM
 * readings are used with a fallback to capillary when none exist. Values are shown rounded in
 * mg/dL when mConfig.glucosa is 0 and through convertmmol otherwise, and they are colored against
 * gl_alta and gl_baja. NFC tags arrive in onNewIntent through the foreground dispatch set up in
 * onResume. Most methods read the lateinit mConfig and mUser, so they must run after the zipped
 * observer has assigned both.
 */
package com.lorlemex.android.ui.activities

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.lzyzsd.circleprogress.DonutProgress
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.lorlemex.android.R
import com.lorlemex.android.ble.BluetoothHelper
import com.lorlemex.android.ble.service.BleConnectionService
import com.lorlemex.android.common.Constants
import com.lorlemex.android.common.CustomGestureDetectorListener
import com.lorlemex.android.common.utils.Alarm
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.KonfettiPresets
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.Utils.convertmmol
import com.lorlemex.android.common.utils.Utils.getA1cDCCT
import com.lorlemex.android.common.utils.Utils.getBooleanPreference
import com.lorlemex.android.common.utils.Utils.getIntPreference
import com.lorlemex.android.common.utils.Utils.getMedicacionName
import com.lorlemex.android.common.utils.Utils.getPreference
import com.lorlemex.android.common.utils.Utils.roundOffTo1DecPlaces
import com.lorlemex.android.common.utils.Utils.variance
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.common.utils.observeOnce
import com.lorlemex.android.common.utils.zipLiveData
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.menarini.nfc.GlucomenAero2
import com.lorlemex.android.menarini.nfc.GlucomenAero2Maxim
import com.lorlemex.android.menarini.nfc.GlucomenAero2ST
import com.lorlemex.android.menarini.nfc.NFCManager
import com.lorlemex.android.telephony.CallHandler
import com.lorlemex.android.telephony.CallNotificationService
import com.lorlemex.android.telephony.model.CallInfo
import com.lorlemex.android.ui.adapters.DividerDecoration
import com.lorlemex.android.ui.adapters.NavigationDrawerAdapter
import com.lorlemex.android.ui.viewmodel.FitbitViewModel
import com.lorlemex.android.ui.viewmodel.HomeViewModel
import com.lorlemex.android.ui.views.CgmLineChart
import com.lorlemex.android.ui.views.DialogNewControl
import com.lorlemex.android.ui.views.MyViewFlipper
import com.lorlemex.android.ui.views.TensionHomeCombinedChart
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage
import java.io.File
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.joda.time.format.DateTimeFormat

/**
 * onActivityResult compares requestCode with the literal 99, the same value, and shows the
 * saved-control snackbar only for RESULT_OK.
 */
const val NEW_CONTROL = 99

const val EXTRA_FROM_LOGIN = "from_login_key"

/**
 * Abstract, so only subclasses are instantiated. It holds the dashboard view bindings and the
 * state they share.
 *
 * Abstract base for home screens. Each subclass's layout must contain every id bound here.
 * ButterKnife fails the bind when a required view is missing or isn't assignable to the declared
 * field type.
 *
 * Shared home-screen base: binds the home views, combines config and user data from the view
 * model, and tracks in-app update download state.
 *
 * Base for home screens. It chains the runtime permission prompts (notifications, then alarms,
 * then lock screen and overlay), checks for in-app updates and pushes a one-month glucose summary
 * to a paired watch.
 */
abstract class BaseHomeActivity: GAnalyticsActivity(), OnNavigationClickListener {

    companion object {
        /**
         * Same value as the literal 1991 passed to startUpdateFlowForResult and checked in
         * onActivityResult. All three must stay equal for the update-failure toast to appear.
         */
        private const val APP_UPDATE_REQUEST_CODE = 1991

        const val CHANNEL_ID = "sd_default_channel"
    }

    /**
     * open so a subclass can override it. The viewModels delegate creates the instance on first
     * access, scoped to this activity, so it survives configuration changes.
     */
    open val mHomeViewModel by viewModels<HomeViewModel>()

    /**
     * These launchers must be registered with registerForActivityResult before the activity
     * reaches STARTED. Using one before it is assigned throws.
     * Permission for POST_NOTIFICATIONS(android 13)
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Its callback re-enters askNextPermissions when the user comes back from the app-details
     * screen opened by askForNotificationsSettings.
     */
    private lateinit var resultNotificationsLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched by settingAlarm for the exact-alarm settings screen. On return, only the
     * lock-screen and overlay prompts follow.
     */
    private lateinit var resultAlarmsLauncher: ActivityResultLauncher<Intent>

    // Drawer Navigation
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.drawer_layout)
    lateinit var mDrawerLayout: DrawerLayout

    // Home Dashboard View
    @BindView(R.id.info_app2)
    lateinit var infoApp2Layout: LinearLayout

    @BindView(R.id.info_bolus)
    lateinit var infoBolusLayout: LinearLayout

    @BindView(R.id.profilepicture)
    lateinit var mProfilePicture: AvatarView

    //hba1c
    @BindView(R.id.hba1c)
    lateinit var hba1cTv: TextView

    @BindView(R.id.hba1c_imageview)
    lateinit var imageDrop: ImageView

    @BindView(R.id.hba1c_layout)
    lateinit var hba1cLayout: LinearLayout

    @BindView(R.id.dtype)
    lateinit var diabetesTypeTv: TextView

    @BindView(R.id.chartbox)
    lateinit var mChartBox: LinearLayout

    @BindView(R.id.cgmchart)
    lateinit var mChart: CgmLineChart

    @BindView(R.id.llData)
    lateinit var mllData: LinearLayout

    @BindView(R.id.llCharts)
    lateinit var mDonutsInsulina: LinearLayout

    @BindView(R.id.llToday)
    lateinit var llToday: LinearLayout

    @BindView(R.id.fullname)
    lateinit var fullNameTv: TextView

    @BindView(R.id.media_hoy)
    lateinit var mMediaHoyTv: TextView

    //text
    @BindView(R.id.rapida_consumed)
    lateinit var mRapidaConsumedTv: TextView

    @BindView(R.id.home_ejercicio)
    lateinit var home_ejercicio: LinearLayout

    @BindView(R.id.tip_bolo)
    lateinit var tipBolo: RelativeLayout

    @BindView(R.id.tip_glucometro)
    lateinit var tipGlucometro: RelativeLayout

    @BindView(R.id.tip_ejercicio)
    lateinit var tipEjercicioTv: TextView

    @BindView(R.id.text_not_ce)
    lateinit var textNoCe: TextView

    @BindView(R.id.tip_primer_control)
    lateinit var tipPrimerControl: RelativeLayout

    @BindView(R.id.icono_ejercicio)
    lateinit var mIconoEjercicio: ImageView

    // Estos son del layout de home
    @BindView(R.id.siguiente_ejercicio)
    lateinit var siguiente_ejercicio: TextView

    @BindView(R.id.siguiente_ejercicio_mes)
    lateinit var siguiente_ejercicio_mes: TextView

    @BindView(R.id.siguiente_ejercicio_dia)
    lateinit var siguiente_ejercicio_dia: TextView

    @BindView(R.id.grafica)
    lateinit var grafica: TensionHomeCombinedChart

    @BindView(R.id.hta_tip)
    lateinit var htaTip: TextView

    @BindView(R.id.medications)
    lateinit var medications: Button

    @BindView(R.id.tvTensionFecha)
    lateinit var tensionFechaTv: TextView

    //tension
    @BindView(R.id.pressure_high)
    lateinit var pressureHightTv: TextView

    @BindView(R.id.pressure_low)
    lateinit var pressureLowTv: TextView

    /**
     * These lateinit fields stay unset until ButterKnife binds this activity, and reading one
     * earlier throws UninitializedPropertyAccessException. They can't be private because the
     * generated binder assigns them directly.
     */
    //Infos fuera de la "imágen"
    @BindView(R.id.info_app)
    lateinit var infoApp: View

    //bubbles
    @BindView(R.id.bolitas_p1)
    lateinit var bolitasP1Iv: ImageView

    //lines
    @BindView(R.id.bolitas_p1_line)
    lateinit var bolitasP1Line: View

    @BindView(R.id.info_bolo)
    lateinit var infoBolo: View

    @BindView(R.id.flipper)
    lateinit var mPaginador: MyViewFlipper

    @BindView(R.id.tension_layout)
    lateinit var mTensionArterial: ConstraintLayout

    @BindView(R.id.avg_week_units)
    lateinit var mAvgWeekUnits: TextView

    @BindView(R.id.avg_yesterday_units)
    lateinit var mAvgYesterdayUnits: TextView

    @BindView(R.id.avg_week)
    lateinit var mAvgWeek: TextView

    @BindView(R.id.avg_yesterday)
    lateinit var mAvgYesterday: TextView

    //Navigation Drawer
    lateinit var navigationDrawerAdapter: NavigationDrawerAdapter
    /**
     * Replaced by the zipped observer only when an unequal user arrives. isUserInitialized lets
     * callers test it before reading.
     */
    lateinit var mUser: User

    // Valores insulina rápida - basal

    var bolusConfigurado = false
    /**
     * Set true by showExercise when at least one exercise exists. verEjercicio uses it to choose
     * between EjercicioActivity and EjercicioConfigActivity.
     */
    var exerciseAlreadyConfigured = false
    /**
     * Read once in onCreate from BluetoothHelper.checkNFCGlucometer. onActivityResult routes
     * request code 0 to the NFC manager only while this is true.
     */
    var isGlucomenAreoPaired: Boolean = false

    /**
     * Filled in onCreate from Utils.getCodeLanguage with the base context, after the observers are
     * registered.
     */
    lateinit var lang: String

    @BindView(R.id.rapida_insulin_layout)
    lateinit var mRapidaInsulinLayout: LinearLayout

    @BindView(R.id.container)
    lateinit var mContainerLayout: RelativeLayout

    @BindView(R.id.basal_insulin_layout)
    lateinit var mBasalInsulinLayout: LinearLayout

    @BindView(R.id.donut_lenta)
    lateinit var mDonutLenta: DonutProgress

    @BindView(R.id.donut_rapida)
    lateinit var mDonutRapida: DonutProgress

    @BindView(R.id.lenta_consumed)
    lateinit var mLentaConsumedTv: TextView

    @BindView(R.id.cgm_delta)
    lateinit var mCGMDelta: TextView

    @BindView(R.id.avg_month_breakfast)
    lateinit var avgMonthBreakFast: TextView

    @BindView(R.id.avg_month_dinner)
    lateinit var avgMonthDinner: TextView

    @BindView(R.id.avg_month_lunch)
    lateinit var avgMonthLunch: TextView

    @BindView(R.id.alarm_insuline_layout)
    lateinit var alarmInsulineLayout: ConstraintLayout

    @BindView(R.id.alarm_medication_layout)
    lateinit var alarmMedicationLayout: ConstraintLayout

    @BindView(R.id.alarm_insuline_tv)
    lateinit var alarmInsulineTv: TextView

    @BindView(R.id.alarm_medicatione_tv)
    lateinit var alarmMedicationTv: TextView

    @BindView(R.id.alarm_insulin_time_tv)
    lateinit var alarmInsulineTimeTv: TextView

    @BindView(R.id.alarm_medication_time_tv)
    lateinit var alarmMedicationeTimeTv: TextView

    @BindView(R.id.alarm_insulin_checkBox)
    lateinit var alarmInsulineCheckbox: CheckBox

    @BindView(R.id.alarm_medication_checkBox)
    lateinit var alarmMedicationeCheckbox: CheckBox

    @BindView(R.id.alarm_medication_dose_tv)
    lateinit var alarmMedicationDose: TextView

    @BindView(R.id.alarm_insulin_dose_tv)
    lateinit var alarmInsulinDose: TextView

    @BindView(R.id.last_control)
    lateinit var mLastControlTv: TextView

    @BindView(R.id.calorias)
    lateinit var calorias: TextView

    @BindView(R.id.distancia)
    lateinit var distancia: TextView

    @BindView(R.id.last_control_units)
    lateinit var lasControlUnits: TextView

    @BindView(R.id.media_hoy_units)
    lateinit var mediaControlUnits: TextView

    @BindView(R.id.avg_month_units)
    lateinit var avgMonthUnits: TextView

    @BindView(R.id.avg_month_breakfast_units)
    lateinit var avgMonthBreakfastUnits: TextView

    @BindView(R.id.avg_month_lunch_units)
    lateinit var avgMonthLunchUnits: TextView

    @BindView(R.id.avg_month_dinner_units)
    lateinit var avgMonthDinnerUnits: TextView

    @BindView(R.id.daily_goal)
    lateinit var dailyGoalTv: TextView

    @BindView(R.id.a1c_units)
    lateinit var a1cUnits: TextView

    @BindView(R.id.edit_imageView)
    lateinit var editProfile: ImageView

    /**
     * While false, dispatchTouchEvent passes every touch to mGestureDetector as well.
     */
    private var mMenuAbierto = false
    /**
     * Stays null until loadDataFromCapilarValues builds it around mPaginador, so swiping pages the
     * flipper only after the capillary path has run.
     */
    private var mGestureDetector: GestureDetector? = null

    // Valores glucométro

    @BindView(R.id.last_cgm)
    lateinit var mLastCGM: TextView

    @BindView(R.id.cgm_time)
    lateinit var mCGMTime: TextView

    @BindView(R.id.cgm_trend)
    lateinit var mCGMTrend: TextView

    @BindView(R.id.cgm_name)
    lateinit var mCGMName: TextView

    @BindView(R.id.header_freestyle)
    lateinit var mHeadefreeStyle: LinearLayout

    @BindView(R.id.last_name)
    lateinit var lastNameTv: TextView

    @BindView(R.id.compilation_date_textView)
    lateinit var fechaTextView: TextView

    @BindView(R.id.swipe_container)
    lateinit var mSwipeContainer: SwipeRefreshLayout

    @BindView(R.id.avg_month)
    lateinit var avgMonth: TextView

    @BindView(R.id.tip_layout)
    lateinit var mTipLayout: RelativeLayout

    @BindView(R.id.version_textView)
    lateinit var versionTextView: TextView

    /**
     * Updated only by the getCountControles observer in loadDataFromCapilarValues. showTips reads
     * it to decide on the first-control tip, so in CGM mode it stays 0 unless the capillary
     * fallback runs.
     */
    private var mCountControles = 0
    /**
     * Holds the latest count from checkHba1c, first the 60-day control count and then the 120-day
     * average's count. onClickHba1c passes it on to Hba1cDropActivity.
     */
    private var mTotalMedidas = 0
    /**
     * True only when the control count is exactly 0, and false for null or any positive count.
     */
    private var mFirstControl = false
    /**
     * setupDrawer replaces it on every call. onPostCreate, onConfigurationChanged,
     * onOptionsItemSelected and refreshHamburguerIcon all act on the current instance.
     */
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    /**
     * Assigned by the zipped observer before any display method runs. statsData, loadData and the
     * CGM loaders read thresholds and glucosa from it, so calling them earlier throws.
     */
    lateinit var mConfig: Config


    @BindView(R.id.konfettiView)
    lateinit var viewKonfetti: KonfettiView
    /**
     * Called through ?. in onActivityResult, so while it is null the NFC branch there does
     * nothing.
     */
    private var mNFCManager: NFCManager? = null

    /**
     * Request code 0. onActivityResult treats it as an NFC result only together with
     * isGlucomenAreoPaired.
     */
    private val INTENT_TECH_DISCOVERED = 0
    /**
     * Request code 1, handled in onRequestPermissionsResult, where a grant broadcasts
     * RestartServiceBLE.
     */
    private val ACCESS_LOCATION_REQUEST = 1

    private val dateFormatter = SimpleDateFormat("yyyyMMdd")

    /**
     * Built on first access. It asks read access to step-count and distance deltas.
     */
    val fitnessOptions: FitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * Daily step goal, loaded in mostrarEjercicio from ejercicio_pasos with 10000 as the default.
     * displayFitbit divides by it, and showExercise prints it with grouping, e.g. "10,000" in a
     * comma-grouping locale.
     */
    var pasosTotales = 0

    private var fechaSiguienteEjercicio = ""

    /**
     * Holds the CallHandler created for a RECEIVE_CALL action so the activity keeps a reference to
     * the incoming call.
     */
    private var callHandler: CallHandler? = null

    /**
     * Once set, checkUserOnboarding does not start WowBoardingActivity again for this activity
     * instance, however many times the user re-emits.
     */
    private var goToWoarding = false
    /**
     * 0 means no HbA1c value is known. observeHBA1C sets it from a control under 21 days old, and
     * checkHba1c estimates only while it is still 0.
     */
    private var a1cUser = 0F

    /**
     * Used once as the delay of the one-shot Timer in statsData: 1000 * 60 * 10 = 600,000 ms.
     */
    private val UPDATE_INTERVAL = 1000 * 60 * 10 // 10 minutes

    /**
     * Created on first use with this activity. checkForAppUpdate is the first caller, from
     * onCreate.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    // Finishes a downloaded in-app update and stops listening once it is installed
    private val appUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
    }
    /**
     * Snapshot of other_sources taken in statsData. The pull-to-refresh handler compares the
     * stored preference with it and reloads data only when it differs.
     */
    private var source: String? = null
    /**
     * Snapshot of glucometer_free_style taken in statsData. It takes part in the same refresh
     * comparison, and loadDataFromCGM reads it to special-case one source name.
     */
    private var freestyle: String? = null
    /**
     * Set by showHba1cAlert, so observeHBA1C calls it at most once per activity instance, however
     * often the LiveData emits.
     */
    private var mHba1cShown = false

    // Not bound from the layout; assigned in code.
    lateinit var chatbotView: ComposeView

    /**
     * Set true when the equipos list has any item and never reset here. It gates the lock-screen
     * and overlay prompts in askNextPermissions and in the exact-alarm launcher callback.
     */
    private var askVideoPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)


        // Must come first: it binds the views and creates navigationDrawerAdapter, and
        // applyConfigUpdates uses both as soon as the zipped LiveData emits.
        initializeUI()
        initializeViewModelObservers()

        val codeLanguage = com.lorlemex.android.common.utils.Utils.getCodeLanguage(baseContext)
        lang = codeLanguage

        // The answer comes back asynchronously through the task listener, so onCreate goes on
        // without waiting for it.
        checkForAppUpdate()
        requestPermission()

        // Any ACTION_TYPE extra stops the call notification service, but only RECEIVE_CALL opens
        // an incoming call in initiateCallService.
        intent.getStringExtra("ACTION_TYPE")?.let {
            initiateCallService(it)
        }

        isGlucomenAreoPaired = BluetoothHelper.checkNFCGlucometer()
        // Still inside onCreate, so these registrations happen before the activity starts, as the
        // ActivityResult API requires.
        registerPermissionsLaunchers()
        checkCElayout()
        // Each run of onCreate registers a new receiver for the bubble refresh action.
        refreshBuble()

    }

    /**
     * Binding must happen before setSupportActionBar and setupDrawer, which use mToolbar and
     * mDrawerLayout.
     */
    private fun initializeUI() {
        ButterKnife.bind(this)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        startBluetooth()
        setupDrawer()
        requestAppBackground()
        UtilsNew.createDirectories(this)
        // The adapter starts in non-US mode, and applyConfigUpdates switches it with setIsUsa when
        // pais is "US".
        setNavigationDrawer(false)

    }

    /**
     * open, so subclasses can add or replace observers. All of them are tied to this activity's
     * lifecycle.
     */
    open fun initializeViewModelObservers() {
        zipLiveData(mHomeViewModel.config, mHomeViewModel.user).observe(this) { dataCombined ->

            val config = dataCombined.first
            val user = dataCombined.second


            // True on the first emission, while mConfig is unset, and whenever the new config is
            // not == the stored one. An equal config emitted again is ignored, so a user-only
            // change runs just the user branch.
            val isConfigChange = !(::mConfig.isInitialized && config == mConfig)
            if (isConfigChange) {
                mConfig = config
            }

            val isUserChange = !(::mUser.isInitialized && user == mUser)
            // mConfig is assigned above before sendDataToWear runs here, which matters because
            // that method reads gl_baja and gl_alta.
            if (isUserChange) {
                mUser = user
                sendDataToWear()
            }

            // On the first emission both branches run with config first, so mConfig and the views
            // statsData sets up exist before applyUserUpdates, whose exercise code reads mConfig.
            if (isConfigChange) {
                applyConfigUpdates()
            }

            if (isUserChange) {
                applyUserUpdates()
                // Runs only once mUser holds the new user, so the onboarding check sees its
                // username and apikey.
                checkUserOnboarding()
            }
        }

        // Any positive tramo count marks the bolus as configured, and null or 0 clears it.
        // showTips reads the flag to decide on the bolus tip.
        mHomeViewModel.numTramos.observe(this) { integer ->

            bolusConfigurado = integer != null && integer > 0

        }

        // Adds up the int preference stored under each equipo id, e.g. ids holding 2 and 3 store
        // 5. An empty list stores 0. refreshHamburguerIcon reads bubble_chat to choose the drawer
        // icon.
        mHomeViewModel.mRepository.equipos.observe(this) { equipos ->

            var bubble_chat = 0
            for (i in equipos.indices) {
                bubble_chat += Utils.getIntPreference(this, equipos[i].id, 0)
            }
            Utils.saveIntPreference(this, "bubble_chat", bubble_chat)

            // A single equipo is enough to turn on the lock-screen and overlay prompts, and
            // nothing here turns them off.
            if (equipos.size > 0) {
                askVideoPermission = true
            }
        }
    }

    /**
     * open for subclasses. Runs on the first config and on every unequal one after it.
     */
    open fun applyConfigUpdates() {

        // The medications button is always hidden here, whatever the config holds.
        medications.visibility = View.GONE
        invalidateOptionsMenu()
        // Rebuilds the drawer toggle, whose icon depends on bubble_chat, and then refreshes the
        // drawer items.
        setupDrawer()
        navigationDrawerAdapter.notifyDataSetChanged()

        if (mConfig.pais == "US") {
            navigationDrawerAdapter.setIsUsa()
        }

        // statsData loads the dashboard for the new units and thresholds. checkInsulinaLayouts
        // then chooses the insulin views, and the HbA1c observer is added when the condition
        // holds.
        statsData(mConfig)
        checkInsulinaLayouts()
        observeHBA1CIfNeeded(mConfig)

        if (mHomeViewModel.hasDiabetes()) {
            // getDyabetesIndexArrayType maps mConfig.type to an index into diabetestypes_array.
            // The label is set only when hasDiabetes is true and otherwise keeps its layout text.
            diabetesTypeTv.text = resources.getStringArray(R.array.diabetestypes_array)[mHomeViewModel.getDyabetesIndexArrayType(mConfig.type)]
        }
    }

    private fun applyUserUpdates() {

        // applyUserUpdates also calls sendDataToWear, so a user change reaches this method from
        // both places.
        sendDataToWear()
        updateHeader()
        updateCarrousel()


        // sendMetaData and getMedicacion both receive the full mUser, after the header and
        // carousel have been redrawn.
        mHomeViewModel.sendMetaData(mUser)
        mostrarEjercicio()
        mHomeViewModel.getMedicacion(mUser)
    }

    private fun observeHBA1CIfNeeded(config: Config) {

        // Example: h_padecimiento "1" with patologia 2 skips HbA1c entirely, while patologia 1 or
        // an h_padecimiento without "1" observes it.
        val isSuscribedHBA1C = config.h_padecimiento.contains("1") && config.patologia == 2
        if (!isSuscribedHBA1C) {
            observeHBA1C()
            val cal = Calendar.getInstance()
            val week = cal[Calendar.WEEK_OF_YEAR]

            // Writes the current WEEK_OF_YEAR only when it differs from the stored hba1c_week.
            // loadDataFromCGM keeps the same key current.
            if (week != Utils.getIntPreference(this, "hba1c_week")) {
                Utils.saveIntPreference(this, "hba1c_week", cal[Calendar.WEEK_OF_YEAR])
            }
        }

    }

    private fun checkUserOnboarding() {

        // Onboarding starts when any part fails: the boarding_complete preference, a set mUser, a
        // non-empty username and apikey, or an apikey other than "unregistered".
        if (!(Utils.getBooleanPreference(this, "boarding_complete") && ::mUser.isInitialized && mUser.username.isNotEmpty() && mUser.apikey.isNotEmpty() && mUser.apikey != "unregistered")) {
            if (!goToWoarding) {
                initAplication()
                goToWoarding = true
            }
        }
    }

    fun registerPermissionsLaunchers() {
        // The chain continues after the notification request whether or not it was granted,
        // because isGranted is not read.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                askNextPermissions()
            }

        resultNotificationsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                askNextPermissions()
            }

        // Returning from the exact-alarm screen does not run settingAlarm again. It only goes on
        // to the lock-screen and overlay prompts, and only when askVideoPermission is set.
        resultAlarmsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (askVideoPermission) askVideoPermissions()
            }
    }

    //ANDROID 13  PERMISSIONS
    open fun askPermissions() {
        // Both the app's targetSdkVersion and the device's SDK must be 33 or higher. Otherwise the
        // notification step is skipped and the chain moves straight on.
        if (applicationContext.applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
            // when matches the constant PERMISSION_GRANTED against the checkSelfPermission result,
            // so this first branch is the already-granted case.
            when (PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    askNextPermissions()
                }

                else -> if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // After a denial for which the system wants a rationale, the user is sent to
                    // app settings instead of being asked again.
                    showNotificationPermissionExplanation()
                } else {
                    askForNotifications()
                }
            }
        } else {
            askNextPermissions()
        }
    }

    private fun showNotificationPermissionExplanation() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_error_permission),
            this
        ) {
            // Opened with plain startActivity, so coming back from settings does not resume the
            // chain, unlike askForNotificationsSettings, which goes through
            // resultNotificationsLauncher.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }
    }


    private fun sendDataToWear() {
        // Sends only when mUser.wear is exactly 1, and null or any other value skips it.
        if (mUser.wear != null && mUser.wear == 1) {
            val mCalendar = Calendar.getInstance()
            // The window starts one calendar month before now, and the same fromDate string feeds
            // both the reading list and the average.
            mCalendar.add(Calendar.MONTH, -1)
            val from = mCalendar.time
            val fromDate = DateUtils.formatDate(from)
            DebugLog.log("from: $fromDate")
            // getCgmFromDate returns the list directly, so the readings are fetched on the calling
            // thread before the size check.
            val cgmList = mHomeViewModel.cgmRepository.getCgmFromDate(fromDate)
            //Si hay muchas lecturas, enviamos los datos al reloj
            if (cgmList.size > 8000) {
                // The average comes from the repository for the same window, and getA1cDCCT turns
                // it into the a1c text sent below.
                val avgGlucose = mHomeViewModel.mRepository.getAvgCgmDate(fromDate)
                DebugLog.log("media glucosa: $avgGlucose")
                val a1c = Utils.getA1cDCCT(avgGlucose)
                DebugLog.log("a1c: $a1c")

                // Low is at or below gl_baja, in range is strictly between, and high is at or
                // above gl_alta. Example with 70 and 180: 70 is low, 71 and 179 are in range, and
                // 180 is high.
                var contLow = 0
                var contHigh = 0
                var contInRange = 0
                for (cgm in cgmList) {
                    if (cgm.glucose <= mConfig.gl_baja) {
                        contLow++
                    }
                    if (cgm.glucose > mConfig.gl_baja && cgm.glucose < mConfig.gl_alta) {
                        contInRange++
                    }
                    if (cgm.glucose >= mConfig.gl_alta) {
                        contHigh++
                    }
                }

                // Runs on the IO dispatcher because Tasks.await blocks until the Data Layer
                // accepts the item. An exception from the put is only logged.
                GlobalScope.launch(Dispatchers.IO) {
                    val dataClient = Wearable.getDataClient(applicationContext)
                    val request = PutDataMapRequest.create("/information_sd")
                    request.dataMap.putLong("timestamp", System.currentTimeMillis())
                    // a1c is a String here. Commas become dots first, because Kotlin's toFloat
                    // rejects a comma as the decimal separator.
                    request.dataMap.putFloat("a1c", a1c.replace(",", ".").toFloat())
                    request.dataMap.putFloat("avg", avgGlucose.toFloat())
                    // Each share is a percentage of all readings in the window, e.g. 900 low out
                    // of 9,000 gives 10.0. The size is above 8,000 here, so the divisor is never
                    // 0.
                    request.dataMap.putFloat("low", (contLow * 100f) / cgmList.size)
                    request.dataMap.putFloat("high", (contHigh * 100f) / cgmList.size)
                    request.dataMap.putFloat("inrange", (contInRange * 100f) / cgmList.size)
                    // setUrgent asks the Data Layer to deliver this item right away instead of
                    // batching it.
                    val putDataReq = request.setUrgent()
                    val dataItemTask = dataClient.putDataItem(putDataReq.asPutDataRequest())
                    try {
                        Tasks.await(dataItemTask)
                    } catch (e: Exception) {
                        DebugLog.log("sendDataToWear error: ${e.message}")
                    }
                }
            }

        }



    }

    private fun checkCElayout() {
        // Outside the CE-with-UK set, both info blocks are hidden and textNoCe is shown instead.
        // Inside the set, nothing changes.
        if (!UtilsNew.isCountryCEWithUK()) {
            infoApp2Layout.visibility = View.GONE
            infoBolusLayout.visibility = View.GONE
            textNoCe.visibility = View.VISIBLE
        }
    }
    fun askNextPermissions() {
        // settingAlarm returns true when it had to show the exact-alarm prompt. The chain then
        // waits for resultAlarmsLauncher and resumes from that callback.
        if (!settingAlarm()) {
            if (askVideoPermission) {
                askVideoPermissions()
            }
        }
    }
    private fun askVideoPermissions() {
        // The lock-screen prompt appears only for the one manufacturer checked there. The overlay
        // prompt needs API 30+ and no overlay grant, so either or both may show.
        askForLockScreenPermission()
        askForOverlayPermission() // Asking for draw over apps
    }
    private fun askForNotifications() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_permission),
            this
        ) {
            // Accepting the message launches the system request, and its result comes back through
            // requestPermissionLauncher to askNextPermissions.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    open fun initAplication() {
        // open, so subclasses may route onboarding elsewhere. checkUserOnboarding calls it at most
        // once per instance.
        startActivity(Intent(this, WowBoardingActivity::class.java))
    }

    private fun checkForAppUpdate() {
        // The info task completes asynchronously. The listener runs only on success and acts only
        // when an update is available.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                try {
                    // Estas son las actualizaciones que podemos usar
                    // IMMEDIATE: flujo de pantalla completa que requiere que el usuario actualice en la aplicación para poder usarla.
                    var updateType: Int? = null
                    // updateType is assigned only here, so without IMMEDIATE permission it stays
                    // null and the let below starts no flow.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        updateType = AppUpdateType.IMMEDIATE
                    }

                    if (updateType != null && updateType == AppUpdateType.FLEXIBLE) {
                        appUpdateManager.registerListener(appUpdatedListener)
                    }
                    // Request code 1991 matches APP_UPDATE_REQUEST_CODE and the check in
                    // onActivityResult, which shows a toast for any result other than RESULT_OK.
                    updateType?.let {
                        appUpdateManager.startUpdateFlowForResult(
                            // The info returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Update type
                            it,
                            this,  // Request code
                            1991
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from starting the flow is printed and swallowed, and the app
                    // goes on without updating.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun askForNotificationsSettings() {
        UtilsNew.showAlertMessage(
            getString(R.string.k_push_error_permission),
            this
        ) {
            val intent = Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                data = uri
            }
            // Going through the launcher means that returning from app settings calls
            // askNextPermissions.
            resultNotificationsLauncher.launch(intent)
        }
    }

    private fun askForLockScreenPermission() {
        // Shown only when Build.MANUFACTURER matches the checked name, ignoring case, and the
        // reflective check below does not report MODE_ALLOWED.
        if (Build.MANUFACTURER.equals("Xiaomi", true)
            && !this.isShowOnLockScreenPermissionEnable()
        ) {
            UtilsNew.showAlertMessage(
                getString(R.string.permission_lock_screen),
                this
            ) {
                // Tries AppPermissionsEditorActivity first. Any exception, such as that activity
                // not existing, falls back to PermissionsEditorActivity in the same vendor
                // package.
                try {
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", packageName)
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", packageName)
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Calls checkOpNoThrow by reflection with the fixed op code, the calling uid and this package.
     * Any exception from the lookup, the invocation or the Int cast yields false, so the prompt is
     * shown.
     */
    private fun isShowOnLockScreenPermissionEnable(): Boolean = try {
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java.getDeclaredMethod(
            "checkOpNoThrow",
            Int::class.java,
            Int::class.java,
            String::class.java
        )
        val result = method.invoke(
            appOpsManager,
            10020,
            Binder.getCallingUid(),
            packageName
        ) as Int
        result == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }

    open fun askForOverlayPermission() {
        // Build.VERSION_CODES.Q is 29, so this needs API 30 or higher, and also
        // Settings.canDrawOverlays returning false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                // The manufacturer matched by name gets its own message string and its vendor
                // editor. Every other device gets the standard overlay text.
                val strMsg =
                    if (Build.MANUFACTURER.equals(
                            "Xiaomi",
                            true
                        )
                    ) getString(R.string.permission_overlay_xiaomi) else getString(R.string.permission_overlay)

                UtilsNew.showAlertMessage(
                    strMsg,
                    this
                ) {
                    if (Build.MANUFACTURER.equals("Xiaomi", true)) {
                        try {
                            Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                                )
                                putExtra("extra_pkgname", packageName)
                                startActivity(this)
                            }
                        } catch (e: Exception) {
                            Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                                )
                                putExtra("extra_pkgname", packageName)
                                startActivity(this)
                            }
                        }
                    } else {
                        // The standard overlay screen is scoped to this app through the package:
                        // URI.
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${applicationContext.packageName}")
                        ).apply {
                            startActivity(this)
                        }
                    }
                }

            }
        }
    }


    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is acted on, and RESTART calls
     * completeUpdate. It is anchored on drawer_layout.
     */
    internal fun popupSnackbarForCompleteUpdate() {
        Snackbar.make(
            findViewById(R.id.drawer_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).setAction("RESTART") { appUpdateManager.completeUpdate() }
            .apply {
                setActionTextColor(
                    ContextCompat.getColor(
                        this@BaseHomeActivity, R.color.red
                    )
                )
                show()
            }

    }

    private fun requestPermission() {
        // Registered and launched from onCreate only while CALL_PHONE is not granted. Only a grant
        // leads on to the phone-account prompt, and a denial does nothing.
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    showPhoneAccount()
                }
            }.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun initiateCallService(action: String) {
        DebugLog.log("initiateCallService:")

        // Whatever the action, any running CallNotificationService is stopped and system dialogs
        // are asked to close before the action is checked.
        stopService(Intent(applicationContext, CallNotificationService::class.java))

        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        try {
            // Only RECEIVE_CALL creates a handler. Missing SESSION or DOCTOR extras become empty
            // strings instead of failing.
            if ("RECEIVE_CALL" == action) {
                callHandler = CallHandler(this, CallInfo(intent.getStringExtra("SESSION") ?: "", "Audio", intent.getStringExtra("DOCTOR") ?: ""))
                callHandler?.startIncomingCall()
            }
        } catch (ex: Exception) {
            // A failure while starting the call is logged and shown as a long toast with the
            // exception message.
            DebugLog.log("initiateCallError: " + ex.message)
            Toast.makeText(applicationContext, "Unable to receive call due to " + ex.message, Toast.LENGTH_LONG).show()
        }

    }

    private fun showPhoneAccount() {
        UtilsNew.showAlertMessage(
                "Please grant the Call Deflect permission", this
        ) {
            val intent = Intent()
            // Targets the telecom account settings screen by component name, in a new task.
            intent.component = ComponentName("com.android.server.telecom",
                    "com.android.server.telecom.settings.EnableAccountPreferenceActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    fun observeHBA1C() {
        val hba1c = mHomeViewModel.lastestHBA1C
        hba1c.observe(this, Observer<Control?> {
                control: Control? ->
                    if(control != null) {
                        try
                        {
                            // Today is formatted and parsed back through DateUtils, the same path
                            // cfecha takes, so both dates are compared at the same precision.
                            val dataFecha = DateUtils.parseDate(control.cfecha);
                            val hoy = DateUtils.parseDate(DateUtils.formatDate(Calendar.getInstance().time))
                            // Dividing by 86,400,000 ms gives whole days and truncates, so 180.9
                            // days counts as 180.
                            val diff: Long = (hoy!!.time - dataFecha!!.time) / (86400 * 1000)
                            // A control older than 180 days asks the user, once per activity
                            // instance at most. showHba1cAlert adds its own weekly limit.
                            if (diff > 180 && !mHba1cShown) {
                                showHba1cAlert()
                            }
                            // Only a control under 21 days old sets a1cUser, and that stops
                            // checkHba1c from estimating.
                            if(diff<21)
                                this.a1cUser = control.hba1c
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                    // Runs on every emission, null included, so the estimate or progress drop is
                    // refreshed either way.
                    checkHba1c()
        })
    }

    fun showHba1cAlert() {
        mHba1cShown = true

        // Ask user about hba1c at most once a week
        var lastHba1cAlert: Long? = Utils.getLongPreference(this, "last_a1c_alert")
        lastHba1cAlert = if (lastHba1cAlert!! <= 0) null else lastHba1cAlert

        // 24 * 60 * 60 * 1000 * 7 = 604,800,000 ms, one week, which fits in an Int.
        if ((lastHba1cAlert ?: Date().time) + (24 * 60 * 60 * 1000 * 7) < Date().time) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.last_hba1c_msg)
                    .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(R.string.dlgYes) { _, _ ->
                        val i = Intent(baseContext, NewLogActivity::class.java)
                        // Accepting opens NewLogActivity with ARRIVING_FROM "hba1c" in a new task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.putExtra("ARRIVING_FROM", "hba1c")
                        startActivity(i)
                    }.show()
            // The time is stored right after show(), before the user answers, so the weekly limit
            // applies whichever button is pressed.
            Utils.saveLongPreference(this, "last_a1c_alert", Date().time)
        }

    }

    fun checkHba1c() {

        // Estimates only while no value is known. a1cUser is 0 at start and is 0 again after an
        // estimate that did not qualify.
        if (a1cUser == 0.0f) {
            val edad = DateUtils.getDateDaysAgo(60)
            // Counts glucose controls since 60 days ago. More than 161 are needed before
            // averaging, and fewer shows the progress drop for that count.
            val controles = mHomeViewModel!!.getTotalGlucoseControls(DateUtils.formatDate(edad))
            mTotalMedidas = controles
            if (mTotalMedidas > 161) {
                val edad120 = DateUtils.getDateDaysAgo(120)
                // The average covers 120 days, and its own count must again exceed 161 for an
                // estimate.
                val avg = mHomeViewModel!!.getAvgGlucoseCount(DateUtils.formatDate(edad120))
                avg.observe(
                        this, Observer {
                    avg ->
                        val mediaGlucosa = Math.round(avg!!.avgGlucosa).toFloat()
                        mTotalMedidas = avg.count
                        var hba1cEst = 0.0
                        if (mTotalMedidas > 161) {
                            // Example: an average of 150 gives (166.5 + 77.3) / 35.6 = 243.8 /
                            // 35.6 ≈ 6.85. An average of 50 gives 132.8 / 35.6 ≈ 3.73, which is
                            // not above 4, so showDrop runs with the 60-day count.
                            hba1cEst = ((mediaGlucosa * 1.11 + 77.3) / 35.6)
                        }
                        DebugLog.log("HbA1c_est: $hba1cEst")
                        if (hba1cEst > 4) {
                            updateHba1cDisplay(hba1cEst)
                            sendHba1cData(hba1cEst)
                        } else {
                            showDrop(controles)
                        }
                        // Stored even when it is 0.0, so a later call tries the estimate again.
                        a1cUser = hba1cEst.toFloat()
                })
            } else {
                showDrop(mTotalMedidas)
            }
        }
    }


    private fun updateHba1cDisplay(hba1c: Double) {
        hba1cLayout!!.visibility = View.VISIBLE
        // Outside GB, and with glucosa null or other than 1, the value is printed with one decimal
        // in the default locale, e.g. 6.848 as "6.8". Otherwise it goes through a1c2mmol and
        // roundOffTo1DecPlaces.
        val value: CharSequence = if (mConfig!!.pais != "GB" && (mConfig!!.glucosa == null || mConfig!!.glucosa != 1)) {
            String.format("%.1f", hba1c)

        } else {
            Utils.roundOffTo1DecPlaces(Utils.a1c2mmol(hba1c))
        }

        // HbA1c format depends on country:
        hba1cTv!!.text = value

    }

    private fun sendHba1cData(hba1c: Double) {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val d: String? = Utils.getPreference(this, "glicada_data_seq")

        // The marker is today's yyyy-MM-dd text followed by the value. The same value is sent at
        // most once a day, while a new value, or a new day, is sent again.
        if (d != today + hba1c) {
            val data = mHomeViewModel!!.sendGlicada(hba1c.toString(), mUser)
            data.observe(this, Observer { successful ->
                if (successful == true) {
                    // Saved only on a true result, so a failed send is tried again on the next
                    // estimate.
                    Utils.savePreference(this, "glicada_data_seq", today + hba1c)
                }
            })
        }
    }

    fun refreshBuble() {
        val filter = IntentFilter()
        // The action is the package name with REFRESH_BUBLE appended and no separator. Senders
        // must build exactly the same string.
        filter.addAction(applicationContext.packageName + "REFRESH_BUBLE")
        // Registered as exported. Each matching broadcast refreshes the drawer items and the
        // toolbar icon.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                navigationDrawerAdapter.notifyDataSetChanged()
                refreshHamburguerIcon()
            }
        }, filter, Context.RECEIVER_EXPORTED)
    }

    fun refreshHamburguerIcon() {
        // Show the notification icon on the drawer toggle while there are unread chat messages
        if (Utils.getIntPreference(this, "bubble_chat", 0) > 0) {
            // With the drawer indicator disabled, the toggle no longer opens the drawer on
            // navigation clicks, so the listener below does it.
            mDrawerToggle.isDrawerIndicatorEnabled = false
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.hamburguer_noti)
            mDrawerToggle.setToolbarNavigationClickListener { mDrawerLayout.openDrawer(GravityCompat.START) }
            mDrawerToggle.syncState()
        } else {
            // A count of 0 or less restores the standard hamburger indicator.
            mDrawerToggle.isDrawerIndicatorEnabled = true
            mDrawerToggle.syncState()
        }
    }


    @OnClick(R.id.close_tip)
    fun onClickCloseTip() {
        // Hides the tip for now only, and nothing is stored, so it can show again on the next
        // launch.
        mTipLayout!!.visibility = View.GONE
    }

    fun showDrop(controles: Int) {
        hba1cLayout!!.visibility = View.GONE
        imageDrop!!.visibility = View.VISIBLE
        // Only 0, 25, 50 and 75 map to an image. Any other value keeps whatever drawable the view
        // already shows, while the HbA1c text stays hidden.
        val porcentaje = Utils.getPercentageHba1c(controles)
        when (porcentaje) {
            0 -> imageDrop!!.setImageResource(R.drawable.percentage_small0)
            25 -> imageDrop!!.setImageResource(R.drawable.percentage_small25)
            50 -> imageDrop!!.setImageResource(R.drawable.percentage_small50)
            75 -> imageDrop!!.setImageResource(R.drawable.percentage_small75)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the toggle once the activity state is restored, so the icon matches whether the
        // drawer is open or closed.
        mDrawerToggle!!.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home/hamburger item, and every other item goes to the default
        // handling.
        return if (mDrawerToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)

    }

    private fun statsData(config: Config) {
        //Unidades
        var units: String
        // glucosa 0 picks the mg/dL label, and any other value, null included, picks
        // boarding_mmol.
        if (config.glucosa == 0) {
            units = resources.getString(R.string.boarding_mgdl)
        } else {
            units = resources.getString(R.string.boarding_mmol)
        }
        lasControlUnits!!.text = units
        mediaControlUnits!!.text = units

        /*
         * Fuentes de donde se copia la info
         */
        this.source = Utils.getPreference(this, "other_sources", "")
        this.freestyle = Utils.getPreference(this, "glucometer_free_style", "")

        // The source snapshots are taken just before loadData, which chooses between capillary and
        // CGM display from them.
        loadData()

        /*
         * Actualización de Fuentes
         */
        mSwipeContainer!!.setOnRefreshListener {


            // Compares fresh preferences with the snapshots. Only a changed source updates them
            // and reloads, so pulling with the same sources keeps the current data observers.
            if (this@BaseHomeActivity.freestyle != Utils.getPreference(this@BaseHomeActivity, "glucometer_free_style", "") || this@BaseHomeActivity.source != Utils.getPreference(
                    this@BaseHomeActivity,
                    "other_sources",
                    ""
                )
            ) {
                this@BaseHomeActivity.freestyle = Utils.getPreference(this@BaseHomeActivity, "glucometer_free_style", "")
                this@BaseHomeActivity.source = Utils.getPreference(this@BaseHomeActivity, "other_sources", "")
                loadData()
            }

            // The carousel, sync, preferences, residual insulin and pending controls refresh on
            // every pull, whatever the source check found.
            updateCarrousel()

            // SYNCHRONIZE ALL AND REFRESH
            this@BaseHomeActivity.mHomeViewModel.refreshSyncAll().observe(this, Observer { successful ->
                if (!successful) {
                    // A false result shows mHomeViewModel.error in a status snackbar on the swipe
                    // container, and true shows nothing.
                    UtilsNew.setStatusSnack(mSwipeContainer, mHomeViewModel.error, false)
                }
            })

            this@BaseHomeActivity.mHomeViewModel.refreshPreferences().observe(this, Observer { successful ->
                if (!successful) {
                    UtilsNew.setStatusSnack(mSwipeContainer, mHomeViewModel.error, false)
                }
            })


            calcularInsulinasResidual()
            mHomeViewModel.sendPendingControles()
        }

        // Sincronizacion de controles pendientes
        if (Utils.isOnline(this)) {
            // Pending items are synced only if the device is online when statsData runs.
            sincronizacionLocalPendiente()
        }
        calcularInsulinasResidual()

        /*
         * Las alarmas se vuelven a cargar pasado UPDATE_INTERVAL.
         */

        mHomeViewModel!!.callAndSaveAlarms()
        // One-shot Timer: loadAlarms runs once, 600,000 ms later, through runOnUiThread, because a
        // TimerTask runs on the Timer's own thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                this@BaseHomeActivity.runOnUiThread { this@BaseHomeActivity.loadAlarms() }
            }
        }, UPDATE_INTERVAL.toLong())

        // Also loads alarms immediately, so the cards don't wait for the timer.
        loadAlarms()
    }

    private fun loadAlarms(){
        val medicationAlarm = mHomeViewModel.getLastMedicationAlarm()
        medicationAlarm.observe(this, { lastMedicationAlarm ->

            if (lastMedicationAlarm != null) {
                // A non-null alarm makes its card visible. A null one leaves the card's visibility
                // as it was.
                alarmMedicationLayout.visibility = View.VISIBLE

                // Dose, a space, then the units string.
                alarmMedicationDose.text = "${lastMedicationAlarm.dose} " + this.getString(R.string.units)
                alarmMedicationTv.text = lastMedicationAlarm.name
                alarmMedicationeTimeTv.text = DateUtils.getTodayTomorrowLessOnehour(lastMedicationAlarm.chora, this) + " " + lastMedicationAlarm.chora
                // The last alarm's listener goes first, so setting the state here saves nothing.
                alarmMedicationeCheckbox.setOnCheckedChangeListener(null)
                alarmMedicationeCheckbox.isChecked = lastMedicationAlarm.controlDone

                // A done alarm stays checked and disabled. Otherwise checking the box disables it
                // and saves the control once.
                if (lastMedicationAlarm.controlDone) {
                    alarmMedicationeCheckbox.isChecked = true
                    alarmMedicationeCheckbox.isEnabled = false
                } else {
                    alarmMedicationeCheckbox.isEnabled = true
                    alarmMedicationeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            alarmMedicationeCheckbox.isEnabled = false
                            mHomeViewModel.saveControlAlarm(lastMedicationAlarm)
                        }
                    }
                }
            }
        })

        val insulineAlarm = mHomeViewModel.getLastInsulineAlarm()
        insulineAlarm.observe(this, { lastInsulineAlarm ->

            if (lastInsulineAlarm != null) {
                alarmInsulineLayout.visibility = View.VISIBLE

                alarmInsulinDose.text = "${lastInsulineAlarm.dose} " + this.getString(R.string.units)
                alarmInsulineTv.text = lastInsulineAlarm.name
                alarmInsulineTimeTv.text = DateUtils.getTodayTomorrowLessOnehour(lastInsulineAlarm.chora, this) + " " + lastInsulineAlarm.chora

                // The listener is cleared first so that setting isChecked below, a change made in
                // code, does not call saveControlAlarm.
                alarmInsulineCheckbox.setOnCheckedChangeListener(null)
                if (lastInsulineAlarm.controlDone) {
                    alarmInsulineCheckbox.isChecked = true
                    alarmInsulineCheckbox.isEnabled = false
                } else {
                    alarmInsulineCheckbox.isChecked = false
                    alarmInsulineCheckbox.isEnabled = true
                    alarmInsulineCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            alarmInsulineCheckbox.isEnabled = false
                            mHomeViewModel.saveControlAlarm(lastInsulineAlarm)
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads the data on screen
     */
    private fun loadData() {
        // Tips are re-evaluated whenever today's last glucose changes, whichever data source is in
        // use.
        mHomeViewModel.getLastGlucoseToday().observe(this, {
            showTips()
        })
        //Cargamos datos si hay medicion de Libre
        if (source == "" && freestyle.isNullOrEmpty()) {
            // Capillary mode needs source to equal "" exactly and freestyle to be null or empty.
            // For example, source "" with a non-empty freestyle takes the CGM branch.
            mHeadefreeStyle.visibility = View.GONE
            mChartBox.visibility = View.GONE
            loadDataFromCapilarValues()
        } else {
            // CGM mode hides the flipper page bubble and its line and shows the sensor header and
            // chart box.
            bolitasP1Iv.visibility = View.GONE
            bolitasP1Line.visibility = View.GONE
            mHeadefreeStyle.visibility = View.VISIBLE
            mChartBox.visibility = View.VISIBLE

            loadDataFromCGM()
            // cgmchart adds the chart and trend observers on top of the summary values from
            // loadDataFromCGM.
            cgmchart()
        }


    }

    private fun loadDataFromCapilarValues() {

        // The detector pages mPaginador, and dispatchTouchEvent feeds it every touch from now on.
        mGestureDetector = GestureDetector(this, CustomGestureDetectorListener(mPaginador))
        bolitasP1Iv.visibility = View.VISIBLE
        bolitasP1Line.visibility = View.VISIBLE
        mDrawerLayout.closeDrawers()

        // Thresholds are captured once for these observers, so a later config reaches the screen
        // only through a fresh loadData call from statsData.
        val gl_alta = mConfig.gl_alta
        val gl_baja = mConfig.gl_baja
        // Each emission updates the count showTips uses and loads the alarm cards again.
        mHomeViewModel.getCountControles().observe(this, Observer<Int> { integer ->
            mFirstControl = integer != null && integer == 0
            mCountControles = integer

            //Comprobemos si han pasado más de 4 días desde el primer uso y hay más de 5 controles
            val now = Date().time
            val firstRun = Utils.getLongPreference(this, "first_run_date")
            val dias = Utils.getDifferenceDays(now, firstRun)
            // survey_shown is written only when both conditions hold and the user has a non-empty
            // email.
            if (mCountControles > 5 && dias > 4) {
                if (mUser.email != null && mUser.email.isNotEmpty()) {
                    Utils.saveBooleanPreference(this, "survey_shown", true)
                }
            }

            //Cargar alarmas
            loadAlarms()
        })

        //Cargamos el último control
        mHomeViewModel.getLastGlucoseToday().observe(this, { lastGlucocitoday ->
            if (lastGlucocitoday != null) {
                var lastControl: String? = null
                val mglucosa = mConfig.glucosa
                // glucosa 0 shows a rounded mg/dL integer, e.g. 142.6 as "143". Any other value
                // goes through convertmmol and one-decimal rounding.
                if (mglucosa == 0) {
                    lastControl = Math.round(lastGlucocitoday).toString()
                } else {
                    lastControl = Utils.roundOffTo1DecPlaces(Utils.convertmmol(lastGlucocitoday))
                }

                mLastControlTv.text = lastControl

                // Example with gl_alta 180 and gl_baja 70: 180 is high and 70 is low, while 0
                // stays grey because of the > 0 check.
                if (lastGlucocitoday >= gl_alta!!) {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.glucose_high))
                } else if (lastGlucocitoday <= gl_baja!! && lastGlucocitoday > 0) {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.glucose_low))
                } else {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.dark_grey))
                }
            } else {
                // With no reading today the last control shows "0" in grey.
                mLastControlTv.text = "0"
                mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
            }
        })

        //Cargamos la media de hoy
        mHomeViewModel.getGlucosaAvgToday().observe(this, { aFloat ->
            if (aFloat != null) {
                var avg: String? = null
                val mglucosa = mConfig.glucosa
                if (mglucosa == 0) {
                    avg = Math.round(aFloat).toString()

                } else {
                    avg = Utils.roundOffTo1DecPlaces(Utils.convertmmol(aFloat))
                }
                // R.id.media_hoy is the same view bound to mMediaHoyTv, so the text and the colors
                // below act on one TextView.
                val mediaHoy = findViewById<TextView>(R.id.media_hoy)
                mediaHoy.setText(avg)

                // Only a high or low average sets a color. An in-range average keeps the color the
                // view already has.
                if (aFloat >= gl_alta!!) {
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_high))
                }
                if (aFloat <= gl_baja!! && aFloat > 0) {
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_low))
                }
            } else {
                mMediaHoyTv.setTextColor(resources.getColor(R.color.dark_grey))
                mMediaHoyTv.setText("0")
                mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
            }
        })

        //Cargamos la media de ayer
        val yesterday = Calendar.getInstance()
        // Yesterday here means now minus 24 hours, passed through DateUtils.formatDate.
        yesterday.add(Calendar.HOUR, -24)
        val time = yesterday.time
        val sayerDate = DateUtils.formatDate(time)
        // A null average leaves yesterday's text and units as they were.
        mHomeViewModel.getGlucosaAvgYesterday(sayerDate).observe(this, Observer<Float?> { aFloat ->
            if (aFloat != null) {
                mAvgYesterday.text =
                    if (mConfig.glucosa == 0) Math.round(aFloat).toString() else Utils.roundOffTo1DecPlaces(
                        Utils.convertmmol(aFloat)
                    )
                mAvgYesterdayUnits.text =
                    if (mConfig.glucosa == 0) this.resources.getString(R.string.boarding_mgdl) else this.resources.getString(R.string.boarding_mmol)
            }
        })


        //Cargamos la media semanal y los datos del chart
        val weekDate = Calendar.getInstance()
        // Seven days back, written as 24 * 7 = 168 hours.
        weekDate.add(Calendar.HOUR, -24 * 7)
        val time1 = weekDate.time
        val weekday = DateUtils.formatDate(time1)
        mHomeViewModel.getGlucosaAvgFromDate(weekday).observe(this, Observer { aFloat ->
            if (aFloat != null) {
                // The average is rounded before the deviation observer is attached, e.g. 141.6
                // becomes 142.0.
                val glucosaAvg = Math.round(aFloat).toFloat()
                mHomeViewModel.getGlucosasFromDate(weekday).observe(this, weekGlucoseObserver(this, glucosaAvg))

            }
        })

        //-------------------------  MES  --------------------------/
        //Cargamos la media mensual y los datos del chart
        val monthDate = Calendar.getInstance()
        // One calendar month back. loadMonthData receives every control since then on each
        // emission.
        monthDate.add(Calendar.MONTH, -1)
        val time2 = monthDate.time
        val monthday = DateUtils.formatDate(time2)
        val monthDateLiveData = mHomeViewModel.getControlsFromDate(monthday)
        monthDateLiveData.observe(this, { controls -> loadMonthData(controls) })




        //Send Country
        val profile_not_configured = Utils.getBooleanPreference(this, "profile_not_configured")
        // Sent once. The country_sent flag is saved on any emission of the result, whatever value
        // it carries.
        if (profile_not_configured && !Utils.getBooleanPreference(this, "country_sent")) {
            val country = mConfig.pais
            mHomeViewModel.sendCountry(country, mUser).observe(this, { Utils.saveBooleanPreference(this@BaseHomeActivity, "country_sent", true) })
        }





    }

    /**
     * Shows the last week's average glucose with the standard deviation of its readings, as
     * "avg±sd" in the user's unit.
     */
    private fun weekGlucoseObserver(activity: BaseHomeActivity, glucosaAvg: Float) = Observer<List<Float>> { glucosas ->
        val sd = sqrt(Utils.variance(glucosas)).toFloat()
        // In mg/dL both numbers are truncated with toInt, e.g. 142.0 and 23.7 give "142±23".
        // Otherwise both go through convertmmol and one-decimal rounding.
        activity.mAvgWeek.text = if (mConfig.glucosa == 0) "${glucosaAvg.toInt()}±${sd.toInt()}"
            else "${Utils.roundOffTo1DecPlaces(Utils.convertmmol(glucosaAvg))}±${Utils.roundOffTo1DecPlaces(Utils.convertmmol(sd))}"
        activity.mAvgWeekUnits.text =
            if (mConfig.glucosa == 0) resources.getString(R.string.boarding_mgdl) else resources.getString(R.string.boarding_mmol)
    }

    private fun loadMonthData(data: List<Control>) {
        // datosDisponibles takes every control. The meal lists take only cuando 0 values, so the
        // meal averages cover pre-meal readings alone.
        val datosDisponibles = ArrayList<Float>()
        val datosDesayuno: ArrayList<Float> = ArrayList<Float>()
        val datosAlmuerzo: ArrayList<Float> = ArrayList<Float>()
        val datosCena: ArrayList<Float> = ArrayList<Float>()
        var hipoDesayuno = 0f
        var hipoAlmuerzo = 0f
        var hipoCena = 0f

        with(data) {
            this.forEach {
                val valor = it.glucosa.toFloat()
                datosDisponibles.add(valor)
                // ingesta: 0 breakfast, 2 lunch, 4 dinner; cuando: 0 before, 1 after the meal
                when (it.ingesta) {
                    0 -> {
                        if (it.cuando == 0) datosDesayuno.add(valor)
                        // Hypo tests are strict and skip 0: pre-meal below gl_baja, post-meal
                        // below gl_post_baja. With gl_baja 70, 69 counts and 70 does not.
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoDesayuno++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) {
                            hipoDesayuno++
                        }
                    }
                    2 -> {
                        if (it.cuando == 0) datosAlmuerzo.add(valor)
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoAlmuerzo++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) hipoAlmuerzo++
                    }
                    4 -> {
                        if (it.cuando == 0) datosCena.add(valor)
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoCena++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) hipoCena++
                    }
                }
            }
        }

        // Set values
        val mAvg = Utils.getAvg(datosDisponibles)
        // The deviation is truncated to an Int before formatAvgGlucose, while the average is
        // passed as it is.
        val mSd = sqrt(Utils.variance(datosDisponibles)).toInt()
        avgMonth.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, mAvg, mSd)
        avgMonthUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val breakfastSd = sqrt(Utils.variance(datosDesayuno)).toInt()
        val breakfastAvg = Utils.getAvg(datosDesayuno)
        avgMonthBreakFast.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, breakfastAvg, breakfastSd)
        avgMonthBreakfastUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val langSd = sqrt(Utils.variance(datosAlmuerzo)).toInt()
        val lunchAvg = Utils.getAvg(datosAlmuerzo)
        avgMonthLunch.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, lunchAvg, langSd)
        avgMonthLunchUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val dinnerSd = sqrt(Utils.variance(datosCena)).toInt()
        val dinnerAvg = Utils.getAvg(datosCena)
        avgMonthDinner.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, dinnerAvg, dinnerSd)
        avgMonthDinnerUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        // The percentage base is every control of the month, not just that meal. 3 breakfast hypos
        // among 60 controls give Math.round(300 / 60) = 5, shown as "(5%)".
        val total = datosDisponibles.size.toFloat()
        // A count of zero leaves that meal's hypo views untouched. With no controls every count is
        // zero, so total is never used as a 0 divisor.
        if (hipoDesayuno != 0f) {
            findViewById<TextView>(R.id.hipo_month_breakfast).text = hipoDesayuno.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_breakfast_percent)
                .text = "(${Math.round(hipoDesayuno * 100 / total)}%)"
        }
        if (hipoAlmuerzo != 0f) {
            findViewById<TextView>(R.id.hipo_month_lunch).text = hipoAlmuerzo.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_lunch_percent)
                .text = "(${Math.round(hipoAlmuerzo * 100 / total)}%)"
        }
        if (hipoCena != 0f) {
            findViewById<TextView>(R.id.hipo_month_dinner).text = hipoCena.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_dinner_percent)
                .text = "(${Math.round(hipoCena * 100 / total)}%)"
        }
    }

    private fun calcularInsulinasResidual() {
        // Both observers read controls since 36 hours ago, one for rapid insulin and one for
        // basal.
        val fechaVieja = DateUtils.formatDate(
            DateUtils.getDateHoursAgo(36)
        )
        mHomeViewModel.getControlesRapidaDia(
            fechaVieja
        ).observe(this@BaseHomeActivity) {
            calcularResidual(it, true)
        }
        mHomeViewModel.getControlesLentaDia(
            fechaVieja
        ).observe(this@BaseHomeActivity) {
            calcularResidual(it, false)
        }
    }

    private fun calcularResidual(data: List<Control>, rapida: Boolean) {
        // The helper runs twice with the same arguments: first gives resto and second gives
        // consumido. Example: resto 10 and consumido 4 give progress 40.
        val resto = mHomeViewModel.getUnidadesInsulinaResidual(data, rapida).first
        val consumido = mHomeViewModel.getUnidadesInsulinaResidual(data, rapida).second

        var df = DecimalFormat("#")
        val mDonutInsulina = (if (rapida) mDonutRapida else mDonutLenta)
        val mInsulinaConsumedTv = (if (rapida) mRapidaConsumedTv else mLentaConsumedTv)
        if (resto > 0) {
            // Only rapid follows insulin_decimal, where a positive value picks "#0.0". "#" rounds
            // half-even, so 2.5 shows "2" and 3.5 shows "4". The basal prefix uses
            // resto.toString().
            if (rapida) df = if (mConfig.insulin_decimal > 0) {
                DecimalFormat("#0.0")
            } else {
                DecimalFormat("#")
            }
            mDonutInsulina.prefixText = if (rapida) df.format(resto) else resto.toString()
            mDonutInsulina.progress = (100 * consumido / resto).toInt()
            mInsulinaConsumedTv.text = getString(R.string.insulin_consumed, df.format(consumido))
        } else {
            // resto of 0 or less resets the donut and clears the consumed text.
            mDonutInsulina.prefixText = "0"
            mDonutInsulina.progress = 0
            mInsulinaConsumedTv.text = ""
        }
    }

    private fun loadDataFromCGM() {
        mHomeViewModel.lastCgm.observe(this) { cgm: Cgm? ->
            // Without sensor data the home screen falls back to capillary values
            if (cgm == null) {
                loadDataFromCapilarValues()
            } else {
                DebugLog.log("------------------------ loadDataFromCGM ------------------------")
                mDrawerLayout.closeDrawers()
                val today = Calendar.getInstance()
                // Keeps hba1c_week at the current week, as observeHBA1CIfNeeded does in capillary
                // mode.
                val lastweek = Utils.getIntPreference(this, "hba1c_week")
                val currentweek = today[Calendar.WEEK_OF_YEAR]

                if (currentweek != lastweek) {
                    Utils.saveIntPreference(this, "hba1c_week", currentweek)
                }

                val nowPtn = DateUtils.formatDate(Date())
                DebugLog.log("Today: $nowPtn")
                val alta = mConfig.gl_alta
                val baja = mConfig.gl_baja
                val freestyle = this.freestyle
                // For the one freestyle value singled out here, today's last stored control wins
                // when it exists, and otherwise the sensor reading is used.
                if (freestyle == "Dexcom") {
                    mHomeViewModel.getLastControlToday().observe(this) { control: Control? ->
                        loadLastGlucose(control?.glucosa ?: cgm.glucose, alta!!, baja!!)
                    }
                } else {
                    loadLastGlucose(cgm.glucose, alta!!, baja!!)
                }
                // The estimated A1c uses the CGM average since three months ago, whatever the
                // variable name says.
                val lastWeekPtn = DateUtils.formatDate(DateUtils.getDateMonthAgo(3))
                DebugLog.log("from: $lastWeekPtn")
                val media = mHomeViewModel.mRepository.getAvgCgmDate(lastWeekPtn)
                DebugLog.log("media glucosa: $media")
                val a1cDCCT = getA1cDCCT(media)
                DebugLog.log("a1c: $a1cDCCT")
                hba1cTv.text = a1cDCCT
                // Today's average is read straight from mCgmDao, while the other averages go
                // through the repository wrapper.
                val mediaHoy = mHomeViewModel.mRepository.mCgmDao.getAvgCgmDate(nowPtn)
                var mediaHoyStr: String
                if (mediaHoy > 0) {
                    // In this method a null glucosa counts as the mmol path, and only exactly 0
                    // gives rounded mg/dL.
                    if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                        mediaHoyStr = roundOffTo1DecPlaces(convertmmol(mediaHoy))
                        findViewById<TextView>(R.id.media_hoy_units).text =
                            resources.getString(R.string.boarding_mmol)
                    } else {
                        mediaHoyStr = Math.round(mediaHoy).toString()
                        findViewById<TextView>(R.id.media_hoy_units).text =
                            resources.getString(R.string.boarding_mgdl)
                    }
                    findViewById<TextView>(R.id.media_hoy).text = mediaHoyStr
                    if (mediaHoy >= alta!!) {
                        mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_high))
                    }
                    if (mediaHoy <= baja!! && mediaHoy > 0) {
                        mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_low))
                    }
                } else {
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.dark_grey))
                    mMediaHoyTv.text = "0"
                    mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
                }
                val yesterday = Calendar.getInstance()
                // Here yesterday is the calendar date minus one day, not now minus 24 hours as in
                // the capillary path.
                yesterday.add(Calendar.DATE, -1)
                val textyesterday = DateUtils.formatDate(yesterday.time)
                val avgYesterday = mHomeViewModel.mRepository.getAvgCgmDate(textyesterday)
                mAvgYesterday.text = if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                    roundOffTo1DecPlaces(convertmmol(avgYesterday))
                } else {
                    Math.round(avgYesterday).toString()
                }
                mAvgYesterdayUnits.text =
                    if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                        resources.getString(R.string.boarding_mmol)
                    } else {
                        resources.getString(R.string.boarding_mgdl)
                    }
                // 168 hours, seven days back.
                val fromWeek = DateUtils.formatDate(DateUtils.getDateHoursAgo(168))
                DebugLog.log("fromWeek: $fromWeek")
                val mediaSemanalGlucose =
                    mHomeViewModel.cgmRepository.getCgmFromDate(fromWeek)
                var mediaSemanal = 0f
                val interval = ArrayList<Float>()
                var desviacionSemanal = 0f
                DebugLog.log("mediaSemanalGlucose: " + mediaSemanalGlucose.size)
                // The mean adds up in the loop, e.g. 100, 120 and 140 give 120. With no readings,
                // the mean and deviation stay 0.
                if (mediaSemanalGlucose.size > 0) {
                    for (item in mediaSemanalGlucose) {
                        interval.add(item.glucose)
                        mediaSemanal += item.glucose
                    }
                    mediaSemanal /= mediaSemanalGlucose.size.toFloat()
                    // The deviation is truncated to a whole number and then kept as a Float.
                    desviacionSemanal = Math.sqrt(variance(interval).toDouble()).toInt().toFloat()
                }
                DebugLog.log("mediaSemanal: $mediaSemanal")
                // In mg/dL the mean is truncated too, e.g. 143.8 with SD 14 shows "143±14"; in
                // mmol/L both are converted and shown with one decimal.
                mAvgWeek.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, mediaSemanal, desviacionSemanal.toInt())
                mAvgWeekUnits.text = if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                    resources.getString(R.string.boarding_mmol)
                } else {
                    resources.getString(R.string.boarding_mgdl)
                }

                val fromMonth = DateUtils.formatDate(DateUtils.getDateMonthAgo(1))
                DebugLog.log("fromMonth: $fromMonth")
                val mediaMensualGlucose = mHomeViewModel.cgmRepository.getCgmFromDate(fromMonth)
                var mediaMensual = 0f
                var desviacionMensual = 0f
                // interval is reused, so it is cleared first to keep the week's readings out of
                // the monthly deviation.
                interval.clear()
                DebugLog.log("mediaMensualGlucose: " + mediaMensualGlucose.size)
                if (mediaMensualGlucose.size > 0) {
                    for (item in mediaMensualGlucose) {
                        interval.add(item.glucose)
                        mediaMensual += item.glucose
                    }
                    mediaMensual /= mediaMensualGlucose.size.toFloat()
                    desviacionMensual = Math.sqrt(variance(interval).toDouble()).toInt().toFloat()
                }
                DebugLog.log("mediaMensual: $mediaMensual")
                // Equal weekly and monthly means show "?±?". That happens, for example, when both
                // are 0 because there are no readings.
                if (mediaSemanal == mediaMensual) {
                    findViewById<TextView>(R.id.avg_month).text = "?±?"
                } else {
                    findViewById<TextView>(R.id.avg_month).text =
                        mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, mediaMensual, desviacionMensual.toInt())
                }

                if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                    findViewById<TextView>(R.id.avg_month_units).text =
                        resources.getString(R.string.boarding_mmol)
                } else {
                    findViewById<TextView>(R.id.avg_month_units).text =
                        resources.getString(R.string.boarding_mgdl)
                }
            }

        }
    }

    fun loadLastGlucose(glucose: Float, galta: Float, gbaja: Float) {
        // A null or non-zero glucosa gives one-decimal mmol text, and 0 gives a rounded integer.
        val mediaHoasd: String = if (mConfig.glucosa == null || mConfig.glucosa != 0) {
            roundOffTo1DecPlaces(convertmmol(glucose))
        } else {
            Math.round(glucose).toString()
        }

        lasControlUnits.text =
            if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                resources.getString(R.string.boarding_mmol)
            } else {
                resources.getString(R.string.boarding_mgdl)
            }
        mLastControlTv.text = mediaHoasd
        // Same color rule as the capillary path: at or above galta is high, at or below gbaja but
        // above 0 is low, and anything else is grey.
        if (glucose >= galta) {
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.glucose_high));
        } else if (glucose <= gbaja && glucose > 0F) {
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.glucose_low));
        } else
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
    }

    override fun onNewIntent(data: Intent) {
        super.onNewIntent(data)
        DebugLog.log("------------------------------------")
        DebugLog.log("onNewIntent")
        DebugLog.log("------------------------------------")
        // Tags arrive through the foreground dispatch enabled in onResume. Without a tag, the !!
        // throws and the empty catch ignores the intent.
        val extraTag: Tag? = data.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        try {
            val uidTag = extraTag!!.id
            // UIDs of seven bytes or fewer are ignored.
            if (uidTag.size > 7) {
                // Byte 6 of the tag UID holds the chip manufacturer code
                val b = uidTag[6]
                // 0x2B picks GlucomenAero2Maxim and 0x02 picks GlucomenAero2ST. Any other value
                // does nothing.
                if (b == 0x2B.toByte()) {
                    DebugLog.log("-----------> Dallas Semiconductor")
                    val tocarGlucometro: GlucomenAero2 = GlucomenAero2Maxim(this)
                    tocarGlucometro.setTagAndroid(extraTag)
                    // descargar runs right after the tag is handed over, still inside the try, so
                    // its exceptions are swallowed too.
                    tocarGlucometro.descargar()
                } else if (b == 0x02.toByte()) {
                    DebugLog.log("-----------> ST Microelectronics")
                    val tocarGlucometro: GlucomenAero2 = GlucomenAero2ST(this)
                    tocarGlucometro.setTagAndroid(extraTag)
                    tocarGlucometro.descargar()
                }
            }
        } catch (e: Exception) {
        }
        super.onNewIntent(data)
    }
    open fun showTips() {
        // Nothing changes for an empty username.
        if (mUser.username != "") {
            // Every tip is hidden first, so only the ones chosen below end up visible.
            tipPrimerControl.visibility = View.GONE
            tipBolo.visibility = View.GONE
            tipGlucometro.visibility = View.GONE
            val tipTitrationLayout = findViewById<View>(R.id.tip_titration)
            tipTitrationLayout.visibility = View.GONE

            // The status is read straight from the "lorlemex" preferences file, with -1 when
            // absent.
            val tipTitration = getSharedPreferences("lorlemex", Context.MODE_PRIVATE).getInt("titration_status", -1)
            // Titration takes over unless it was closed or the status is -1 or -3. In that branch
            // the other tips never show, and a status matching none of the cases, such as 0 with
            // dose 0, shows nothing.
            if (!getBooleanPreference(this, "titration_closed") && tipTitration != -1 && tipTitration != -3) {
                val textViewTip = findViewById<TextView>(R.id.tip_titration_TextView)
                val doseNumber = getIntPreference(this, "titration_dose")
                // The insulin name comes from mConfig.desayuno_lenta_tipo looked up in the
                // insulines list on each emission.
                mHomeViewModel.insulines.observe(this) { liMedicamentos ->

                    val titrableName = getMedicacionName(liMedicamentos, mConfig.desayuno_lenta_tipo)
                    if (tipTitration == -2) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_error)
                    } else if (tipTitration == 0 && doseNumber > 0) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_nochange, doseNumber.toString(), titrableName)
                    } else if (tipTitration > 0) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_newdose, doseNumber.toString(), titrableName)
                    }

                }

            } else {
                var avisado = false
                // avisado lets at most one of three tips show, in this priority: first control,
                // bolus, glucometer. For example, patologia 1 with no controls shows only the
                // first-control tip.
                if (!getBooleanPreference(this, "tip_control_close") && mCountControles == 0 && mConfig.patologia == 1) {
                    tipPrimerControl.visibility = View.VISIBLE
                    avisado = true
                }
                if (mConfig.pais != "US") {
                    // The bolus tip needs a non-US country, use_rapida 1, calcular 0, no bolus
                    // tramos, and no earlier tip or saved close.
                    if (mConfig.use_rapida == 1 && mConfig.calcular == 0 && !bolusConfigurado && !avisado && !getBooleanPreference(this, "tip_bolo_close")) {
                        avisado = true
                        tipBolo.visibility = View.VISIBLE
                    }
                }
                if (mConfig.pais != "MX") {
                    // The glucometer tip needs a non-MX country and an empty glucometer
                    // preference, and it is suppressed by any earlier tip or a saved close.
                    if (getPreference(this, "glucometer") == "" && !avisado && !getBooleanPreference(this, "tip_glucometro_close")) {
                        tipGlucometro.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

fun sincronizacionLocalPendiente() {
    DebugLog.log("Entra en sincronizacion pendiente")
    // Needs a registered user, meaning a non-empty username and an apikey that is neither empty
    // nor "unregistered", and a connection at call time.
    if (mUser.username != "" && mUser.apikey != "" && mUser.apikey != "unregistered" &&
        Utils.isOnline(this)
    ) {

        // Enviar la config actualizada si está pendiente
        if (mConfig.sync_pending == "Y") {
            // A config still marked "Y" for sync is sent to the server again.
            mHomeViewModel.sendConfig(mConfig)
        }

        // Sincronizar controles pendientes por borrar
        mHomeViewModel.controlesPorBorrar.observe(this, Observer { items ->
            if (items != null && items.size != 0) {
                // Each pending control is deleted on the backend under mConfig.username. Every
                // later emission repeats this for whatever is still listed.
                for (control in items) {
                    val username = mConfig.username
                    mHomeViewModel.deleteControlBackend(control, username)
                }
            }
        })
    }
}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == ACCESS_LOCATION_REQUEST) {

            // A grant broadcasts RestartServiceBLE. A denial or an empty result does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.sendImplicitBroadcast(this, Intent("RestartServiceBLE"))
            }

        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @OnClick(R.id.btn_hba1c)
    fun onClickHba1c() {
        val intent = Intent(this, Hba1cDropActivity::class.java)
        // Passes the latest count from checkHba1c, or 0 if it has not run yet.
        intent.putExtra("totalMedidas", mTotalMedidas)
        this.startActivity(intent)
    }

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result of the update flow started with 1991 shows a short failure toast.
        if (requestCode == 1991 && resultCode != RESULT_OK) {
            Toast.makeText(
                this,
                "App Update failed, please try again on the next app launch.",
                Toast.LENGTH_SHORT
            ).show()
        }

        var result: IntentResult? = null
        // Request code 0 goes to the NFC manager only while the glucometer is paired. Every other
        // code is tried as a scan result, and a null parse falls back to the default handling.
        if (requestCode == INTENT_TECH_DISCOVERED && isGlucomenAreoPaired) {
            mNFCManager?.procesarIntentNFC(this, data)
        } else {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                // A scan result with null contents is reported as cancelled, and anything else
                // shows the scanned text.
                if (result.contents == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(
                        this,
                        "Scanned: " + result.contents,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
        // 99 is NEW_CONTROL. Only RESULT_OK shows the saved snackbar on mContainerLayout.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            setSnackBar(
                mContainerLayout,
                getString(R.string.new_control) + " " + getString(R.string.save_ok)
            )
        }
    }

    fun setSnackBar(coordinatorLayout: View, snackTitle: String) {
        val snackbar = Snackbar.make(coordinatorLayout, snackTitle, Snackbar.LENGTH_LONG)

        // The snackbar's action opens MyLogsActivity.
        snackbar.setAction(getString(R.string.my_controls)) {
            //Inicio Intent
            val generalPanelView = Intent(
                this@BaseHomeActivity,
                com.lorlemex.android.ui.activities.MyLogsActivity::class.java
            )
            startActivity(generalPanelView)

        }//fin snackBar
        snackbar.show()
        val sbView = snackbar.view
        // The text is centered after show() through the Material snackbar_text view id.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.gravity = Gravity.CENTER_HORIZONTAL
    }

    fun nuevoControl(v: View) {
        val use_rapida: Boolean =
            (mConfig.use_rapida != null && mConfig.use_rapida == 1)
        // This flag is true only when both use_rapida and use_lenta are exactly 0. Null values
        // make both flags false.
        val use_lenta: Boolean =
            ((mConfig.use_rapida != null && mConfig.use_rapida == 0) && (mConfig.use_lenta != null && mConfig.use_lenta == 0))

        val dialog = DialogNewControl.newInstance(false, use_rapida, use_lenta)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes an open drawer. Otherwise finishAffinity ends this task's activities, and
        // true is returned either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout!!.closeDrawer(Gravity.LEFT)
            } else {
                finishAffinity()
            }
        } else {
            // Other keys keep the default handling.
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        // Mirrors onResume: dispatch is switched off while the activity is not in front.
        if (adapter != null && adapter.isEnabled) {
            adapter.disableForegroundDispatch(this)
        }
    }

    override fun onResume() {
        super.onResume()

        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        if (adapter != null && adapter.isEnabled) {
            // The PendingIntent targets this same class with SINGLE_TOP, so tags reach onNewIntent
            // of the running instance. FLAG_MUTABLE lets the system add the tag extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
            )
            DebugLog.log("[NFC] : enableForegroundDispatch")
            // With null filters and tech lists, every tag is sent here while the activity is in
            // the foreground.
            adapter.enableForegroundDispatch(this, pendingIntent, null, null)
        }

        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawers()
        }
        // Drawer items and the icon are refreshed on every resume, because bubble_chat may have
        // changed in the meantime.
        navigationDrawerAdapter.notifyDataSetChanged()
        refreshHamburguerIcon()
        invalidateOptionsMenu()

        // Waits for the first config, because calcularResidual reads mConfig.insulin_decimal.
        if (isConfiIgnitialized())
            calcularInsulinasResidual()
    }

    open fun setupDrawer() {
        // Each call builds a new toggle and adds it as a drawer listener, and this field keeps
        // only the newest one.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            mDrawerLayout,
            mToolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {}
        // Applies the current bubble_chat state to the new toggle before it is attached.
        refreshHamburguerIcon()
        mDrawerLayout!!.addDrawerListener(mDrawerToggle as ActionBarDrawerToggle)
    }

    private fun checkInsulinaLayouts() {
        // True only when both flags are exactly 0, and only then are the donuts hidden.
        val showBasalRapida: Boolean =
            mConfig.use_rapida != null && mConfig.use_rapida == 0 && (mConfig.use_lenta != null && mConfig.use_lenta == 0)

        //Misma logica para los donnuts que para las barras correspondientes
        mDonutsInsulina.visibility = if (showBasalRapida) View.GONE else View.VISIBLE

        // Each bar shows when its flag is null or not 0. Example: use_rapida 0 with use_lenta 1
        // hides the rapid bar and keeps the basal bar and the donuts.
        mRapidaInsulinLayout.visibility =
            if (mConfig.use_rapida == null || mConfig.use_rapida != 0) View.VISIBLE else View.GONE
        mBasalInsulinLayout.visibility =
            if (mConfig.use_lenta == null || mConfig.use_lenta != 0) View.VISIBLE else View.GONE
    }

    private fun setNavigationDrawer(isUsa: Boolean) {

        val recyclerMenu = findViewById<RecyclerView>(R.id.list_view_menu)
        // This activity is both context and click listener, so drawer item taps reach
        // onNavigationItemClick.
        navigationDrawerAdapter =
            NavigationDrawerAdapter(
                this,
                this,
                isUsa
            )

        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerMenu.apply {
            addItemDecoration(DividerDecoration(this@BaseHomeActivity))
            this.layoutManager = layoutManager
            adapter = navigationDrawerAdapter
        }

        // The ad notice under the drawer menu is always hidden.
        findViewById<View>(R.id.ad_notice_tv).visibility = View.GONE
    }

    //Carga los datos del usuario en una cabecera del menu
    @Suppress("deprecation")
    private fun updateHeader() {
        // A remote picture is loaded only for a non-empty URL that is not one of the two
        // placeholder avatar paths. Otherwise a saved profile.png under the app's external files
        // dir is used if it exists.
        if (
            mUser.urlPicture != null
            && mUser.urlPicture != ""
            && mUser.urlPicture.length > 0
            && mUser.urlPicture != "https://app.example/img/avatar.svg"
            && mUser.urlPicture != "/img/avatar.svg"
        ) {
            mProfilePicture.loadImage(mUser.urlPicture)
        } else {
            val imgFile = File(
                this.getExternalFilesDir(null),
                "lorlemex/avatar/profile.png"
            )
            if (imgFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
				mProfilePicture.loadImage(bitmap)
            }
        }

        fullNameTv.text = UtilsNew.safeText(mUser.firstname)
        lastNameTv.text = UtilsNew.safeText(mUser.lastname)
        // The edit icon opens ProfileEditionActivity.
        editProfile.setOnClickListener {
            //Inicio Intent
            val generalPanelView = Intent(
                this@BaseHomeActivity,
                com.lorlemex.android.ui.activities.ProfileEditionActivity::class.java
            )
            startActivity(generalPanelView)
        }

        // The version text is a fixed string and is not read from the package info.
        versionTextView.text = "4.17.163"

        // The build date comes from a fixed epoch-millisecond constant, formatted with the
        // device's date format.
        val dateBuild = Date(1759755904230L)
        val dateFecha = android.text.format.DateFormat.getDateFormat(applicationContext).format(dateBuild)
        fechaTextView.text = dateFecha
    }

    fun startBluetooth() {
        // With no connected device, a running BleConnectionService is stopped. Otherwise it is
        // started as a foreground service if not already running.
        if (!mHomeViewModel.hasBluettothConnected()) {

            if (Utils.isMyServiceRunning(BleConnectionService::class.java, this)) {
                stopService(Intent(this, BleConnectionService::class.java))
            }

        } else {
            // El servicio BleConnectionService no esta corriendo
            if (!Utils.isMyServiceRunning(BleConnectionService::class.java, this)) {
                DebugLog.log("+---------------------------------------------------------+")
                DebugLog.log("| El servicio com.lorlemex.android.ble.service.BleConnectionService no se está ejecutando")
                DebugLog.log("+---------------------------------------------------------+")

                startForegroundService(Intent(this, BleConnectionService::class.java))
            }
        }
    }

    // Programa la alarma; si faltan permisos de alarma exacta los pide y devuelve true
    private fun settingAlarm(): Boolean {
        // From API 31 (S), exact alarms may need the user's grant, and below that Alarm.setAlarm
        // runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                UtilsNew.showAlertMessage(getString(R.string.allow_alarm_permission), this) {
                    resultAlarmsLauncher.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
                }
                return true
            }
            Alarm.setAlarm()
            return false
        }
        Alarm.setAlarm()
        return false
    }

    //Navegacion segun el item pulsado en el NavigationDrawer
    override fun onNavigationItemClick(position: Int) {
        // The localized label at position is compared with string resources, so the array's
        // entries must match those strings. An unmatched label does nothing.
        val strings = resources.getStringArray(R.array.options_navigation_drawer)
        val selection = strings[position]
        if (selection == getString(R.string.treatment)) {
            //Inicio Intent
            val generalPanelView = Intent(this, TreatmentActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_bolus_calc)) {
            //Inicio Intent
            val generalPanelView = Intent(this, WowBolusActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_carbohydrates_calc)) {
            //Inicio Intent
            val generalPanelView = Intent(this, CalculadoraActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_search_food)) {
            //Inicio Intent
            val generalPanelView = Intent(this, ListadoAlimentosActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_bind_glucometer)) {
            //Inicio Intent
            val generalPanelView = Intent(this, SelectDeviceActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_export_data)) {
            //Inicio Intent
            val generalPanelView = Intent(this, ReportsActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_health_professional)) {
            //Inicio Intent
            val generalPanelView = Intent(this, HealthProfessionalActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_contact_us)) {
            //Inicio Intent
            val generalPanelView = Intent(this, SupportActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.kdocuments)) {
            //Inicio Intent
            val generalPanelView = Intent(this, DocumentsActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.k_opt_user_guide)) {
            //Inicio Intent
            val generalPanelView = Intent(this, PDFViewer::class.java)
            // The extra and startActivity run on the IO dispatcher, with the bundled guide's file
            // name as "filename".
            GlobalScope.launch(Dispatchers.IO) {
                generalPanelView.putExtra("filename", "Guia_usuario-Mi.LorleMex.pdf")
                startActivity(generalPanelView)
            }
        }
    }

    private fun showTensionArterial() {
        // Shown when patologia is 2 or use_pressure is 1. Otherwise the block is hidden and
        // nothing else in this method runs.
        if (mConfig.patologia == 2 || mConfig.use_pressure == 1) {
            mTensionArterial.visibility = View.VISIBLE
        } else {
            mTensionArterial.visibility = View.GONE
            return
        }

        // Ultimo dato de tension
        mHomeViewModel.lastestTension.observe(this as LifecycleOwner, Observer { control ->
            if (control != null) {
                try {
                    tensionFechaTv.text = DateUtils.getDateFromFormatToOtherFormat(
                        control.cfecha, "yyyyMMdd", "dd MMM"
                    )
                    // Values are rounded and followed by two spaces and the mmHg label. Any
                    // exception while formatting keeps the previous texts.
                    pressureLowTv.text = "${Math.round(control.tension_baja)}  ${getString(R.string.mmhg)}"
                    pressureHightTv.text = "${Math.round(control.tension_alta)}  ${getString(R.string.mmhg)}"
                } catch (e: Exception) { }
            }
        })

        // Gráfica comparativa
        val date7daysAgo = DateTimeFormat.forPattern("yyyyMMdd").print(DateUtils.date7daysAgo)
        mHomeViewModel.getControlesConValorTension(date7daysAgo).observe(this as LifecycleOwner, Observer { it ->
            if (it.size > 0) {
                val tension_alta = mutableListOf<Entry>()
                val tension_baja = mutableListOf<Entry>()
                val labels = mutableListOf<String>()
                val count = it.size
                for (i in 0 until count) {
                    // A row whose date fails to convert is skipped. Later rows keep their own
                    // index i as x, so x positions can jump.
                    try {
                        labels += DateUtils.getDateFromFormatToOtherFormat(
                            it[i].cfecha, "yyyyMMdd","dd/MM"
                        )
                        tension_alta.add(Entry(i.toFloat(), it[i].tension_alta))
                        tension_baja.add(Entry(i.toFloat(), it[i].tension_baja))
                    } catch (e: Exception) { }
                }

                if (labels.size > 0) {
                    grafica.setValues(labels, tension_alta, tension_baja)
                }
            }
        })

        // Same test AlarmActivity uses for the insulin search: patologia 2 without "1" in
        // h_padecimiento hides the insulin donuts, flipper, data and today blocks.
        if (mConfig.patologia == 2 && !mConfig.h_padecimiento.contains("1")){
                mDonutsInsulina.visibility = View.GONE
                mPaginador.visibility = View.GONE
                mllData.visibility = View.GONE
                llToday.visibility = View.GONE
        }
        else{
            mDonutsInsulina.visibility = View.VISIBLE
            mPaginador.visibility = View.VISIBLE
            mllData.visibility = View.VISIBLE
            llToday.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.termsAndPolicies)
    fun showTerms() {

        val view = layoutInflater.inflate(R.layout.terminos, null)
        val wv = view.findViewById<WebView>(R.id.webView1)
        val pb = view.findViewById<ProgressBar>(R.id.loading)

        wv.webViewClient = object : WebViewClient() {
                override  fun onPageFinished(view: WebView?, url: String?) {
                    // The spinner goes away once the WebView finishes loading the page.
                    pb.visibility = View.GONE
                }
        }

        // The subclass supplies the URL through loadPrivacyUrl.
        loadPrivacyUrl(wv)
        // Not cancelable, so only the accept button closes the dialog.
        val alertadd =  with(AlertDialog.Builder(this)) {
            setTitle(null)
            setCancelable(false)
            setView(view)
            create()
        }
        alertadd.show()
        val acceptButton = view.findViewById<Button>(R.id.accept_button)
        acceptButton.setOnClickListener {
            alertadd.dismiss()
        }
    }

    fun clickMaps(v:View){

        // Concatenating the Doubles gives "geo:40.0,3.0". setPackage restricts the intent to the
        // maps package named below.
        val tmpIntent = Intent(Intent.ACTION_VIEW,Uri.parse("geo:"+40.0+","+3.0))
        tmpIntent.setPackage("com.google.android.apps.maps")
        startActivity(tmpIntent)
    }
    fun  isXiaomi(): Boolean {
        val manufacturer = android.os.Build.MANUFACTURER
        return manufacturer.equals("xiaomi", ignoreCase = true)
    }

    fun filesLoaded()
    {
      // Stops the pull-to-refresh spinner only if it is running.
      if (mSwipeContainer.isRefreshing)
      {
          mSwipeContainer.isRefreshing = false
      }
    }



    private fun mostrarEjercicio() {


        val fitbit: Boolean = Utils.getBooleanPreference(this, "fitbit")
        // 10000 is the goal when ejercicio_pasos is not set.
        pasosTotales = Utils.getIntPreference(this, "ejercicio_pasos", 10000)

        showExercise()

        // The fitbit preference picks displayFitbit. Otherwise the subclass's manageExercise fills
        // the exercise card.
        if (fitbit) {
            displayFitbit()
        } else {
            manageExercise()
        }
    }

    private fun showExercise() {
        Log.d("SHOW EXERCISE","Inicio show Exercise")
       // Starts a backend fetch, and observeOnce then handles only the first count emitted.
       mHomeViewModel.getExerciseFromBackend(mUser.username, mUser.apikey)
        mHomeViewModel.getCountEjercicio().observeOnce(this as LifecycleOwner, Observer { countEjercicioEntity ->

            if (countEjercicioEntity > 0 && mConfig != null) {
                // Marks exercise as configured and shows the card with the goal text.
                exerciseAlreadyConfigured = true
                home_ejercicio.visibility = View.VISIBLE
                dailyGoalTv.text = String.format(
                        getString(R.string.kexercise_daily_goal),
                        DecimalFormat("###,###").format(pasosTotales))
                val fecha = DateUtils.formatDate(Date())
                val ejercicio = mHomeViewModel.getNextExercise(fecha)
                if (ejercicio != null) {
                    val viewBinding = mapOf(
                            "CYCLING" to Pair(R.string.kcycling, R.drawable.bicicleta_ok),
                            "RUN" to Pair(R.string.krunning, R.drawable.running_ok),
                            "SWIMMING" to Pair(R.string.kswimming, R.drawable.natacion_ok),
                            "DANCE" to Pair(R.string.kdancing, R.drawable.bailar_ok),
                            "OTHER" to Pair(R.string.kother, R.drawable.otros_ok),
                            "WALK" to Pair(R.string.kwalking, R.drawable.caminar_ok)
                    )

                    // An unknown or null ejercicio_aerobico falls back to the WALK label and icon.
                    val (ejercicioResId, drawableId) = viewBinding[ejercicio.ejercicio_aerobico] ?: viewBinding["WALK"]!!
                    mIconoEjercicio.setImageResource(drawableId)
                    val aerobicoDuracion = ejercicio.aerobico_duracion
                    val minutesLabel = getString(R.string.minutes_label_description)
                    val tipoEjercicio = getString(ejercicioResId)
                    siguiente_ejercicio.text = "$aerobicoDuracion $minutesLabel $tipoEjercicio"

                    // fecha is read as characters 6–7 for the day and 4–5 for the month number
                    // given to Utils.getMonth.
                    siguiente_ejercicio_dia.text = ejercicio.fecha!!.substring(6, 8)

                    siguiente_ejercicio_mes.text =  Utils.getMonth(ejercicio.fecha!!.substring(4, 6).toInt(),true)

                }

            }
        })


        // Tips rotate on every call, whether or not any exercise exists.
        manageTipsExercise()
    }

    private fun manageTipsExercise() {
        var numeroConsejoExercise = Utils.getIntPreference(this,
                "tip_ejercicio", 0)
        // Example: stored 2 shows the third tip and saves 3. Next time 3 > 2 resets to 0, shows
        // the first tip and saves 1.
        if (numeroConsejoExercise > 2) {
            numeroConsejoExercise = 0
        }
        val consejos: List<String> = listOf(
                getString(R.string.kexercise_tip_1),
                getString(R.string.kexercise_tip_2),
                getString(R.string.kexercise_tip_3)
        )
        tipEjercicioTv.text = consejos[numeroConsejoExercise]
        Utils.saveIntPreference(this, "tip_ejercicio", numeroConsejoExercise+1)
    }

    private fun requestAppBackground2() {
        val intent = Intent()
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = "com.lorlemex.android"
        // Opens the system request only when the package is not already exempt from battery
        // optimizations.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }
    private fun requestAppBackground() {

        val prefs = getSharedPreferences("battery_prefs", MODE_PRIVATE)

        if (isXiaomi()) {

            // The vendor screen opens once. The flag is saved after startActivity succeeds, so a
            // failure shows a toast and tries again next launch.
            val handled = prefs.getBoolean("xiaomi_handled", false)
            if (handled) return

            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", "com.lorlemex.android")
                startActivity(intent)

                prefs.edit().putBoolean("xiaomi_handled", true).apply()

            } catch (e: Exception) {
                Toast.makeText(this,
                    "No se pudo abrir la configuraci\u00f3n de bater\u00eda de Xiaomi",
                    Toast.LENGTH_LONG).show()
            }

            return
        }

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = "com.lorlemex.android"

        // Other devices: nothing happens when already exempt. Otherwise the system request opens,
        // and a failure to open it shows a short toast.
        if (pm.isIgnoringBatteryOptimizations(packageName)) return

        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
            catch (e: Exception)
        {
            Toast.makeText(this,"No se pudo abrir configuraci\u00f3n de bater\u00eda", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by mostrarEjercicio when the fitbit preference is false.
     */
    abstract fun manageExercise()

    /**
     * Empty by default. Runs on each user change and on every pull to refresh.
     */
    open fun updateCarrousel() {}

    /**
     * Called by showTerms with the dialog's WebView, so the subclass decides which page loads.
     */
    abstract fun loadPrivacyUrl(wv: WebView)


    fun displayFitbit() {
        val now = Date()

        val data = DateUtils.formatDate(now)
        // ARQ: Usado by viewModels para instanciar FibitViewModel
        val mPullFitbitViewModel: FitbitViewModel by viewModels()

        // The viewModels delegate is local but still resolves from this activity's store on first
        // use.
        val observer =mPullFitbitViewModel.getfibitfrom(data)
        observer.observe(this) { resource ->
            if (resource.data != null && !resource.data!!.isEmpty()) {
                val cal = Calendar.getInstance()
                val fecha = DateTimeFormat.forPattern("yyyyMMdd").print(cal.timeInMillis)

                var totalPasos = 0
                var totalDistancia = 0f
                var totalCalorias = 0f
                for (ejercicio in resource.data!!) {

                    DebugLog.log("-[fitbit]-----------------------------")
                    DebugLog.log(ejercicio.day)

                    // Only entries whose day equals today's yyyyMMdd are summed.
                    if (fecha == ejercicio.day) {
                        totalPasos += ejercicio.steps
                        totalDistancia += ejercicio.distance
                        totalCalorias += ejercicio.calories.toFloat()
                    }

                    DebugLog.log("-[fitbit]-----------------------------")
                }

                if (totalPasos > 0) {
                    DebugLog.log("Total steps: $totalPasos")
                    DebugLog.log("DonutProgress steps: $pasosTotales")
                    val donutProgress = findViewById<DonutProgress>(R.id.donut_pasos)
                    // Integer percentage: 7,500 of 10,000 gives 75, and 12,000 gives 120, which is
                    // capped at 100.
                    var targetProgress = totalPasos * 100 / pasosTotales
                    if (targetProgress >= 100) {
                        // Check if it runs once
                        if (Utils.runOnce("exercise")) {
                            // Confetti and the goal toast are gated by Utils.runOnce with the
                            // "exercise" key.
                            viewKonfetti!!.start(KonfettiPresets.rain())
                            Toast.makeText(this, R.string.kexercise_goal, Toast.LENGTH_LONG).show()
                        }
                        targetProgress = 100
                    }
                    donutProgress.progress = targetProgress
                    donutProgress.setPrefixText(totalPasos.toString())
                }

                // Distance and calories are set whenever data is non-empty, even with no steps
                // today.
                distancia!!.text = Utils.metersTokms(totalDistancia)
                calorias!!.text = Math.round(totalCalorias).toString()
            }
        }
    }


    fun dismissControl(v: View) {
        // Hides the tip only for now. closeControl also stores tip_control_close, which showTips
        // reads.
        tipPrimerControl!!.visibility = View.GONE
    }

    fun closeControl(v: View) {
        Utils.saveBooleanPreference(this, "tip_control_close", true)
        tipPrimerControl!!.visibility = View.GONE
    }

    fun closeBolo(v: View) {
        // The stored flag keeps showTips from offering the bolus tip again.
        Utils.saveBooleanPreference(this, "tip_bolo_close", true)
        tipBolo!!.visibility = View.GONE
    }

    fun closeGlucometro(v: View) {
        // The stored flag keeps showTips from offering the glucometer tip again.
        Utils.saveBooleanPreference(this, "tip_glucometro_close", true)
        tipGlucometro!!.visibility = View.GONE
    }


    fun closeTitration(v: View) {
        // The stored flag makes showTips skip titration and go on to the other tips.
        Utils.saveBooleanPreference(this, "titration_closed", true)
        findViewById<View>(R.id.tip_titration).visibility = View.GONE
    }

    fun goControl(v: View) {
        tipPrimerControl!!.visibility = View.GONE
        // Opens the dialog with newInstance's defaults, unlike nuevoControl, which passes the
        // insulin flags.
        val dialogNewControl = DialogNewControl.newInstance()
        dialogNewControl.show(supportFragmentManager, dialogNewControl.tag)
    }


    fun goBolo(v: View) {
        tipBolo!!.visibility = View.GONE
        val intent = Intent(this, WowBolusActivity::class.java)
        startActivity(intent)
    }


    fun goGlucometro(v: View?) {
        tipGlucometro!!.visibility = View.GONE
        startActivity(Intent(this, SelectDeviceActivity::class.java))
    }


    fun verControles(v: View?) {
        startActivity(Intent(this, MyLogsActivity::class.java))
    }


    fun goChat(v: View?) {
        startActivity(Intent(this, HealthProfessionalActivity::class.java))
    }


    fun verGraficas(v: View?) {
        startActivity(Intent(this, GraficasActivityNew::class.java))
    }


    fun verBlog(v: View?) {
        startActivity(Intent(this, BlogActivity::class.java))
    }

    open fun verEjercicio(v: View?) {
        // The target depends on exerciseAlreadyConfigured, set by showExercise.
        startActivity(
            Intent(
                this,
                (if (exerciseAlreadyConfigured) EjercicioActivity::class.java else EjercicioConfigActivity::class.java)
            )
        )
    }

    fun viewInfo(v: View) {
        // The tag holds the state: "1" hides the blocks and sets "0", and "0" shows them and sets
        // "1". The arrow image follows.
        val cerrado = v.tag == "1"

        infoBolo!!.visibility = if (cerrado) View.GONE else View.VISIBLE
        infoApp!!.visibility = if (cerrado) View.GONE else View.VISIBLE

        val flecha = v as ImageView
        flecha.setImageResource(if (cerrado) R.drawable.sidebar_flecha_down else R.drawable.sidebar_flecha_up)

        flecha.tag = if (cerrado) "0" else "1"
    }

    fun verDiaEjercicio(v: View) {
        val intent = Intent(this@BaseHomeActivity, EjercicioEditar::class.java)
        // Sends fechaSiguienteEjercicio as "fecha". It starts as an empty string.
        intent.putExtra("fecha", fechaSiguienteEjercicio)
        startActivity(intent)
    }

    fun cgmchart() {

        mHomeViewModel!!.cGMChartTime.observe(this) { data ->
            setupFreestyleButton()
            // Empty data clears the delta and skips the chart and trend for this emission.
            if (data.isEmpty()) {
                DebugLog.log("No hay datos CGM MOSTRAR GRAFICA IGUALMENTE")
                mCGMDelta!!.text = ""
                return@observe
            }
            // The last reading is read synchronously from the repository. A null one skips the
            // header update and the chart.
            val lastCGM = mHomeViewModel!!.mRepository.getLastCGM()
            if (lastCGM != null) {
                updateLastCGMData(lastCGM)
                configureChart(data)
            }
            // The trend observer is attached inside each non-empty emission.
            mHomeViewModel!!.lastTwo
                .observe(this) { dataVal ->

                    // dataVal is expected to be a list or a queue of recent CGM events
                    var lastChange: Float = 0.0f
                    var glucoseDelta: Float = 0.0f // use a single float type consistently

                    // Without exactly two readings, both the delta and the shown change stay 0.
                    if (dataVal.size != 2) {
                        glucoseDelta = 0f
                    } else {
                        //Getting last two elements from datatVal list queue


                        val first = dataVal[0].glucose
                        val second = dataVal[1].glucose
                        // Minutes between the two readings, from whole-millisecond division by
                        // 60,000.
                        val timeDelta = (dataVal[1].time - dataVal[0].time)/60000

                        glucoseDelta = second - first
                        lastChange = Utils.convertToUnixTimestamp(timeDelta, second, glucoseDelta)

                    }

                    val freestyleLabel: TextView = findViewById<View>(R.id.btnFreeStyle) as TextView
                    // A falling delta uses the low color, and zero or rising uses the high color.
                    if (glucoseDelta < 0) {
                        freestyleLabel.setTextColor(ContextCompat.getColor(this, R.color.glucose_low))
                    } else {
                        freestyleLabel.setTextColor(ContextCompat.getColor(this, R.color.glucose_high))
                    }
                    // "%+.0f" always prints a sign, e.g. 12.4 as "+12" and -3.6 as "-4". Locale.US
                    // keeps the output the same in every locale.
                    val newTime: String = java.lang.String.format(Locale.US, "%+.0f %s %s", lastChange, Utils.mgDlUnit(), "/ h")

                    mCGMDelta!!.text = newTime.toString()
                }
        }
    }

    private fun updateLastCGMData(lastCGM: Cgm) {
        // Configure Last Glucose Text
        val colorWarn = mConfig!!.gl_alta
        val colorDanger = mConfig!!.gl_baja

        // The high check comes first. With gl_alta 180 and gl_baja 70, a reading of 185 is high,
        // 65 is low and 0 is grey.
        val color = when {
            lastCGM.glucose >= colorWarn!! ->
                ContextCompat.getColor(this, R.color.glucose_high)
            lastCGM.glucose <= colorDanger!! && lastCGM.glucose > 0 ->
                ContextCompat.getColor(this, R.color.glucose_low)
            else ->
                ContextCompat.getColor(this, R.color.dark_grey)
        }
        mLastCGM!!.setTextColor(color)

        // Get the string presentation of Last CGM and assign to text view
        val lastGlucoseString = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            // A null or non-zero glucosa gives one-decimal mmol text, and 0 gives
            // Utils.to0Decimal.
            val lastGlucoseMmol = Utils.convertmmol(lastCGM.glucose)
            Utils.roundOffTo1DecPlaces(lastGlucoseMmol)
        } else {
            Utils.to0Decimal(lastCGM.glucose.toDouble())
        }
        mLastCGM!!.text = lastGlucoseString

        // Configure trend arrow text
        val trendarrow = lastCGM.trendarrow
        // A null trend arrow hides the view, and a non-null one only sets its text.
        if (trendarrow != null) {
            mCGMTrend!!.text = trendarrow
        } else {
            mCGMTrend!!.visibility = View.GONE
        }

        // Configure Last Time Text
        showRelativeTime(mCGMTime!!, lastCGM.time)
    }

    private fun showRelativeTime(textView: TextView, timestamp: Long) {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        // Under 60,000 ms shows the just-now string. Otherwise the relative span is at minute
        // resolution, e.g. "5 minutes ago" in English.
        if (diff < 60 * 1000) {
            textView.text = getString(R.string.k_time_just_now)
        } else {
            textView.text = android.text.format.DateUtils.getRelativeTimeSpanString(
                timestamp,
                now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS
            ).toString()
        }
    }

    private fun configureChart(datos: List<Cgm>) {
        // The first 14 characters of the first reading's source, or "Unknown" when the list is
        // empty or source is null.
        val sourceNamePlain = datos.firstOrNull()?.source?.take(14) ?: "Unknown"
        // The glucometer_free_style preference, falling back to the first reading's cgm field,
        // then the source in brackets.
        val sourceName = Utils.getPreference(this, "glucometer_free_style", datos.firstOrNull()?.cgm) + " ($sourceNamePlain)"
        mCGMName!!.text = sourceName

        mHeadefreeStyle!!.visibility = View.VISIBLE
        mChartBox!!.visibility = View.VISIBLE

        // Get the maximum and minimum glucose from configration and convert to mmol/L as needed
        val maxGlucoseMmol = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            // In mmol mode both thresholds go through convertmmol, so the chart limits match the
            // values plotted.
            Utils.convertmmol(mConfig!!.gl_alta!!)
        } else {
            mConfig!!.gl_alta
        }
        val minGlucoseMmol = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            Utils.convertmmol(mConfig!!.gl_baja!!)
        } else {
            mConfig!!.gl_baja
        }

        // Config Chart
        mChart!!.setMaxMinGlucoses(maxGlucoseMmol!!, minGlucoseMmol!!, mConfig!!.glucosa!!.toInt())

        // If the glucose user configuration is mmol, convert CGM values to mmol
        if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            // The converted values are written back into the same Cgm objects, so any other holder
            // of the list sees mmol values.
            datos.forEach { dato -> dato.glucose = Utils.convertmmol(dato.glucose) }
        }

        // Assign values to CGM chart
        if(datos.isNotEmpty()) {
            // Plots only when there is data, though cgmchart already returns early for an empty
            // list.
            setData(datos)
        }
    }

    /**
     * Sets up the Freestyle (CGM) button to open the FreeStyle viewer screen.
     */
    private fun setupFreestyleButton() {
        val freestyleButton: TextView = findViewById<View>(R.id.btnFreeStyle) as TextView
        freestyleButton.setOnClickListener {
            startActivity(Intent(this, FreeStyleViewerActivity::class.java))
        }
    }

    /**
     * Pasamos los datos al CGM Chart object, uno de cada cinco
     *
     * @param datos
     */
    private fun setData(datos: List<Cgm>) {
        var hba1c = mConfig!!.glucosa

        var i = 0
        val entryList = java.util.ArrayList<Entry>()
        while (i < datos.size) {
            val glu = datos[i].glucose

            // x is the reading time in milliseconds, converted to Float.
            val entry = Entry(datos[i].time.toFloat(), glu)
            entryList.add(entry)
            // Stepping by 5 keeps indices 0, 5, 10 and so on, e.g. 12 readings give 3 entries.
            i += 5
        }

        // The second argument is mConfig.glucosa, the value the other methods use to choose
        // between mg/dL and mmol.
        mChart!!.setValues(entryList,hba1c!!)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        // The detector only watches touches. The event is always passed on to super afterwards.
        mGestureDetector?.let {
            if (!mMenuAbierto) {
                if (me != null) {
                    it.onTouchEvent(me)
                }
            }
        }

        return super.dispatchTouchEvent(me)
    }

    fun isConfiIgnitialized():Boolean{
        // Lets callers such as onResume check whether the first config has arrived before reading
        // mConfig.
        return this::mConfig.isInitialized
    }

    fun isUserInitialized():Boolean{
        // Lets callers check whether the first user has arrived before reading mUser.
        return this::mUser.isInitialized
    }
}
