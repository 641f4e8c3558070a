package com.lorlemex.android.ble

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The injection record a smart pen cap sends (after decryption), read by the project's parser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InjectionEventTest {
    @Test
    fun readsDoseAndTimeOfACompleteInjection() {
        val body = byteArrayOf(
            0x07, 0x00, 0x00, 0x00,                     // duid 7
            0x03,                                       // complete, increment delivered
            0x00, 0xF1.toByte(), 0x53, 0x65,            // 1700000000 s
            0x01, 0x00,                                 // second rank 1
            0x0C                                        // 12 increments delivered
        )
        val record = byteArrayOf(0x0A) + body + crc16Ccitt(body)   // event present, last event

        val event = InjectionEvent(record)

        assertTrue(event.eventFlags.injectionEventPresent)
        assertTrue(event.eventFlags.lastInjectionEvent)
        assertEquals(7L, event.duid)
        assertTrue(event.injectionFlags!!.complete)
        assertEquals(1700000000000L, event.timestamp)
        assertEquals(1, event.secondRank)
        assertEquals(12, event.incrementDelivered)
        assertNull(event.incrementSet)
    }
}
