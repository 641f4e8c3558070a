package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.lorlemex.android.R
import com.lorlemex.android.ble.BluetoothHelper
import com.lorlemex.android.common.Constants
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.common.utils.zipLiveData
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.ui.adapters.NavigationDrawerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Shared home-screen base: binds the home views, combines config and user data from the view
 * model, and tracks in-app update download state.
 */
abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    @BindView(R.id.dtype)
    lateinit var diabetesTypeTv: TextView

    @BindView(R.id.alarm_insuline_tv)
    lateinit var alarmInsulineTv: TextView

    @BindView(R.id.alarm_insulin_checkBox)
    lateinit var alarmInsulineCheckbox: CheckBox

    @BindView(R.id.tip_primer_control)
    lateinit var tipPrimerControl: RelativeLayout

    @BindView(R.id.tip_glucometro)
    lateinit var tipGlucometro: RelativeLayout

    @BindView(R.id.tip_bolo)
    lateinit var tipBolo: RelativeLayout

    @BindView(R.id.home_ejercicio)
    lateinit var home_ejercicio: LinearLayout

    @BindView(R.id.siguiente_ejercicio_mes)
    lateinit var siguiente_ejercicio_mes: TextView

    @BindView(R.id.siguiente_ejercicio_dia)
    lateinit var siguiente_ejercicio_dia: TextView

    @BindView(R.id.siguiente_ejercicio)
    lateinit var siguiente_ejercicio: TextView

    var exerciseAlreadyConfigured = false

    var isGlucomenAreoPaired = false

    private var askVideoPermission = false

    lateinit var mConfig: Config

    var bolusConfigurado = false

    var source: String? = null

    lateinit var lang: String
    lateinit var mDrawerToggle: ActionBarDrawerToggle

    lateinit var mUser: User
    lateinit var navigationDrawerAdapter: NavigationDrawerAdapter

    val dateFormatter: SimpleDateFormat = SimpleDateFormat()


    var goToWoarding = false


    val fitnessOptions: FitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .build()
    }

    var freestyle: String? = null

    var pasosTotales = 0
    /**
     * 15 * 60 * 1000 = 900000 milliseconds.
     */
    val UPDATE_INTERVAL = 15 * 60 * 1000 //15 minutes
    internal val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    private val appUpdatedListener: InstallStateUpdatedListener by lazy {

        // Only DOWNLOADED and DOWNLOADING touch the stored in-progress flag; any other install
        // status leaves it as it was.
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
                Utils.saveBooleanPreference(this, Constants.APP_UPDATE_IN_PROGRESS, false)
            }


            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                Utils.saveBooleanPreference(this, Constants.APP_UPDATE_IN_PROGRESS, true)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)


        // Views must be bound before the observers are registered, because the observer callbacks
        // write to bound views such as diabetesTypeTv.
        initializeUI()
        initializeViewModelObservers()

        val codeLanguage = com.lorlemex.android.common.utils.Utils.getCodeLanguage(baseContext)
        lang = codeLanguage

        checkForAppUpdate()
        requestPermission()

        // Starts the service only when the launching intent carries this extra.
        intent.getStringExtra("ACTION_TYPE")?.let {
            initiateCallService(it)
        }

        isGlucomenAreoPaired = BluetoothHelper.checkNFCGlucometer()
        registerPermissionsLaunchers()
        checkCElayout()
        refreshBuble()

    }

    private fun initializeUI() {
        ButterKnife.bind(this)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        startBluetooth()
        setupDrawer()
        requestAppBackground()
        UtilsNew.createDirectories(this)
        setNavigationDrawer(false)

    }

    open fun initializeViewModelObservers() {
        zipLiveData(mHomeViewModel.config, mHomeViewModel.user).observe(this) { dataCombined ->

            val config = dataCombined.first
            val user = dataCombined.second


            // Until mConfig is initialized, every emission counts as a change. After that, an
            // equal config is skipped, so the UI is not rebuilt.
            val isConfigChange = !(::mConfig.isInitialized && config == mConfig)
            if (isConfigChange) {
                mConfig = config
            }

            // Same rule for the user: the first emission always counts as a change.
            val isUserChange = !(::mUser.isInitialized && user == mUser)
            if (isUserChange) {
                mUser = user
                sendDataToWear()
            }

            // Both fields are assigned before either apply step runs, so config updates and user
            // updates each see the latest config and user.
            if (isConfigChange) {
                applyConfigUpdates()
            }

            if (isUserChange) {
                applyUserUpdates()
                checkUserOnboarding()
            }
        }

        mHomeViewModel.numTramos.observe(this) { integer ->

            bolusConfigurado = integer != null && integer > 0

        }

        mHomeViewModel.mRepository.equipos.observe(this) { equipos ->

            var bubble_chat = 0
            for (i in equipos.indices) {
                bubble_chat += Utils.getIntPreference(this, equipos[i].id, 0)
            }
            Utils.saveIntPreference(this, "bubble_chat", bubble_chat)

            // This only ever sets the flag; an empty list later does not clear it.
            if (equipos.size > 0) {
                askVideoPermission = true
            }
        }
    }

    open fun applyConfigUpdates() {

        medications.visibility = View.GONE
        invalidateOptionsMenu()
        setupDrawer()
        navigationDrawerAdapter.notifyDataSetChanged()

        // Only the exact code "US" switches the drawer; other codes leave it unchanged.
        if (mConfig.pais == "US") {
            navigationDrawerAdapter.setIsUsa()
        }

        statsData(mConfig)
        checkInsulinaLayouts()
        observeHBA1CIfNeeded(mConfig)

        if (mHomeViewModel.hasDiabetes()) {
            diabetesTypeTv.text = resources.getStringArray(R.array.diabetestypes_array)[mHomeViewModel.getDyabetesIndexArrayType(mConfig.type)]
        }
    }

    private fun applyUserUpdates() {

        sendDataToWear()
        updateHeader()
        updateCarrousel()


        mHomeViewModel.sendMetaData(mUser)
        mostrarEjercicio()
        mHomeViewModel.getMedicacion(mUser)
    }

    private fun observeHBA1CIfNeeded(config: Config) {

        // HbA1c is observed unless h_padecimiento contains "1" and patologia is 2.
        val isSuscribedHBA1C = config.h_padecimiento.contains("1") && config.patologia == 2
        if (!isSuscribedHBA1C) {
            observeHBA1C()
            val cal = Calendar.getInstance()
            val week = cal[Calendar.WEEK_OF_YEAR]

            // The week is rewritten only when it differs from the stored one.
            if (week != Utils.getIntPreference(this, "hba1c_week")) {
                Utils.saveIntPreference(this, "hba1c_week", cal[Calendar.WEEK_OF_YEAR])
            }
        }

    }

    private fun checkUserOnboarding() {

        // Onboarding counts as done only when the flag is set, the user has a non-empty username,
        // and the user has a non-empty apikey other than "unregistered".
        if (!(Utils.getBooleanPreference(this, "boarding_complete") && ::mUser.isInitialized && mUser.username.isNotEmpty() && mUser.apikey.isNotEmpty() && mUser.apikey != "unregistered")) {
            // The guard makes initAplication run at most once per activity instance, even if later
            // user emissions still fail the check.
            if (!goToWoarding) {
                initAplication()
                goToWoarding = true
            }
        }
    }

}
