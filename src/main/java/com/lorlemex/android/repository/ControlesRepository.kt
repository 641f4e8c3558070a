/*
 * Keeps glucose control records in step between the local Room database and the remote REST API,
 * and also drives titration notices and image uploads. New or edited controls go through
 * saveAndSendControl, which stores them locally, posts or puts them, then uploads pictures and
 * handles the titration result. Records that could not be sent keep sync_pending "Y", and
 * sendPendingControls later sends them all in one batch. getControl pulls one control from the
 * server and merges it into the local row. Each request is signed with a SHA-1 of the user name,
 * an action word, some payload fields and the API key, all read from the stored user.
 */
package com.lorlemex.android.repository

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.webkit.MimeTypeMap
import androidx.work.ListenableWorker
import com.google.gson.GsonBuilder
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.AnnotationExclusionStrategy
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.NotificationHelper
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMapWithNoId
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.User
import com.lorlemex.android.logmeal.LogMealRepository
import com.lorlemex.android.logmeal.Url0
import com.lorlemex.android.model.Resource
import com.lorlemex.android.ui.activities.SplashActivity
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no mutable state of its own; all persistence goes through the injected database and
 * SharedPreferences.
 */
class ControlesRepository @Inject constructor(
        val sdApi: AppRestInterface,
        val mDatabase: LorleMexDatabase,
        val sharedPreferences: SharedPreferences,
        val logMealRepository: LogMealRepository,
        val application: Application
) {
    /**
     * Both DAOs are taken from the database once, when the repository is built, and reused by
     * every method.
     */
    val mUserDao: UserDao = mDatabase.userDao()
    val mControlDao: ControlDao = mDatabase.controlDao()

    fun getControlbyGuid(guid: String?): Control? {
        return mControlDao.getControlbyGuid(guid)
    }

    /**
     * Gives Java callers a way to start the suspend getControl; the CompletableFuture is dropped,
     * so callers get no result and no errors back.
     */
    fun getControlFromJava(guid: String, showNotification: Boolean) {
        GlobalScope.future {
            getControl(guid, showNotification)
        }
    }

    /**
     * Failures here, including network errors and null glucose values hit by the !! operators, are
     * only logged, and then nothing is stored.
     */
    suspend fun getControl(guid: String, showNotification: Boolean) {
        val user = mUserDao.getUser()
        val config = mDatabase.configDao().getconfiguration()
        val oauth = Utils.sha1(user.username + "controlget" + user.username + user.apikey)
        try {
            val response = sdApi.getControl(user.username, oauth, guid)
            if (response.isSuccessful && response.body() != null) {
                val controlResponse = response.body()!!
                val currentControl = getControlbyGuid(controlResponse.guid)
                // Reusing the local _id and alarm_id makes the insert below target the existing
                // row and keeps its alarm link.
                currentControl?.let {
                    controlResponse._id = it._id
                    controlResponse.alarm_id = it.alarm_id
                }
                // Only 13-digit values are reformatted, such as the millisecond timestamps that
                // saveNewControl stores in alarma.
                if (controlResponse.alarma != null && controlResponse.alarma.toString().length == 13) {
                    controlResponse.alarma_formatted = Utils.getBeautyDateFormat(controlResponse.alarma, "yyyyMMdd HH:mm")
                }
                if (showNotification) {
                    NotificationHelper.sendNewNotification(controlResponse.glucosa!!, config.glucosa!!, application, user.firstname)
                }
                val formatter = SimpleDateFormat("HH:mm")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    // SimpleDateFormat.parse stops after "HH:mm", so the appended ":00" is
                    // ignored. The time lands on the epoch day in UTC, so
                    // "08:30" gives 30,600,000. On a parse failure hora keeps its received value.
                    val date = formatter.parse(controlResponse.chora + ":00");
                    controlResponse.hora = date.time
                } catch (exception: ParseException) {
                }

                // The record came from the server, so it is stored as already synced.
                controlResponse.sync_pending = "N"
                insertControl(controlResponse)
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)

        }
    }


    /**
     * A non-empty guid means the server already knows the control, so it is updated with PUT and a
     * 200 is expected. Otherwise it is stored locally first and created with POST, expecting a
     * 201. A null guid also takes the PUT branch, since only the empty string is compared. Every
     * failure path stores the control with sync_pending "Y" so sendPendingControls can retry it.
     */
    suspend fun saveAndSendControl(mControl: Control, hashmapPlatos: HashMap<Int, Url0>? = null): Resource<String> {
        var control = mControl
        val user = mUserDao.getUser()
        try {
            var text: String? = null
            if (control.guid != "") {
                text = control.guid + Utils.toString(control.glucosa) +
                        Utils.toString(control.ingesta) +
                        Utils.toString(control.fecha) +
                        Utils.toString(control.hora)


                val hashMap = HashMap<String, Any?>()
                hashMap.put("timezone", Utils.getTimeZone())
                hashMap.putAll(control.serializeToMapWithNoId())
                // The signature covers the guid plus glucose, intake, date and time, in that
                // order, so the server can check those fields.
                hashMap["HTTP_OAUTH"] = Utils.sha1(user.username + "controlput" + text + user.apikey)
                hashMap["device_id"] = user.uuid
                var response = sdApi.putControl(hashMap)
                val forecResponse = response.body()
                if (response.isSuccessful && forecResponse != null && forecResponse.code == 200) {
                    control.guid = forecResponse.guid
                    control.sync_pending = "N"
                    updateControlSuspend(control)
                    val fotos = Utils.savePictures(forecResponse.guid, application)
                    if (fotos.isNotEmpty()) {
                        sendImages(control, fotos)
                    }
                    return Resource.success(forecResponse.guid)
                } else {
                    control.sync_pending = "Y"
                    updateControlSuspend(control)
                    return Resource.error()
                }


            } else {
                // The local insert runs before the network call so the record survives if the POST
                // fails. Its result becomes _id, which sendPendingControls later matches against
                // the batch response.
                control.sync_pending = "Y"
                control._id = insertControl(control)
                // Set in memory before serialising; if the POST fails, the failure branch turns it
                // back to "Y".
                control.sync_pending = "N"
                text = Utils.toString(control.glucosa) + Utils.toString(control.ingesta) +
                        Utils.toString(control.fecha) + Utils.toString(control.hora)


                val hashMap = HashMap<String, Any?>()
                hashMap.put("timezone", Utils.getTimeZone())
                hashMap.putAll(control.serializeToMapWithNoId())
                hashMap["HTTP_OAUTH"] = Utils.sha1(user.username + "controlpost" + text + user.apikey)
                hashMap["device_id"] = user.uuid
                val response = sdApi.postControl(hashMap)
                val forecResponse = response.body()
                if (response.isSuccessful && forecResponse != null && forecResponse.code == 201) {
                    control.guid = forecResponse.guid
                    updateControlSuspend(control)
                    val fotos = Utils.savePictures(forecResponse.guid, application)
                    if (fotos.isNotEmpty()) {
                        sendImages(control, fotos)
                    }
                    // Titration results are handled only after a successful POST, not after a PUT.
                    manageTitration(forecResponse.titration, forecResponse.titration_dose
                            ?: 0)
                    return Resource.success(forecResponse.guid)
                } else {
                    control.sync_pending = "Y"
                    updateControlSuspend(control)
                    // A 401 in either the HTTP status or the body code makes the stored API key
                    // and user name be fetched again, for later requests.
                    if (response.code() == 401 || forecResponse?.code == 401) {
                        val user = mUserDao.getUsuario()
                        recoverApiKeyUsername(user)
                    }
                    return Resource.error()
                }
            }

        } catch (e: Exception) {
        }
        // Reached only when an exception was caught in either branch.
        control.sync_pending = "Y"
        updateControlSuspend(control)
        return Resource.error()
    }

    /**
     * Bulk insert that skips the date and glucose lookup done by insertControl.
     */
    fun insertControles(controles: List<Control>) {
        mControlDao.insertControles(controles)
    }

    /**
     * When glucose is positive, a stored control with the same cfecha, chora and glucose lends its
     * _id, so a repeated reading lands on that row and no second one is made. A null glucose
     * throws here.
     */
    suspend fun insertControl(control: Control): Long {
        val currentControl: Control? = if (control.glucosa!! > 0) {
            mControlDao.getControlByDateGlucose(control.cfecha, control.chora, control.glucosa!!)
        } else null
        currentControl?.let { control._id = it._id }
        return mControlDao.insertSuspend(control)
    }

    /**
     * Same lookup as insertControl, so an update reaches the row that matches on date, time and
     * glucose even when the control in hand has another _id.
     */
    suspend fun updateControlSuspend(control: Control) {
        val currentControl: Control? = if (control.glucosa!! > 0) {
            mControlDao.getControlByDateGlucose(control.cfecha, control.chora, control.glucosa!!)
        } else null
        currentControl?.let { control._id = it._id }
        mControlDao.update(control)
    }


    /**
     * Sends all pictures in one multipart request, each part named by its list index ("0", "1",
     * ...). On success the server's four image fields are written back to the row.
     */
    suspend fun sendImages(control: Control, fotos: List<String>) {
        val user = mUserDao.getUser()
        val map = HashMap<String,RequestBody>()
        map.put("device_id", user.uuid.toRequestBody())
        map.put("guid", control.guid!!.toRequestBody())
        map.put("data", "data".toRequestBody())
        map.put("name", "name".toRequestBody())
        map.put("username", user.username.toRequestBody())
        // The signature uses the literal "data" field value, sent as the data part above.
        val oauth = Utils.sha1(user.username + "picturepost" + user.uuid + "data" + user.apikey)

        map.put("HTTP_OAUTH",oauth.toRequestBody())
        val listRequestBody = ArrayList<MultipartBody.Part>()
        fotos.forEachIndexed { index, it ->
            val filePath = File(it)

            // Extensions the platform does not know fall back to "image/jpg".
            val mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(filePath.extension)?:"image/jpg"

            // Paths containing "dropped" are sent as an empty body named dropped.png.
            if (it.contains("dropped")) {
                val file = MultipartBody.Part.createFormData(index.toString() + "", "dropped.png", byteArrayOf().toRequestBody(mime.toMediaTypeOrNull()))
                listRequestBody.add(file)
            } else {
                val body = filePath.name
                // The picture type is the first letter of the second dash-separated part of the file name
                val parts = body.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }
                // For "abc-p1-x.jpg" this gives ["abc","p1","x.jpg"], type "p" and the part name
                // "p_abc-p1-x.jpg". A name with no dash throws here, outside the try below, so the
                // exception reaches the caller.
                val type = parts.toTypedArray()[1].substring(0, 1)
                val file = MultipartBody.Part.createFormData(index.toString() + "", type + "_" + filePath.name, filePath.asRequestBody(mime.toMediaTypeOrNull()))
                listRequestBody.add(file)
            }
        }
        try {
            val response = sdApi.uploadImagesControl(map, listRequestBody)
            if (response.isSuccessful) {
                val controlResponse = response.body()
                // Missing image fields are stored as empty strings, clearing whatever was there.
                control.img1 = controlResponse?.img?.img1 ?: ""
                control.img2 = controlResponse?.img?.img2 ?: ""
                control.img3 = controlResponse?.img?.img3 ?: ""
                control.img4 = controlResponse?.img?.img4 ?: ""
                // Updates by the current _id directly, skipping the matching done by
                // updateControlSuspend.
                mControlDao.update(control)
            }
        } catch (e: Exception) {


        }
    }

    /**
     * A notice appears only when the status differs from the stored "titration_status" (default
     * 0), so a first status of 0 never shows one. Example: stored 0, new 2 with dose 14 sets
     * titration_closed false, shows the new-dose message, stores dose 14 and status 2. commit()
     * writes synchronously.
     */
    private fun manageTitration(titrationType: Int, titrationDose: Int) {
        if (sharedPreferences.getInt("titration_status", 0) != titrationType) {
            sharedPreferences.edit().putBoolean("titration_closed", false).commit()
            // Statuses -3 and -1 reset titration_closed but show no notice.
            if (titrationType != -3 && titrationType != -1) {
                showTitrationNotification(titrationType, titrationDose)
            }
        }
        // A zero or missing dose leaves the previously stored dose in place.
        if (titrationDose > 0) {
            sharedPreferences.edit().putInt("titration_dose", titrationDose).commit()
        }
        sharedPreferences.edit().putInt("titration_status", titrationType).commit()
    }

    /**
     * Replaces the user's API key and user name with the server's values; fields missing from the
     * reply become empty strings. Errors are only logged.
     */
    suspend fun recoverApiKeyUsername(user: User) {
        val hashMap = HashMap<String, Any?>()
        hashMap["email"] = user.email
        hashMap["device_id"] = user.uuid
        hashMap["HTTP_OAUTH"] = Utils.sha1(user.email + "preferences/apiuserpost" + user.apikey)

        try {
            val response = sdApi.recoverApiKeyUser(hashMap)
            if (response.isSuccessful && response.body() != null) {
                user.apikey = response.body()?.info?.api_key ?: ""
                user.username = response.body()?.info?.username ?: ""

                mUserDao.upDateSuspend(user)
            }
        } catch (e: Exception) {
            DebugLog.log("Error" + e.localizedMessage)
        }
    }

    /**
     * Names the slow insulin set as the breakfast slow type in the configuration. Messages: -2
     * gives the error text; 0 gives "no change" when the dose is positive and the error text
     * otherwise; positive statuses give the new-dose text; other negative values give the error
     * text.
     */
    fun showTitrationNotification(titration: Int, dose: Int) {
        val listado = mDatabase.medicacionDao().getInsulinesMain()
        val config = mDatabase.configDao().getConfiguration()!!
        val tipoLentas = config.desayuno_lenta_tipo!!
        val name = Utils.getMedicacionName(listado, tipoLentas)
        var mensaje = ""
        when (titration) {
            -2 -> mensaje = application.getString(R.string.ktitration_error)
            0 -> {
                if (dose > 0) {
                    mensaje = application.getString(R.string.ktitration_nochange, dose.toString(), name)
                } else {
                    mensaje = application.getString(R.string.ktitration_error)
                }
            }

            else -> {
                if (titration > 0) {
                    mensaje = application.getString(R.string.ktitration_newdose, dose.toString(), name)
                } else {
                    mensaje = application.getString(R.string.ktitration_error)
                }
            }
        }

        // Tapping the notification opens the splash screen.
        val intent = Intent(application, SplashActivity::class.java)
        NotificationHelper.showNotification(application, application.getString(R.string.warning), mensaje, R.drawable.attention, intent)

    }

    /**
     * An empty queue returns success without a network call.
     */
    suspend fun sendPendingControls(): ListenableWorker.Result {
        val itemsPendientes = mControlDao.getSuspendControlesPendientes()
        val user = mUserDao.getUser()
        if (itemsPendientes.isEmpty()) {
            return ListenableWorker.Result.success()
        }
        try {
            // The exclusion strategy drops annotated fields from the JSON; the list is sent as one
            // string in control_list.
            val gson = GsonBuilder().setExclusionStrategies(AnnotationExclusionStrategy()).create()
            val jsonOutput = gson.toJson(itemsPendientes)
            val hashMap = HashMap<String, Any?>()
            hashMap["user"] = user.username
            hashMap["device_id"] = user.uuid
            hashMap["HTTP_OAUTH"] = Utils.sha1(user.username + "import/control_batchpost" + user.uuid + user.apikey)
            hashMap["control_list"] = jsonOutput.toString()

            val response = sdApi.sendPendingControls(hashMap)
            if (response.isSuccessful && response.body() != null) {
                val controlBatch = response.body()!!
                val lista = controlBatch.list
                val titration = controlBatch.titration
                val titrationDose = controlBatch.titration_dose
                // Titration is handled before the rows are matched, so it still runs if the
                // matching below fails.
                manageTitration(titration, titrationDose ?: 0)
                itemsPendientes.forEach {
                    // Each pending control must find a reply item whose id equals its local _id.
                    // If one is missing, first() throws, the catch returns failure and no rows are
                    // marked as synced.
                    val c = lista.first { f -> f.id.toLong() == it._id }
                    it.guid = c.guid
                    it.sync_pending = "N"
                }
                mControlDao.updateSuspendControls(itemsPendientes)
                return ListenableWorker.Result.success();
            }

            // WorkManager does not retry a failure() result for this run.
            return ListenableWorker.Result.failure();
        } catch (e: Exception) {
        }
        return ListenableWorker.Result.failure()
    }

    /**
     * Builds a control from a fired alarm at the current time and sends it. Its empty guid makes
     * saveAndSendControl take the POST branch.
     */
    suspend fun saveNewControl(alarm: Alarma) {
        val date = Date()
        val nextDate = DateUtils.addDay(date, 1)
        val control = Control()
        val now = Utils.unixTime() * 1000
        control.created = now
        control.updated = now
        control.alarm_id = alarm.guid
        control.cfecha = Utils.getFormatedDate(date.time, SimpleDateFormat("yyyyMMdd"))
        val user = mUserDao.getUser()
        control.user = user.username
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January is stored as 1.
        control.mes = calendar.get(Calendar.MONTH) + 1
        control.year = calendar.get(Calendar.YEAR)
        control.semana = calendar.get(Calendar.WEEK_OF_YEAR)

        control.fecha = Utils.getTimeStampFromBeginingDay(date.time)
        // hora is milliseconds since the start of the day, so 08:30 gives 30,600,000, matching
        // what getControl stores.
        control.hora = Math.round((date.time - Utils.getTimeStampFromBeginingDay(date.time)).toDouble())
        var mDate = date
        // Only the alarm date moves to the next day; fecha, cfecha and chora stay on today.
        if (alarm.tomorrow) {
            mDate = nextDate
        }
        control.alarma_formatted = Utils.getFormatedDate(mDate.time, SimpleDateFormat("yyyyMMdd")) + " " + alarm.chora
        control.alarma = mDate.time
        control.chora = Utils.getFormatedDate(date.time, SimpleDateFormat("HH:mm"))
        control.guid = ""
        val config = mDatabase.configDao().getconfiguration()
        control.ingesta = Utils.getComidaIdFromHour(config, null)
        // Type 1 records insulin: rapid when insulineType is 0, slow otherwise. Type 2 records
        // pills with the dose rounded, so 1.5 becomes 2. Other types add no dose.
        if (alarm.type == 1) {
            if (alarm.insulineType == 0) {
                control.rapida = alarm.dose
                control.insulina_rapida_tipo = alarm.code
            } else {
                control.lenta = alarm.dose
                control.insulina_lenta_tipo = alarm.code
            }

        } else if (alarm.type == 2) {
            control.pastillas = alarm.dose.roundToInt()
            control.pastillas_tipo = alarm.code
        }
        saveAndSendControl(control)
    }

}
