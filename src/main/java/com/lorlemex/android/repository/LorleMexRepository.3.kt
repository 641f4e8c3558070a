package com.lorlemex.android.repository

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.dao.CentroDao
import com.lorlemex.android.database.dao.CircleDao
import com.lorlemex.android.database.dao.EjercicioDao
import com.lorlemex.android.database.dao.MessageDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Exercise
import com.lorlemex.android.database.model.Message
import com.lorlemex.android.database.model.User
import io.reactivex.Completable
import java.util.ArrayList
import java.util.HashMap

class LorleMexRepository private constructor(private val application: Application) {

    private val sdApi: AppRestInterface
    lateinit var mUserDao: UserDao
    private lateinit var mCircleDao: CircleDao
    private lateinit var mMessageDao: MessageDao
    lateinit var mEjercicioDao: EjercicioDao
    private lateinit var mCentroDao: CentroDao
    private val messages: LiveData<List<Message>>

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

    suspend fun sendExercises(exercises: List<Exercise>) {
        val user = mUserDao.getUser()
        val hashMap = HashMap<String, String>()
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

    val centroLiveData: LiveData<com.lorlemex.android.database.model.Centro>
        get() = mCentroDao.getCentro()

    val centro: com.lorlemex.android.database.model.Centro?
        get() = mCentroDao.centroSync

    suspend fun getHealtProfessional(): Int {
        val user = mUserDao.getUser()
        return getHealtProfessional(user)
    }
}
