/*
 * Feeds FCM data payloads straight to `CustomGCMService.onMessageReceived` and checks the result
 * of each one. For each payload, the test checks the notification id it posts and the activity
 * that the notification's tap would open. It then checks side effects: the stored titration dose,
 * the chat bubble count, the server marking a message seen, circle changes, and controls fetched
 * or dropped. The second test drives `IDListenerService.onNewToken` with the stub server up, then
 * down. The server is started once per class, and a fresh process is set up before each test.
 */
package com.lorlemex.android.care

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.gcm.CustomGCMService
import com.lorlemex.android.gcm.IDListenerService
import com.lorlemex.android.ui.activities.DialogActivity
import com.lorlemex.android.ui.activities.DocumentsActivity
import com.lorlemex.android.ui.activities.NewChatActivity
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: push messages, delivered to the app's FirebaseMessagingService as Firebase builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class PushMessageTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /**
     * A getter, so every use takes a fresh shadow of the app's `NotificationManager`.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Each call builds and creates a new service, then hands it a `RemoteMessage` whose data map
     * is the given pairs. The builder's argument is the message's destination field.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(CustomGCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /** The screen a tap on notification [id] opens. */
    private fun opens(id: Int): Intent {
        // A missing notification fails with an `AssertionError` that names the id.
        val n: Notification = notifications.getNotification(id) ?: throw AssertionError("no notification $id")
        // The intent is the last one saved in the notification's content `PendingIntent`.
        return shadowOf(n.contentIntent).savedIntents.last()
    }

    @Test
    fun eachPayloadTheServiceKnowsShowsItsNotificationOrStoresItsData() {
        val user = Care.signUp("push@example.org")
        Care.professional("PUSH1", "21")
        // The user is linked to PUSH1 in team 21 on the IO dispatcher. The admin call then creates
        // a server message whose `msgid` the CHAT payload below carries, so that the message's
        // seen state can be checked afterwards.
        runBlocking(Dispatchers.IO) { app.mRepository.sendDoctor(user, "PUSH1") }
        val msgid = JSONObject(Care.admin("message",
            """{"username":"${user.username}","equipo_id":"21","message":"New plan","doctor":"PUSH1","doctor_name":"Dr Push"}""")).getString("msgid")

        // payload -> (notification id, screen its tap opens)
        val cases = listOf(
            mapOf("PAYLOAD" to "doctor", "ACTION" to "alert", "CONTENT" to "Check your feet") to (10 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "message", "ACTION" to "alert", "CONTENT" to "Web message") to (20 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "refresh", "ACTION" to "user", "CONTENT" to "") to (5 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "config", "ACTION" to "update", "CONTENT" to "doctor") to (32 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "config", "ACTION" to "update", "CONTENT" to "user") to (31 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "freestyle", "ACTION" to "connected", "CONTENT" to "") to (51 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "newversion", "ACTION" to "", "CONTENT" to "99.0.0") to (50 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "call", "ACTION" to "web", "CONTENT" to "") to (15 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "titration", "ACTION" to "change", "CONTENT" to "18") to (70 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "titration", "ACTION" to "update", "CONTENT" to "", "titration" to "14") to (70 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "medication", "ACTION" to "buy", "CONTENT" to "Insulin pen") to (555 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "document", "ACTION" to "new_doctor", "CONTENT" to "Report", "file_name" to "report.pdf") to (1111 to DocumentsActivity::class.java),
            mapOf("PAYLOAD" to "MPC", "ACTION" to "update", "cgm" to """{"interval":[30],"interval_units":"min","prediction":[65]}""",
                "cho" to """{"units":"g","value":15}""", "insulin" to """{"units":"U","value":0}""") to (80 to DialogActivity::class.java),
            mapOf("PAYLOAD" to "CHAT", "ACTION" to "new", "CONTENT" to "", "msgid" to msgid, "equipo_id" to "21",
                "doctor_name" to "Dr Push", "body" to "New plan") to (1234 to NewChatActivity::class.java),
        )
        // Each payload is checked right after it is posted, so two payloads that share an id (both
        // titration ones use 70) are each verified before the next replaces it. The payload's
        // `toString()` serves as the failure message and shows which case broke.
        for ((data, expected) in cases) {
            // The map is turned back into an array of pairs to spread into `push`'s vararg.
            push(*data.toList().toTypedArray())
            assertEquals(data.toString(), expected.second.name, opens(expected.first).component!!.className)
        }
        // Both titration payloads have run by now; the stored dose is 14, from the later payload's
        // "titration" entry, not the 18 sent as CONTENT in the earlier one.
        assertEquals(14, app.sharedPreferences.getInt("titration_dose", 0))
        // The chat notification hands the team id to `NewChatActivity` under `equipo_id_key`.
        assertEquals("21", opens(1234).getStringExtra("equipo_id_key"))
        // After the one chat push, the bubble count is 1 (the default read here is 0).
        assertEquals(1, Utils.getIntPreference(app, "bubble_chat", 0))

        // A tap on the doctor's alert shows it in DialogActivity, which clears the notification.
        val dialog = Robolectric.buildActivity(DialogActivity::class.java, opens(10)).setup().get()
        // The dialog shows the alert's CONTENT text.
        assertEquals("Check your feet", dialog.findViewById<TextView>(R.id.message).text.toString())
        // Opening the dialog removed notification 10.
        assertNull(notifications.getNotification(10))

        // The chat push acknowledged the message: the server now has it seen by the patient.
        until { runBlocking(Dispatchers.IO) { app.mRepository.getChatHistory("21"); app.mRepository.getChats("21") }.any { it.msgid == msgid && it.patientseen == "Y" } }
        assertEquals("Y", runBlocking { app.mRepository.getChats("21") }.single { it.msgid == msgid }.patientseen)

        // A new professional and leaving one change the stored circle.
        push("PAYLOAD" to "doctor", "ACTION" to "new", "CONTENT" to "17|Team B")
        // With CONTENT "17|Team B", the part after the bar becomes the stored circle's name.
        assertEquals("Team B", app.mRepository.getCircleSync()!!.name)
        push("PAYLOAD" to "doctor", "ACTION" to "delete", "CONTENT" to "")
        // A delete leaves a circle row in place but with an empty doctor. `getCircleSync` is still
        // non-null, unlike the unlink in the professional screen.
        assertEquals("", app.mRepository.getCircleSync()!!.doctor)

        // A control added on the web comes down; a deleted one goes.
        val control = Control().apply {
            // `guid` is left empty here; the guid used below is the one that `saveAndSendControl`
            // returns.
            this.user = user.username; glucosa = 140f; ingesta = 1; fecha = 1_765_843_200_000L; hora = 30_600_000L
            cfecha = "20251216"; chora = "08:30"; status = "O"; guid = ""
        }
        // The control is saved and sent, then its local row is deleted, so only the server has it
        // when the "new" push arrives and the app must fetch it.
        val guid = runBlocking(Dispatchers.IO) {
            val g = app.controlesRepository.saveAndSendControl(control).data!!
            app.database.controlDao().delete(app.controlesRepository.getControlbyGuid(g)!!)
            g
        }
        push("PAYLOAD" to "control", "ACTION" to "new", "CONTENT" to guid)
        // The fetched control keeps the glucose value that was sent, 140.
        until { app.controlesRepository.getControlbyGuid(guid) != null }
        assertEquals(140f, app.controlesRepository.getControlbyGuid(guid)!!.glucosa!!, 0.01f)
        // A delete push for the same guid removes the local row again.
        push("PAYLOAD" to "control", "ACTION" to "delete", "CONTENT" to guid)
        until { app.controlesRepository.getControlbyGuid(guid) == null }
        assertNull(app.controlesRepository.getControlbyGuid(guid))
    }

    @Test
    fun aNewTokenReachesTheServerOnlyWhenItIsUp() {
        Care.signUp("token@example.org")
        val service = Robolectric.buildService(IDListenerService::class.java).create().get()
        // The token is only stored locally once it has reached the server; the poll waits for
        // that.
        service.onNewToken("token-1")
        until { Utils.getGCM(app) == "token-1" }
        assertEquals("token-1", Utils.getGCM(app))

        // With the server stopped, `token-2` can't be delivered and is not stored. The `finally`
        // restarts the server on the same port and resets `Care.base`, even if the check fails.
        Server.stop(Care.base)
        try {
            service.onNewToken("token-2")
            until(2000) { false }
            assertEquals("token-1", Utils.getGCM(app)) // kept for the next try
        } finally {
            Care.base = Server.start(java.net.URI(Care.base).port)
        }
    }
}
