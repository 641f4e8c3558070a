package com.lorlemex.android.repository

import android.util.Log
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.model.MConnectaParams
import com.lorlemex.android.model.ThirdParties
import com.lorlemex.android.database.model.Alarma
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class LorleMexRepository {

    private lateinit var mDatabase: LorleMexDatabase
    private lateinit var sdApi: AppRestInterface

    lateinit var mConfigDao: ConfigDao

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
            alarma = mDatabase.alarmaDao().getFirstAlarmTomorrow(type) //Obtiene la primera alarma del dia siguiente
            if (alarma != null) {
                alarma.tomorrow = true
                //Comprobar si la alarma ha sido dismissed
                val dateControlAlarm = getAlarmDateForControl(alarma, true)
                val control = mDatabase.controlDao().getControlAlarm(alarma.guid, dateControlAlarm)
                if (control != null) {
                    alarma.controlDone = true
                }
            }
        }
        return alarma
    }

    fun getAlarmDateForControl(alarm: Alarma, isTomorrow: Boolean): String {
        var date = Date()
        if (isTomorrow)
            date = DateUtils.addDay(date, 1)
        return Utils.getFormatedDate(date.time, SimpleDateFormat("yyyyMMdd")) + " " + alarm.chora
    }

    suspend fun revoke(deviceName: String) {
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
                        "GlucoMenDay PUMP" -> config.third_parties.glucoLog_PUMP = false
                        "GlucoMenDay CGM" -> config.third_parties.glucoLog_CGM = false
                        "FreeStyleLibre" -> config.third_parties.freeStyleLibre = false
                        "Nightscout" -> config.third_parties.nightscout = false
                        "Dexcom" -> config.third_parties.dexcom = false
                    }
                    mConfigDao.insert(config)
                }
            }
        } catch (e: Exception) {
            Log.d("RevokeService", e.message?.toString() ?: "")
        }
    }

    fun otherContiousConnected(): String? {
        var service: String? = null
        val third_parties = configuration?.third_parties
        third_parties?.let {
            if (it.dexcom) {
                service = "Dexcom"
            } else if (it.nightscout) {
                service = "Nightscout"
            } else if (it.glucoLog_CGM) {
                service = "GlucoMenDay"
            }
        }
        return service
    }

    suspend fun setServiceInConfig(deviceName: String) {
        val config = mConfigDao.getConfiguration()
        val fitbit: Boolean = config?.third_parties?.fitbit ?: false
        val third_parties = ThirdParties(
            dexcom = deviceName == "Dexcom",
            fitbit = fitbit,
            freeStyleLibre = deviceName == "FreeStyleLibre",
            glucoLog_PUMP = deviceName == "GlucoMenDay PUMP",
            glucoLog_CGM = deviceName == "GlucoMenDay CGM",
            nightscout = deviceName == "Nightscout",
            ""
        )
        config?.let {
            it.third_parties = third_parties
            mConfigDao.insert(it)
        }
    }

    suspend fun sendMConecta(mConnectaParams: MConnectaParams, comunidad: Int): Boolean {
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
}
