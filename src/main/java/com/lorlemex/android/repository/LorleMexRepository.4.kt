package com.lorlemex.android.repository

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import com.lorlemex.android.common.utils.AlarmHelper
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.CentroDao
import com.lorlemex.android.database.dao.CircleDao
import com.lorlemex.android.database.dao.EjercicioDao
import com.lorlemex.android.database.dao.MedicacionDao
import com.lorlemex.android.database.dao.TagDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Tag
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.response.AlarmResponse
import com.lorlemex.android.model.response.Centro
import io.reactivex.Completable
import javax.inject.Inject

class LorleMexRepository
{
    private val mDatabase: LorleMexDatabase
    private val sdApi: AppRestInterface
    private val application: Application
    private val sharedPreferences: SharedPreferences
    @JvmField
    var mUserDao: UserDao
    private var mCircleDao: CircleDao
    private var mMedicacionDao: MedicacionDao
    private var mTagDao: TagDao
    @JvmField
    var mEjercicioDao: EjercicioDao
    private var mCentroDao: CentroDao

    @Inject constructor(
        app: Application,
        db: LorleMexDatabase,
        userDao: UserDao,
        medicacionDao: MedicacionDao,
        ejercicioDao: EjercicioDao,
        tagDao: TagDao,
        circleDao: CircleDao,
        centroDao: CentroDao,
        api: AppRestInterface,
        prefs: SharedPreferences
    ) {
        application = app
        mDatabase = db
        mUserDao = userDao
        mMedicacionDao = medicacionDao
        mEjercicioDao = ejercicioDao
        mTagDao = tagDao
        mCircleDao = circleDao
        mCentroDao = centroDao
        sdApi = api
        sharedPreferences = prefs

        tags = mDatabase.tagDao().getTags()
    }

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

    val insulinas: LiveData<List<Medicacion>>
        get() = mMedicacionDao.getInsulines()

    fun getInsulins(): List<Medicacion> {
        return mMedicacionDao.getInsulins()
    }

    fun getPastillas(): LiveData<List<Medicacion>> {
        return mMedicacionDao.getPastillas()
    }

    val tags: LiveData<List<String>>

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

    suspend fun sendAlarm(alarm: Alarma): Boolean {
        val user: User = mUserDao.getUsuario()
        val webParams = HashMap<String?, Any?>()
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
            AlarmHelper.setAlarm(alarm, application)
        }
        return sent
    }

    fun insertDiaEjercicio(ejercicio: Ejercicio): Long {
        return mEjercicioDao.insert(ejercicio)
    }
}
