package com.lorlemex.android.repository

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.ChatDao
import com.lorlemex.android.database.dao.ChatMessageDao
import com.lorlemex.android.database.dao.MedicacionDao
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.ChatMessage
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.DocumentChat
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.ChatHistoryResponse
import com.lorlemex.android.model.response.Chatroom
import com.lorlemex.android.model.response.CreateStreamResponse
import com.lorlemex.android.model.response.Team
import com.lorlemex.android.model.response.TeamsResponse
import javax.inject.Inject
import retrofit2.Response

class LorleMexRepository @Inject
constructor(application: Application) {
    private val mDatabase: LorleMexDatabase = LorleMexDatabase.getDatabase(application) //get database instance
    private var mChatMessageDao: ChatMessageDao
    private var mChatDao: ChatDao
    private var mMedicacionDao: MedicacionDao
    private val application: Application
    private val sdApi: AppRestInterface

    fun getChatMessages(team: String, date: String): LiveData<List<ChatMessage>> {
        return mChatMessageDao.getChatMessages(team, date)
    }

    fun insertChatMessages(list: List<ChatMessage>) {
        mChatMessageDao.insertAll(list)
    }

    fun insertChatMessage(message: ChatMessage) {
        mChatMessageDao.insert(message)
    }

    fun getLast(doctor: String?): Chat {
        return mChatDao.getLast(doctor!!)
    }

    val pending: List<Chat>
        get() = mChatDao.getPending()

    fun insert(chats: List<Chat>) {
        mChatDao.insert(chats)
    }

    suspend fun sendMedicationReminder(medicacion: Medicacion?, user: User): Boolean {
        val parametros: MutableMap<String, Any> = HashMap()
        parametros["username"] = user.username
        parametros["id_medication"] = medicacion?.code!!
        parametros["type"] = medicacion.type
        parametros["HTTP_OAUTH"] = Utils.sha1(user.username + "medicationpost" + medicacion?.code + user.apikey)
        parametros["reminder"] = medicacion?.reminder!!
        return try {
            val res: Response<*> = sdApi.sendMedicationReminder(parametros)
            if (res.isSuccessful) {
                Log.d("OK", "MESAGE " + res.body())
                mMedicacionDao.update(medicacion)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.d("NOTOK", "NOT OK" + ex.localizedMessage)
            false
        }
    }

    suspend fun sendMedicationFavorite(medicacion: Medicacion?, user: User): Boolean {
        val parametros: MutableMap<String, Any> = HashMap()
        parametros["username"] = user.username
        parametros["id_medication"] = medicacion?.code!!
        parametros["type"] = medicacion.type
        val act = if (medicacion.favorite == 1) "medicationpost" else "medicationdelete"
        parametros["HTTP_OAUTH"] = Utils.sha1(user.username + act + medicacion?.code + user.apikey)
        return try {
            val res: Response<*> = if (medicacion.favorite == 1) {
                sdApi.sendMedicationReminder(parametros)
            } else {
                sdApi.deleteMedicationFavorite(parametros)
            }
            if (res.isSuccessful) {
                Log.d("OK", "MESAGE " + res.body())
                mMedicacionDao.update(medicacion)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.d("NOTOK", "NOT OK" + ex.localizedMessage)
            false
        }
    }

    suspend fun recoverTeams() {
        try {
            val token: String = PreferenceManager.getDefaultSharedPreferences(application)
                .getString("token", "")!!
            val usuario = mDatabase.userDao().getUsuario()
            val res: Response<*> = sdApi.getProfessionalTeams(
                usuario.username, Utils.sha1(usuario.username + "professional/teamsget" + usuario.apikey), usuario.uuid, token
            )
            if (res.isSuccessful && res.body() != null) {
                val responseTeams: TeamsResponse = res.body() as TeamsResponse
                val teams: List<Team> = responseTeams.teams
                val equipos = teams.map { team -> Equipos(team.centro_id, team.nombre, team.equipo_id) }
                mDatabase.equiposDao().nukeTable()
                mDatabase.equiposDao().insertAll(equipos)
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.localizedMessage)
        }
    }

    suspend fun createStream(equipoId: String?): Resource<Chatroom> {
        val usuario: User = getUsuario()
        val parametros: MutableMap<String, Any?> = HashMap()
        parametros["equipo"] = equipoId
        parametros["username"] = usuario.username
        parametros["HTTP_OAUTH"] = Utils.sha1(usuario.username + "messaging/createStreampost" + equipoId + usuario.apikey)
        parametros["device_id"] = usuario.uuid
        try {
            val res: Response<*> = sdApi.createStream(parametros)
            if (res.isSuccessful && res.body() != null) {
                val cresponse: CreateStreamResponse = res.body() as CreateStreamResponse
                return Resource.success<Chatroom>(cresponse.getChatroom())
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.localizedMessage)
        }
        return Resource.error()
    }

    suspend fun getChats(team: String?): List<Chat> {
        return mDatabase.chatDao().getChats(team)
    }

    suspend fun getChatHistory(team: String?) {
        // coger el más reciente si lo hay
        val lastChat: Chat? = mDatabase.chatDao().getLastFromDcotor(team)
        val token: String? = PreferenceManager.getDefaultSharedPreferences(application)
            .getString("token", "")
        var last = "0"
        if (lastChat != null) {
            last = lastChat.time.toString()
        }
        val usuario = mDatabase.userDao().getUsuario()
        try {
            val res: Response<*> = sdApi.getChatHistory(usuario.username, last, team,
                Utils.sha1(usuario.username + "chat/historyget" + last + usuario.apikey),  usuario.uuid, token!!)
            if (res.isSuccessful()) {
                val chatHistory: ChatHistoryResponse? = res.body() as ChatHistoryResponse?
                if (chatHistory != null && chatHistory.chat != null) {
                    val chats = chatHistory.chat!!.map { history -> Chat(history.msg_id, history.patient, team, history.message, "Y", history.sender, history.doctorseen, history.patientseen, history.milliseconds!!.toLong(), history.doctor_img, history.doctor_name) }
                    mDatabase.chatDao().insertAll(chats)

                    // DESCARGAR DOCUMENTOS SI LOS HUBIERA
                    for (chat in chats) {
                        var doc: DocumentChat? = null
                        try {
                            doc = Gson().fromJson<DocumentChat>(chat.message, DocumentChat::class.java)
                        } catch (ex: Exception) {
                            DebugLog.log(ex.message)
                        }
                        if (doc != null) {
                            downloadDocument(doc)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            DebugLog.log(ex.message)
        }
    }

    init {
        sdApi = RetrofitBuilder.sdApi!!
        mChatDao = mDatabase.chatDao()!!
        mChatMessageDao = mDatabase.chatMessageDao()!!
        mMedicacionDao = mDatabase.medicacionDao()!!
        this.application = application
    }
}
