/*
 * Gates and performs GlucoLog server calls for the stored user, returning Resource results.
 * checkGlucoLog reads the configuration first and only contacts the server through
 * checkAlreadyGlucoLog when a GlucoLog CGM or pump integration is enabled. sendGlucoLogEnrollment
 * posts an enrollment code directly. Both requests read the user from the database and sign the
 * call with a hash of the username, an endpoint path, one parameter and the API key.
 */
package com.lorlemex.android.repository

import android.util.Log
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.model.Resource
import javax.inject.Inject

class GlucoLogRepository @Inject constructor(
    val mDatabase: LorleMexDatabase,
    val sdApi: AppRestInterface
){
    suspend fun checkGlucoLog(type: String): Resource<Boolean> {
        val config = mDatabase.configDao().getconfiguration()
        // A null third_parties block compares unequal to true, so it falls through to
        // success(false) with no network call.
        if (config.third_parties?.GlucoLog_CGM==true || config.third_parties?.GlucoLog_PUMP==true) {
            return checkAlreadyGlucoLog(type)
        }
        return Resource.success(false)

    }

    suspend fun checkAlreadyGlucoLog(type: String): Resource<Boolean> {
        val user = mDatabase.userDao().getUser()
        val response = try {
            // Request signature: SHA-1 of username, endpoint, parameter and API key
            val text = "glucolog/checkget"
            val oauthMd5 = Utils.sha1(user.username + text + type + user.apikey)
            sdApi.checkGlucoLog(
                user = user.username,
                type = type,
                HTTP_OAUTH = oauthMd5
            )
        } catch (e: Exception) {
            // Network failures become error, and so does a non-success response below;
            // success(false) only ever means the integration is disabled.
            return Resource.error()
        }
        return try {
            if (response.isSuccessful) {
                Resource.success(true)
            }else {
                Resource.error()
            }
        } catch (e: Exception) {
            Resource.error()
        }
    }

    suspend fun sendGlucoLogEnrollment(code:String,type:String): Resource<Boolean> {
        val body = HashMap<String, String>()
        val user = mDatabase.userDao().getUser()
        body["username"] = user.username
        body["code"] = code
        body["type"] = type
        val text = "glucolog/enrollmentpost"
        // The signature covers the code but not the type, unlike the check request, which signs
        // the type.
        val oauthMd5 = Utils.sha1(user.username + text + code + user.apikey)
        body["HTTP_OAUTH"] = oauthMd5

        val response = try {
            sdApi.sendGlucoLogEnrollment(body)
        } catch (e: Exception) {
            Log.d("sendGlucoLogEnrollment",e.message?:"")
            return Resource.error()
        }

        return try {
            if (response.isSuccessful) {
                Resource.success(true)
            } else {
                Resource.error()
            }
        } catch (e: Exception) {
            Log.d("sendGlucoLogEnrollment",e.message?:"")
            Resource.error()
        }
    }
}
