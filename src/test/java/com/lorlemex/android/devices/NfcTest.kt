package com.lorlemex.android.devices

import android.Manifest
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.lorlemex.android.ui.activities.NewLogActivity
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.devices.Screens.settle
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel
import com.pelbera.digitalhealth.novopen.sdk.Dose
import com.pelbera.digitalhealth.novopen.sdk.DoseLog
import com.pelbera.digitalhealth.novopen.sdk.NovoPen
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.pelbera.digitalhealth.novopen.sdk.manager.NovoPenNfcManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.Date
import java.util.Locale

/**
 * A GlucoMen meter tapped on the home screen has its memory read; a NovoPen is linked by a tap from the
 * smart-pen list, and later taps read its dose log into insulin controls. The meter is a tag whose chip (Robolectric
 * has none) answers the reader's commands with a meter's memory; the pen is the NovoPen SDK stand-in, handed the pen
 * a tap would read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class NfcTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            AppFlow.startServer()
            TestUser.freshProcess()
        }
    }

    private val locale = Locale.getDefault()

    @Before
    fun inSpain() = Locale.setDefault(Locale("es", "ES")) // NovoPens are offered in CE countries

    @After
    fun freshProcess() {
        Locale.setDefault(locale)
        TestUser.freshProcess()
    }

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()
    private val pens get() = ManagerFactory.getManager(app) as NovoPenNfcManager

    @Test
    fun aNovoPenIsLinkedByATapAndItsDosesBecomeControls() {
        TestUser.register(app, "pen@example.org")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(SelectDeviceActivity::class.java, Intent(app, SelectDeviceActivity::class.java)).setup()
        settle()
        val vm = ViewModelProvider(screen.get())[SelectDeviceViewModel::class.java]
        vm.setLinked(vm.smartPenList.first { it.deviceName == "NovoPen® 6 (Basal)" })
        // The NFC search screen starts the scan when drawn. Its endless animation keeps the looper from ever idling,
        // so run the looper a task at a time until the scan has started.
        repeat(500) { if (vm.startNovoScan) shadowOf(android.os.Looper.getMainLooper()).runOneTask() }
        assertFalse(vm.startNovoScan)
        pens.onNovoPenRead(NovoPen(4242L, "SN-0088", null)) // the user taps the pen
        settle()
        assertTrue(vm.showLinkedScreen)
        assertEquals(4242L, Utils.getLongPreference(app, "NovoPen® 6 (Basal)|system_id"))
        assertEquals(listOf(4242L), app.systemIdList)

        // Back on the home screen, the next tap reads the pen's dose log.
        screen.pause()
        AppFlow.open<HomeActivity>(Intent(app, HomeActivity::class.java))
        val now = System.currentTimeMillis() / 60_000 * 60_000
        val log = DoseLog(Date(now), listOf(Dose(Date(now - 3_600_000), 14f), Dose(Date(now - 60_000), 0f)))
        pens.onNovoPenRead(NovoPen(4242L, "SN-0088", log))
        val doses = TestUser.waitFor { app.database.controlDao().getControls().takeIf { it.isNotEmpty() } }
        assertEquals(listOf(14f), doses.map { it.lenta })
        assertEquals("NovoPen® 6 (Basal)", doses.single().glucometro)

        // The same log read again adds nothing.
        Utils.saveLongPreference(app, "NovoPen® 6 (Basal)|lastDoseTime", 0L)
        pens.onNovoPenRead(NovoPen(4242L, "SN-0088", log))
        Thread.sleep(500)
        assertEquals(1, app.database.controlDao().getControls().size)
    }

    /** A GlucoMen meter's NFC chip (Maxim): answers the serial and memory reads with the readings it holds. */
    private class MeterChip(val serial: String, val readings: List<ByteArray>, val garbled: Boolean = false) : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
            "isTagUpToDate", "isPresent" -> true
            "transceive" -> Class.forName("android.nfc.TransceiveResult").getConstructor(Int::class.java, ByteArray::class.java)
                .newInstance(0, answer(args!![1] as ByteArray))
            "getMaxTransceiveLength" -> 253
            else -> if (method.returnType == Int::class.java) 0 else null
        }

        /** [0, 0, code, data..., checksum of code and data, 0, 0] */
        private fun answer(cmd: ByteArray): ByteArray {
            val data = when (cmd[6].toInt()) {
                0x0F -> serial.reversed().toByteArray()
                0x10 -> ByteArray(28) { -1 }.also { if (cmd[7].toInt() == 1) readings.flatMap { r -> r.toList() }.toByteArray().copyInto(it) }
                else -> ByteArray(28) { -1 }
            }
            val sum = data.fold(cmd[6].toInt() and 0xFF) { a, b -> a + (b.toInt() and 0xFF) }
            return byteArrayOf(0, 0, cmd[6]) + data + byteArrayOf((if (garbled) sum + 1 else sum).toByte(), 0, 0)
        }
    }

    /** One reading as the meter stores it: mg/dL and year, month and marks, day and hour, minute, value / 10, 0, value % 10. */
    private fun reading(month: Int, day: Int, hour: Int, minute: Int, mgdl: Int) = byteArrayOf(
        (0x80 or 25).toByte(), (month shl 4 or 0x02).toByte(), (day or ((hour and 7) shl 5)).toByte(),
        (minute shl 2 or (hour shr 3)).toByte(), (mgdl / 10).toByte(), 0, (mgdl % 10).toByte())

    private fun tag(id: ByteArray, chip: InvocationHandler): Tag {
        val service = Class.forName("android.nfc.INfcTag")
        val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service), chip)
        val nfcV = Bundle().apply { putByte("respflags", 0); putByte("dsfid", 0) }
        val tag = Tag::class.java.getConstructor(ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java,
            Int::class.java, Long::class.java, service).newInstance(id, intArrayOf(5 /* NfcV */), arrayOf(nfcV), 1, 1L, proxy)
        // Robolectric's NfcV.connect() keeps no state in the tag: mark it connected as the framework's would.
        Tag::class.java.getMethod("setConnectedTechnology", Int::class.java).invoke(tag, 5)
        return tag
    }

    @Test
    fun aGlucoMenMeterTappedOnTheHomeScreenHasItsReadingsTaken() {
        TestUser.register(app, "aero@example.org")
        Utils.savePreference(app, "NFC", "GlucoMen AREO 2K")
        val home = AppFlow.open<HomeActivity>(Intent(app, HomeActivity::class.java))
        shadowOf(app).clearNextStartedActivities()
        val chip = MeterChip("AE2K0042", listOf(reading(12, 15, 8, 30, 126), reading(12, 16, 7, 45, 158)))
        // Byte 6 of the tag's id names the chip's maker (0x2B: Maxim).
        val id = byteArrayOf(0x02, 0x52, 0x01, 0x6D, 0x04, 0x2A, 0x2B, 0x10)
        home.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(id, chip)))

        // The newest reading opens the new-control screen holding it; the older one is stored as a control.
        val newLog = TestUser.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(NewLogActivity::class.java.name, newLog.component!!.className)
        assertEquals(158f, newLog.getFloatExtra("glucose", 0f), 0.01f)
        assertEquals("GlucoMen AREO 2K", newLog.getStringExtra("glucometer"))
        assertEquals("AE2K0042", Utils.getPreference(app, "areoserial"))
        val stored = TestUser.waitFor { app.database.controlDao().getControls().takeIf { it.isNotEmpty() } }
        assertEquals(listOf(126f), stored.map { it.glucosa })
        assertEquals("20251215", stored.single().cfecha)
    }

    @Test
    fun garbledAnswersOrAnUnknownChipGiveNoReading() {
        TestUser.register(app, "aerobad@example.org")
        val home = AppFlow.open<HomeActivity>(Intent(app, HomeActivity::class.java))
        shadowOf(app).clearNextStartedActivities()
        val readings = listOf(reading(12, 15, 8, 30, 126), reading(12, 16, 7, 45, 158))
        // Every answer fails its checksum; then a chip of another maker (byte 6 of the id: 0x07).
        home.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG,
            tag(byteArrayOf(0x02, 0x52, 0x01, 0x6D, 0x04, 0x2A, 0x2B, 0x10), MeterChip("AE2K0042", readings, garbled = true))))
        home.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG,
            tag(byteArrayOf(0x02, 0x52, 0x01, 0x6D, 0x04, 0x2A, 0x07, 0x10), MeterChip("AE2K0042", readings))))
        Thread.sleep(1000)
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(app.database.controlDao().getControls().isEmpty())
        assertEquals("", Utils.getPreference(app, "areoserial"))
    }
}
