/*
 * Reads feature switches and settings from Firebase Remote Config. Each suspend method sets up the
 * shared singleton with a 10-second minimum fetch interval, awaits fetchAndActivate, and then
 * reads one key. Two methods return URL strings as they are. Two parse a JSON object holding a
 * "centers" array and match its entries against a circle's doctor code. Three map JSON onto model
 * classes with Gson. The class keeps no state between calls; the only required order is inside
 * each method: apply settings, then fetch and activate, then read.
 */
package com.lorlemex.android.repository

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.model.ChatbotConfiguration
import com.lorlemex.android.model.FreestyleSettings
import com.lorlemex.android.model.SmdSettings
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/**
 * lorleMexRepository supplies the current circle that enableObveRia matches against the remote
 * list.
 */
class RemoteConfigRepository @Inject constructor(val context: Context, val lorleMexRepository: LorleMexRepository) {

    suspend fun getBlogUrlDali() : String {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        // Awaiting the settings first makes the 10-second interval apply to this fetch, so a fetch
        // within 10 seconds of the last one may be answered from cached values instead of the
        // network.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()

        // Activation makes the fetched values visible to getString; without it, reads return the
        // previously active values.
        mFirebaseRemoteConfig.fetchAndActivate().await()
        // No try/catch surrounds this method, so a fetch failure is thrown to the caller.
        return mFirebaseRemoteConfig.getString("dali_content_url")
    }

    suspend fun fetchRemoteConfigTerms(): String {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()

        mFirebaseRemoteConfig.fetchAndActivate().await()
        return mFirebaseRemoteConfig.getString("dali_terms_url")
    }


    // True when the given circle's doctor code is listed in the "udg_mpc" centers.
    suspend fun showMPC(centro: Circle?): Boolean{
        try {
                val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build()
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()

                mFirebaseRemoteConfig.fetchAndActivate().await()
                val mpcString =  mFirebaseRemoteConfig.getString("udg_mpc")

                // A value that is not a JSON object, or a "centers" value that is not an array,
                // throws here and the method returns false.
                val mpcJsonConfig = JSONObject(mpcString)
                val jsonMpcList = mpcJsonConfig.get("centers") as JSONArray

                for (i in 0 until jsonMpcList.length()) {
                    val jsonObject = jsonMpcList.getJSONObject(i)
                    val code = jsonObject.get("code")
                    // A null circle never matches, so the result is false; the first entry whose
                    // code equals the circle's doctor returns true at once.
                    if (centro != null && centro.doctor == code) {
                        return true
                    }
                }



        } catch (e: Exception) {

        }
        return false
    }

    suspend fun enableObveRia(): Boolean {
        // Leemos el dato del json para verificar si el cliente (Centro) tiene configurado ObveRia.
        var showObveRiaQR = false
        try {
            // The circle is loaded before the fetch, and an exception here also gives false.
            val circle = lorleMexRepository.getCircleSync()
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()

            mFirebaseRemoteConfig.fetchAndActivate().await()
            val mpcString =  mFirebaseRemoteConfig.getString("mvt_allowed")

            val mvtJsonConfig = JSONObject(mpcString)
            val jsonMvtList = mvtJsonConfig.get("centers") as JSONArray

            // The loop does not stop on a match, and a missing "code" or "name" throws partway
            // through while the flag keeps any value already set. For example, centers
            // [{"code":"all","name":"x"},{"code":"B"}] returns true: the second entry fails only
            // after the first entry set the flag.
            for (i in 0 until jsonMvtList.length()) {
                val jsonObject = jsonMvtList.getJSONObject(i)
                DebugLog.log("Centro: " + jsonObject.getString("code"))
                DebugLog.log("Nombre: " + jsonObject.getString("name"))
                // A "code" of "all" enables ObveRia for every user, with or without a circle.
                if (jsonObject.getString("code").equals("all")){
                    showObveRiaQR = true
                }
                if (circle != null && circle.doctor.equals(jsonObject.getString("code"))){
                    showObveRiaQR = true
                }
            }

        }catch (e: Exception){
        }
        return showObveRiaQR
    }

    suspend fun getSmdSettings(): SmdSettings? {
        try {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            mFirebaseRemoteConfig.fetchAndActivate().await()
            val smdSettings =  mFirebaseRemoteConfig.getString("smd_settings")

            val gson = Gson()
            // Gson maps the JSON fields onto SmdSettings by name; malformed JSON throws, the stack
            // trace is printed, and null is returned, so callers must handle null.
            return gson.fromJson(smdSettings, SmdSettings::class.java);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return null
    }


    suspend fun getChatbotSettings(): ChatbotConfiguration?{
        try {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            mFirebaseRemoteConfig.fetchAndActivate().await()
            // Follows the same fetch-then-parse pattern as getSmdSettings, with the same null
            // result on failure.
            val chatbotSettings =  mFirebaseRemoteConfig.getString("aichatbot_settings")

            val gson = Gson()
            return gson.fromJson(chatbotSettings, ChatbotConfiguration::class.java);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return null
    }

    suspend fun getFreestyleSettings(): FreestyleSettings? {

        try {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            mFirebaseRemoteConfig.fetchAndActivate().await()
            // Reads "freestyle" into FreestyleSettings; a parse failure returns null, as in the
            // other Gson readers.
            val freestyle =  mFirebaseRemoteConfig.getString("freestyle")

            val gson = Gson()
            return gson.fromJson(freestyle, FreestyleSettings::class.java);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return null

    }





}
