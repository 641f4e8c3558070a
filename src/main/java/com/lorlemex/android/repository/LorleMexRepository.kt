/*
 * Puts the Room DAOs of LorleMexDatabase, the Retrofit AppRestInterface, shared preferences and
 * secure storage behind one injected repository for patient data: controls, CGM readings, alarms,
 * medications, exercise, chats, documents and configuration. Local reads return DAO LiveData,
 * blocking lists, or RxJava Observable/Completable or suspend wrappers, so the caller picks the
 * thread. Every server call builds a parameter map signed in HTTP_OAUTH with a SHA-1 of username,
 * an endpoint string, a request checksum and the stored API key, so the user row must exist first.
 * Successful responses are mirrored into the tables. Failures are logged and returned as false, an
 * HTTP code or Resource.error instead of being thrown.
 */
package com.lorlemex.android.repository

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.preference.PreferenceManager
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jk.simple.SimpleSession
import com.jk.simple.idp.IdpType
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.AlarmHelper
import com.lorlemex.android.common.utils.AlarmReceiver
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.SecureStorage
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.common.utils.serializeToMapAddingUser
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.AlimentoDao
import com.lorlemex.android.database.dao.CentroDao
import com.lorlemex.android.database.dao.CgmDao
import com.lorlemex.android.database.dao.ChatDao
import com.lorlemex.android.database.dao.ChatMessageDao
import com.lorlemex.android.database.dao.ChatRoomDao
import com.lorlemex.android.database.dao.CircleDao
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.EjercicioDao
import com.lorlemex.android.database.dao.EquiposDao
import com.lorlemex.android.database.dao.MedicacionDao
import com.lorlemex.android.database.dao.MessageDao
import com.lorlemex.android.database.dao.TagDao
import com.lorlemex.android.database.dao.TramoDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Alimento
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.ChatMessage
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConfigMinimal
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.database.model.Exercise
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Message
import com.lorlemex.android.database.model.Tag
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User
import com.lorlemex.android.mappers.CalendarEjercicioMapper
import com.lorlemex.android.model.DocumentChat
import com.lorlemex.android.model.MConnectaParams
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.ThirdParties
import com.lorlemex.android.model.requestparams.SupportRequestParams
import com.lorlemex.android.model.response.AlarmResponse
import com.lorlemex.android.model.response.Centro
import com.lorlemex.android.model.response.ChatHistoryResponse
import com.lorlemex.android.model.response.Chatroom
import com.lorlemex.android.model.response.ConfigResponse
import com.lorlemex.android.model.response.CreateStreamResponse
import com.lorlemex.android.model.response.Team
import com.lorlemex.android.model.response.TeamsResponse
import com.lorlemex.android.ui.adapters.HeaderItem
import com.lorlemex.android.ui.adapters.ListItem
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response



    /**
     * Single access point that wraps the database DAOs, the REST API, preferences and secure
     * storage.
     * Handles data operations in the database and the network communications
     * with the server using Retrofit.
     */
    // Suspend calls that sign requests to the server (IPAQ, night-scout, account deletion
    // and professional invitations) with an HTTP_OAUTH SHA-1 and store the returned data locally.
    class LorleMexRepository @Inject constructor(
            val mDatabase: LorleMexDatabase,
            val sdApi: AppRestInterface,
            val application: Application,
            val sharedPreferences: SharedPreferences,
            val seureStorage: SecureStorage) {

        /**
         * Header rows from the latest getControlesWithDate run. Each run replaces this with a
         * fresh list, and it is only exposed as a snapshot through headerItems.
         */
        private var mHeaderItems: MutableList<HeaderItem> = ArrayList()
        /**
         * Message list with a date separator before each new day. It is derived once in init from
         * the DAO LiveData, so every observer shares the same mapping.
         */
        private val messages: LiveData<List<Message>>
        /**
         * DAO handles are fetched once from mDatabase in init. Several methods below fetch DAOs
         * again inline from mDatabase (tramoDao, alimentoDao, equiposDao, alarmaDao, chatDao), and
         * both forms are used for the same tables.
         */
        @JvmField var mConfigDao: ConfigDao
        @JvmField var mUserDao: UserDao
        @JvmField var mTramoDao: TramoDao
        var mAlimentoDao: AlimentoDao
        /**
         * The map lambda returns its input, so observers get the DAO's tag list unchanged.
         */
        val tags: LiveData<List<String>>
        var mCircleDao: CircleDao
        @JvmField var mControlDao: ControlDao
        @JvmField var mCgmDao: CgmDao
        var mMessageDao: MessageDao
        var mMedicacionDao: MedicacionDao
        var mTagDao: TagDao
        @JvmField var mEjercicioDao: EjercicioDao
        @JvmField var mEquiposDao: EquiposDao
        var mCentroDao: CentroDao
        var mChatRoomDao: ChatRoomDao
        var mChatMessageDao: ChatMessageDao
        var mChatDao: ChatDao

        init {
            mConfigDao = mDatabase.configDao()
            mUserDao = mDatabase.userDao()
            mTramoDao = mDatabase.tramoDao()
            mAlimentoDao = mDatabase.alimentoDao()
            mCircleDao = mDatabase.circleDao()
            mControlDao = mDatabase.controlDao()
            mCgmDao = mDatabase.cgmDao()
            mMessageDao = mDatabase.messageDao();
            mMedicacionDao = mDatabase.medicacionDao()
            mTagDao = mDatabase.tagDao()
            mEjercicioDao = mDatabase.ejercicioDao()
            mEquiposDao = mDatabase.equiposDao()
            mCentroDao = mDatabase.centroDao()
            mChatRoomDao = mDatabase.chatRoomDao()
            mChatMessageDao = mDatabase.chatMessageDao()
            mChatDao = mDatabase.chatDao()

            // The map runs getMessagesWithDate on every emission of the DAO LiveData, so
            // separators are rebuilt whenever the message table changes.
            messages = mMessageDao.messages.map {messagesWithoutDate ->
                getMessagesWithDate(messagesWithoutDate)
            }

            tags = mTagDao.getTags().map {tags ->
                tags
            }
        }

        fun getUser(): LiveData<User> {
            return mUserDao!!.user
        }

        fun getConfig(): LiveData<Config> {
            return mConfigDao!!.getConfig()
        }

        /**
         * Blocking counterpart of getConfig. getCountry and otherContiousConnected read through
         * it.
         */
        fun getConfiguration(): Config {
            return mConfigDao.getConfiguration()
        }

        /**
         * Blocking read of the single user row. The signing methods use it for username, uuid and
         * apikey.
         */
        fun getUsuario(): User {
            return mUserDao!!.getUsuario()
        }
        
        /**
         * Returns null when no CGM reading is stored yet.
         */
        fun getLastCGM(): Cgm? {
            return mCgmDao.getLastCgm()
        }

        fun getLastCGMLiveData(): LiveData<Cgm> {
            return mCgmDao.getLastCgmLiveData()
        }

        fun getCircle(): LiveData<Circle> {
            return mCircleDao!!.getCircle()
        }

        fun getCircleSync(): Circle? {
            return mCircleDao!!.getCircleSync()
        }



        fun getTramos(): LiveData<List<Tramo>> {
            return mDatabase!!.tramoDao().getTramos()
        }

        fun getNumTramos(): LiveData<Int> {
            return mDatabase!!.tramoDao().getNumTramos()
        }

        fun getCountControles(): LiveData<Int> {
            return mControlDao.getCountControles()
        }

        fun getCountEjercicio(): LiveData<Int> {
            return mEjercicioDao!!.getCount()
        }

        fun getExercise(): LiveData<List<Ejercicio>> {
            return mEjercicioDao.getLiveData()
        }



        fun insertCgm(listCgm: List<Cgm>) {
            mCgmDao.insertCgm(listCgm)
        }

        /**
         * The list overload batch-inserts. This overload returns the new row id from the DAO.
         */
        fun insertCgm(cgm: Cgm): Long {
          return mCgmDao.insert(cgm)
        }

        fun updateCgm(cgm: Cgm) {
            mCgmDao.update(cgm)
        }

        fun getCgmByGuid(guid: String?): Cgm? {
            return mCgmDao.getCgmByGuid(guid)
        }


    fun getCountry() : String {
        return mConfigDao.getConfiguration().pais
    }

    /**
     * Readings still flagged for upload. sendCgms reads the same set and clears the flag after a
     * successful post.
     */
    fun getCgmPending(): List<Cgm> {
        return mCgmDao.getPending()
    }


    fun getAvgCgmDate(fecha: String?): Float {
        return mCgmDao.getAvgCgmDate(fecha)
    }

    fun getConfigMinimal(): LiveData<ConfigMinimal> {
        return mConfigDao!!.getConfigMinimal()
    }


    /**
     * The LiveData may emit null when no control matches the id.
     */
    fun getLastControl(id: Long): LiveData<Control?> {
            return mControlDao.getLastControl(id)
        }

        fun getLastControlSync(id: Long): Control? {
            return mControlDao.getLastControlSync(id)
        }

    fun getLastControlWithIngesta(cfecha: String, ingesta: Int): LiveData<Control?> {
        return mControlDao.getLastControlWithIngesta(cfecha, ingesta)
    }

        fun deleteTramos() {
            mTramoDao.deleteTramos()
        }

        /**
         * The DAO call runs only when the Completable is subscribed, on the subscriber's
         * scheduler. The action calls upDate, not an insert.
         */
        fun insertUser(user: User) : Completable {
            return Completable.fromAction(){
                mUserDao.upDate(user)
            }
        }

        fun updateConfig(config: Config) {
            mConfigDao.upDate(config)
        }

        suspend fun updateSuspendConfig(config: Config?) {
            return mConfigDao.upDatesuspend(config)
        }

        /**
         * Hands the control to InsertControlAsync, so the duplicate lookup and update in
         * updateControlSync run on a background thread. This method returns at once, and the
         * caller gets no completion signal or error.
         */
        fun updateControl(control: Control) {
            InsertControlAsync(control).execute()
        }

    fun getExercise(desde: String?, hasta: String?): LiveData<List<Ejercicio>> {
        return mEjercicioDao!!.getLiveData(desde, hasta)
    }

    fun deleteEjercicio() {
        return mEjercicioDao!!.nukeTable()
    }

    fun getTotalControles(): Int {
        return mControlDao.getTotalControles()
    }

    fun getTotalControles(from: String): Int {
        return mControlDao.getTotalControles(from)
    }


    /**
     * Reads the user first because its username, uuid and apikey sign the unlink request at the
     * end, after preferences and tables are wiped. The server result does not change the return
     * value: every path that reaches the end returns true.
     */
    suspend fun logout(saveEmail: Boolean = false): Boolean {
            val user = mUserDao.getUser()
            // Each stored alarm is cancelled with the system before the alarm table is emptied,
            // since the rows are needed to rebuild their pending intents. The list from
            // getAlarmasSuspend is asserted non-null.
            mDatabase.alarmaDao().getAlarmasSuspend()!!.forEach {
                AlarmHelper.cancelAlarm(it, application)
            }
            mDatabase.alarmaDao().nukeTable()
            // Errors from the session sign-out are swallowed so the local wipe still runs.
            try {
                SimpleSession.setAuthProvider(IdpType.GOOGLE, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                SimpleSession.logout()
            } catch (e: Exception) {
            }
            seureStorage.clearData()
            // Reads the values that must survive the preference wipe before clearing: the push
            // token, the biometrics flag, the saved email and the tutorial flag. They are written
            // back afterwards.
            var tokenFcm = PreferenceManager.getDefaultSharedPreferences(application).getString("token", "")
            var biometrics = Utils.getBooleanPreference(application, "biometrics")
            var daliEmail = Utils.getPreference(application, "dali_email")
            val newControlAlreadyShown = Utils.getBooleanPreference(application, "new_control_tutorial_already_shown")
            Utils.getSharedPreferences(application).edit().clear().apply()

            PreferenceManager.getDefaultSharedPreferences(application).edit().clear()
            // Restores the token into the default preferences and forces intro_shown to true after
            // the clear.
            PreferenceManager.getDefaultSharedPreferences(application).edit().putString("token", tokenFcm).apply()
            Utils.saveBooleanPreference(application, "intro_shown", true)
            var cl = Calendar.getInstance()
            // Stores the current week of the year under hba1c_week, for example 12 when logging
            // out during week 12.
            Utils.saveIntPreference(application, "hba1c_week", cl.get(Calendar.WEEK_OF_YEAR))
            Utils.saveBooleanPreference(application, "new_control_tutorial_already_shown", newControlAlreadyShown)
            Utils.saveBooleanPreference(application, "biometrics", biometrics)
            // The saved email is written back only when saveEmail is true. Otherwise it stays
            // cleared.
            if (saveEmail) {
                Utils.getSharedPreferences(application).edit().putString("dali_email", daliEmail).apply()
            }

            (application as BaseApplication).unsubscribeNovo()
            ManagerFactory.getManager(application).deleteAll()
            Utils.deleteFolders(application)
            Utils.createFolders(application?.getExternalFilesDir(null).toString())
            // Empties the per-session tables. The user, config, centre, medication and chat-room
            // DAOs are not in this list.
            mTramoDao.nukeTable()
            mAlimentoDao.nukeTable()
            mCircleDao.nukeTable()
            mControlDao.nukeTable()
            mEquiposDao.nukeTable()
            mCgmDao.nukeTable()
            mMessageDao.nukeTable()
            mAlimentoDao.nukeTable()
            mEjercicioDao.nukeTable()
            mChatDao.nukeTable()
            mTagDao.nukeTable()
            mDatabase.quizDao().nukeTable()
            mDatabase.taskDao().nukeTable()
            mDatabase.questionDao().nukeTable()
            mDatabase.documentsDao().nukeTable()

            mDatabase.agendaEventDao().nukeTable()

            // Reseeds the database after the wipe, so whatever initialPopulation creates exists
            // before the next login.
            mDatabase.initialPopulation()

            // Unlink this device on the server; failures are only logged
            try {
                val map = HashMap<String, String>()
                map["username"] = user.username
                map["device_id"] = user.uuid
                // Signature for the unlink call: SHA-1 of username, "register/unlinkpost", uuid
                // and apikey, all taken from the user read at the start.
                map["HTTP_OAUTH"] = Utils.sha1(user.username + "register/unlinkpost" + user.uuid + user.apikey)
                sdApi.logout(map)
            } catch (e: Exception) {
                DebugLog.log("logout" + e.localizedMessage)
            }

            return true
        }


    /**
     * AsyncTask used by updateControl. It keeps the control and calls updateControlSync in
     * doInBackground, returning null because there is no result.
     */
    private inner class InsertControlAsync internal constructor(
            private val control: Control) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void): Void? {
            updateControlSync(control)
            return null
        }
    }

    /**
     * Posts an HbA1c value with the current local time. The same "yyyy-MM-dd HH:mm:ss" string is
     * sent in fecha and included in the signed checksum (hba1c + hora), so both sides hash
     * identical text. Returns the response's success flag, or false on any exception.
     */
    suspend fun sendGlicada(hba1c: String, user: User): Boolean {
        val fecha = Date()
        val hora = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(fecha)

        var before = hba1c + hora

        val query = HashMap<String, String>()
        query["username"] = user.username
        query["a1c"] = hba1c

        query["fecha"] = hora


        // The request is signed with the repository's current user, not the one passed in
        val key = getUsuario().username + "control/a1cpost" + before + getUsuario().apikey

        query["HTTP_OAUTH"] = Utils.sha1(key)
        return try {
            val request = sdApi.sendGlicada(query)

            request.isSuccessful
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Sends the country code signed over username, "preferences/countrypost", pais and apikey.
     * Returns false on an exception or a non-2xx response.
     */
    suspend fun sendCountry(pais: String, user: User): Boolean {

        val query = HashMap<String, String>()
        query["username"] = user.username
        query["country"] = pais
        val key = user.username + "preferences/countrypost" + pais + user.apikey
        query["HTTP_OAUTH"] = Utils.sha1(key)
        query["device_id"] = user.uuid
        return try {

            val request = sdApi.sendCountry(query)

            request.isSuccessful
        } catch (e: Exception) {
            false
        }

    }


    /**
     * The getter runs a new DAO query on every access instead of caching the result.
     */
    val equipos get() = mDatabase.equiposDao().getEquipos()

    suspend fun getEquipos(): List<Equipos> = mDatabase.equiposDao().getEquiposSuspend()

    fun getEquipo(team: String?) = mDatabase.equiposDao().getEquipo(team)

    fun getTeam(team: String?) = mDatabase.equiposDao().getTeam(team)



    /**
     * Glucose readings are deduplicated by date, time and value. If a stored row has the same
     * cfecha, chora and glucosa, the incoming control takes that row's _id, so the update writes
     * over it. Controls with glucosa 0 or below skip the lookup and update by their own _id.
     * Example: an existing row _id 7 at the same date and hour with glucosa 120 makes a new 120
     * reading update row 7.
     */
    fun updateControlSync(control: Control) {
        if (control.glucosa > 0) {
            val controlporFecha = mControlDao.getControlByDateGlucose(
                control.cfecha,
                control.chora,
                control.glucosa
            )
            if (controlporFecha != null) {
                control._id = controlporFecha._id
            }
        }
        mControlDao.update(control)
    }

    fun getControlesSimilares(comidaId: Int, glucosaFrom: Float, glucosa_to: Float, calendar: Long, _id: Long): LiveData<List<Control>> {
        return mControlDao.getControlesSimilares(comidaId, glucosaFrom, glucosa_to, calendar, _id)
    }

    /**
     * Runs the same duplicate lookup as updateControlSync, then inserts. The Observable emits the
     * DAO's returned row id and does nothing until subscribed.
     */
    fun insertControlObservable(control: Control): Observable<Long> {
        return Observable.fromCallable {
            if (control.glucosa > 0) {
                val controlporFecha = mControlDao.getControlByDateGlucose(
                    control.cfecha,
                    control.chora,
                    control.glucosa
                )
                if (controlporFecha != null) {
                    control._id = controlporFecha._id
                }
            }
            mControlDao.insert(control)

        }
    }


    fun getAllControls(): Observable<List<Control>> {
        return Observable.fromCallable { mControlDao.getControls() }
    }

    fun getControlesPorDia(fecha: String?): LiveData<List<Control>> {
        return mControlDao.getControlesPorDia(fecha)
    }

    fun getControlesPorDia(fechaHasta: String?, fechaActual: String?): LiveData<List<Control>> {
        return mControlDao.getControlesporDias(fechaHasta, fechaActual)
    }

    /**
     * True when at least one control is linked to this alarm on fecha.
     */
    fun getControlAlarma(fecha: String, alarma: String): Boolean {
        return !mControlDao.getControlAlarma(fecha, alarma).isEmpty()
    }

    fun getControlesPorDiaOrdenados(fechaHasta: String?, fechaActual: String?): LiveData<List<Control>> {
        return mControlDao.getControlesporDiasOrdenados(fechaHasta, fechaActual)
    }

    /**
     * Deferred delete that runs only when the Completable is subscribed.
     */
    fun deleteControlCompletable(control: Control): Completable {

        return Completable.fromAction { mControlDao.delete(control) }
    }


    fun getAlimentos(value: String?): LiveData<List<Alimento>> {
        return mAlimentoDao.getAlimentos(value)
    }

    fun deleteAlimento(alimento: Alimento?): Completable {
        return Completable.fromAction { mDatabase.alimentoDao().delete(alimento) }
    }

    fun deleteAlimentos(): Completable {
        return Completable.fromAction { mDatabase.alimentoDao().deleteAlimentos() }
    }

    fun saveAlimento(alimento: Alimento?): Completable {

        return Completable.fromAction { mAlimentoDao.insert(alimento) }
    }

    /**
     * Batch insert that runs immediately on the calling thread, unlike the Completable overload
     * above.
     */
    fun saveAlimento(alimentos: List<Alimento>?) {
        mAlimentoDao.insertAll(alimentos)


    }

    fun insertCircle(circle: Circle?) {

        mDatabase.circleDao().insert(circle)

    }

    fun getLastGlucoseToday(today: String): LiveData<Float> {
        return mControlDao.getLastGlucoseToday(today)
    }

    fun getLastControlToday(today: String): LiveData<Control> {
        return mControlDao.getLastControlToday(today)
    }

    fun getAvgGlucoseCount(from: String): LiveData<ControlMin> {
        return mControlDao.getAvgGlucoseCount(from)
    }

    fun getGlucosaAvgForDay(today: String?): LiveData<Float> {
        return mControlDao.getGlucosaAvgForDay(today)
    }

    fun getControlesRapidaDia(from: String): LiveData<List<Control>> {
        return mControlDao.getControlesRapidaDia(from)
    }

    fun getControlesLentaDia(from: String): LiveData<List<Control>> {
        return mControlDao.getControlesLentaDia(from)
    }

    fun getGlucosaAvgFromDate(from: String?): LiveData<Float?> {
        return mControlDao.getGlucosaAvgFromDate(from)
    }

    fun getGlucosasFromDate(date: String): LiveData<List<Float>> {
        return mControlDao.getGlucosasFromDate(date)
    }

    fun getControlsFromDate(date: String?): LiveData<List<Control>> {
        return mControlDao.getControlsFromDate(date)
    }

    fun getLastestHBA1C(): LiveData<Control> {
        return mControlDao.getLastestHBA1C()
    }

    fun getLastestTension(): LiveData<Control> {
        return mControlDao.getLastestTension()
    }

    fun getControlesPorBorrar(): LiveData<List<Control>> {
        return mControlDao.getControlesPorBorrar()
    }

    fun getControlesPendientes(): List<Control> {
        return mControlDao.getControlesPendientes()
    }

    fun updateControles(controls: List<Control>) {
        mControlDao.updateControls(controls)    }

    fun getCGMChart(date: String?, hour: String?): LiveData<List<Cgm>> {
        return mCgmDao.getCGMChart(date, hour)
    }

    fun getCGMChart(time: Long): LiveData<List<Cgm>> {
        return mCgmDao.getCGMChart(time)
    }

    fun getCGM(date: String?, hour: String?): LiveData<List<Cgm>> {
        return mCgmDao.getCGM(date, hour)
    }

    fun saveTramos(tramos: List<Tramo?>?) {
        mTramoDao.insertTramos(tramos)
    }

    fun getControlesPorFecha(desde: Long): LiveData<List<Control>> {

        return mControlDao.getControlesPorFecha(desde)
    }

    fun getControlesDesde(desde: Long): List<Control> {
        return mControlDao.getControlesDesde(desde)
    }

    /**
     * Emits seven counts in a fixed order; position is their only label. Index 0 is very low (0 to
     * gl_muybaja), 1 low (gl_muybaja to gl_baja), 2 normal (gl_baja to gl_alta), 3 high (gl_alta
     * to gl_muyalta) and 4 very high (gl_muyalta to 800). The last two count with flag 1: 5 is low
     * (1 to gl_post_baja) and 6 high (gl_post to 800). Whether edges are inclusive is decided by
     * the DAO queries.
     */
    fun getCountControlesByRangeGlucose(config: Config, desde: Long, hasta: Long): Observable<ArrayList<Int>> {
        return Observable.fromCallable {
            val rangos = ArrayList<Int>()
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(
                    0f,
                    config.gl_muybaja,
                    desde,
                    hasta
                )
            ) //muybaja
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_muybaja, config.gl_baja, desde, hasta)
            ) //baja

            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_baja, config.gl_alta, desde, hasta)
            ) //normal
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_alta, config.gl_muyalta, desde, hasta)
            ) //alta
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(
                    config.gl_muyalta,
                    800f,
                    desde,
                    hasta
                )
            ) //muyalta
            rangos.add(
                mControlDao.getCountControlesSegunGlucosa(
                    1f,
                    config.gl_post_baja,
                    desde,
                    hasta,
                    1
                )
            ) //baja post
            rangos.add(mControlDao.getCountControlesSegunGlucosa(config.gl_post, 800f, desde, hasta, 1)) //alta post
            return@fromCallable rangos
        }
    }


    fun getControlesConValorTension(desde: String?): LiveData<List<Control>> {
        return mControlDao.getControlesConValorTension(desde)
    }

    fun getAvgGlucoseCountList(fecha: String?): LiveData<List<ControlMin>> {
        return mControlDao.getAvgGlucoseCountList(fecha)
    }

    fun gethba1cReal(fecha: String?): LiveData<List<Control>> {
        return mControlDao.gethba1cReal(fecha)

    }

    fun getLiveDailyWeight(fecha: Long): LiveData<List<Control>> {
        return mControlDao.getLiveDailyWeight(fecha)
    }

    fun getDailyWeight(fecha: Long): List<Control> {
        return mControlDao.getDailyWeight(fecha)
    }

    fun getUltimoControlPorIngesta(fecha: String?, ingesta: Int): Control? {
        return mControlDao.getUltimoControlPorIngesta(fecha, ingesta)
    }

    fun getLastControlWithIngesta(): Control? {
        return mControlDao.getLastControlWithIngesta()
    }

    fun getAvgGlucosafromToday(fecha:Long): Float? {
        return mControlDao.getAvgGlucosafromToday(fecha)
    }

    fun getUltimosControlesPorIngesta(fecha: String?, ingesta: Int): List<Control> {
        return mControlDao.getUltimosControlesPorIngesta(fecha, ingesta)
    }

    /**
     * For each given control, looks up the next control after its date and time. Controls with no
     * later one add nothing, so the result can be shorter than the input and keeps input order.
     */
    fun getNextSimilarControls(controles: List<Control>): Observable<ArrayList<Control>> {
        return Observable.fromCallable {
            val controlesSimilares = ArrayList<Control>()
            for (c in controles) {
                val siguienteControl = mControlDao.getNextControl(c.cfecha, c.chora)
                if (siguienteControl != null) {
                    controlesSimilares.add(siguienteControl)
                }
            }
            return@fromCallable controlesSimilares
        }

    }

    /**
     * Revalidates the API key with the server and returns early when the user's email is empty. On
     * a 2xx response the returned apikey replaces the stored one ("" if the body has none), the
     * user row is saved, and the push token is recorded with Utils.saveGCM. Any exception leaves
     * the old key in place.
     */
    suspend fun testApiKey() {
        val firebaseToken = PreferenceManager.getDefaultSharedPreferences(application)
            .getString("token", "") ?: ""
        val user = mUserDao.getUser()
        if (user.email == "") {
            return
        }
        DebugLog.log("Comprobamos que el APIKEY sea valido")
        DebugLog.log("device_id ${user.uuid}")
        val hashMap = HashMap<String, String>()
        hashMap["firebase"] = firebaseToken
        hashMap["device"] = Build.MODEL
        hashMap["device_manufacturer"] = Build.MANUFACTURER
        hashMap["device_product"] = Build.PRODUCT
        hashMap["os"] = "Android"
        hashMap["os_version"] = Build.VERSION.RELEASE
        hashMap["app_version"] = "4.17.163"
        hashMap["email"] = user.email
        hashMap["device_id"] = user.uuid
        // The device string feeds the signature: email followed by model, manufacturer and product
        // separated by spaces.
        val device = "" + user.email + Build.MODEL + " " + Build.MANUFACTURER + " " + Build.PRODUCT

        // Request signature: SHA-1 over user, endpoint, device and API key
        val httpOauth = Utils.sha1(user.email +
                        "preferences/validateApiKeypost" + device + user.apikey)

        hashMap["HTTP_OAUTH"] = httpOauth
        try {
            val response = sdApi.testApiKeyResponse(hashMap)
            if (response.isSuccessful) {
                user.apikey = response.body()?.apikey ?: ""
                mUserDao.upDateSuspend(user)
                Utils.saveGCM(application, firebaseToken)
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    fun getMessages(): LiveData<List<Message>> {

        return messages
    }

    fun insertMessages(messages: List<Message>?): Completable {
        return Completable.fromAction { mMessageDao.insertAll(messages) }
    }

    /**
     * Adds a separator Message(date, "F") before the first message and before each message whose
     * date differs from the one before it. It assumes messages are grouped by date; a date that
     * reappears later gets a second separator. Example: dates A, A, B give [F(A), A1, A2, F(B),
     * B1]. An empty list stays empty.
     */
    fun getMessagesWithDate(messagesWithoutDate: List<Message>): List<Message> {
        val messagesWithDate = ArrayList<Message>()

        if (messagesWithoutDate.isNotEmpty()) {
            var previous = messagesWithoutDate[0]
            var dateMessage = Message(messagesWithoutDate[0].date, "F")
            messagesWithDate.add(dateMessage)
            for (message in messagesWithoutDate) {
                if (previous.date != message.date) {
                    dateMessage = Message(message.date, "F")
                    messagesWithDate.add(dateMessage)
                }
                messagesWithDate.add(message)
                previous = message
            }
        }

        return messagesWithDate
    }


    fun getNextExercise(date: String?): Ejercicio? {
        return mEjercicioDao.getNextExercise(date)
    }

    fun getExercise(date: String?): Ejercicio? {
        return mEjercicioDao.getEjercicio(date)
    }

    /**
     * Sends exercises as a Gson-built JSON array string under "exercise", signed with username,
     * "exercisepost", uuid and apikey. The outcome is only logged and nothing local changes.
     */
    suspend fun sendExercises(exercises: List<Exercise>) {
        val user = mUserDao.getUser()
        val hashMap = HashMap<String, Any?>()
        hashMap["username"] = user.username

        val gsonObj = GsonBuilder().create()
        val gsonArray = gsonObj.toJsonTree(exercises).asJsonArray
        val ejerciciosJSON = gsonArray.toString()
        hashMap["exercise"] = ejerciciosJSON
        val device_id = user.uuid
        hashMap["device_id"] = user.uuid

        val httpOauth = Utils.sha1(user.username +
                        "exercisepost" + device_id + user.apikey)

        hashMap["HTTP_OAUTH"] = httpOauth
        try {
            val response = sdApi.sendExercises(hashMap)
            if (response.isSuccessful) {
                DebugLog.log("EJERCICIO ENVIADO")
            } else {
                DebugLog.log("EJERCICIO NO ENVIADO")
            }
        } catch (e: Exception) {
            DebugLog.log("Error sending exercises${e.localizedMessage}")
        }
    }

    /**
     * Sends an invitation code. On a 2xx response, the doctor fills the single circle row (_id 1)
     * and the returned centre replaces the stored one. Returns the HTTP code, or 405 for any
     * exception, including a null body hitting the !! on doctor.
     */
    suspend fun sendDoctor(user: User, invite: String): Int {
        val hashMap = HashMap<String, String>()
        hashMap["firstname"] = user.firstname
        hashMap["lastname"] = user.lastname
        hashMap["invite"] = invite
        hashMap["user"] = user.username
        val httpOauth = Utils.sha1(
            user.username +
                    "professionalpost" + invite + user.apikey
        )
        hashMap["HTTP_OAUTH"] = httpOauth
        hashMap["device_id"] = user.uuid
        return try {
            val response = sdApi.sendDoctor(hashMap)
            if (response.isSuccessful) {
                val doctor = response.body()
                val circle = Circle()
                circle._id=1
                circle.doctor = doctor!!.doctor
                circle.name = doctor.name
                mCircleDao.insert(circle)

                val centro = doctor.centro

                // The centre table is emptied before the insert, so only the latest centre
                // remains.
                mCentroDao.nukeTable()
                val insert = com.lorlemex.android.database.model.Centro()
                insert.code = centro.codigo
                insert.name = centro.nombre
                insert.email = centro.correo
                insert.country = centro.country
                insert.imgURL = centro.imagen
                insert.phone = centro.telefono
                mCentroDao.insert(insert)
            }
            response.code()
        } catch (e: Exception) {
            DebugLog.log("Error getting professional:${e.message}")

            405
        }
    }

    /**
     * centroLiveData observes the stored centre, while centro is a blocking read that may return
     * null.
     */
    val centroLiveData: LiveData<com.lorlemex.android.database.model.Centro>
        get() = mCentroDao.getCentro()

    val centro: com.lorlemex.android.database.model.Centro?
        get() = mCentroDao.centroSync

    /**
     * Loads the current user and delegates to the overload below.
     */
    suspend fun getHealtProfessional(): Int {
        val user = mUserDao.getUser()
        return getHealtProfessional(user)
    }

    /**
     * Fetches the linked professional. With a non-null 2xx body it rewrites circle row 1, saves
     * program_center when present, replaces the centre and then runs recoverTeams. Returns the
     * HTTP code, or 405 when an exception escapes.
     */
    suspend fun getHealtProfessional(user: User): Int {
        return try {
            // Requests are signed with a SHA-1 of user name, endpoint and API key
            val response = sdApi.getProfessional(
                user.username,
                Utils.sha1(user.username + "professionalget" + user.apikey)
            )
            if (response.isSuccessful && response.body() != null) {
                val pr = response.body()!!
                val circle = Circle()
                circle._id = 1
                circle.doctor = pr.doctor
                circle.name = pr.name
                mCircleDao.insert(circle)
                if (pr.program != null) sharedPreferences.edit()
                    .putString("program_center", pr.program).apply()
                val centro: Centro = pr.centro
                mCentroDao.nukeTable()
                val c = com.lorlemex.android.database.model.Centro()
                c.code = centro.codigo
                c.name = centro.nombre
                c.email = centro.correo
                c.country = centro.country
                c.imgURL = centro.imagen
                c.phone = centro.telefono
                mCentroDao.insert(c)
                recoverTeams()
            }
            response.code()
        } catch (e: Exception) {
            DebugLog.log("Error getting professional:" + e.message)
            405
        }
    }

    /**
     * Removes the professional link on the server. Only on HTTP 200 are the local centre and
     * circle tables emptied. Returns the HTTP code, or 400 if the call throws.
     */
    suspend fun unRegisterHealhtCareProfessional(user: User, invite: String): Int {
        val map = HashMap<String, String>()
        map["invite"] = invite
        map["user"] = user.username
        map["HTTP_OAUTH"] = Utils.sha1(
            user.username
                    + "professional/deletepost" + invite + user.apikey
        )
        map["device_id"] = user.uuid
        return try {
            val response = sdApi.deleteProfessional(map)
            if (response.isSuccessful
                && response.code() == 200
            ) {
                mCentroDao.nukeTable()
                mCircleDao.nukeTable()
            }
            response.code()
        } catch (theError: Exception) {
            DebugLog.log(
                "Error" + theError.localizedMessage
            )
            400
        }
    }

    /**
     * Replaces the whole medication table with the server list. The old rows stay if the call
     * fails, throws or returns a null body.
     */
    suspend fun getMedications(user: User) {
        try {
            val response = sdApi.getMedications(
                user.username,
                Utils.sha1(user.username + "preferences/medicacion" + user.apikey)
            )
            if (response.isSuccessful && response.body() != null) {
                mMedicacionDao.nukeTable()
                mMedicacionDao.insertAll(response.body()!!.data)
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
        }
    }

    /**
     * insulinas and insulines read different DAO methods, getInsulines and getInsulinas.
     */
    val insulinas: LiveData<List<Medicacion>>
        get() = mMedicacionDao.getInsulines()

    fun getInsulins(): List<Medicacion> {
        return mMedicacionDao.getInsulins()
    }

    fun getPastillas(): LiveData<List<Medicacion>> {
        return mMedicacionDao.getPastillas()
    }

    fun insertTags(tags: List<Tag>): Completable {
        return Completable.fromAction { mTagDao.insertTags(tags) }
    }

    fun getFavoritesPills(type: Int): LiveData<List<Medicacion>> {
        return mMedicacionDao.getPillsFavoritas(type)
    }

    fun getPillsExceptFavorites(type: Int): LiveData<List<Medicacion>> {
        return mMedicacionDao.getPillsExceptFavorites(type)
    }

    val alarmas: LiveData<List<Alarma>>
        get() = mDatabase.alarmaDao().getAlarmas()

    val insulines: LiveData<List<Medicacion>>
        get() = mDatabase.medicacionDao().getInsulinas()

    fun deleteAlarmas() {
        mDatabase.alarmaDao().nukeTable()
    }

    val todasAlarmas: List<Alarma>
        get() = mDatabase.alarmaDao().getTodasAlarmas()

    /**
     * Sends an alarm with its fields flattened by serializeToMap and signed over code and type. A
     * guid returned by the server is copied onto the alarm before the finally block stores it, so
     * the local row carries it only after a successful upload. Returns true only for a 2xx
     * response.
     */
    suspend fun sendAlarm(alarm: Alarma): Boolean {
        val user: User = mUserDao.getUsuario()
        val webParams = HashMap<String, Any?>()
        webParams["username"] = user.username
        webParams.putAll(alarm.serializeToMap())
        webParams["HTTP_OAUTH"] = Utils.sha1(
            user.username
                    + "alarmpost" + alarm.code + alarm.type + user.apikey
        )
        var sent = false
        try {
            val alarmResponse =
                sdApi.sendAlarm(webParams)
            if (alarmResponse.isSuccessful) {
                val ar: AlarmResponse? = alarmResponse.body()
                if (ar != null) {
                    if (ar.guid != null) alarm.guid = ar.guid
                }
                sent = true
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.localizedMessage)
            Log.d("error", ex.localizedMessage)
            sent = false
        } finally {
            // The alarm is stored and scheduled locally whether or not the upload worked
            alarm._id = mDatabase.alarmaDao().insert(alarm)
            // _id is assigned from the insert before scheduling, so AlarmHelper gets the alarm
            // with its database id.
            AlarmHelper.setAlarm(alarm, application)
        }
        return sent
    }

    fun insertDiaEjercicio(ejercicio: Ejercicio?): Long {
        return mEjercicioDao.insert(ejercicio)
    }

    // ********************************************************************************************
    // ************************************* A L A R M A S ****************************************

    suspend fun deleteAlarma(alarma: Alarma) {
        // The server delete is signed over username, "alarmdelete", guid and apikey. Its result is
        // only logged.
        try {
            val usuario = mUserDao.getUser()
            val map = HashMap<String, String>()
            map["username"] = usuario.username
            map["guid"] = alarma.guid
            map["HTTP_OAUTH"] = Utils.sha1(usuario.username + "alarmdelete" + alarma.guid + usuario.apikey)
            val response = sdApi.deleteAlarma(map)
            DebugLog.log("deleteAlarma: " + response.isSuccessful)
        } catch (e: Exception) {
            DebugLog.log("deleteAlarma: " + e.localizedMessage)
        } finally {
            // la alarma programada se cancela y se borra de la db aunque falle la llamada
            if (alarma != null) {
                DebugLog.log("Alarmita CANCELANDO --ALARMA ID:" + alarma._id.toInt() + " HORA:" + alarma.chora)
                val manager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The PendingIntent is rebuilt from the receiver class, the action prefix plus
                // _id, and request code _id.toInt(). AlarmManager cancels only a pending intent
                // that matches these, so they must equal the values used when the alarm was
                // scheduled. Android 12 and later require a mutability flag, hence FLAG_IMMUTABLE.
                val intent = Intent(application, AlarmReceiver::class.java)
                intent.action = "com.lorlemex.android.USER_ALARM_" + alarma._id
                val broadcast = PendingIntent.getBroadcast(
                    application,
                    alarma._id.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                manager.cancel(broadcast)
                broadcast.cancel()
            }
            // The row is deleted even when the server call failed.
            mDatabase.alarmaDao().delete(alarma)
        }
    }

    /**
     * Downloads the user's alarms and inserts them without clearing the table first, so overlaps
     * follow insertAll's conflict strategy. Failures and empty bodies are only logged.
     */
    suspend fun callAndSaveAlarms() {
        val usuario = mUserDao.getUser()
        val map: MutableMap<String, String> = HashMap()
        map["username"] = usuario.username
        try {
            val response = sdApi.getAlarms(
                usuario.username,
                Utils.sha1(usuario.username + "alarmget" + usuario.apikey)
            )
            if (response.isSuccessful && response.body() != null) {
                val alarmas = response.body()!!.data
                mDatabase.alarmaDao().insertAll(alarmas)
            } else {
                DebugLog.log("No alarms inserted")
            }
        } catch (e: Exception) {
            DebugLog.log("Error inserting Alarms:" + e.message)
        }
    }

    // ************************************* C o n t r o l   D A O ********************************

    val listItemsControles: LiveData<List<ListItem>>
        get() = mControlDao.getTodosControles().map { input ->
            getControlesWithDate(input)
        }

    /**
     * Filtrando
     */
    fun getListItemsControlesCondition(filter: String): LiveData<List<ListItem>> {
        // filter is spliced verbatim between the status clause and ORDER BY. It must be empty, or
        // begin with a connector such as "AND ..." and be valid SQL. Only status 'O' rows are
        // returned, newest date first, then newest time.
        val query =
            "SELECT * FROM controles WHERE status = 'O' $filter order by cfecha desc, chora desc"
        val sql = SimpleSQLiteQuery(query)
        // The raw-query LiveData goes through getControlesWithDate, so each emission also replaces
        // mHeaderItems.
        return mControlDao.getTodosControlesFilter(sql).map { input ->
            getControlesWithDate(input)
        }
    }

    /**
     * Transforma la lista de controles obtenida de la db (de Room) a una lista con controles más header para mostrar en el
     * recyclerview del listadocontroles. También calcula promedio de glucosa del día correspondiente.
     */
    private fun getControlesWithDate(input: List<Control>): MutableList<ListItem> {
        // inicializo el array con header
        mHeaderItems = ArrayList()

        // Walks controls already grouped by date. It emits a HeaderItem before each run of equal
        // cfecha, followed by that run sorted by chora. A run is flushed when the date changes,
        // and its average goes on the header that opened it. Example: dates D2, D2, D1 give
        // [H(D2), both D2 controls by time, H(D1), the D1 control].
        val controles = mutableListOf<ListItem>()
        val cantidadTotal = input.size
        if (cantidadTotal > 0) {
            var headerAgregado = HeaderItem()
            headerAgregado.day = input[0].cfecha
            var control = input[0]
            controles.add(headerAgregado)
            mHeaderItems.add(headerAgregado)

            val controlsSameDay = mutableListOf<Control>()
            controlsSameDay.add(control)
            for (i in 1 until cantidadTotal) {
                val controlNew = input[i]
                if (control.cfecha != controlNew.cfecha) {
                    headerAgregado.avgGlucose = getAvgGlucose(controlsSameDay)
                    // addAll copies the references out before clear, so reusing controlsSameDay
                    // for the next day does not remove rows already added.
                    controles.addAll(sortListControls(controlsSameDay))
                    controlsSameDay.clear()

                    headerAgregado = HeaderItem()
                    headerAgregado.day = controlNew.cfecha
                    controles.add(headerAgregado)
                    mHeaderItems.add(headerAgregado)
                }
                control = controlNew
                controlsSameDay.add(control)
            }
            // The final run is flushed after the loop because no date change follows it.
            controles.addAll(sortListControls(controlsSameDay))

            // For the last header, if the last two inputs share a date the run has several
            // controls and is averaged. Otherwise the final run holds one control and its raw
            // glucosa is used, even 0, instead of getAvgGlucose's 0/0.
            if (input.size > 1 && input[input.size - 1].cfecha.equals(input[input.size - 2].cfecha)) {
                headerAgregado.avgGlucose = getAvgGlucose(controlsSameDay)
            } else {
                headerAgregado.avgGlucose = input[input.size - 1].glucosa
            }
        }
        return controles
    }

    /**
     * Sorts in place by string comparison of chora and returns the same list. Text order matches
     * time order only for zero-padded times such as "08:05".
     */
    private fun sortListControls(controlsSameDay: MutableList<Control>): MutableList<Control> {
        Collections.sort(controlsSameDay) { obj, anotherControl ->
            obj.chora.compareTo(anotherControl.chora)
        }

        return controlsSameDay
    }

    /**
     * Returns a new MutableLiveData set to whatever mHeaderItems holds at call time; later
     * transformations do not update it. Setting value directly means this getter must run on the
     * main thread.
     */
    val headerItems: LiveData<List<HeaderItem>>
        get() {
            val liveData = MutableLiveData<List<HeaderItem>>()
            liveData.value = mHeaderItems
            return liveData
        }

    /**
     * Solo toma el glucosa > 0 para calcular
     */
    private fun getAvgGlucose(controles: List<Control>): Float {
        // Averages only readings above 0. Example: 100, 0 and 140 give 240 / 2 = 120. With no
        // positive readings the Float division is 0f / 0, which is NaN.
        var totalGlucose = 0f
        var cuenta = 0

        for (element in controles) {
            if (element.glucosa > 0) {
                totalGlucose += element.glucosa
                cuenta++
            }
        }
        return totalGlucose / cuenta
    }

    /**
     * Deletes a control on the server, signed over username, "control/deleteput", guid, updated
     * and apikey. The local row is removed only after a 2xx response; failures and exceptions
     * leave it in place and are logged.
     */
    suspend fun deleteControl(control: Control) {
        val usuario = mUserDao.getUser()
        val map = mutableMapOf(
            "guid" to control.guid,
            "updated" to control.updated.toString(),
            "user" to usuario.username,
            "device_id" to usuario.uuid,
            "HTTP_OAUTH" to Utils.sha1("${usuario.username}control/deleteput${control.guid}${control.updated}${usuario.apikey}")
        )
        try {
            val response = sdApi.deleteControl(map)
            if (response.isSuccessful) {
                mControlDao.delete(control)
            }

        } catch (err: Exception) {
            DebugLog.log("Error deleting control:${err.message}")

        }
    }

    // ************************************* C H A T M E S S A G E   D A O ************************
    fun getChatMessages(team: String): LiveData<List<ChatMessage>> {
        return mChatMessageDao.getChatMessages(team)
    }

    fun getAllChatMessages(team: String): List<ChatMessage> {
       return mChatMessageDao.getAllChatMessages(team)
    }

    fun getChatMessages(team: String, date: String): LiveData<List<ChatMessage>> {
        return mChatMessageDao.getChatMessages(team, date)
    }

    fun insertChatMessages(list: List<ChatMessage>) {
        mChatMessageDao.insertAll(list)
    }

    fun insertChatMessage(message: ChatMessage) {
        mChatMessageDao.insert(message)
    }

    /**
     * doctor is asserted non-null with !! before the DAO call.
     */
    fun getLast(doctor: String?): Chat {
        return mChatDao.getLast(doctor!!)
    }

    val pending: List<Chat>
        get() = mChatDao.getPending()

    fun insert(chats: List<Chat>) {
        mChatDao.insert(chats)
    }

    /**
     * A null medicacion, code or reminder throws at a !! before the try, so that error reaches the
     * caller. Network failures return false. The local medication row is updated only after a 2xx
     * response.
     */
    suspend fun sendMedicationReminder(medicacion: Medicacion?, user: User): Boolean {
        val parametros: MutableMap<String, Any> = HashMap()
        parametros["username"] = user.username
        parametros["id_medication"] = medicacion?.code!!
        parametros["type"] = medicacion.type
        parametros["HTTP_OAUTH"] = Utils.sha1(user.username + "medicationpost" + medicacion?.code + user.apikey)
        parametros["reminder"] = medicacion?.reminder!!
        return try {
            val res: Response<*> = sdApi.sendMedicationReminder(parametros)
            if (res.isSuccessful) {
                Log.d("OK", "MESAGE " + res.body())
                mMedicacionDao.update(medicacion)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.d("NOTOK", "NOT OK" + ex.localizedMessage)
            false
        }
    }

    /**
     * Picks the endpoint from the favorite flag: 1 posts through sendMedicationReminder signed
     * with "medicationpost", any other value calls the delete endpoint signed with
     * "medicationdelete". The local row is updated only on success.
     */
    suspend fun sendMedicationFavorite(medicacion: Medicacion?, user: User): Boolean {
        val parametros: MutableMap<String, Any> = HashMap()
        parametros["username"] = user.username
        parametros["id_medication"] = medicacion?.code!!
        parametros["type"] = medicacion.type
        val act = if (medicacion.favorite == 1) "medicationpost" else "medicationdelete"
        parametros["HTTP_OAUTH"] = Utils.sha1(user.username + act + medicacion?.code + user.apikey)
        return try {
            val res: Response<*> = if (medicacion.favorite == 1) {
                sdApi.sendMedicationReminder(parametros)
            } else {
                sdApi.deleteMedicationFavorite(parametros)
            }
            if (res.isSuccessful) {
                Log.d("OK", "MESAGE " + res.body())
                mMedicacionDao.update(medicacion)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.d("NOTOK", "NOT OK" + ex.localizedMessage)
            false
        }
    }

    /**
     * Replaces the team table with the server's teams, mapping centro_id, nombre and equipo_id
     * into Equipos. The old teams stay when the call fails or throws. The push token from
     * preferences is sent as well.
     */
    suspend fun recoverTeams() {
        try {
            val token: String = PreferenceManager.getDefaultSharedPreferences(application)
                .getString("token", "")!!
            val usuario = mDatabase.userDao().getUsuario()
            val res: Response<*> = sdApi.getProfessionalTeams(
                usuario.username, Utils.sha1(usuario.username + "professional/teamsget" + usuario.apikey), usuario.uuid, token
            )
            if (res.isSuccessful && res.body() != null) {
                val responseTeams: TeamsResponse = res.body() as TeamsResponse
                val teams: List<Team> = responseTeams.teams
                val equipos = teams.map { team -> Equipos(team.centro_id, team.nombre, team.equipo_id) }
                mDatabase.equiposDao().nukeTable()
                mDatabase.equiposDao().insertAll(equipos)
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.localizedMessage)
        }
    }

    /**
     * Opens a chat stream for a team. Returns success with the chatroom for a non-null 2xx body,
     * and error otherwise, including after exceptions.
     */
    suspend fun createStream(equipoId: String?): Resource<Chatroom> {
        val usuario: User = getUsuario()
        val parametros: MutableMap<String, Any?> = HashMap()
        parametros["equipo"] = equipoId
        parametros["username"] = usuario.username
        parametros["HTTP_OAUTH"] = Utils.sha1(usuario.username + "messaging/createStreampost" + equipoId + usuario.apikey)
        parametros["device_id"] = usuario.uuid
        try {
            val res: Response<*> = sdApi.createStream(parametros)
            if (res.isSuccessful && res.body() != null) {
                val cresponse: CreateStreamResponse = res.body() as CreateStreamResponse
                return Resource.success<Chatroom>(cresponse.chatroom)
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.localizedMessage)
        }
        return Resource.error()
    }

    suspend fun getChats(team: String?): List<Chat> {
        return mDatabase.chatDao().getChats(team)
    }

    /**
     * Sends the time of the newest stored chat for this team as last, or "0" when there is none.
     * The same value is also part of the signature.
     */
    suspend fun getChatHistory(team: String) {
        // coger el más reciente si lo hay
        val lastChat: Chat? = mDatabase.chatDao().getLastFromDcotor(team)
        val token: String? = PreferenceManager.getDefaultSharedPreferences(application)
            .getString("token", "")
        var last = "0"
        if (lastChat != null) {
            last = lastChat.time.toString()
        }
        val usuario = mDatabase.userDao().getUsuario()
        try {
            val res: Response<*> = sdApi.getChatHistory(usuario.username, last, team,
                Utils.sha1(usuario.username + "chat/historyget" + last + usuario.apikey),  usuario.uuid, token!!)
            if (res.isSuccessful()) {
                val chatHistory: ChatHistoryResponse? = res.body() as ChatHistoryResponse?
                if (chatHistory != null && chatHistory.chat != null) {
                    // milliseconds is asserted non-null. One null entry throws, the outer catch
                    // logs it, and none of that response's chats are stored.
                    val chats = chatHistory.chat!!.map { history -> Chat(history.msg_id, history.patient, team, history.message, "Y", history.sender, history.doctorseen, history.patientseen, history.milliseconds!!.toLong(), history.doctor_img, history.doctor_name) }
                    mDatabase.chatDao().insertAll(chats)

                    // DESCARGAR DOCUMENTOS SI LOS HUBIERA
                    for (chat in chats) {
                        // Each stored message is parsed as DocumentChat JSON. Messages that fail
                        // to parse are logged and skipped, and a non-null result starts an
                        // asynchronous download.
                        var doc: DocumentChat? = null
                        try {
                            doc = Gson().fromJson<DocumentChat>(chat.message, DocumentChat::class.java)
                        } catch (ex: Exception) {
                            DebugLog.log(ex.message)
                        }
                        if (doc != null) {
                            downloadDocument(doc)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.message)
        }
    }

    val documents : List<Documents>
        get()= mDatabase.documentsDao().getDocuments()

    fun getDocumentsLiveData() =  mDatabase.documentsDao().getDocumentsLiveData()

    /**
     * Returns card_id from preferences, or "" when it is absent.
     */
    fun getCardNumber(): String {
        return sharedPreferences.getString("card_id", "") ?: ""
    }

    /**
     * This is used to ack this chat
     */
    fun ackChat(msgId: String): Observable<*> {

        // Nothing is sent until the Observable is subscribed. The request is then only enqueued,
        // so the Observable completes before the server answers, and both callbacks are empty.
        return Observable.fromCallable {
            //Get user data from sql
            val usuario = mUserDao.getUsuario()

            // Build the api parameters
            val map = HashMap<String, Any>()
            map["username"] = usuario.username
            map["msgid"] = msgId
            val oAuth = Utils.sha1(usuario.username + "chat/ackpost" + msgId + usuario.apikey)
            map["HTTP_OAUTH"] = oAuth

            // This not perform retries, if fail just ignore it
            sdApi.ackChat(map).enqueue(object : retrofit2.Callback<ConfigResponse> {
                override fun onResponse(call: retrofit2.Call<ConfigResponse>, response: Response<ConfigResponse>) {
                }

                override fun onFailure(call: retrofit2.Call<ConfigResponse>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Send a support message
     */
    suspend fun sendSupportMessage(params : SupportRequestParams, fileNames: List<Uri>? = null): Resource<Boolean> {
        // Builds a multipart support request. Each serialized field becomes a text/plain part, and
        // each URI becomes a file part named by its index with filename "index.subtype", for
        // example "0.jpeg" for an image/jpeg URI. Each value is cast to String, so a non-string
        // field throws ClassCastException, which the catch turns into Resource.error.
        val usuario = mDatabase.userDao().getUser()
        params.username = usuario.username
        val oAuth = Utils.sha1(usuario.username + "supportpost" + usuario.apikey)
        params.HTTP_OAUTH = oAuth

        try {
            val requestParams = HashMap<String , RequestBody>()
            for ((key, value) in params.serializeToMap()) {
                requestParams[key] = toRequestBody(value as String)
            }
            val files = ArrayList<MultipartBody.Part>()
            fileNames?.forEachIndexed{ index, item ->
                val body = ContentUriRequestBody(application.contentResolver, item)
                files.add(index, MultipartBody.Part.createFormData(index.toString(), "$index."+body.contentType()?.subtype, body))
            }
            val response = sdApi.sendSupport(requestParams, files)
            if (response.isSuccessful) {
               return Resource.success(true)
            }
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
        }
        return Resource.error()
    }

    /**
     * Sending text (to be parsed as RequestBody)
     */
    fun toRequestBody(value: String): RequestBody {
        // Wraps a string as a text/plain request body for the multipart field map.
        return RequestBody.create("text/plain".toMediaTypeOrNull(), value)
    }
    /**
     * Latest control with an HbA1c checked against from, a yyyyMMdd cutoff. getHba1 passes a date
     * 21 days back.
     */
    suspend fun getLastHba1c21DaysAgo(from: String) = mControlDao.getlastestHBA1C21Days(from)

    /**
     * Once the 60-day gate passes, the average comes from the last 120 days, and that count must
     * also exceed 161. The average is rounded to a whole number and converted with (1.11 × avg +
     * 77.3) / 35.6. Results above 4 are rounded to one decimal. Example: average 154 gives (170.94
     * + 77.3) / 35.6 ≈ 6.973, returned as 7.0. Returns null when the 60-day gate fails, and 0.0
     * when the 120-day count is too small.
     */
    suspend fun getHba1cEstimated(): Float? {
        var result : Double? = null
        //Only estimate when there are more than 161 records in the last 60 days.
        var cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -60)
        var from = SimpleDateFormat("yyyyMMdd").format(cal.time)
        val total = mControlDao.getTotalControlesSuspend(from)
        if (total > 161) {
            cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -120)
            from = SimpleDateFormat("yyyyMMdd").format(cal.time)
            // The DAO result is asserted non-null.
            val avgGlucoseCount = mControlDao.getAvgGlucoseCountSuspend(from)!!
            val avgGlucosa = Math.round(avgGlucoseCount.avgGlucosa).toFloat()
            if (avgGlucoseCount.count > 161) {
                result = (1.11 * avgGlucosa + 77.3) / 35.6;
                if (result > 4) {
                    // round
                    result = Math.round(result * 10).toDouble() / 10.toDouble()
                }
            } else {
                result = 0.0
            }
        }
        return result?.toFloat()
    }

    /**
     * Prefers a measured HbA1c from the last 21 days. When none exists or its hba1c is null, it
     * falls back to the estimate.
     */
    suspend fun getHba1(): Float? {

        //Get Last Hba1c (if less than 21 days old)
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -21)
        val from = SimpleDateFormat("yyyyMMdd").format(cal.time)
        val lastHba1c = getLastHba1c21DaysAgo(from)
        lastHba1c?.hba1c?.let {
            return it
        }
        //If not, calculate estimated
        return getHba1cEstimated()

    }

    /**
     * Request a password recovery email
     */
    suspend fun forgotPasswordEmail(email: String, lang: String): Resource<String> {
        // The signature needs no stored user: SHA-1 of email, "meta/recover" and the same
        // millisecond timestamp sent as time. Returns success with the server message, and error
        // otherwise.
        val currentTimeMillis = System.currentTimeMillis()
        try {
            val map = HashMap<String, String>()
            map["email"] = email
            map["lang"] = lang
            map["time"] = currentTimeMillis.toString()
            map["HTTP_OAUTH"] = Utils.sha1(email + "meta/recover" + currentTimeMillis)
            val response = sdApi.recoverPassword(map)
            if (response.isSuccessful && response.body() != null) {
                return Resource.success(response.body()!!.msg)
            }
            return Resource.error()
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
        }
        return Resource.error()
    }

    /**
     * Starts an asynchronous OkHttp download of document.url and writes it under filesDir as
     * document.filename, overwriting any existing file with that name. It returns at once. Errors
     * are printed or thrown on OkHttp's callback thread and never reach the caller.
     */
    fun downloadDocument(document: DocumentChat) {
        OkHttpClient().newCall(Request.Builder()
            .url(document.url)
            .build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.use {
                    // A non-2xx response throws inside the callback before anything is written.
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    //download in background
                    val responseBody = response.body!!

                    //stream
                    val stream = responseBody.byteStream()
                    // The file must resolve inside filesDir. After canonicalisation, a name that
                    // climbs out with ".." fails the prefix check and nothing is written. The
                    // appended separator also rejects a sibling directory whose path only starts
                    // with the same text.
                    val baseDir = application.filesDir
                    val f = File(baseDir, document.filename)
                    if (!f.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name ${document.filename}")
                    }
                    // readBytes loads the whole body into memory before writing it.
                    FileOutputStream(f.path).use { fo ->
                        fo.write(stream.readBytes())
                    }
                }
            }
        })
    }

    fun deleteDocuments()  = mDatabase.documentsDao().nukeTable()

    /**
     * The update runs only when the returned Completable is subscribed.
     */
    fun updateDocument(document : Documents) = Completable.fromAction {  mDatabase.documentsDao().updateNow(document) }

    suspend fun deleteDocument(uuid : String){
        mDatabase.documentsDao().deleteDocument(uuid)
    }

    fun insertDocuments(documents: List<Documents>) {
        mDatabase.documentsDao().insertAll(documents)
    }

    /**
     * To send one content uri as multipart
     */
    class ContentUriRequestBody(
        private val contentResolver: ContentResolver, private val contentUri: Uri
    ) : RequestBody() {
        /**
         * Request body that streams a content URI. The type comes from the ContentResolver and may
         * be null. writeTo opens a new stream on every call and throws IOException when the
         * resolver returns none. contentLength is not overridden, so OkHttp treats the length as
         * unknown.
         */
        override fun contentType(): MediaType? {
            return contentResolver.getType(contentUri)?.toMediaTypeOrNull()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            contentResolver.openInputStream(contentUri)?.use { inputStream ->
                sink.writeAll(
                    inputStream.source()
                )
            } ?: throw IOException("Couldn't open content URI for reading: $contentUri")
        }
    }

    /**
     * Finds the alarm of this type to show, using one hour ago as an "HH:mm" reference. If no
     * alarm qualifies today, the first alarm of the next day is used. In both cases controlDone is
     * set when a control exists for the alarm's guid at the date-time from getAlarmDateForControl.
     */
    suspend fun getLastAlarm(type: Int): Alarma? {
        Log.d("LAST_ALARM", "getLastAlarm: $type")
        val dateFormat = SimpleDateFormat("HH:mm")
        val date = Date(System.currentTimeMillis() - 3600 * 1000)
        val currentTime = dateFormat.format(date) //Obtiene la hora de hace una hora
        var alarma = mDatabase.alarmaDao().getLastAlarmToday(type, currentTime) //Obtiene la alarma del dia actual
        if (alarma != null) {
            alarma.tomorrow = false
            //Comprobar si la alarma ha sido dismissed
            val dateControlAlarm = getAlarmDateForControl(alarma, false)
            val control = mDatabase.controlDao().getControlAlarm(alarma.guid, dateControlAlarm)
            if (control != null) {
                alarma.controlDone = true
            }
        } else {
            // Example: at 10:00 the reference is "09:00", which is less than "10:00", so tomorrow
            // is true. At 00:30 the reference is "23:30", not less than "00:30", so tomorrow is
            // false. Zero-padded HH:mm text compares in time order.
            alarma = mDatabase.alarmaDao().getFirstAlarmTomorrow(type) //Obtiene la primera alarma del dia siguiente
            if (alarma != null) {
                // Between midnight and one o'clock the hour ago is still yesterday, so the first alarm is today's.
                alarma.tomorrow = currentTime < dateFormat.format(Date())
                //Comprobar si la alarma ha sido dismissed
                val dateControlAlarm = getAlarmDateForControl(alarma, alarma.tomorrow)
                val control = mDatabase.controlDao().getControlAlarm(alarma.guid, dateControlAlarm)
                if (control != null) {
                    alarma.controlDone = true
                }
            }
        }
        return alarma
    }

    /**
     * Builds the key for getControlAlarm: today's date, or tomorrow's when isTomorrow, as
     * yyyyMMdd, then a space and the alarm's chora, in the device's default time zone.
     */
    fun getAlarmDateForControl(alarm: Alarma, isTomorrow: Boolean): String {
        var date = Date()
        if (isTomorrow)
            date = DateUtils.addDay(date, 1)
        return Utils.getFormatedDate(date.time, SimpleDateFormat("yyyyMMdd")) + " " + alarm.chora
    }

    /**
     * Two device names are mapped to different client identifiers for the body; other names pass
     * through unchanged. The signature hashes the original deviceName and the time. On a 2xx
     * response the matching third-party flag is cleared, and config is inserted again even when
     * the name matched no branch.
     */
    suspend fun revoke(deviceName: String) {
        val usuario = getUsuario()
        val timeNow = System.currentTimeMillis()
        val body = HashMap<String, String>()
        body["username"] = usuario.username
        val clientToSend: String = if (deviceName == "GlucoMenDay CGM") {
            "GlucoLog_CGM"
        } else if (deviceName == "GlucoMenDay PUMP") {
            "GlucoLog_PUMP"
        } else {
            deviceName
        }
        body["client"] = clientToSend
        body["time"] = timeNow.toString()
        val sha1: String = Utils.sha1(usuario.username + "cgm/revokepost" + deviceName + timeNow + usuario.apikey)
        body["HTTP_OAUTH"] = sha1
        try {
            val response = sdApi.revokeService(body)

            if (response.isSuccessful) {
                val config = mConfigDao.getConfiguration()
                if (config != null) {
                    when (deviceName) {
                        "GlucoMenDay PUMP" -> config.third_parties.GlucoLog_PUMP = false
                        "GlucoMenDay CGM" -> config.third_parties.GlucoLog_CGM = false
                        "FreeStyleLibre" -> config.third_parties.FreeStyleLibre = false
                        "Nightscout" -> config.third_parties.Nightscout = false
                        "Dexcom" -> config.third_parties.Dexcom = false
                    }
                    mConfigDao.insert(config)
                }
            }
        } catch (e: Exception) {
            Log.d("RevokeService", e.message?.toString() ?: "")
        }
    }

    /**
     * Checks three connection flags in a fixed priority and returns the label of the first that is
     * set. The third flag maps to a shorter label than its field name. Returns null when none is
     * set or there is no config.
     */
    fun otherContiousConnected(): String? {
        var service: String? = null
        val third_parties = getConfiguration()?.third_parties
        third_parties?.let {
            if (it.Dexcom) {
                service = "Dexcom"
            } else if (it.Nightscout) {
                service = "Nightscout"
            } else if (it.GlucoLog_CGM) {
                service = "GlucoMenDay"
            }
        }
        return service
    }

    /**
     * Rebuilds ThirdParties so only the flag matching deviceName is true, keeping the one flag not
     * tied to deviceName from the current config. An unknown name turns every device flag off.
     * Nothing is saved when there is no config row.
     */
    suspend fun setServiceInConfig(deviceName: String) {
        val config = mConfigDao.getConfiguration()
        val fitbit: Boolean = config?.third_parties?.Fitbit ?: false
        val third_parties = ThirdParties(
            Dexcom = deviceName == "Dexcom",
            Fitbit = fitbit,
            FreeStyleLibre = deviceName == "FreeStyleLibre",
            GlucoLog_PUMP = deviceName == "GlucoMenDay PUMP",
            GlucoLog_CGM = deviceName == "GlucoMenDay CGM",
            Nightscout = deviceName == "Nightscout",
            ""
        )
        config?.let {
            it.third_parties = third_parties
            mConfigDao.insert(it)
        }
    }

    /**
     * Sends identity and health card numbers with a timestamp, signed over username,
     * "communitypost", the time and apikey. Returns the success flag, or false on exception.
     */
    suspend fun sendMConecta(mConnectaParams: MConnectaParams, comunidad: Int): Boolean {
        val usuario = getUsuario()
        val timeNow = System.currentTimeMillis()
        val body = HashMap<String, String>()
        body["username"] = usuario.username
        body["comunidad"] = comunidad.toString()
        body["identity_card"] = mConnectaParams.identity_card
        body["health_card"] = mConnectaParams.health_card
        body["time"] = timeNow.toString()
        val sha1: String = Utils.sha1(usuario.username + "communitypost" + timeNow + usuario.apikey)
        body["HTTP_OAUTH"] = sha1
        return try {
            val response = sdApi.sendMconnecta(body)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The same timestamp string is sent and signed. Returns community_data from a 2xx body, and
     * null otherwise or on exception.
     */
    suspend fun getMConnecta(): MConnectaParams? {
        val timeNow = System.currentTimeMillis().toString()
        val user = mDatabase.userDao().getUser()
        val sha1 = Utils.sha1(user.username + "communityget" + timeNow + user.apikey)
        return try {
            val response = sdApi.getMConnecta(user.username, timeNow, sha1)
            if (response.isSuccessful) {
                val mConnectaResponse = response.body()
                mConnectaResponse?.community_data
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Compares country with each available locale's displayCountry, which is in the device's
     * default language, and stores the first match's ISO country code. With no match, pais is set
     * to null.
     */
    suspend fun insertCountry(country: String?) {
        var loc: Locale? = null
        for (locale in Locale.getAvailableLocales()) {
            if (locale.displayCountry == country) {
                loc = locale
                break
            }
        }

        val config = mConfigDao.getconfiguration()
        config.pais = loc?.country
        mConfigDao.insert(config)
    }

    /**
     * Falls back to the stored config when none is passed. It is saved first with username,
     * signature, deviceId and sync_pending "N". A failed or throwing request sets sync_pending
     * back to "Y" and saves again, so the change stays marked for a later sync. Returns success
     * only for a 2xx response.
     */
    suspend fun sendConfig(configuration: Config?): Resource<Boolean> {

        var config = configuration ?: mConfigDao.getconfiguration()

        val user = mDatabase.userDao().getUser()

        // The checksum concatenates debut, dob, peso and altura as text, in that order.
        val checksum = "" + config.debut + config.dob + config.peso + config.altura

        val httpOauth = Utils.sha1(config.username + "preferencesput" + checksum + user.apikey)

        config.username = user.username
        config.httpOauth = httpOauth
        config.deviceId = user.uuid
        config.sync_pending = "N"
        mDatabase.configDao().upDatesuspend(config)
        try {
            val params = HashMap<String, Any>()
            params.putAll(config.serializeToMapAddingUser(config,user))
            // Tramo rows from mTramoDao are sent with the config as JSON under eventostramos.
            val eventos = Utils.getTramosJson(mTramoDao.getTramosSync())
            params.put("eventostramos", eventos)
            val result = sdApi.sendConfig(params)
            if (result.isSuccessful) {
                return Resource.success(true)
            } else {
                config.sync_pending = "Y"
                mDatabase.configDao().upDatesuspend(config)
            }
        } catch (e: Exception) {
            Log.d("Error send config",e.message?:"")
            config.sync_pending = "Y"
            mDatabase.configDao().upDatesuspend(config)
            return Resource.error()

        }
        return Resource.error()
    }


    /**
     * Checks the given email, or the stored user's when null. A 2xx response saves user_verified
     * with commit, so it is written before returning. 403 and 406 become errors carrying that
     * code, any other failure code becomes success(false), and an exception becomes a bare error.
     */
    suspend fun checkUser( email: String? = null): Resource<Boolean> {


        val user = mDatabase.userDao().getUser()
        val mail = email ?: user.email
        try {
            val params = mutableMapOf<String, String>("email" to mail)
            val resp = sdApi.checkUser(params)
            if (resp.isSuccessful) {
                sharedPreferences.edit().putBoolean("user_verified", true).commit()
                return Resource.success(true)
            } else {
                return when (resp.code()) {
                    403 -> Resource.error(403)
                    406 -> Resource.error(406)
                    else -> Resource.success(false)
                }
            }
        } catch (e: Exception) {
            return Resource.error()
        }
    }


    /**
     * Launches sendIdFireBaseToServer on GlobalScope and discards the future, so the caller
     * neither waits nor sees errors.
     */
    fun sendIdFireBaseAsync(regId: String) {

        GlobalScope.future {
            sendIdFireBaseToServer(regId)
        }
    }

    /**
     * Acts only when regId differs from the saved token. It then runs testApiKey, which sends the
     * token stored in preferences rather than regId.
     */
    suspend fun sendIdFireBaseToServer(regId: String)  {

        if (Utils.getGCM(application) != regId) {
            this.testApiKey()
        } else {
            return
        }
    }

    /**
     * Returns early when the token matches the saved one or the username is empty. The checksum
     * joins token, uuid and the build fields, and the token is saved only after a 2xx response.
     */
    suspend fun sendIdFireBaseToServer2(regId: String)  {
        if (Utils.getGCM(application) == regId) {
            return
        }
        val user = mUserDao.getUser()


        val checksumStr =
            regId + user.uuid + Build.MODEL + Build.MANUFACTURER + Build.PRODUCT


        val params = HashMap<String, String>()
        DebugLog.log("Enviar token GCM al servidor")
        params["firebase"] = regId
        params["device"] = Build.MODEL
        params["device_manufacturer"] = Build.MANUFACTURER
        params["device_product"] = Build.PRODUCT
        params["os"] = "Android"
        if (user.username == "") {
            return
        }
        params["username"] = user.username
        params["HTTP_OAUTH"] =
            Utils.sha1(user.username + "preferences/firebaseput" + checksumStr + "firebase")
        params["device_id"] = user.uuid
        try {

            val response = sdApi.sendIdToFirebase(params)
            if (response.isSuccessful) {
                Utils.saveGCM(application, regId)
            }
        } catch (e: Exception) {
            DebugLog.log("Error sending Id firebase")
        }
    }


    /**
     * Signs the caller's params with the given checksum and sends them. Returns true only for a
     * 2xx response.
     */
    suspend fun putActivity(params: HashMap<String, String>, checksum: String):Boolean {
         val user = mUserDao.getUser()
        val httpOauth = Utils.sha1(user.username + "activityput" + checksum + user.apikey)
        params.put("HTTP_OAUTH", httpOauth)
        try {
            val response = sdApi.putActivity(params)
            if(response.isSuccessful){
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * On a 2xx response, replaces the exercise table with the calendar mapped from the body. A
     * null body throws at the !!, which the catch turns into false.
     */
    suspend fun putIpag(params: HashMap<String, String>, checksum : String) : Boolean{
        val user = mUserDao.getUser()
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "ipaqput" + checksum + user.apikey
        )
        return try {
            val response = sdApi.putIpag(params)
            if(response.isSuccessful) {
                mEjercicioDao.nukeTable()
                mEjercicioDao.insertAll(
                    CalendarEjercicioMapper.mappCalendarToEjercicio(
                        response.body()!!.calendar
                    )
                )
            }
            return response.isSuccessful

        } catch (exception : Exception){
            false
        }
    }

    /**
     * Signs the given parameters with the checksum and posts them. Returns the success flag, or
     * false on exception.
     */
    suspend fun postNightScout(checksum: String, parametros:  HashMap<String, String>) : Boolean {
        val user = mUserDao.getUser()
        parametros["HTTP_OAUTH"] = Utils.sha1(
            user.username + "cgm/nightscoutpost" + checksum + user.apikey
        )
        return try {
            val response = sdApi.postNightScout(parametros)
            response.isSuccessful
        } catch (exception : Exception){
            false
        }
    }

    /**
     * Signed over username, endpoint, email and apikey. Only the server is asked to delete;
     * nothing local is removed here.
     */
    suspend fun deleteAccount(params: HashMap<String, String>) : Boolean{
        val user = mUserDao.getUser()
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "register/deletepost" + user.email + user.apikey
        )
        return try {
            val response = sdApi.deleteAccount(params)
            response.isSuccessful
        }catch (exeption : Exception){
            false
        }
    }

    /**
     * The request and the response handling have separate try blocks. A throwing request returns
     * an error with its message, and a non-2xx response returns an error with its code. On success
     * the exercise calendar replaces the table, and a freshly read user row gets ejercicio = 1.
     */
    suspend fun sendIpaq(parametros: HashMap<String, String>, checksum: String): Resource<Boolean> {
        val user = mUserDao.getUser()
        parametros["HTTP_OAUTH"] = Utils.sha1(
            user.username + "ipaqpost" + checksum + user.apikey
        )
        parametros["device_id"] = user.uuid

        val response = try {
            sdApi.postIpag(parametros)
        } catch (e: Exception){
            return Resource.error(errorMessage = e.localizedMessage)
        }
        return try {
            if(response.isSuccessful) {
                mEjercicioDao.nukeTable()
                mEjercicioDao.insertAll(CalendarEjercicioMapper.mappCalendarToEjercicio(response.body()!!.calendar))

                val usuario = mUserDao.getUser()
                usuario.ejercicio = 1
                mUserDao.upDate(usuario)

                Resource.success(true)
            }
            else {
                Resource.error(response.code())
            }
        } catch (exception : Exception){
            Resource.error(errorMessage = exception.localizedMessage)
        }
    }

    /**
     * Returns success carrying the HTTP code for a 2xx response, an error with the code otherwise,
     * and a bare error on exception.
     */
    suspend fun inviteProfessional(params: HashMap<String, String>, checksum: String): Resource<Int> {
        val user  = mUserDao.getUser()
        params["username"] = user.username
        params["HTTP_OAUTH"] = Utils.sha1(
            user.username + "professional/invitationpost" + checksum + user.apikey
        )
        return try {
            val response = sdApi.postInvitationProfessional(params)
            if (response.isSuccessful) Resource.success(response.code())
            else Resource.error(response.code())
        } catch (exception : Exception){
            Resource.error()
        }
    }

    /**
     * Sends all pending CGM readings as one JSON array in glucose_values. Returns false when none
     * are pending, on a non-2xx response and on exceptions. After a success, each reading is
     * marked sync_pending "N" one row at a time, including any left out of the array by a
     * JSONException.
     */
    suspend fun sendCgms():Boolean
    {
        val user = mUserDao.getUser();
        val cgms = mCgmDao.getPending()

        DebugLog.log("Enviar cgm pendientes")

        if (cgms.isNotEmpty())
        {
            DebugLog.log("hay cgm pendiente de enviar al server")
            val cgms_json = JSONArray();

            var cgmString = ""
            for (x in cgms.indices) {
                val j_cgm = JSONObject();
                // cgmString is overwritten for each reading, so the "cgm" field and the signature
                // carry the last reading's cgm value, or "" when it is null.
                cgmString = cgms[x].cgm.orEmpty()
                try {
                    j_cgm.put("glucosa", cgms[x].glucose)
                    j_cgm.put("cgm", cgms[x].cgm)
                    j_cgm.put("trendarrow", cgms[x].trendarrow)
                    j_cgm.put("trendrate", cgms[x].trendrate)
                    j_cgm.put("source", cgms[x].source)
                    j_cgm.put("hora", cgms[x].hour)
                    j_cgm.put("fecha", cgms[x].date)
                    j_cgm.put("guid", cgms[x].guid)
                    j_cgm.put("time", cgms[x].time)
                    j_cgm.put("bgestimate", cgms[x].bgestimate)


                    j_cgm.put("username", user.username)
                    j_cgm.put("recordNumber", 0)
                    cgms_json.put(j_cgm)

                }
                catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val data = cgms_json.toString()
            DebugLog.log(data)

            val body: HashMap<String, String> = HashMap()

            body["cgm"] = cgmString.toString()
            body["username"] = user.username
            body["glucose_values"] = data
            val httpOauth = Utils.sha1(user.username + "cgmpost" + cgmString + user.apikey)
            body["HTTP_OAUTH"] = httpOauth

            try {

                val responseWrapper = sdApi.sendCgms(body)



                if (responseWrapper.isSuccessful) {
                    for (x in cgms.indices) {
                        val myCgm = cgms[x]
                        myCgm.sync_pending = "N"
                        updateCgm(myCgm)
                    }

                }
                return responseWrapper.isSuccessful
            }
            catch (e: Exception)
            {
                // a failed upload is reported as false
            }
            return false
        }
        return  false
    }



    suspend fun importMessage(msgid:String?)
    {
        val user = mUserDao.getUser()
        // Returns without doing anything when no stored chat has this msgid.
        val myMessage: Chat = mChatDao.getChatMSGID(msgid)?:return
        //ahora notificamos a server
        val myurl = "import/message" + user.username + myMessage.doctor + myMessage.time
        val body: HashMap<String, String> = HashMap()
        body["username"] = user.username
        body["msgid"] = myMessage.msgid
        body["doctor"] = myMessage.doctor
        body["message"] = myMessage.message
        body["time"] = myMessage.time.toString()
        body["doctorseen"] = myMessage.doctorseen
        body["patientseen"] = myMessage.patientseen
        body["source"] = myMessage.source
        val httpOauth = Utils.sha1(user.username + "chat/messagepost" + myurl + user.apikey)
        body["HTTP_OAUTH"] = httpOauth

        try {
            val res = sdApi.postImortMessage(body)


            if (res.isSuccessful) {
                // On a 2xx response the chat is marked synced "Y" and stored before the update
                // broadcast goes out with its msgid.
                myMessage.synced  = "Y"
                mChatDao.updateNow(myMessage)
                // send intent to update ui
                val intent = Intent("com.lorlemex.android.CHAT_MSG_UPDATED")
                intent.putExtra("MSGID", msgid)
                // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get the
                // broadcast. No package is set, so any receiver registered for this action can
                // receive it.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                DebugLog.log("enviamos local broadcast")
                application.applicationContext.sendBroadcast(intent)
                // notificar a ui
            }
        }catch (e: Exception)
        {
            DebugLog.log(e.message)
        }
    }



    /**
     * Suspend pass-throughs to the config and user DAO updates.
     */
    suspend fun upDatesuspend(config: Config?){
        mConfigDao.upDatesuspend(config)
    }

    suspend fun upDateSuspend(user: User?){
        mUserDao.upDateSuspend(user)
    }
    }
