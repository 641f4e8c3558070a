package com.lorlemex.android.newble.oro

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One stored reading as the Linea24 meter returns it for a record request, read by the parser
 * the Oro24 manager uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParseOneRecordTest {
    @Test
    fun readsDateGlucoseAndMealOfARecord() {
        val frame = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x8E.toByte(),  // month bits 2, day 15
            0x08,           // hour 8
            0x1E,           // minute 30
            0x18,           // 2024
            0x08,           // before meal
            0x82.toByte()   // 130 mg/dL
        )

        val record = ParseOneRecord(frame)

        assertEquals("20240315083000", record.recordDate)
        assertEquals(130, record.glucoseValue)
        assertTrue(record.isBeforeMeal)
        assertEquals(0, record.HiFlag)
        assertEquals(0, record.isCS)
    }
}
