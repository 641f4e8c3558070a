/*
 * Opens the oldest version's activities and services with Robolectric over data seeded through
 * `V1Data` and `AppPrefs`. It checks the views they fill, the activity they start next, their
 * manifest entries and a push message's effect. The stub server starts once per class and stops
 * after it, and `V1Data.reset` after each test closes the records and starts a fresh process.
 * Private methods and unready engines are reached by calling them directly.
 */
package com.lorlemex.android.v1

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.About
import com.lorlemex.android.Agenda
import com.lorlemex.android.Alarmas
import com.lorlemex.android.Alimentos
import com.lorlemex.android.AuthCloud
import com.lorlemex.android.Backup
import com.lorlemex.android.Dieta
import com.lorlemex.android.Disclaimer
import com.lorlemex.android.Doctoralia
import com.lorlemex.android.ExportarCSV
import com.lorlemex.android.ExportarPDF
import com.lorlemex.android.GCMIntentService
import com.lorlemex.android.GoPremium
import com.lorlemex.android.Graficas
import com.lorlemex.android.Help
import com.lorlemex.android.ListadoAlimentos
import com.lorlemex.android.ListadoControles
import com.lorlemex.android.ListenerService
import com.lorlemex.android.LorleMex
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.MPGlucosaDiaria
import com.lorlemex.android.MainActivity
import com.lorlemex.android.NFCRead
import com.lorlemex.android.R
import com.lorlemex.android.Tratamiento
import com.lorlemex.android.Wizard
import com.lorlemex.android.utils.AppPrefs
import com.lorlemex.android.utils.Easteregg
import com.lorlemex.android.utils.TextSpeech
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** The oldest version's home screen, its smaller screens and its push service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V1HomeAndServicesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = V1Data.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = V1Data.stopServer()
    }

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun closeRecords() = V1Data.reset()

    @Test
    fun homeShowsTodaysAverageAndOpensTheLogbook() {
        // `lastUpdateTime` is set to now in both home tests. The three flags set here let the home
        // screen stay open instead of sending the user to another screen first.
        V1Data.config(context)
        V1Data.user(context)
        V1Data.control(context, 0, 100f)
        V1Data.control(context, 0, 140f)
        AppPrefs.setLong(context, "lastUpdateTime", System.currentTimeMillis())
        AppPrefs.putBoolean(context, "disclaimer_new", true)
        AppPrefs.putBoolean(context, "first_run", true)
        AppPrefs.putBoolean(context, "config_new", true)
        val home = Robolectric.buildActivity(LorleMex::class.java).setup().get()
        // The two controls stored today, 100 and 140, average to the 120 shown: (100 + 140) / 2 =
        // 120.
        assertEquals("120", home.findViewById<TextView>(R.id.tvGlucosaHoy).text.toString())
        home.findViewById<View>(R.id.MainMenuButton03).performClick()
        assertEquals("com.lorlemex.android.ListadoControles", shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeAsksForTheDisclaimerFirst() {
        // Without the flags, the first screen started is the disclaimer; the only control here is
        // three days old.
        V1Data.config(context)
        V1Data.user(context)
        V1Data.control(context, 3, 100f)
        AppPrefs.setLong(context, "lastUpdateTime", System.currentTimeMillis())
        val home = Robolectric.buildActivity(LorleMex::class.java).setup().get()
        assertEquals("com.lorlemex.android.Disclaimer", shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun everyScreenAndServiceIsInTheManifest() {
        val screens = listOf(LorleMex::class, Wizard::class, AuthCloud::class, Backup::class, Doctoralia::class,
            GoPremium::class, NFCRead::class, Agenda::class, ExportarCSV::class, ExportarPDF::class, Graficas::class,
            MPGlucosaDiaria::class, Tratamiento::class, Dieta::class, Alimentos::class, ListadoAlimentos::class,
            ListadoControles::class, Alarmas::class, Help::class, About::class, Disclaimer::class, MainActivity::class,
            Easteregg::class, TextSpeech::class)
        // `getActivityInfo` and `getServiceInfo` throw `NameNotFoundException` for any class the
        // manifest does not declare, so these loops are the assertions.
        for (screen in screens) context.packageManager.getActivityInfo(ComponentName(context, screen.java), 0)
        for (service in listOf(GCMIntentService::class, ListenerService::class)) {
            context.packageManager.getServiceInfo(ComponentName(context, service.java), 0)
        }
    }

    @Test
    fun pushDeletesTheControlItNames() {
        V1Data.config(context)
        V1Data.control(context, 0, 90f)
        val control = com.android.dataframework.a_2.b().a("controles", "", "")[0]
        control.a("guid", "g-1")
        control.h()
        val service = Robolectric.buildService(GCMIntentService::class.java).create().get()
        // The push names the control by the guid "g-1" set just above, with "control" as the
        // payload and "delete" as the action.
        val message = Intent().putExtra("PAYLOAD", "control").putExtra("ACTION", "delete").putExtra("CONTENT", "g-1")
        // `onMessage` is not public, so it is reached by reflection and invoked on a service built
        // with Robolectric.
        val onMessage = GCMIntentService::class.java.getDeclaredMethod("onMessage", android.content.Context::class.java, Intent::class.java)
        onMessage.isAccessible = true
        onMessage.invoke(service, context, message)
        assertTrue(com.android.dataframework.a_2.b().a("controles", "guid = 'g-1'", "").isEmpty())
        // Deleting the control also marks `pending_sync` as "Y".
        assertEquals("Y", AppPrefs.getString(context, "pending_sync"))
    }

    @Test
    fun doctorSearchOpens() {
        val screen = Robolectric.buildActivity(Doctoralia::class.java).setup().get()
        assertEquals("Doctoralia", screen.title.toString())
    }

    @Test
    fun nfcTagTextFillsTheNote() {
        // The NFC feature is switched on first. The text/plain record's payload "110; 115" must
        // appear unchanged in the note field.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val record = NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".toByteArray(), ByteArray(0), "110; 115".toByteArray())
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setClass(context, NFCRead::class.java)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<Parcelable>(NdefMessage(arrayOf(record))))
        val screen = Robolectric.buildActivity(NFCRead::class.java, intent).setup().get()
        assertEquals("110; 115", screen.findViewById<EditText>(R.id.note).text.toString())
    }

    @Test
    fun hiddenScreenTurnsThePicture() {
        val screen = Robolectric.buildActivity(Easteregg::class.java).setup().get()
        screen.findViewById<View>(R.id.imageView1).performClick()
        // A click must leave an animation on the picture's layout.
        assertNotNull(screen.findViewById<View>(R.id.layoutImage).animation)
    }

    @Test
    fun speechSpeaksOnceTheEngineIsReady() {
        Robolectric.buildActivity(TextSpeech::class.java).setup()
        // Robolectric does not start the engine, so the test calls the init listener with
        // `SUCCESS` itself. Only after that is the text starting "Hello" spoken.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(engine.lastSpokenText.startsWith("Hello"))
    }
}
