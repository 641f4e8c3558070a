/*
 * Downloads a signed sync archive for the stored user from the remote API and applies its contents
 * to the local database and preferences. syncAll checks the credentials, removes a leftover
 * config.dat, and builds the request parameters from stored last-sync values, which it also signs.
 * It writes the response body to data_sync.sdz under the app's external files directory and then
 * calls importDatabase. importDatabase unzips that archive into the same downloads folder and
 * imports config.dat, tramos.dat and a numbered run of control_N.dat files, deleting each file
 * once it has been read. syncAll then advances the stored sync timestamps only if the archive is
 * gone, and both methods report the outcome as a Resource<Int>.
 */
package com.lorlemex.android.repository

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.ZipUtil
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.model.Resource

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Every dependency arrives through the injected constructor, and the class keeps no mutable fields
 * of its own. Between calls, the only state is the files under lorlemex/downloads and the values
 * stored through Utils.
 */
class GetRemoteDataRepository @Inject constructor(
    val database: LorleMexDatabase,
    val devicesRepository: DevicesRepository,
    val sharedPreferences: SharedPreferences,
    val controlesRepository:  ControlesRepository,
    val freestyleRepository: FreestyleRepository,
    val ctx: Context,
    val sdApi: AppRestInterface) {

    /**
     * Starts syncAll(false) in GlobalScope as a CompletableFuture and returns at once. The future
     * is not kept, so the caller never sees the Resource result.
     */
    fun syncAllAsyncfromJava() {
        GlobalScope.future {
            syncAll(false)
        }
    }

    /**
     * manual decides which stored control timestamp is sent and signed. The result is
     * Resource.error() for rejected credentials or thrown exceptions, and Resource.error(code) for
     * a non-success HTTP status. Otherwise it is whatever importDatabase returns.
     */
    suspend fun syncAll(manual: Boolean): Resource<Int> {

        val user = database.userDao().getUser()

        // Credentials are checked before any file or network work: a blank username or apikey, or
        // the apikey "unregistered", ends the sync here.
        if(user.username.equals("")
            || user.apikey.equals("")
            || user.apikey.equals("unregistered")
        ){
            return Resource.error()
        }

        try {
            val root = ctx.getExternalFilesDir(null)
            // Removing a stale config.dat makes sure importDatabase only finds one unpacked from
            // this download.
            val downloadFile =
                File(root?.absolutePath + "/lorlemex/downloads/" + "config.dat")
            if (downloadFile.exists()) {
                downloadFile.delete()
            }
        }catch (ex: Exception){
            return Resource.error()
        }

        // The time is captured before the request, so any saved timestamps mark the moment the
        // request began rather than when the import finished.
        val current = Utils.unixTime()

        val params: MutableMap<String, String> =
            HashMap()

        // Each sync_* parameter is the stored last-sync value for that category, sent as a string.
        params["sync_f"] = Utils.getLastRemoteSync(ctx,"sync_food").toString()
        params["sync_p"] = Utils.getLastRemoteSync(ctx,"sync_preferences").toString()
        params["device_id"] = user.uuid
        params["user"] = user.username
        DebugLog.log("sync_control: "+ Utils.getLastRemoteSync( ctx,"sync_control"))

        var cadena = ""
        // cadena joins the same values sent in params, in the fixed order uuid, food, control,
        // preferences. For example, uuid "abc" with values 10, 20 and 30 gives "abc102030". A
        // manual sync substitutes the sync_manual_control value for the control one.
        if(manual) {
            params["sync_c"] = Utils.getLastRemoteSync(ctx, "sync_manual_control").toString()
            cadena = user.uuid + Utils.getLastRemoteSync(ctx, "sync_food")+ Utils.getLastRemoteSync(ctx, "sync_manual_control") + Utils.getLastRemoteSync(ctx, "sync_preferences")
        }else{
            params["sync_c"] = Utils.getLastRemoteSync(ctx, "sync_control").toString()
            cadena = user.uuid + Utils.getLastRemoteSync(ctx, "sync_food")+ Utils.getLastRemoteSync(ctx, "sync_control") + Utils.getLastRemoteSync(ctx, "sync_preferences")
        }

        // Request signature: sha1 of user, endpoint, sync parameters and API key
        val oauthsign: String = Utils.sha1(user.username+ "preferences/syncAllget" +cadena + user.apikey)
        // The signature travels as an ordinary request parameter. device_id and user are written
        // again with the same values set above.
        params["HTTP_OAUTH"] = oauthsign
        params["device_id"] = user.uuid
        params["user"] = user.username
        var res: Response<ResponseBody>
        try {
            // A thrown exception, such as a connection failure, returns an error here. An HTTP
            // error status does not throw; it is handled through isSuccessful below.
            res = sdApi.downloadSyncAll(params)
        }catch(ex: Exception) {
            return Resource.error()
        }

        var resource: Resource<Int>
        try {
            if (res.isSuccessful) {
                val root = ctx.getExternalFilesDir(null)
                val downloadFile =
                    File(root?.absolutePath + "/lorlemex/downloads/" + "data_sync.sdz")
                // The old archive is removed first so the copy below starts from an empty file.
                if (downloadFile.exists()) {
                    downloadFile.delete()
                }
                val body: ResponseBody? = res.body()
                // A successful response with a null body makes body!! throw. The outer catch then
                // turns that into Resource.error().
                val bs: InputStream = BufferedInputStream(body!!.byteStream())
                bs.use {
                    val fos = FileOutputStream(downloadFile)
                    fos.use {
                        // The body is copied in 1024-byte chunks until read returns -1. x holds
                        // the count just read, so a short last chunk is written exactly.
                        val data = ByteArray(1024)
                        var x = 0
                        while (bs.read(data).also { x = it } != -1) {
                            fos.write(data, 0, x)
                        }
                        fos.flush()
                        fos.close()
                    }
                    bs.close()
                }
                // If importDatabase hit an exception, the archive is left in place and resource is
                // an error. In that case the timestamps below stay unchanged, and the next sync
                // sends the same values again.
                resource = importDatabase()
                // Cleared only after the body is written and imported; a completed import removes
                // the archive.
                if (!downloadFile.exists()) {
                    Utils.savePreference(ctx,"pending_sync","N")
                    DebugLog.log( "Save last sync now: "+ current)
                    Utils.saveLastRemoteSync(ctx,"sync_food", (current))
                    // A manual sync leaves sync_control unchanged, and this method never writes a
                    // value for sync_manual_control.
                    if(!manual) {
                        Utils.saveLastRemoteSync(ctx,"sync_control", (current))
                    }
                    Utils.saveLastRemoteSync(ctx, "sync_preferences", (current))
                }
            } else {
                // On a non-success status the file and the sync timestamps are left alone.
                // lastSync below is still recorded.
                resource = Resource.error(res.code())
            }
        } catch (ex: Exception) {
            return Resource.error()
        }
        try {
            // lastSync is saved for every outcome that gets past the network call, including HTTP
            // failures and failed imports. Its value is Date().time in epoch milliseconds.
            val currentDateTimeString = Date()
            Utils.saveLongPreference(ctx,"lastSync", currentDateTimeString.time)
            if(manual){
                Utils.saveLongPreference(ctx,"lastManualSync", currentDateTimeString.time)
                DebugLog.log("manual si: "+ (current))
            }
            return resource
        } catch (e: java.lang.Exception) {
        }
        // Reached only if saving the preferences above throws.
        return Resource.error()
    }

    /**
     * The existing configuration row is read first so the imported Config can take over its _id.
     * When no archive exists, the method reports success(200) without touching the database.
     */
    suspend fun importDatabase(): Resource<Int> {
        val config = database.configDao().getconfiguration()
        val root = ctx.getExternalFilesDir(null)
        val downloadFile = File(root?.absolutePath + "/lorlemex/downloads/" + "data_sync.sdz")
        if(downloadFile.exists()){
            DebugLog.log("Zip existe, se ha descargado ok")
            try {
                // The archive is unpacked into the downloads folder. Only config.dat, tramos.dat
                // and control_0.dat, control_1.dat and so on are read afterwards.
                val zip = ZipUtil(downloadFile.absolutePath)
                zip.unZip(root?.absolutePath + "/lorlemex/downloads/")
                val infile1 = File(root?.absolutePath + "/lorlemex/downloads/" + "config.dat")
                if(infile1.exists()){
                    DebugLog.log("Importar nueva configuracion")
                    val stream = FileInputStream(infile1)
                    // The whole file is mapped read-only and decoded with the platform default
                    // charset. The finally block closes the stream even if mapping or decoding
                    // throws.
                    var jSon = try {
                        val fc: FileChannel = stream.channel
                        val bb: MappedByteBuffer =
                            fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                        Charset.defaultCharset().decode(bb).toString()
                    } finally {
                        stream.close()
                    }
                    DebugLog.log("Importar nueva configuracion: " + jSon.length)
                    val gson = Gson()
                    val conf = gson.fromJson(jSon, Config::class.java)
                    // env_db is stored before the row is updated. If a later step throws, this
                    // preference has already changed while the database has not.
                    Utils.savePreference(ctx,"env_db",conf.env_db)
                    // Reusing the current _id makes upDate target the existing row. sync_pending
                    // "N" marks the imported configuration as already in step with the server.
                    conf._id = config._id
                    conf.sync_pending = "N"
                    // Each enabled third_parties flag saves a device through devicesRepository. A
                    // flag that is false removes nothing that was saved earlier.
                    if(conf.third_parties!=null) {
                        if (conf.third_parties!!.Dexcom) {
                            val dexcomgcm = Device(
                                "Dexcom",
                                DeviceType.GCM,
                                "",
                                false,
                                false,
                                360011845393L,
                                "Dexcom",
                                null,
                                false,
                                null
                            )
                            devicesRepository.saveDevice(dexcomgcm, "")
                        }
                        if (conf.third_parties!!.Fitbit) {
                            // Fitbit and Nightscout are picked by position from
                            // getListOfOtherSources, at index 2 and index 0. If the list is
                            // shorter, get throws and the outer catch ends the import with an
                            // error.
                            val fitbit = devicesRepository.getListOfOtherSources().get(2)
                            devicesRepository.saveDevice(fitbit,"")
                        }
                        if (conf.third_parties!!.FreeStyleLibre) {
                            val gcmdev = Device("FreeStyleLibre",
                                DeviceType.GCM, "", false, false, 0, "FreeStyle",null,false,null)
                            devicesRepository.saveDevice(gcmdev,"")
                            // The login is attempted only when SYNC_FreeStyleLibre is present. If
                            // it throws, the device saved just above is deleted again, so no
                            // FreeStyleLibre device remains without a login.
                            val syncFreeStyleLibre = conf.third_parties!!.SYNC_FreeStyleLibre
                            if (syncFreeStyleLibre != null) {
                                //Login
                                try {
                                    freestyleRepository.doFreestyleLogin(syncFreeStyleLibre)
                                } catch (ex: Exception) {
                                    devicesRepository.deleteDevice(
                                        gcmdev
                                    )
                                }
                            }
                        }
                        if (conf.third_parties!!.GlucoLog_CGM) {
                            val gcmdev = Device("GlucoMenDay CGM",
                                DeviceType.GCM, "", false, false, 0, "GlucoMenDayCGM",null,false,null)
                            devicesRepository.saveDevice(gcmdev,"")

                        }
                        if (conf.third_parties!!.GlucoLog_PUMP) {
                            val gcmdev = Device("GlucoMenDay PUMP",
                                DeviceType.Pump, "", false, false, 0, "GlucoMenDayPUMP",null,false,null)
                            devicesRepository.saveDevice(gcmdev,"")
                        }
                        if (conf.third_parties!!.Nightscout) {
                            val ns = devicesRepository.getListOfOtherSources().get(0)
                            devicesRepository.saveDevice(ns,"")
                        }
                    }
                    val configDao = database.configDao()
                    configDao.upDate(conf)
                    // config.dat is deleted only after the update succeeds. If an earlier step
                    // throws, the file stays, and the next syncAll deletes it before downloading.
                    infile1.delete()
                }
                val infile2 = File(root?.absolutePath + "/lorlemex/downloads/" + "tramos.dat")
                if(infile2.exists()){
                    val stream = FileInputStream(infile2)
                    val jSon = try {
                        val fc: FileChannel = stream.channel
                        val bb: MappedByteBuffer =
                            fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                        Charset.defaultCharset().decode(bb).toString()
                    } finally {
                        stream.close()
                    }
                    // This JSONObject is built outside the inner try. Malformed tramos.dat
                    // therefore throws to the outer catch and aborts the whole import. A missing
                    // "tramos" key, by contrast, is caught below and the import goes on.
                    var jsonComplete = JSONObject(jSon)
                    try {
                        val resultados = jsonComplete.getJSONArray("tramos")
                        val myTramos = ArrayList<Tramo>()
                        for(i in 0 until resultados.length()){
                            val c = resultados.getJSONObject(i)
                            val tramo = Gson().fromJson(c.toString(), Tramo::class.java)
                            // final_ is set explicitly from the JSON key "final" after Gson has
                            // filled the rest of the Tramo.
                            tramo.final_ = c.getString("final")
                            myTramos.add(tramo)
                        }
                        // The stored tramos are replaced as a whole, by delete then insert, only
                        // if checkTramos accepts the full list. Otherwise the old rows stay.
                        val tramosok = Utils.checkTramos(myTramos)
                        if(tramosok){
                            DebugLog.log("Tramos correctos, guardamos")
                            database.tramoDao().deleteTramos()
                            database.tramoDao().insertTramos(myTramos)
                        } else {
                            DebugLog.log("Tramos incorrectos, NO guardamos")
                        }
                    }catch (e: JSONException) {
                        e.printStackTrace();
                    }
                    // tramos.dat is removed whether or not its contents were saved.
                    infile2.delete()
                }
                // Control files are read from control_0.dat upward, and the loop stops at the
                // first missing number. With control_0 and control_2 present, control_2 is never
                // read. The inner for loop declares its own i, so it does not disturb this
                // counter.
                var i=0
                var encontrado=true
                while(encontrado) {
                    val infile3 = File(root?.absolutePath + "/lorlemex/downloads/" + "control_" + i + ".dat")
                    if (infile3.exists()) {
                        DebugLog.log("Archivo de controles pendientes: control_" + i + ".dat")
                        val stream = FileInputStream(infile3)
                        val jSon = try {
                            val fc: FileChannel = stream.channel
                            val bb: MappedByteBuffer =
                                fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                            Charset.defaultCharset().decode(bb).toString()
                        } finally {
                            stream.close()
                        }
                        var jsonComplete: JSONObject
                        try {
                            jsonComplete = JSONObject(jSon)
                            // The value is discarded, but a missing or non-integer "total" throws
                            // JSONException, which skips the whole file.
                            jsonComplete.getInt("total")
                            var resultados = jsonComplete.getJSONArray("result")
                            var controles = ArrayList<Control>()
                            for (i in 0 until resultados.length()) {
                                val c: JSONObject = resultados.getJSONObject(i)
                                // Entries whose guid is blank after trimming every character up to
                                // space are skipped.
                                if (c.getString("guid").trim { it <= ' ' } != "") {
                                    c.keys()
                                    var aux = Control()
                                    aux = Gson().fromJson(c.toString(), Control::class.java)
                                    // When a local control with the same guid exists, its _id and
                                    // alarm_id are carried over into the record being inserted.
                                    val auxview =
                                        controlesRepository.getControlbyGuid(c.getString("guid"))
                                    if (auxview != null) {
                                        aux._id = auxview._id
                                        aux.alarm_id = auxview.alarm_id
                                    }
                                    val hour = SimpleDateFormat("HH:mm")
                                    hour.timeZone = TimeZone.getTimeZone("UTC")
                                    try {
                                        // parse reads only the leading HH:mm, so "08:30" becomes
                                        // "08:30:00" and gives 30600000 ms past midnight of the
                                        // epoch day in UTC. If parsing fails, hora keeps
                                        // the value Gson set.
                                        aux.hora = hour.parse(aux.chora + ":00").getTime()
                                    } catch (e: ParseException) {
                                    }
                                    // Each image field is overwritten only when the JSON holds a
                                    // non-empty value other than the literal "null". Otherwise the
                                    // value Gson set stays.
                                    if (c.optString("img1", "") != ""
                                        && c.optString("img1", "") != "null"
                                    ) {
                                        aux.img1 = c.getString("img1")
                                    }
                                    if (c.optString("img2", "") != ""
                                        && c.optString("img2", "") != "null"
                                    ) {
                                        aux.img2 = c.getString("img2")
                                    }
                                    if (c.optString("img3", "") != ""
                                        && c.optString("img3", "") != "null"
                                    ) {
                                        aux.img3 = c.getString("img3")
                                    }
                                    if (c.optString("img4", "") != ""
                                        && c.optString("img4", "") != "null"
                                    ) {
                                        aux.img4 = c.getString("img4")
                                    }
                                    aux.sync_pending = "N"
                                    // A locally stored alarma_formatted takes precedence.
                                    // Otherwise one is built from alarma, but only when alarma
                                    // prints as exactly 13 characters.
                                    if (auxview != null && auxview.alarma_formatted != null) {
                                        aux.alarma_formatted = auxview.alarma_formatted
                                    } else {
                                        if (aux.alarma != null && aux.alarma.toString().length == 13) {
                                            aux.alarma_formatted = Utils.getBeautyDateFormat(aux.alarma,"yyyyMMdd HH:mm")
                                        }
                                    }
                                    controles.add(aux)
                                }
                            }
                            // All controls from one file are inserted in a single call. A
                            // JSONException anywhere in the file discards every control from it.
                            controlesRepository.insertControles(controles)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // The control file is deleted even when its JSON failed to parse, so it is
                        // not retried.
                        infile3.delete()
                    } else {
                        encontrado = false
                    }
                    i++
                }
                // Deleting the archive is the signal syncAll checks to advance the timestamps, and
                // this point is reached only when every step completed.
                downloadFile.delete()
                return Resource.success(200)
            }catch(e: Exception){
                // Any other exception leaves the archive and any unread .dat files in the
                // downloads folder, and the method returns an error.
                e.printStackTrace()
                return Resource.error()
            }
        } else {
            // Without an archive there is nothing to import, so the method reports success.
            downloadFile.delete()
            return Resource.success(200)
        }
    }
}
