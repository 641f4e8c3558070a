package com.lorlemex.android.repository

import android.app.Application
import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import com.jk.simple.SimpleSession
import com.jk.simple.idp.IdpType
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.AlarmHelper
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.SecureStorage
import com.lorlemex.android.common.utils.Utils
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
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConfigMinimal
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Message
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User
import com.lorlemex.android.ui.adapters.HeaderItem
import io.reactivex.Completable
import java.util.Calendar
import javax.inject.Inject

    /**
     * Single access point that wraps the database DAOs, the REST API, preferences and secure
     * storage.
     */
    class LorleMexRepository @Inject constructor(
            val mDatabase: LorleMexDatabase,
            val sdApi: AppRestInterface,
            val application: Application,
            val sharedPreferences: SharedPreferences,
            val seureStorage: SecureStorage) {

        private var mHeaderItems: List<HeaderItem>
                = ArrayList<HeaderItem>()
        val messages: LiveData<List<Message>>
        @JvmField var mConfigDao: ConfigDao
        @JvmField var mUserDao: UserDao
        @JvmField var mTramoDao: TramoDao
        var mAlimentoDao: AlimentoDao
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

        /**
         * Each DAO is fetched once here and reused by every method.
         */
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

            // Recomputed on every emission of the DAO's message list, so observers get the
            // processed list and never the raw one.
            messages = Transformations.map(mMessageDao.messages) {messagesWithoutDate ->
                getMessagesWithDate(messagesWithoutDate)
            }

            // Identity mapping that just exposes the DAO's tag list.
            tags = Transformations.map(mTagDao.getTags()){tags ->
                tags
            }
        }

        fun getUser(): LiveData<User> {
            return mUserDao!!.getUser()
        }

        fun getConfig(): LiveData<Config> {
            return mConfigDao!!.getConfig()
        }

        fun getConfiguration(): Config {
            return mConfigDao.getConfiguration()
        }

        fun getUsuario(): User {
            return mUserDao!!.getUsuario()
        }
        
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
        return mConfigDao.configuration.pais
    }

    fun getCgmPending(): List<Cgm> {
        return mCgmDao.pending
    }


    fun getAvgCgmDate(fecha: String?): Float {
        return mCgmDao.getAvgCgmDate(fecha)
    }

    fun getConfigMinimal(): LiveData<ConfigMinimal> {
        return mConfigDao!!.getConfigMinimal()
    }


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
         * Deferred, so nothing is written until the Completable is subscribed.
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
         * Runs the write on an AsyncTask and returns before it finishes, so callers cannot wait
         * for it or see its errors.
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
     * Signs the user out and wipes local state, then asks the server to unlink this device.
     * Returns true whenever it completes, because server errors are only logged.
     */
    suspend fun logout(saveEmail: Boolean = false): Boolean {
            // Read first so the unlink request at the end still has the username, uuid and apikey
            // after the local data is wiped.
            val user = mUserDao.getUser()
            // Alarms are cancelled before their table is cleared, since clearing it loses the list
            // needed to find them.
            mDatabase.alarmaDao().getAlarmasSuspend()!!.forEach {
                AlarmHelper.cancelAlarm(it, application)
            }
            mDatabase.alarmaDao().nukeTable()
            // Provider sign-out errors are swallowed so the local wipe always continues.
            try {
                SimpleSession.setAuthProvider(IdpType.GOOGLE, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                SimpleSession.logout()
            } catch (e: Exception) {
            }
            seureStorage.clearData()
            // Values that must survive the wipe are read before the preferences are cleared below.
            var tokenFcm = PreferenceManager.getDefaultSharedPreferences(application).getString("token", "")
            var biometrics = Utils.getBooleanPreference(application, "biometrics")
            var daliEmail = Utils.getPreference(application, "dali_email")
            val newControlAlreadyShown = Utils.getBooleanPreference(application, "new_control_tutorial_already_shown")
            // Clears every preference, so anything kept across logout must be written back after
            // this line.
            Utils.getSharedPreferences(application).edit().clear().apply()

            PreferenceManager.getDefaultSharedPreferences(application).edit().clear()
            // Restores the saved push token so this install keeps receiving notifications after
            // logout.
            PreferenceManager.getDefaultSharedPreferences(application).edit().putString("token", tokenFcm).apply()
            // Marked as shown so the intro is not replayed after logout.
            Utils.saveBooleanPreference(application, "intro_shown", true)
            var cl = Calendar.getInstance()
            // Stores the current week of the year, for example 14 for a date in early April, as
            // the new hba1c_week.
            Utils.saveIntPreference(application, "hba1c_week", cl.get(Calendar.WEEK_OF_YEAR))
            Utils.saveBooleanPreference(application, "new_control_tutorial_already_shown", newControlAlreadyShown)

            (application as BaseApplication).unsubscribeNovo()
            ManagerFactory.getManager(application).deleteAll()
            // Folders are deleted and then recreated empty under the external files directory, so
            // later file writes still find them.
            Utils.deleteFolders(application)
            Utils.createFolders(application?.getExternalFilesDir(null).toString())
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

            // Reseeds default rows only after every table above has been cleared.
            mDatabase.initialPopulation()

            // Unlink this device on the server; failures are only logged
            try {
                val map = HashMap<String, String>()
                map["username"] = user.username
                map["device_id"] = user.uuid
                // The signature is the SHA-1 of username, the literal path "register/unlinkpost",
                // device uuid and apikey joined in that order, so the server must join them the
                // same way.
                map["HTTP_OAUTH"] = Utils.sha1(user.username + "register/unlinkpost" + user.uuid + user.apikey)
                sdApi.logout(map)
            } catch (e: Exception) {
                DebugLog.log("logout" + e.localizedMessage)
            }

            return true
        }


    /**
     * Inner class so the background step can call the repository's own updateControlSync.
     */
    private inner class InsertControlAsync internal constructor(
            private val control: Control) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void): Void? {
            updateControlSync(control)
            return null
        }
    }
    }
