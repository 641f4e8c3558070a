package com.lorlemex.android.repository

import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.dao.CgmDao
import com.lorlemex.android.database.dao.ChatDao
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.User
import java.io.IOException
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LorleMexRepository {

    //DDBB daos
    lateinit var mConfigDao: ConfigDao
    lateinit var mUserDao: UserDao
    lateinit var mCgmDao: CgmDao
    private lateinit var mChatDao: ChatDao

    //APIS
    private lateinit var sdApi: AppRestInterface

    private lateinit var application: Application



    suspend fun sendCgms():Boolean
    {
        val user = mUserDao.getUser();
        val cgms = mCgmDao.getPending()

        DebugLog.log("Enviar cgm pendientes")

        if (cgms.isNotEmpty())
        {
            DebugLog.log("hay cgm pendiente de enviar al server")
            val cgms_json = JSONArray();

            var cgmString = ""
            for (x in cgms.indices) {
                val j_cgm = JSONObject();
                cgmString = cgms[x].cgm.orEmpty()
                try {
                    j_cgm.put("glucosa", cgms[x].glucose)
                    j_cgm.put("cgm", cgms[x].cgm)
                    j_cgm.put("trendarrow", cgms[x].trendarrow)
                    j_cgm.put("trendrate", cgms[x].trendrate)
                    j_cgm.put("source", cgms[x].source)
                    j_cgm.put("hora", cgms[x].hour)
                    j_cgm.put("fecha", cgms[x].date)
                    j_cgm.put("guid", cgms[x].guid)
                    j_cgm.put("time", cgms[x].time)
                    j_cgm.put("bgestimate", cgms[x].bgestimate)


                    j_cgm.put("username", user.username)
                    j_cgm.put("recordNumber", 0)
                    cgms_json.put(j_cgm)

                }
                catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val data = cgms_json.toString()
            DebugLog.log(data)

            val body: HashMap<String, String> = HashMap()

            body["cgm"] = cgmString.toString()
            body["username"] = user.username
            body["glucose_values"] = data
            val httpOauth = Utils.sha1(user.username + "cgmpost" + cgmString + user.apikey)
            body["HTTP_OAUTH"] = httpOauth

            try {

                val responseWrapper = sdApi.sendCgms(body)



                if (responseWrapper.isSuccessful) {
                    for (x in cgms.indices) {
                        val myCgm = cgms[x]
                        myCgm.sync_pending = "N"
                        updateCgm(myCgm)
                    }

                }
                return responseWrapper.isSuccessful
            }
            catch (e: Exception)
            {
                // a failed upload is reported as false
            }
            return false
        }
        return  false
    }



    suspend fun importMessage(msgid:String?)
    {
        val user = mUserDao.getUser()
        val myMessage: Chat = mChatDao.getChatMSGID(msgid)?:return
        //ahora notificamos a server
        val myurl = "import/message" + user.username + myMessage.doctor + myMessage.time
        val body: HashMap<String, String> = HashMap()
        body["username"] = user.username
        body["msgid"] = myMessage.msgid
        body["doctor"] = myMessage.doctor
        body["message"] = myMessage.message
        body["time"] = myMessage.time.toString()
        body["doctorseen"] = myMessage.doctorseen
        body["patientseen"] = myMessage.patientseen
        body["source"] = myMessage.source
        val httpOauth = Utils.sha1(user.username + "chat/messagepost" + myurl + user.apikey)
        body["HTTP_OAUTH"] = httpOauth

        try {
            val res = sdApi.postImortMessage(body)


            if (res.isSuccessful) {
                myMessage.synced  = "Y"
                mChatDao.updateNow(myMessage)
                // send intent to update ui
                val intent = Intent("com.lorlemex.android.CHAT_MSG_UPDATED")
                intent.putExtra("MSGID", msgid)
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                DebugLog.log("enviamos local broadcast")
                application.applicationContext.sendBroadcast(intent)
                // notificar a ui
            }
        }catch (e: Exception)
        {
            DebugLog.log(e.message)
        }
    }



    suspend fun upDatesuspend(config: Config?){
        mConfigDao.upDatesuspend(config)
    }

    suspend fun upDateSuspend(user: User?){
        mUserDao.upDateSuspend(user)
    }


    class ContentUriRequestBody(
        private val contentResolver: ContentResolver, private val contentUri: Uri
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            return contentResolver.getType(contentUri)?.toMediaTypeOrNull()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            contentResolver.openInputStream(contentUri)?.use { inputStream ->
                sink.writeAll(
                    inputStream.source()
                )
            } ?: throw IOException("Couldn't open content URI for reading: $contentUri")
        }
    }


    private inner class InsertControlAsync(control: Control) :
        AsyncTask<Void, Void, Void>() {

        private val control: Control

        init {
            this.control = control
        }

        override fun doInBackground(vararg params: Void): Void? {
            updateControlSync(control)
            return null
        }
    }

}
