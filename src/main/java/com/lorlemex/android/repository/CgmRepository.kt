/*
 * Pulls continuous glucose readings from the backend into the local database and serves stored
 * readings by date. Each sync method loads the stored user and the newest local reading as a
 * cursor. It signs the request with a SHA-1 of username, endpoint path, cursor and API key, then
 * turns the response into Cgm rows and inserts them. It then broadcasts "refresh_cgm" so listeners
 * can reload. The Dexcom and GlucoLog paths build rows themselves and derive a trend rate from
 * consecutive values, while the general path reuses server rows and keeps local ids by guid.
 */
package com.lorlemex.android.repository

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData

import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Cgm

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Sync methods are suspend functions that touch both the DAOs and the network, so callers run them
 * from a coroutine.
 */
class CgmRepository @Inject constructor(val database: LorleMexDatabase,val sdApi: AppRestInterface,val applicationContext: Context){


    suspend fun getDexcom(){

        val user = database.userDao().getUser()
        val user_hash = user.username
        val user_apikey  = user.apikey

        // The cursor is the time of the newest stored reading, or 0 when the table is empty, so a
        // first sync asks for everything.
        val last_sync = database.cgmDao().getLastCgm()?.time?:0L

        // The signature joins username, a fixed path-and-method literal, the cursor and the API
        // key; the server must rebuild the same string for the call to be accepted.
        val hash = Utils.sha1("${user_hash}dexcom/getcgmget${last_sync}${user_apikey}")

        // Built before the try so the finally block can send it whether the call succeeds, returns
        // nothing or throws.
        val refresh_broadcast = Intent("refresh_cgm")

        try{
            val response = sdApi.getDexcomCgm(
                user = user_hash!!,
                HTTP_OAUTH = hash!!,
                deviceId = user.uuid,
                time = last_sync.toString()
            )
            val data = response?.body()
            // A null, unsuccessful or bodiless response skips insertion entirely, but the
            // broadcast still fires.
            if(response != null && response.isSuccessful && data != null){
                val new_cgm = ArrayList<Cgm>()
                // Zero means no previous reading has been seen in this batch.
                var last_entry = 0

                data.data.forEach{
                    val cgm = Cgm()
                    cgm.glucose = it.value.toFloat()
                    cgm.bgestimate = it.value.toFloat()
                    cgm.sync_pending = "N"
                    cgm.guid = it.guid
                    cgm.cgm = "Dexcom"
                    cgm.source = "Dexcom"
                    cgm.hour = it.chora
                    cgm.date = it.cfecha
                    cgm.trendarrow = it.trend
                    // The trend rate is the change from the previous reading in the same response;
                    // for values 120 then 126 it gives 0 then 6.
                    cgm.trendrate = if(last_entry == 0) last_entry.toFloat() else (it.value - last_entry).toFloat()
                    last_entry = it.value
                    val pattern = "yyyyMMdd HH:mm"

                    // SimpleDateFormat parses with the device's default time zone, so stored times
                    // depend on it.
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    val date = simpleDateFormat.parse("${it.cfecha} ${it.chora}") as Date
                    cgm.time = date.time

                    // Only readings strictly newer than the cursor are kept, so the reading that
                    // set the cursor is not inserted again.
                    if(date.time > last_sync) new_cgm.add(cgm)
                }
                database.cgmDao().insertCgm(new_cgm)
            }
        }catch (e:Exception){
            // Any exception, including a failed date parse, drops the whole batch because the
            // insert runs only after the loop.
            e.printStackTrace()
        }finally {
            applicationContext.sendBroadcast(refresh_broadcast)
        }
    }

