/*
 * Runs the team chat end to end. A linked patient's team list opens `NewChatActivity`, while a
 * socket.io client plays the professional in the same room and records what it hears. Messages are
 * checked in both directions, together with a picked document and the server copy read back after
 * the local table is cleared. A second test covers blank text and a message synced through the API
 * instead of the socket. `linkedPatient` must come first in each test, because the server only
 * knows the team after `sendDoctor` has linked the patient.
 */
package com.lorlemex.android.care

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.ui.activities.NewChatActivity
import com.lorlemex.android.ui.activities.TeamsActivity
import com.lorlemex.android.ui.adapters.ChatMessageAdapter
import io.socket.client.IO
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Job: the team chat, from the connected professional's teams to NewChatActivity, over REST and the chat socket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class TeamChatTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /**
     * Signs up a user, registers the code under the team, and links them on the IO dispatcher; a
     * status other than 201 fails the test here.
     */
    private fun linkedPatient(email: String, code: String, team: String): String {
        val user = Care.signUp(email)
        Care.professional(code, team)
        assertEquals(201, runBlocking(kotlinx.coroutines.Dispatchers.IO) { app.mRepository.sendDoctor(user, code) })
        return user.username
    }

    /**
     * Only `MessageRow` entries carry message text; rows of other types in the adapter are
     * skipped.
     */
    private fun texts(chat: NewChatActivity): List<String> =
        (chat.findViewById<RecyclerView>(R.id.mensajes).adapter as ChatMessageAdapter).messages
            .filterIsInstance<ChatMessageAdapter.MessageRow>().map { it.chat.message }

    @Test
    fun patientAndProfessionalOfOneTeamSeeEachOthersMessages() {
        val username = linkedPatient("chat@example.org", "CHAT1", "12")
        Care.admin("message", """{"username":"$username","equipo_id":"12","message":"Hello from the team","doctor":"CHAT1","doctor_name":"Dr CHAT1"}""")

        // HealthProfessionalConnectedActivity.clickGoChat opens the teams; a tap on the team opens its chat.
        val teams = Robolectric.buildActivity(TeamsActivity::class.java, Intent(app, TeamsActivity::class.java)).setup().get()
        val list = teams.mTeamsRecyclerView
        until { list.adapter!!.itemCount == 1 }
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        val open = shadowOf(app).nextStartedActivity
        // The team id travels to the chat under `equipo_id_key`.
        assertEquals("12", open.getStringExtra("equipo_id_key"))

        // The professional's side of the room.
        val heard = CopyOnWriteArrayList<JSONObject>()
        // The professional's side connects over polling only.
        val doctor = IO.socket(Care.base, IO.Options().apply { transports = arrayOf("polling") })
        // The socket's listener thread adds to `heard` while the test thread reads it, hence a
        // `CopyOnWriteArrayList`.
        doctor.on("info") { heard += JSONObject(it[0].toString()) }
        doctor.connect()
        until { doctor.connected() }
        // The room name is the username, then the team id, then "lorlemex"; for example, user "u1"
        // in team "12" joins "u112lorlemex".
        doctor.emit("room", "${username}12lorlemex")

        val chat = Robolectric.buildActivity(NewChatActivity::class.java, open).setup().get()
        // Both must hold: the server message is on screen, and the professional has heard the app
        // announce itself "online".
        until { texts(chat).contains("Hello from the team") && heard.any { it.optString("action") == "online" } }
        assertTrue(texts(chat).contains("Hello from the team"))
        Thread.sleep(300) // the app marks itself in the room as its "inroom" arrives

        chat.findViewById<EditText>(R.id.texto).setText("Glucose was high today")
        chat.findViewById<android.view.View>(R.id.enviar).performClick()
        until { heard.any { it.optString("message") == "Glucose was high today" } }
        assertTrue(heard.any { it.optString("action") == "message" && it.optString("message") == "Glucose was high today" })
        // Besides reaching the socket, the sent message is stored locally with `synced` "Y".
        until { runBlocking { app.database.chatDao().getChats("12") }.any { it.message == "Glucose was high today" && it.synced == "Y" } }

        // A professional's message, marked with source "D", comes in over the socket and must show
        // up in the list.
        doctor.emit("message", JSONObject().put("message", "Take a walk").put("msgid", "d1").put("source", "D")
            .put("time", System.currentTimeMillis().toString()).put("doctor", "CHAT1").toString())
        until { texts(chat).contains("Take a walk") }
        assertTrue(texts(chat).contains("Take a walk"))

        // A document (or photo) picked from the files app goes up to the documents and over the socket.
        val report = File(app.cacheDir, "report.pdf").apply { writeBytes("%PDF-1.4 report".toByteArray()) }
        // `FileProvider.getUriForFile` throws unless the authority and the file's directory match
        // a provider the app declares. The result is fed back to the picker request that the add
        // button started.
        chat.findViewById<android.view.View>(R.id.addDocument).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "com.lorlemex.android", report)))
        // The document reaches the socket as a "document" action whose filename is the picked
        // file's name.
        until { heard.any { it.optString("action") == "document" } }
        assertEquals("report.pdf", heard.first { it.optString("action") == "document" }.optString("filename"))
        // The socket and the screen are closed before the server copy is checked.
        doctor.close()
        chat.finish()

        // The server keeps both sides: a second start reads them back from chat/history.
        runBlocking {
            // With the local table emptied, only `getChatHistory` can bring the messages back, so
            // all three must have been stored on the server.
            app.database.chatDao().nukeTable()
            app.mRepository.getChatHistory("12")
            val stored = app.mRepository.getChats("12").map { it.message }
            assertTrue(stored.containsAll(listOf("Hello from the team", "Glucose was high today", "Take a walk")))
        }
    }

    @Test
    fun blankTextIsNotSentAndWithoutTheSocketTheMessageGoesThroughTheApi() = runBlocking {
        val username = linkedPatient("offline@example.org", "CHAT2", "13")
        val chat = Robolectric.buildActivity(NewChatActivity::class.java,
            Intent(app, NewChatActivity::class.java).putExtra("equipo_id_key", "13")).setup().get()
        until { chat.findViewById<RecyclerView?>(R.id.mensajes)?.adapter != null }
        // Text of spaces only stores nothing.
        chat.findViewById<EditText>(R.id.texto).setText("   ")
        chat.findViewById<android.view.View>(R.id.enviar).performClick()
        assertTrue(app.database.chatDao().getChats("13").isEmpty())
        chat.finish()

        // Without the socket NewChatActivity stores the message and hands its id to ChatPushWorker.
        val msg = Chat("m-offline", username, "13", "Sent while offline", "N", "P", "N", "Y", System.currentTimeMillis())
        // The row is inserted directly. `importMessage` then stands in for `ChatPushWorker.doWork`
        // and afterwards the row's `synced` flag is "Y".
        app.database.chatDao().insertNow(msg)
        app.mRepository.importMessage("m-offline") // ChatPushWorker.doWork (WorkManager runs no job under Robolectric)
        assertEquals("Y", app.database.chatDao().getChatMSGID("m-offline")!!.synced)
        // After clearing and refetching, the message comes back from the server alone.
        app.database.chatDao().nukeTable()
        app.mRepository.getChatHistory("13")
        assertEquals(listOf("Sent while offline"), app.mRepository.getChats("13").map { it.message })
    }
}
