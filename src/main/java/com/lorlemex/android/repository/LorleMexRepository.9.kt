package com.lorlemex.android.repository

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMapAddingUser
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.TramoDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Handles data operations in the database and the network communications
 * with the server using Retrofit.
 */

//Network and databases
@Singleton
class LorleMexRepository @Inject constructor(
    private val mDatabase: LorleMexDatabase,
    private val sdApi: AppRestInterface,
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) {

    //Daos
    lateinit var mConfigDao: ConfigDao
    lateinit var mUserDao: UserDao
    lateinit var mTramoDao: TramoDao


    suspend fun sendConfig(configuration: Config?): Resource<Boolean> {

        var config = configuration ?: mConfigDao.getconfiguration()

        val user = mDatabase.userDao().getUser()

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


    fun sendIdFireBaseAsync(regId: String) {

        GlobalScope.future {
            sendIdFireBaseToServer(regId)
        }
    }

    suspend fun sendIdFireBaseToServer(regId: String)  {

        if (Utils.getGCM(application) != regId) {
            this.testApiKey()
        } else {
            return
        }
    }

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

}
