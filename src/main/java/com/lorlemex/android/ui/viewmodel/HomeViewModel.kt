/*
 * Supplies the home screen with patient data: most getters return LiveData queries from the
 * repositories or DAOs, while actions such as sending configuration, alarms, deletions or tokens
 * run as coroutines in viewModelScope and return nothing. Construction wires the insulin, user and
 * config LiveData, launches a preference refresh and then runs initViewModel. A few pure helpers
 * compute residual insulin, format glucose averages and map diabetes types to indexes. A repeating
 * job posts daily health data to healthData until the scope is cancelled, and onCleared
 * unsubscribes the consumer from manager.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.pelbera.digitalhealth.novopen.sdk.Manager
import com.pelbera.digitalhealth.novopen.sdk.SdkModelConsumer
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.common.utils.SecureStorage
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.SmdSettings
import com.lorlemex.android.repository.CgmRepository
import com.lorlemex.android.repository.ControlesRepository
import com.lorlemex.android.repository.DevicesRepository
import com.lorlemex.android.repository.GetRemoteDataRepository
import com.lorlemex.android.repository.HealthData
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.RemoteConfigRepository
import com.lorlemex.android.repository.RetinaRiskRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.UserRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class and initViewModel are open so a subclass can replace the startup work; because init
 * calls it, an override runs before the subclass's own property initializers have run.
 */