    suspend fun getGlucolog(){

        val user = database.userDao().getUser()
        val user_hash = user.username
        val user_apikey  = user.apikey

        // The GlucoLog cursor is the highest stored sequence number, not a time.
        val last_sync = database.cgmDao().getLastCgmSequence()?.sequence?:0L

        val hash = Utils.sha1("${user_hash}glucolog/getcgmget${last_sync}${user_apikey}")

        val refresh_broadcast = Intent("refresh_cgm")

        try{
            val response = sdApi.getGlucologCgm(
                user = user_hash!!,
                HTTP_OAUTH = hash!!,
                deviceId = user.uuid,
                time = last_sync.toString()
            )
            val data = response?.body()
            if(response != null && response.isSuccessful && data != null){
                val new_cgm = ArrayList<Cgm>()
                var last_entry = 0

                data.data.forEach{
                    val cgm = Cgm()
                    // The server timestamp is in seconds and is stored in milliseconds.
                    cgm.time = it.timestamp * 1000
                    cgm.glucose = it.value.toFloat()
                    cgm.bgestimate = it.value.toFloat()
                    cgm.sync_pending = "N"
                    // The sequence number doubles as the guid, so it identifies the row across
                    // syncs.
                    cgm.guid = it.sequence.toString()
                    cgm.sequence = it.sequence
                    cgm.cgm = "GlucoLog"
                    cgm.source = "GlucoLog"
                    cgm.hour = it.chora
                    cgm.date = it.cfecha
                    cgm.trendarrow = it.trend
                    cgm.trendrate = if(last_entry == 0) last_entry.toFloat() else (it.value - last_entry).toFloat()
                    last_entry = it.value
                    // Unlike the Dexcom path, every returned row is inserted without comparing
                    // against the cursor.
                    new_cgm.add(cgm)
                }
                database.cgmDao().insertCgm(new_cgm)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            applicationContext.sendBroadcast(refresh_broadcast)
        }
    }
    //Sincroniza los datos con el servidor
    fun getGeneralCgmAsynk() {
        // Starts the sync on GlobalScope and returns at once; the future is discarded, so callers
        // cannot wait on it or see its errors.
        GlobalScope.future {
            getGeneralCgm()
        }
    }

    //Sincroniza los datos con el servidor
    suspend fun getGeneralCgm(){
        val last_sync = database.cgmDao().getlastCgm()?.time?:0L
        val since = last_sync.toString()
        val params: MutableMap<String, String> = HashMap()
        val user = database.userDao().getUser()
        params["user"] = user.username
        params["time"] = "$last_sync"
        val tmp = "${user.username}cgm/downloadget" +  since + user.apikey
        val hash = Utils.sha1(tmp)

        val refresh_broadcast = Intent("refresh_cgm")

        try{
            val response = sdApi.getCgm2(
                user = user.username,
                HTTP_OAUTH = hash!!,
                deviceId = user.uuid,
                time = "$last_sync"
            )
            val data = response.body()
            // Requires exactly status 200, not just any 2xx success.
            if(response.isSuccessful && response.code() == 200 && data != null){
                val cgm = data.data

                val new_cgm = ArrayList<Cgm>()

                cgm.forEach{
                    // Copying the local _id of a row with the same guid makes the insert target
                    // that existing primary key instead of a fresh one.
                    val old_cgm = database.cgmDao().getCgmByGuid(it.guid)
                    if(old_cgm!= null) {
                        it._id = old_cgm._id
                    }
                    new_cgm.add(it)
                }
                database.cgmDao().insertCgm(new_cgm)
            }
            // Sent in both the success path and the catch block, so only a non-Exception throwable
            // would skip it.
            applicationContext.sendBroadcast(refresh_broadcast)

        }catch (e:Exception){
            e.printStackTrace()
            applicationContext.sendBroadcast(refresh_broadcast)
        }
    }

    fun getCgmByDate(date:String):LiveData<List<Cgm>> {
        return database.cgmDao().getCgmByDate(date)
    }

    fun getCgmBFromDate(date:String):LiveData<List<Cgm>> {
        return database.cgmDao().getCgmBFromDate(date)
    }

    /**
     * Returns a one-off list rather than an observable LiveData, unlike the two methods above.
     */
    fun getCgmFromDate(date:String?):List<Cgm>{
        return database.cgmDao().getCgmFromDate(date)
    }
}
