/*
 * Talks to the chatbot service and mirrors the conversation into the local message table.
 * accesToken is set by getWelcome or getAccesToken, and every other request sends it as a Bearer
 * header. getWelcome also seeds the table: with the past week's history when the table is empty,
 * or with the intro message otherwise. getChatbotResponse stores the user's message, adds recent
 * exercise and meal data from the local database, stores the reply, and retries once after
 * refreshing the token. sendImage uploads a picture as multipart and stores both the image message
 * and the assistant's answer.
 */
package com.lorlemex.android.repository

import android.webkit.MimeTypeMap
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.MessageChatBot
import com.lorlemex.android.model.requestparams.ChatRequest
import com.lorlemex.android.model.requestparams.Exercise1
import com.lorlemex.android.model.requestparams.Meal1
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatbotRepository @Inject constructor(val chatbotApi: ChabotRestInterface, val database: LorleMexDatabase, val application: LorleMexApplication) {

    /**
     * Reading this before getWelcome or getAccesToken has assigned it throws
     * UninitializedPropertyAccessException, which the callers' try blocks catch.
     */
    lateinit var accesToken: String
    /**
     * Intro text from the last token response; only getWelcome assigns it.
     */
    lateinit var respuesta: String

    suspend fun getHistoryAndIntroMessage(): MutableList<MessageChatBot> {
        val messageDao = database.messageChatBotDao()

        // Reads only the local table and makes no network call.
        val messages  = messageDao.getAllMessages()
        return messages.toMutableList()
    }
    suspend fun getWelcome(): MutableList<MessageChatBot> {
        try {
            //lamada al api
            val params = HashMap<String, String>()
            val username = database.userDao().getUser().username
            params["username"] = username
            params["password"] = "YOUR_CHATBOT_PASSWORD"
            val response = chatbotApi.getAccesToken(params)

            //obtenemos el tokan de la respuesta
            if (!response.isSuccessful || response.body() == null)
                // On failure the table and accesToken stay untouched, and the caller gets an empty
                // list.
                return ArrayList()

            accesToken = response.body()!!.access_token
            //respuesta de intro
            respuesta = response.body()!!.message

            //guardamos el mensaje de intro

            val messages  = database.messageChatBotDao().getAllMessages()
            // With an empty table, the week of history is loaded and the whole table is returned,
            // so the intro is not stored. Otherwise only the new intro message is stored and
            // returned, not the existing history.
            if (messages.toMutableList().isEmpty()) {

                //recuperamos el historial de conversaciones de la ultima semana
                getChatHistory()

                return database.messageChatBotDao().getAllMessages().toMutableList()
            }

            val message = MessageChatBot(text = this.respuesta, isOwnMessage = false)

            database.messageChatBotDao().insertChatBot(message)

            return mutableListOf(message)
        }catch (e: Exception){
            DebugLog.log(e.message)
            return ArrayList()
        }
    }

    /**
     * Unlike getWelcome, this adds scope "token" and skips the isSuccessful check. A null body
     * makes the !! throw, which is logged, and the old accesToken is kept.
     */
    suspend fun getAccesToken(){
        //lamada al api
        val params = HashMap<String, String>()
        val username = database.userDao().getUser().username
        params["username"] = username
        params["password"] = "YOUR_CHATBOT_PASSWORD"
        params["scope"] = "token"
        try {
            val response = chatbotApi.getAccesToken(params)


            accesToken = response.body()!!.access_token
        }catch (e:Exception){
            DebugLog.log(e.message)
        }

    }

    suspend fun getChatHistory(){

        try {
            //calculamos la fecha, desde una semana atras
            val date =
                LocalDate.now().minusWeeks(1).format(DateTimeFormatter.ofPattern("yyyyMMdd"))

            val response = chatbotApi.getChathistory("Bearer $accesToken", date)

            if (!response.isSuccessful || response.body() == null)
                return

            //guardamos el historial de la ultima semana de conversaciones
            val messageDao = database.messageChatBotDao()

            // Each result with action "message" keeps its message as text. Otherwise a "DIBI"
            // source puts the image field into text, and a USER image goes into imagePath. For
            // example, action "image" with source "USER" gives text null, imagePath set and
            // isOwnMessage true; other combinations leave both null.
            val list = response.body()!!.result.map { result ->
                MessageChatBot(
                    text = if (result.action == "message")
                        result.message
                    else if (result.source == "DIBI") {
                        result.image
                    } else null,
                    isOwnMessage = result.source == "USER",
                    imagePath = if (result.action == "image" && result.source == "USER") {
                        result.image
                    } else null,
                    timestamp = result.timestamp
                )
            }

            messageDao.insertChatBotList(list)
        }catch (e:Exception){
            DebugLog.log(e.message)
        }
    }

    suspend fun getChatbotResponse(messageChatBot: MessageChatBot): String {

        // The user's message is saved before any network call, so it stays in the table even when
        // no reply arrives.
        database.messageChatBotDao().insertChatBot(messageChatBot)

        //obtenemos el username
        val user = database.userDao().getUser()
        val username = user.username
        // Creamos el objeto ChatRequest
        val chatRequest = ChatRequest(
            username, messageChatBot.text ?: ""
        )

        val now = System.currentTimeMillis()
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, so instante is two hours before now.
        val instante = now - (2 * 60 * 60 * 1000)

        // Obtener el último control de ejercicio realizado en las últimas dos horas
        val lastControl = database.controlDao().getControlWithExercise(instante)
        // A control entry with exercise in that window wins. Only when none exists does the lookup
        // fall back to the exercise table, which sends a fixed duration of "30".
        if (lastControl != null) {
            // Obtenemos el último ejercicio realizado
            val ejercicio = lastControl.ejercicio

            // Guardar información sobre el ejercicio en los datos enviados al chatbot
            val exercise = Exercise1("unknown exercise", ejercicio.toString())

            chatRequest.exercise = exercise

        }else{
            // The hour and the date both come from two hours earlier.
            // At 10:30 the query gets the hour "08:30".
            val hour = Utils.getFormatedDate(
                instante,
                SimpleDateFormat("HH:mm")
            )
            val date = Utils.getFormatedDate(
                instante,
                SimpleDateFormat("yyyyMMdd")
            )

            val ejercicio = database.ejercicioDao().getLastEjercicioRealizado(date, hour)

            if (ejercicio != null) {
                // Crear el objeto Exercise
                val exercise = Exercise1(ejercicio.descripcion?: "unknown exercise", "30")
                chatRequest.exercise = exercise

            }
        }

        // Obtener el último hidrato en las últimas dos horas
        val lastCarbs = database.controlDao().getLAstControlCarbs(instante)
        if (lastCarbs != null) {
            // Obtenemos el último hidratos calculado
            val hidratos = lastCarbs.hidratos

            // The four dish fields are joined with single spaces into one meal description.
            val descripcion = lastCarbs.pplato + " " + lastCarbs.splato + " " + lastCarbs.acompanamiento + " " + lastCarbs.postre

            // Guardar información sobre los hidratos en los datos enviados al chatbot
            val meal = Meal1(descripcion, hidratos.toString())
            chatRequest.meal = meal
        }

        // Any first failure, including an unset token or a non-success response, triggers
        // getAccesToken and one retry. getAccesToken swallows its own errors, so the retry may
        // reuse the old token. A second failure returns an empty string.
        try {
            return getChatbotResponseInternal(chatRequest)
        } catch (e: Exception) {
            //tratamos de recuperar el access token  y volvemos a intentarlo
            try {
                getAccesToken()
                return getChatbotResponseInternal(chatRequest)
            } catch (e: Exception) {
                return ""
            }
        }
    }

    /**
     * Throwing on a non-success response or a null body is what sends getChatbotResponse into its
     * retry path. The reply is stored only on success.
     */
    private suspend fun getChatbotResponseInternal(chatRequest: ChatRequest): String {
        val response = chatbotApi.getChatbotResponse("Bearer $accesToken", chatRequest)

        if (!response.isSuccessful || response.body() == null) {
            // Manejar el error
            throw Exception("Chatbot response failed")
        }else{
            val message = MessageChatBot(text = response.body()!!.response, isOwnMessage = false)

            //guardamos la respuesta
            database.messageChatBotDao().insertChatBot(message)
        }

        return response.body()!!.response
    }


    suspend fun sendImage(messageImage: MessageChatBot): String {

        try {


            // A null imagePath makes this throw, which the catch turns into the error string.
            val imageFile = File(messageImage.imagePath)

            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageFile.extension)

            // Extensions the platform cannot map fall back to "image/png".
            val content = mimeType ?: "image/png"

            val content_type = "application/octet-stream"

            // The same file goes out twice: once as this "file" part with the detected type, and
            // once as a raw octet-stream body.
            val filePart = MultipartBody.Part.createFormData("file", imageFile.name, RequestBody.create(content.toMediaTypeOrNull(), imageFile))

            // The crc32 part is sent empty.
            val crc32 = "".toRequestBody("text/plain".toMediaTypeOrNull())


            val response = chatbotApi.sendImage(
                "Bearer $accesToken",
                imageFile.asRequestBody(content_type.toMediaTypeOrNull()),
                crc32,
                filePart
            )

            // On a non-success response nothing is stored, and the localized error text is
            // returned instead of a reply.
            if (!response.isSuccessful) {
                return application.getString(R.string.k_bet_error)
            }
            // After the upload, the stored message keeps the remote URL instead of the local path.
            messageImage.imageUrl = response.body()!!.image
            messageImage.imagePath = null
            database.messageChatBotDao().insertChatBot(messageImage)


            val messageText = MessageChatBot(
                text = response.body()!!.message,
                isOwnMessage = false,
                timestamp = System.currentTimeMillis() + 10
            )

            //guardamos la respuesta del asistente
            database.messageChatBotDao().insertChatBot(messageText)

            return response.body()!!.message
        }catch (e: Exception) {
            // Any exception, including a null body at the !! calls, yields the same localized
            // error text.
            return application.getString(R.string.k_bet_error)
        }
    }
}
