/*
 * Tests the watch side of the oldest version. One test drives MainActivity through a faked speech
 * result. The other feeds ListenerService a hand-built data event. The voice test waits for
 * MainActivity's own threads to end, so they don't run on into the next test. The listener test
 * reads the glucose value back from the "lorlemex" shared preferences.
 */
package com.lorlemex.android.v1

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMap
import com.lorlemex.android.ListenerService
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.MainActivity
import com.lorlemex.android.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch side of the oldest version: voice entry and the data the phone sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V1WearTest {
    /**
     * The server runs from the first test of the class to the last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = V1Data.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = V1Data.stopServer()
    }

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun voiceEntryConfirmsTheSpokenGlucose() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = controller.get()
        // setup() makes the screen ask for speech right away, so the first activity started for a
        // result is the recognizer request.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("120"))
        // Answers that request with a single spoken result, "120", as the recognizer would. The
        // screen has to show it with the mg/dL unit.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, spoken)
        assertEquals("120 mg/dL", screen.findViewById<TextView>(R.id.confirm_textview).text.toString())
        // The screen looks for the phone on a thread of its own; it ends before the next test.
        Thread.getAllStackTraces().filter { (_, stack) -> stack.any { it.className.startsWith(MainActivity::class.java.name) } }
            .keys.forEach { it.join(15000) }
    }

    @Test
    fun listenerKeepsTheWatchsGlucose() {
        // The map carries a glucose float and a date string under the keys the service reads.
        val data = DataMap()
        data.putFloat("GLUCOSE", 132f)
        data.putString("GLUCOSE_DATE", "2024-05-03 10:00")
        // The item's path, data-watch, and its bytes, the serialized map, are what onDataChanged
        // receives. The test depends on the service taking this path and reading the map from the
        // bytes.
        val item = object : DataItem {
            override fun getUri(): Uri = Uri.parse("wear://phone/data-watch")
            override fun getData(): ByteArray = data.toByteArray()
        }
        val event = object : DataEvent {
            override fun getType() = DataEvent.TYPE_CHANGED
            override fun getDataItem() = item
        }
        // create() runs the service's onCreate before the event is delivered.
        val service = Robolectric.buildService(ListenerService::class.java).create().get()
        service.onDataChanged(DataEventBuffer(listOf(event)))
        val prefs = context.getSharedPreferences("lorlemex", Context.MODE_PRIVATE)
        // Falls back to 0f if the key is missing, so the assertion fails if the service did not
        // store 132.
        assertEquals(132f, prefs.getFloat("currentGlucose", 0f))
    }
}