open class HomeViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val retinaRiskRepository: RetinaRiskRepository ,
    val controlesRepository: ControlesRepository,
    val application: Application,
    val database: LorleMexDatabase,
    val remoteConfigRepository: RemoteConfigRepository,
    val cgmRepository: CgmRepository,
    val storage: SecureStorage,
    val sharedPreferences: SharedPreferences,
    val devicesRepository: DevicesRepository,
    val healthHelper: HealthHelper,
    val userRepository: UserRepository,
    val remoteDataRepository: GetRemoteDataRepository


) : ViewModel() {

    var error: String = ""
    var insulines: LiveData<List<Medicacion>>
    internal val _exerciseFound = MutableLiveData<Boolean>()
    /**
     * Only the repeating job in startHealthDataUpdates writes this, through postValue; healthData
     * exposes it read-only.
     */
    private val _healthData = MutableLiveData<HealthData>()
    val healthData: LiveData<HealthData>
        get() = _healthData
    var mUserLiveData: LiveData<User>
    var config: LiveData<Config>
    /**
     * Written once in initViewModel; getSmdSettings fetches the settings again rather than reading
     * this value.
     */
    private val sdmSettings = MutableLiveData<SmdSettings>()

    /**
     * Set from outside; onCleared unsubscribes this consumer only when manager is non-null.
     */
    var consumer: SdkModelConsumer? = null
    var manager: Manager? = null

    val user: LiveData<User>
        get() = mUserLiveData

    /**
     * Every read of this property and the similar getters below calls the repository again and may
     * return a new LiveData, so observe one reference rather than re-reading it.
     */
    val lastestHBA1C: LiveData<Control>
        get() = mRepository.getLastestHBA1C()

    val lastestTension: LiveData<Control>
        get() = mRepository.getLastestTension()

    val controlesPorBorrar: LiveData<List<Control>>
        get() = mRepository.getControlesPorBorrar()

    val lastCgm: LiveData<Cgm>
        get() = mRepository.getLastCGMLiveData()

    /**
     * The three LiveData vars have no initializer, so they must be assigned here. The preference
     * refresh is launched without waiting, so initViewModel may start before it finishes.
     */
    init {
        insulines = database.medicacionDao().insulines
        mUserLiveData = mRepository.getUser()
        config = mRepository.getConfig()
        viewModelScope.launch {
            userRepository.refreshPreferences()
        }
        initViewModel()
    }

    /**
     * Emits the result of a second preference refresh once the returned LiveData is observed.
     */
    fun refreshPreferences(): LiveData<Boolean> = liveData {
        emit(userRepository.refreshPreferences())
    }

    open fun initViewModel() {
        viewModelScope.launch {
            // Health professionals are fetched only when no team is stored yet.
            if (mRepository.getEquipos().size == 0) {
                mRepository.getHealtProfessional()
            }
            val prefs = PreferenceManager.getDefaultSharedPreferences(application)
            // The token is sent even when the key is missing and the value is empty.
            val tokenGuardado = prefs.getString("token", "") ?: ""
            sendIdFireBaseToServer(tokenGuardado)
            // Setting value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            sdmSettings.value = remoteConfigRepository.getSmdSettings()

        }
    }

    /**
     * The liveData block runs when the result is first observed, so each call makes a fresh fetch.
     */
    fun getEquipos(): LiveData<List<Equipos>> = liveData {
        emit(mRepository.getEquipos())
    }

    fun getMedicacion(user: User) {
        viewModelScope.launch {
            mRepository.getMedications(user)
        }
    }

    fun getExerciseFromBackend(user: String, api: String) {
        viewModelScope.launch {
            exerciseFromBackendCoroutine(user, api)
        }

    }

    fun getControlesConValorTension(desde: String): LiveData<List<Control>> =
        mRepository.getControlesConValorTension(desde)

    fun getLastGlucoseToday(): LiveData<Float> {
        // Today's date as year-month-day digits in the device's time zone, the key format the
        // repository queries use.
        val format = SimpleDateFormat("yyyyMMdd")
        val from = format.format(Date())
        return mRepository.getLastGlucoseToday(from)
    }

    fun getLastControlToday(): LiveData<Control> {
        val format = SimpleDateFormat("yyyyMMdd")
        val from = format.format(Date())
        return mRepository.getLastControlToday(from)
    }

    fun getAvgGlucoseCount(from: String): LiveData<ControlMin> =
        mRepository.getAvgGlucoseCount(from)

    fun getGlucosaAvgToday(): LiveData<Float> {
        val format = SimpleDateFormat("yyyyMMdd")
        val from = format.format(Date())
        return mRepository.getGlucosaAvgForDay(from)
    }

    fun getControlesRapidaDia(today: String): LiveData<List<Control>> =
        mRepository.getControlesRapidaDia(today)

    fun getControlesLentaDia(from: String): LiveData<List<Control>> =
        mRepository.getControlesLentaDia(from)

    fun getGlucosaAvgYesterday(today: String?): LiveData<Float> =
        mRepository.getGlucosaAvgForDay(today)

    fun getGlucosaAvgFromDate(date: String?): LiveData<Float?> =
        mRepository.getGlucosaAvgFromDate(date)

    fun getGlucosasFromDate(date: String): LiveData<List<Float>> =
        mRepository.getGlucosasFromDate(date)

    fun getControlsFromDate(date: String?): LiveData<List<Control>> =
        mRepository.getControlsFromDate(date)

    /**
     * Unlike deleteControlBackend, this deletes through the DAO on the caller's thread and reaches
     * no server.
     */
    fun deleteControl(control: Control) {
        mRepository.mControlDao.delete(control)
    }

    /**
     * A plain synchronous call, so the caller must already be off the main thread if the
     * repository needs that.
     */
    fun getControlesPendientes(): List<Control> =
        mRepository.getControlesPendientes()

    fun updateControles(controls: List<Control>) {
        mRepository.updateControles(controls)

    }

    fun getCGMChart(date: String?, hour: String?): LiveData<List<Cgm>> =
        mRepository.getCGMChart(date, hour)

    fun getCGMChart(time: Long): LiveData<List<Cgm>> =
        mRepository.getCGMChart(time)

    fun getCGM(date: String?, hour: String?): LiveData<List<Cgm>> =
        mRepository.getCGM(date, hour)

    fun getCgmDate(date: String?): List<Cgm> =
        cgmRepository.getCgmFromDate(date)

    fun sendConfig(config: Config) {
        viewModelScope.launch {
            mRepository.sendConfig(config)
        }
    }

    fun getCountControles(): LiveData<Int> =
        mRepository.getCountControles()

    /**
     * distinctUntilChanged stops observers from being notified again when the count stays the
     * same.
     */
    fun getCountEjercicio(): LiveData<Int> =
        mRepository.getCountEjercicio().distinctUntilChanged()

    fun getNextExercise(date: String?): Ejercicio? =
        mRepository.getNextExercise(date)

    fun sendGlicada(hba1c: String, user: User): LiveData<Boolean> = liveData {
        emit(mRepository.sendGlicada(hba1c, user))
    }

    fun callAndSaveAlarms() {
        viewModelScope.launch {
            mRepository.callAndSaveAlarms()
        }
    }

    fun getTotalGlucoseControls(from: String): Int =
        mRepository.getTotalControles(from)

    val numTramos: LiveData<Int>
        get() = mRepository.getNumTramos()

    fun sendMetaData(mUser: User) {
        viewModelScope.launch {
            sendMetaDataCoroutine(mUser)
        }
    }

    /**
     * Returns the insulin units given by recent doses and the units still active. Activity time is
     * the control's hours times 3600 seconds, or 4 h for rapid and 24 h for slow when that is not
     * positive. A dose counts only if 0 < elapsed < activity time, and its remaining amount
     * declines linearly. Example: 6 rapid units with time 0, given an hour ago: 6 − 6·3600/14400 =
     * 4.5, so the pair gains (6, 4.5).
     */
    fun getUnidadesInsulinaResidual(
        controles: List<Control>,
        rapida: Boolean
    ): Pair<Float, Float> {
        var unidadesTotales = 0f
        var unidadesUsadas = 0f
        for (control in controles) {
            val chora = control.chora
            val sfecha = control.cfecha
            val unidades: Float? = if (rapida) control.rapida else control.lenta
            val tiempo: Float =
                if (rapida) control.insulina_rapida_time else control.insulina_lenta_time
            var tiempoActividad: Float =
                60 * tiempo * 60
            tiempoActividad =
                if (tiempoActividad > 0) tiempoActividad else if (rapida) 4 * 60 * 60.toFloat() // las rápidas permanecen 4 horas por defecto
                else 24 * 60 * 60.toFloat() // las lentas permanecen 24 horas por defecto
            val formater = SimpleDateFormat("yyyyMMdd HH:mm")
            val now = Date()
            var diff: Long = 0
            // An unparsable date or hour leaves diff at 0, so that control is skipped, not
            // counted.
            try {
                val thenDate = formater.parse("$sfecha $chora")
                diff = TimeUnit.MILLISECONDS.toSeconds(now.time - thenDate!!.time)
            } catch (e: ParseException) {
            }
            if (diff > 0 && diff < tiempoActividad) {
                var actual = unidades!! - unidades * diff / tiempoActividad
                // Rounds to one decimal, so a dose with under 0.05 units left becomes 0 and is
                // dropped by the check below.
                actual = Math.round(10 * actual) / 10f
                if (actual > 0) {
                    unidadesTotales += unidades
                    unidadesUsadas += actual
                }
            }
        }
        return Pair(unidadesTotales, unidadesUsadas)
    }

    /**
     * In mg/dL the mean is truncated, e.g. 142.7 with deviation 30 gives "142±30"; otherwise both
     * values go through Utils.convertmmol and are rounded to one decimal.
     */
    fun formatAvgGlucose(unitsMmg: Boolean, media: Float, deviation: Int): String {
        return if (unitsMmg) {
            media.toInt().toString() + "±" + deviation
        } else {
            Utils.roundOffTo1DecPlaces(Utils.convertmmol(media)) + "±" +
                    Utils.roundOffTo1DecPlaces(Utils.convertmmol(deviation.toFloat()))
        }
    }

    fun deleteControlBackend(control: Control, username: String) {
        // Mutates the caller's control, filling an empty or null user with the given username
        // before the remote delete.
        if (control.user == null || control.user == "") control.user = username
        viewModelScope.launch {
            mRepository.deleteControl(control)
        }
    }

    fun testApiKey(user: User?) {
        viewModelScope.launch {
            mRepository.testApiKey()
        }
    }

    fun sendCountry(pais: String?, user: User?): LiveData<Boolean> = liveData {
        // Both arguments must be non-null; otherwise the !! throws when the block runs.
        emit(mRepository.sendCountry(pais!!, user!!))
    }

    val cGMChartTime: LiveData<List<Cgm>>
        get() {
            // Twelve hours back: 12·60·60·1000 = 43,200,000 ms, computed again on each read of the
            // property.
            val time : Long = System.currentTimeMillis() - 12*60*60*1000
            return mRepository.mCgmDao.getCGMChartTimeLiveData(time)
        }

    val lastTwo: LiveData<List<Cgm>>
        get() {
            return mRepository.mCgmDao.getLastTwoLiveData()
        }

    fun getLastInsulineAlarm() : LiveData<Alarma?> = liveData {
        // The number passed to getLastAlarm picks the alarm type; getLastMedicationAlarm passes 2
        // instead.
        val response = mRepository.getLastAlarm(1)
        emit(response)
    }

    fun getLastMedicationAlarm() : LiveData<Alarma?> = liveData {
        val response = mRepository.getLastAlarm(2)
        emit(response)
    }

    fun saveControlAlarm(alarm: Alarma) {
        viewModelScope.launch {
            controlesRepository.saveNewControl(alarm)
        }
    }

    fun checkRetinaRisk(): LiveData<Boolean> = liveData {
        val response = retinaRiskRepository.getHistorial()
       // Any non-null data counts as having a history, whatever it contains.
       if (response.data != null) {
            emit(true)
       } else {
            emit(false)
       }
    }


    fun hasDiabetes() : Boolean {
         // True when patologia differs from 2, including when config has not loaded, because a
         // null patologia is not 2. Only for patologia 2 does the result depend on h_padecimiento
         // containing "1".
         return config.value?.patologia != 2 ||
                config.value?.h_padecimiento?.contains("1")!!
    }

    override fun onCleared() {
        super.onCleared()
        manager?.unsubscribe(consumer)
    }

    fun observeCircle() = mRepository.getCircle()


    fun checkShowMPC(circle: Circle?): LiveData<Boolean> = liveData {
        emit(remoteConfigRepository.showMPC(circle))
    }

    fun sendIdFireBaseToServer(tokenGuardado : String) {
        viewModelScope.launch {
            mRepository.sendIdFireBaseToServer(tokenGuardado)
        }
    }

    fun sendPendingControles() {
        viewModelScope.launch {
            controlesRepository.sendPendingControls()
        }
    }

    fun enableObveRia() : LiveData<Boolean> = liveData {
        emit(remoteConfigRepository.enableObveRia())
    }

    fun getSmdSettings(): LiveData<SmdSettings?> = liveData {
       val result = remoteConfigRepository.getSmdSettings()
       emit(result)
    }

    fun getChatbotName() = liveData {
        val value =  remoteConfigRepository.getChatbotSettings()
        val country = Locale.getDefault().country
        // no chatbot when there is no configuration or the country is not explicitly enabled
        if (value?.disabled_countries?.contains(country) != false) {
            emit(null)
        } else {
            // The list of maps is merged into one, later entries winning on duplicate keys, e.g.
            // [{ES: A}, {ES: B}] gives B for ES. global_name is used when the country has no
            // entry.
            val name = value.name_by_country
                ?.flatMap { list -> list.entries }?.associate { name -> name.key to name.value }?.get(country) ?: value.global_name
            emit(name)
        }
    }

    /**
     * Removes the FreeStyle device at most once: it acts only for the exact value "FreeStyle",
     * with no stored token and the alert flag unset, and then sets the flag so every later call
     * returns false.
     */
    fun disconnectFreestyle(freestyle: String?): Boolean {
        var isDisconnected = false
        val showAlert = sharedPreferences.getBoolean("alert_freestyle_shown", false)
        val tokenEnigma = storage.getToken()
        if (freestyle == "FreeStyle" && tokenEnigma == null && !showAlert) {
            // The device is built only to identify what to delete; idSharedPreferences matches the
            // "FreeStyle" value checked above.
            val device = Device(
                deviceName = "FreeStyleLibre",
                type = DeviceType.GCM,
                identification =  "",
                isBLE = false,
                initialChecked = false,
                articleId = 0,
                idSharedPreferences = "FreeStyle"
            )
            devicesRepository.deleteDevice(device)
            sharedPreferences.edit().putBoolean("alert_freestyle_shown", true).apply()
            isDisconnected = true
        }
        return isDisconnected
    }

    fun hasHealthPermissions() = liveData {
        emit(healthHelper.hasHealthPermissions())
    }

    private var healthUpdates: Job? = null

    fun startHealthDataUpdates() {
        if (healthUpdates?.isActive == true) return
        healthUpdates = viewModelScope.launch {
            // refresh the daily health data every five minutes
            while (true) {
                val healthData = healthHelper.getDailyHealthData()
                _healthData.postValue(healthData)
                // The loop has no exit condition; it stops only when viewModelScope is cancelled
                // in onCleared. A call while it runs starts no second loop.
                delay(60000 * 5)
            }
        }
    }

    /**
     * Maps type codes to array positions: 2→1, 3→2, 4→3, 6→4, 7→5, 5→6, and any other code to 0.
     */
    fun getDyabetesIndexArrayType(type: Int): Int {
        return when (type) {
            2 -> 1
            3 -> 2
            4 -> 3
            6 -> 4
            7 -> 5
            5 -> 6
            else -> 0
        }
    }

    fun hasBluettothConnected(): Boolean = devicesRepository.hasBluetoothDeviceConnected()

    fun refreshSyncAll() = liveData {
        // Observers see false while the sync runs; true is emitted only after syncAll returns.
        emit(false)
        remoteDataRepository.syncAll(true)
        emit(true)
    }

}
