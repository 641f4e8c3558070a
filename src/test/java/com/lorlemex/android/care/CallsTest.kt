/*
 * Exercises incoming calls without a device. Data pushes go straight into CustomGCMService, the
 * resulting notifications are read from the shadow NotificationManager, and their answer, decline
 * and action PendingIntents are unwrapped into the intents they carry. Those intents then build
 * VideoCall or HomeActivity, or are delivered to the action receivers. The test checks which
 * activity or service the app started or stopped next. Telecom is checked through the shadow
 * TelecomManager, which lets the test accept the one pending incoming call. The shadow queues of
 * started activities are drained where earlier steps have filled them, because each assertion
 * reads only the next entry.
 */
package com.lorlemex.android.care

import android.Manifest
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telecom.Connection
import android.telecom.TelecomManager
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.gcm.CustomGCMService
import com.lorlemex.android.opentok.VideoCall
import com.lorlemex.android.receivers.HeadsUpNotificationActionReceiver
import com.lorlemex.android.services.HeadsUpNotificationService
import com.lorlemex.android.telephony.CallNotificationActionReceiver
import com.lorlemex.android.telephony.CallNotificationService
import com.lorlemex.android.telephony.model.CallInfo
import com.lorlemex.android.telephony.phone.PhoneHandler
import com.lorlemex.android.telephony.services.PhoneConnectionService
import com.lorlemex.android.ui.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Job: video calls (push, heads-up service, VideoCall on the OpenTok stand-in) and phone calls (telephone push, Telecom). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class CallsTest {
    /**
     * The server starts once, before the application exists; each test then signs up its own user
     * after a fresh process.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /**
     * A getter, so each use reads the shadow of the current application's NotificationManager
     * rather than one captured before freshProcess.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Builds and creates a new service instance for every push. It calls onMessageReceived
     * directly with a message whose data map holds the given pairs, so no messaging transport is
     * involved.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(CustomGCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    /**
     * Reads the intent saved in a PendingIntent instead of sending it, so the test decides which
     * component receives it.
     */
    private fun tap(pi: PendingIntent): Intent = shadowOf(pi).savedIntent

    /** Fires a broadcast PendingIntent into [receiver], as the notification's button would. */
    private fun press(action: Notification.Action, receiver: android.content.BroadcastReceiver) =
        receiver.onReceive(app, tap(action.actionIntent))

    @Test
    fun aVideoCallPushRingsAndAnsweringOpensTheCall() {
        Care.signUp("video@example.org")
        // The text after the underscore in PAYLOAD becomes the doctor extra, and ACTION becomes
        // the session extra, as the assertions below show.
        push("PAYLOAD" to "videocall_Dr House", "ACTION" to "session-1", "CONTENT" to "token-1")
        // The ring is looked up by the fixed id it is posted under; later the test asserts it is
        // gone.
        val ring = notifications.getNotification(2222)!!
        val answer = tap(ring.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent::class.java)!!)
        assertEquals(VideoCall::class.java.name, answer.component!!.className)
        assertEquals("Dr House", answer.getStringExtra("doctor"))
        assertEquals("session-1", answer.getStringExtra("session"))

        // Answered: the ringing stops, the call UI gives way to the spinner while OpenTok connects.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true) // the phone rings locked
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // the ring tone plays
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // setup runs create, start and resume with the answer intent, so VideoCall handles the
        // answer as it would when opened from the notification.
        val call = Robolectric.buildActivity(VideoCall::class.java, answer).setup().get()
        // The condition never holds, so this always runs the main looper for the full second,
        // letting posted work such as removing the ring notification finish.
        Care.until(1000) { false }
        assertNull(notifications.getNotification(2222))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.loadingSpinner).visibility)
        assertEquals(View.GONE, call.findViewById<View>(R.id.textIncomingCall).visibility)

        // Declined from the notification: VideoCall only opens the session to signal the refusal.
        val decline = tap(ring.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent::class.java)!!)
        // The decline intent carries rejectCall set to true; VideoCall must then get through setup
        // with it.
        assertTrue(decline.getBooleanExtra("rejectCall", false))
        Robolectric.buildActivity(VideoCall::class.java, decline).setup()

        // The heads-up service's answer and reject buttons go through HeadsUpNotificationActionReceiver.
        val headsUp = Intent(app, HeadsUpNotificationService::class.java)
            .putExtra("doctor", "Dr House").putExtra("session", "session-2").putExtra("token", "token-2")
        // startCommand(0, 1) delivers the intent given to buildService, so the service reads the
        // doctor, session and token extras and posts the call notification.
        Robolectric.buildService(HeadsUpNotificationService::class.java, headsUp).create().startCommand(0, 1)
        val incoming = notifications.getNotification(BaseApplication.NOTIFICATION_ID_CALL)!!
        while (shadowOf(app).nextStartedActivity != null) { } // what the pushes above opened
        // The first action's saved intent is delivered straight to a new receiver instance.
        press(incoming.actions[0], HeadsUpNotificationActionReceiver())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(VideoCall::class.java.name, opened.component!!.className)
        assertEquals("session-2", opened.getStringExtra("session"))
        // The call opens with showcall false. The receiver must also cancel the notification and
        // stop the heads-up service, as the next two checks require.
        assertFalse(opened.getBooleanExtra("showcall", true))
        assertNull(notifications.getNotification(BaseApplication.NOTIFICATION_ID_CALL))
        assertEquals(HeadsUpNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun aTelephonePushRingsAndOpensTheCallOnlyWithItsPermissionsAndTelecomAcceptsIt() {
        Care.signUp("phone@example.org")
        // Empty ACTION and CONTENT suffice for the telephone payload, which starts
        // CallNotificationService instead of posting a notification itself.
        push("PAYLOAD" to "telephone", "ACTION" to "", "CONTENT" to "")
        val started = shadowOf(app).nextStartedService
        assertEquals(CallNotificationService::class.java.name, started.component!!.className)
        // Robolectric only records startService calls, so the recorded intent is replayed into a
        // built service to post the ring.
        Robolectric.buildService(CallNotificationService::class.java, started).create().startCommand(0, 1)
        val ring = notifications.getNotification(BaseApplication.NOTIFICATION_ID_CALL)!!

        // Without camera, microphone and storage the answer button opens nothing.
        press(ring.actions[0], CallNotificationActionReceiver())
        // With none of the permissions granted, pressing answer starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        press(ring.actions[0], CallNotificationActionReceiver())
        assertEquals(VideoCall::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The second action starts no activity but stops CallNotificationService.
        press(ring.actions[1], CallNotificationActionReceiver())
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(CallNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // The self-managed Telecom call: PhoneHandler announces it, Telecom asks PhoneConnectionService for it.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS)
        // Registers the incoming call with Telecom, which holds it until allowIncomingCall asks
        // PhoneConnectionService for the connection. That connection comes back already active,
        // with the caller name taken from CallInfo.
        PhoneHandler(app).startIncomingCall(CallInfo("session-3", "Audio", "Dr House"))
        val telecom = shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
        val connection = telecom.allowIncomingCall(telecom.onlyIncomingCall)!!
        assertEquals(Connection.STATE_ACTIVE, connection.state)
        assertEquals("Dr House", connection.callerDisplayName)
        // The created connection is also kept in the class-level conn field.
        assertNotNull(PhoneConnectionService.conn)
    }

    @Test
    fun homeOpenedWithTheRingsAnswerHandsTheCallToTelecom() {
        Care.signUp("phone-home@example.org")
        push("PAYLOAD" to "telephone", "ACTION" to "", "CONTENT" to "")
        Robolectric.buildService(CallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Only the answer action's intent is taken, so its extras can be copied into a launch of
        // Home.
        val answer = tap(notifications.getNotification(BaseApplication.NOTIFICATION_ID_CALL)!!.actions[0].actionIntent)
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS)
        // Home gets the answer's extras without any notification press. From them alone it must
        // place the incoming call with Telecom, using the centre label as display name instead of
        // a doctor's name.
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtras(answer)).setup()
        val telecom = shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
        assertEquals("LorleMex Center", telecom.allowIncomingCall(telecom.onlyIncomingCall)!!.callerDisplayName)
    }

    /** From API 29 storage is never granted (maxSdkVersion 28), so camera and microphone alone must open the call. */
    @Test @Config(sdk = [35])
    fun answeringTheRingOnARecentPhoneOpensTheCallWithoutStorage() {
        Care.signUp("phone35@example.org")
        push("PAYLOAD" to "telephone", "ACTION" to "", "CONTENT" to "")
        Robolectric.buildService(CallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val ring = notifications.getNotification(BaseApplication.NOTIFICATION_ID_CALL)!!
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // On API 35 only camera and microphone are granted, and the press must still open
        // VideoCall. The ?. chain makes a missing activity fail the assertion with null rather
        // than throw.
        press(ring.actions[0], CallNotificationActionReceiver())
        assertEquals(VideoCall::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
