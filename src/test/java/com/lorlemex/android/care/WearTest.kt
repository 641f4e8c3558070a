/*
 * Tests the two ways a watch starts a glucose log under Robolectric. In the first, a data-layer
 * message goes to DataLayerWearListenerService. In the second, a spoken reply is packed into an
 * intent for WearVoiceInputActivity. Each path should start NewLogActivity. The test then builds
 * that activity from the captured intent and polls its glucose field until the value appears. A
 * reply that is not a number must start nothing, show the wearerror toast and finish the voice
 * activity.
 */
package com.lorlemex.android.care

import android.content.Intent
import android.widget.EditText
import androidx.core.app.RemoteInput
import com.google.android.gms.wearable.MessageEvent
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.services.DataLayerWearListenerService
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.WearVoiceInputActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/** Job: wear (a watch's glucose message and a spoken value open a new control holding that value). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class WearTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    /**
     * Runs before each test, so neither test depends on state the other left behind.
     */
    @Before fun fresh() = Care.freshProcess()

    /** A spoken reply, as the notification's RemoteInput hands it to WearVoiceInputActivity. */
    private fun spoken(text: String): Intent {
        val intent = Intent(app, WearVoiceInputActivity::class.java)
        // The text is added as a RemoteInput result under EXTRA_VOICE_REPLY, the way a
        // notification reply would arrive, not as a plain extra.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(WearVoiceInputActivity.EXTRA_VOICE_REPLY).build()), intent,
            android.os.Bundle().apply { putCharSequence(WearVoiceInputActivity.EXTRA_VOICE_REPLY, text) })
        return intent
    }

    @Test
    fun aWatchReadingAndASpokenValueOpenANewControlWithThatGlucose() {
        val user = Care.signUp("wear@example.org")
        runBlocking(Dispatchers.IO) { app.mRepository.getMedications(user) } // as the sync after log-in: NewLogActivity fills its form once they are there
        val service = Robolectric.buildService(DataLayerWearListenerService::class.java).create().get()
        service.onMessageReceived(object : MessageEvent {
            override fun getPath() = "/GLUCOSE_WEAR"
            // The payload is the value's text as bytes, so "145" should reach the form as 145.
            override fun getData() = "145".toByteArray()
            override fun getSourceNodeId() = "watch-1"
        })
        // Dequeues the earliest start the service asked for; if it started nothing, this is null
        // and the !! on the next line fails the test.
        val fromWatch = shadowOf(app).nextStartedActivity
        assertEquals(NewLogActivity::class.java.name, fromWatch.component!!.className)
        val log = Robolectric.buildActivity(NewLogActivity::class.java, fromWatch).setup().get()
        // The form fills in asynchronously, so this waits for the field before asserting.
        // startsWith also accepts a formatted value such as "145.0".
        Care.until { log.findViewById<EditText>(R.id.Glucosa).text.toString().startsWith("145") }
        assertTrue(log.findViewById<EditText>(R.id.Glucosa).text.toString().startsWith("145"))

        Robolectric.buildActivity(WearVoiceInputActivity::class.java, spoken("98")).setup()
        val fromVoice = shadowOf(app).nextStartedActivity
        // The voice activity passes the parsed number as a float extra "glucose"; 0.01 absorbs
        // float rounding.
        assertEquals(98f, fromVoice.getFloatExtra("glucose", 0f), 0.01f)
        val voiceLog = Robolectric.buildActivity(NewLogActivity::class.java, fromVoice).setup().get()
        Care.until { voiceLog.findViewById<EditText>(R.id.Glucosa).text.toString().startsWith("98") }
        assertTrue(voiceLog.findViewById<EditText>(R.id.Glucosa).text.toString().startsWith("98"))
    }

    @Test
    fun aSpokenValueThatIsNoNumberOpensNothing() {
        Care.signUp("wear-bad@example.org")
        // "twelve" is spelled out, so it cannot be read as digits.
        val voice = Robolectric.buildActivity(WearVoiceInputActivity::class.java, spoken("twelve")).setup().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.wearerror), ShadowToast.getTextOfLatestToast())
        // The activity has called finish() after refusing the reply.
        assertTrue(voice.isFinishing)
    }
}
