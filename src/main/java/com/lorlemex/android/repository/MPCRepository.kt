/*
 * Fetches, sends and lists MPC data for the user stored in the local database, signing each call
 * with a SHA-1 hash of the username, a per-call method tag, call-specific values and the user's
 * apikey. getMPC reads MpcData, sendMPC posts it, and getUdgHistory turns history records into
 * display items with text, date and icon. Failures inside each try block, including thrown
 * exceptions, become Resource.error() or null instead of propagating. Each method reads the user
 * again, so no state is kept between calls.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.MpcData
import javax.inject.Inject

class MPCRepository @Inject constructor(
    val mDatabase: LorleMexDatabase,
    val sdApi: AppRestInterface
) {
    /**
     * Returns success with the body's mpc_data only when the HTTP status is successful and the
     * body is non-null; every other outcome is Resource.error().
     */
    suspend fun getMPC(): Resource<MpcData> {
        val user = mDatabase.userDao().getUser()
        val userName = user.username
        val timestamp = System.currentTimeMillis()
        val metodo = "udgget"
        // The parts are joined with no separator, and the same timestamp is sent as a string, so
        // the server can rebuild the hash only if both values match exactly.
        val sig = userName + metodo + timestamp + user.apikey
        val signature = Utils.sha1(sig)

        try {
            // A null username or signature throws a NullPointerException here, and the catch below
            // turns it into Resource.error().
            val result = sdApi.getUdg(userName!!, timestamp.toString(), signature!!)
            result.apply {
                return if (isSuccessful && body() != null) {
                    Resource.success(body()!!.mpc_data)
                } else {
                    Resource.error()
                }
            }
        } catch (err: Exception) {
            return Resource.error()
        }
    }

    suspend fun sendMPC(mpcData: MpcData): Resource<Boolean> {
        val user = mDatabase.userDao().getUser()
        val userName = user.username
        // username and created are added after serialization, so they overwrite any fields with
        // the same keys from mpcData.
        val map = mpcData.serializeToMap().toMutableMap()
        map["username"] = userName!!
        map["created"] = System.currentTimeMillis()

        val metodo = "udgpost"
        // Only ch_minutes and bolus_minutes from the payload go into the hash; created and the
        // other fields are not covered by the signature.
        val sig =
            userName + metodo + mpcData.ch_minutes + mpcData.bolus_minutes + user.apikey
        val signature = Utils.sha1(sig)



        // The signature travels in the body map under HTTP_OAUTH, not as a header.
        map["HTTP_OAUTH"] = signature



        try {
            val result = sdApi.sendUDG(map)

            result.apply {
                // The result depends only on the status code; the response body is not read.
                return if (isSuccessful) Resource.success(true) else Resource.error()
            }
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
            return Resource.error()
        }
    }


    /**
     * Returns an empty list on a 404 and null on any other failure, so callers can tell "no
     * history" apart from an error.
     */
    suspend fun getUdgHistory(): List<HistoryItem>? {

        val user = mDatabase.userDao().getUser()
        val userName = user.username
        val timestamp = System.currentTimeMillis()
        val metodo = "getHistoryget"
        val sig = userName + metodo + timestamp + user.apikey
        val signature = Utils.sha1(sig)

        try {
            val result = sdApi.getUdgHistory(
                user = userName!!,
                time = timestamp.toString(),
                HTTP_OAUTH = signature!!
            )

            if (result.isSuccessful && result.body() != null) {
                result.body()!!.history.apply {
                    val historyItems = mutableListOf<HistoryItem>()

                    this.forEach { pro ->
                        var item = HistoryItem(
                            text = "",
                            date = "",
                            icon = R.drawable.nc_fab_glucosa
                        )
                        // For example, a prediction of 180 at 30 minutes gives the base sentence;
                        // a positive cho_value appends carbohydrate advice, and a positive insulin
                        // appends insulin advice. When both are positive, the insulin icon wins
                        // because it is assigned last.
                        var descripcionMostrar =
                            "Se prevé que tu glucosa sea de ${pro.cgm_prediction}mg/dL en ${pro.cgm_interval} minutos. "
                        if (pro.cho_value > 0) {
                            descripcionMostrar += "Para prevenir una posible hipoglucemia es aconsejable ingerir ${pro.cho_value} ${pro.cho_units} de carbohidratos."
                            item.icon = R.drawable.nc_fab_comida
                        }
                        if (pro.insulin > 0) {
                            descripcionMostrar += "Para pervenir una posible hiperglucemia es aconsejable administrar ${pro.insulin} unidades de insulina rápida."
                            item.icon = R.drawable.nc_fab_insulina
                        }
                        item.text = descripcionMostrar
                        // date is treated as seconds and multiplied by 1000 for milliseconds. A
                        // value that cannot be converted throws, and the catch then discards the
                        // whole list.
                        item.date = Utils.getBeautyDateFormat(
                            (pro.date.toLong() * 1000),
                            "dd/MM/yyyy HH:mm"
                        )
                        historyItems.add(item)
                    }

                    // This return inside apply exits getUdgHistory itself.
                    return historyItems
                }
            } else {
                if (result.code() == 404) {
                    return emptyList()
                }
                return null
            }
        } catch (err: Exception) {
            return null
        }
    }


}
