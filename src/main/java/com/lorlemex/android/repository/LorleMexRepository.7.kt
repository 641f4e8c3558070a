package com.lorlemex.android.repository

import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.net.Uri
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.serializeToMap
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.model.DocumentChat
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.requestparams.SupportRequestParams
import com.lorlemex.android.model.response.ConfigResponse
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class LorleMexRepository(private val mDatabase: LorleMexDatabase, private val sdApi: AppRestInterface, val application : Application, private val sharedPreferences: SharedPreferences) {

    lateinit var mConfigDao: ConfigDao
    lateinit var mUserDao: UserDao
    lateinit var mControlDao: ControlDao


    val documents : List<Documents>
        get()= mDatabase.documentsDao().getDocuments()

    fun getDocumentsLiveData() =  mDatabase.documentsDao().getDocumentsLiveData()

    suspend fun getConfiguration() = mConfigDao.getconfiguration()


    fun getCardNumber(): String {
        return sharedPreferences.getString("card_id", "") ?: ""
    }

    /**
     * This is used to ack this chat
     */
    fun ackChat(msgId: String): Observable<*> {

        return Observable.fromCallable {
            //Get user data from sql
            val usuario = mUserDao.getUsuario()

            // Build the api parameters
            val map = HashMap<String, Any>()
            map["username"] = usuario.username
            map["msgid"] = msgId
            val oAuth = Utils.sha1(usuario.username + "chat/ackpost" + msgId + usuario.apikey)
            map["HTTP_OAUTH"] = oAuth

            // This not perform retries, if fail just ignore it
            sdApi.ackChat(map).enqueue(object : retrofit2.Callback<ConfigResponse> {
                override fun onResponse(call: retrofit2.Call<ConfigResponse>, response: Response<ConfigResponse>) {
                }

                override fun onFailure(call: retrofit2.Call<ConfigResponse>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Send a support message
     */
    suspend fun sendSupportMessage(params : SupportRequestParams, fileNames: List<Uri>? = null): Resource<Boolean> {
        val usuario = mDatabase.userDao().getUser()
        params.username = usuario.username
        val oAuth = Utils.sha1(usuario.username + "supportpost" + usuario.apikey)
        params.HTTP_OAUTH = oAuth

        try {
            val requestParams = HashMap<String , RequestBody>()
            for ((key, value) in serializeToMap(params)) {
                requestParams[key] = toRequestBody(value as String)
            }
            val files = ArrayList<MultipartBody.Part>()
            fileNames?.forEachIndexed{ index, item ->
                val body = ContentUriRequestBody(application.contentResolver, item)
                files.add(index, MultipartBody.Part.createFormData(index.toString(), "$index."+body.contentType()?.subtype, body))
            }
            val response = sdApi.sendSupport(requestParams, files)
            if (response.isSuccessful) {
               return Resource.success(true)
            }
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
        }
        return Resource.error()
    }

    /**
     * Sending text (to be parsed as RequestBody)
     */
    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), value)
    }
    suspend fun getLastHba1c21DaysAgo(from: String) = mControlDao.getlastestHBA1C21Days(from)

    suspend fun getHba1cEstimated(): Float? {
        var result : Double? = null
        //Only estimate when there are more than 161 records in the last 60 days.
        var cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -60)
        var from = SimpleDateFormat("yyyyMMdd").format(cal.time)
        val total = mControlDao.getTotalControlesSuspend(from)
        if (total > 161) {
            cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -120)
            from = SimpleDateFormat("yyyyMMdd").format(cal.time)
            val avgGlucoseCount = mControlDao.getAvgGlucoseCountSuspend(from)!!
            val avgGlucosa = Math.round(avgGlucoseCount.avgGlucosa).toFloat()
            if (avgGlucoseCount.count > 161) {
                result = (1.11 * avgGlucosa + 77.3) / 35.6;
                if (result > 4) {
                    // round
                    result = Math.round(result * 10).toDouble() / 10.toDouble()
                }
            } else {
                result = 0.0
            }
        }
        return result?.toFloat()
    }

    suspend fun getHba1(): Float? {

        //Get Last Hba1c (if less than 21 days old)
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -21)
        val from = SimpleDateFormat("yyyyMMdd").format(cal.time)
        val lastHba1c = getLastHba1c21DaysAgo(from)
        lastHba1c?.hba1c?.let {
            return it
        }
        //If not, calculate estimated
        return getHba1cEstimated()

    }

    /**
     * Request a password recovery email
     */
    suspend fun forgotPasswordEmail(email: String, lang: String): Resource<String> {
        val currentTimeMillis = System.currentTimeMillis()
        try {
            val map = HashMap<String, String>()
            map["email"] = email
            map["lang"] = lang
            map["time"] = currentTimeMillis.toString()
            map["HTTP_OAUTH"] = Utils.sha1(email + "meta/recover" + currentTimeMillis)
            val response = sdApi.recoverPassword(map)
            if (response.isSuccessful && response.body() != null) {
                return Resource.success(response.body()!!.msg)
            }
            return Resource.error()
        } catch (e: Exception) {
            DebugLog.log(e.localizedMessage)
        }
        return Resource.error()
    }

    fun downloadDocument(document: DocumentChat) {
        OkHttpClient().newCall(Request.Builder()
            .url(document.url)
            .build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.use {
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    //download in background
                    val responseBody = response.body!!

                    //stream
                    val stream = responseBody.byteStream()
                    val baseDir = application.filesDir
                    val f = File(baseDir, document.filename)
                    if (!f.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name ${document.filename}")
                    }
                    val fo = FileOutputStream(f.path)
                    fo.write(stream.readBytes())
                    fo.close()
                }
            }
        })
    }

    fun deleteDocuments()  = mDatabase.alarmaDao().nukeTable()

    fun updateDocument(document : Documents) = Completable.fromAction {  mDatabase.documentsDao().updateNow(document) }

    suspend fun deleteDocument(uuid : String){
        mDatabase.documentsDao().deleteDocument(uuid)
    }

    fun insertDocuments(documents: MutableList<Documents>) {
        mDatabase.documentsDao().insertAll(documents)
    }



    /**
     * To send one content uri as multipart
     */
    class ContentUriRequestBody(private val contentResolver: ContentResolver, private val uri: Uri) : RequestBody() {

        override fun contentType(): MediaType? {
            return contentResolver.getType(uri)?.toMediaTypeOrNull()
        }
        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            contentResolver.openInputStream(uri)!!.source().use { source -> sink.writeAll(source) }
        }

    }

}
