package com.lorlemex.android.ui.activities

import android.content.Intent
import android.view.GestureDetector
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.menarini.nfc.NFCManager
import com.lorlemex.android.telephony.CallHandler
import com.lorlemex.android.ui.adapters.NavigationDrawerAdapter
import com.lorlemex.android.ui.viewmodel.HomeViewModel
import com.lorlemex.android.ui.views.CgmLineChart
import com.lorlemex.android.ui.views.MyViewFlipper
import com.lorlemex.android.ui.views.TensionHomeCombinedChart
import io.getstream.avatarview.AvatarView
import java.text.SimpleDateFormat
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Abstract, so only subclasses are instantiated. It holds the dashboard view bindings and the
 * state they share.
 */
abstract class BaseHomeActivity: GAnalyticsActivity(), OnNavigationClickListener {

    companion object {
        /**
         * Request codes in this class, including INTENT_TECH_DISCOVERED and
         * ACCESS_LOCATION_REQUEST, must stay distinct so their results can be told apart.
         */
        private const val APP_UPDATE_REQUEST_CODE = 1991

        const val CHANNEL_ID = "sd_default_channel"
    }

    /**
     * The view model is created on first access and scoped to this activity, so it survives
     * configuration changes. It is open, so a subclass may override it.
     */
    open val mHomeViewModel by viewModels<HomeViewModel>()

    /**
     * These launchers must be registered with registerForActivityResult before the activity
     * reaches STARTED. Using one before it is assigned throws.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var resultNotificationsLauncher: ActivityResultLauncher<Intent>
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

    @BindView(R.id.pressure_high)
    lateinit var pressureHightTv: TextView

    @BindView(R.id.pressure_low)
    lateinit var pressureLowTv: TextView

    //Infos fuera de la "imágen"
    @BindView(R.id.info_app)
    lateinit var infoApp: View

    @BindView(R.id.bolitas_p1)
    lateinit var bolitasP1Iv: ImageView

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
     * Must be assigned before the first read, or the read throws
     * UninitializedPropertyAccessException. The same rule applies to mConfig and lang.
     */
    lateinit var mUser: User

    // Valores insulina rápida - basal

    var bolusConfigurado = false
    var exerciseAlreadyConfigured = false
    var isGlucomenAreoPaired: Boolean = false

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

    private var mMenuAbierto = false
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

    private var mCountControles = 0
    private var mTotalMedidas = 0
    private var mFirstControl = false
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var mConfig: Config


    @BindView(R.id.konfettiView)
    lateinit var viewKonfetti: KonfettiView
    private var mNFCManager: NFCManager? = null

    private val INTENT_TECH_DISCOVERED = 7
    private val ACCESS_LOCATION_REQUEST = 113

    /**
     * The pattern yields zero-padded eight-digit strings that sort in date order as plain text.
     * SimpleDateFormat keeps mutable state, so this instance must not be used from several threads
     * at once.
     */
    private val dateFormatter = SimpleDateFormat("yyyyMMdd")
    /**
     * These options request read-only access to step-count deltas. Adding a data type here widens
     * the permissions an account must hold for these options.
     */
    private val fitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .build()
    }

    private var pasosTotales = 10000
    private var fechaSiguienteEjercicio = ""

    private var callHandler: CallHandler? = null

    private var goToWoarding = false
    private var a1cUser = 0F

    /**
     * The value is in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes and well within
     * Int range.
     */
    private val UPDATE_INTERVAL = 5 * 60 * 1000
    /**
     * Created lazily because field initializers run before the activity has a base context, so the
     * first access must come after the activity is attached.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    // Finishes a downloaded in-app update and stops listening once it is installed
    private val appUpdatedListener by lazy {
        // Created once through lazy so that the instance handed to registerListener is the same
        // one unregisterListener later receives; a new object on each access could never be
        // removed.
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // A flexible update that reaches DOWNLOADED is not applied until
                    // completeUpdate is called. That call installs it and restarts the app.
                    appUpdateManager.completeUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    // The anonymous object reads appUpdateManager and therefore holds this
                    // activity. It unregisters itself once the update is installed, so the manager
                    // stops keeping the activity reachable.
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
    }
    private var source: String? = null
    private var freestyle: String? = null
    private var mHba1cShown = false

    lateinit var chatbotView: ComposeView

    private var askVideoPermission = false
}
