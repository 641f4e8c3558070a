/*
 * Decodes an injection event record entirely in its constructor and exposes the results as
 * read-only properties. Byte 0 holds event flags, and only when its injection-present bit is set
 * does a cursor walk the rest in a fixed order: the id, the injection flags, the optional extended
 * flags, a seconds timestamp and a second rank. Optional fields follow, each gated by a flag bit,
 * and then a two-byte CRC. For example, with the delivered and orientation bits set and no
 * extended flags, delivered sits at 12, orientation at 13 and the CRC at 14–15, leaving the cursor
 * at 16.
 */
package com.lorlemex.android.ble

import java.io.Serializable

/**
 * Parses an injection event record: flags, optional fields and a trailing CRC16.
 */
class InjectionEvent(private val data: ByteArray) : Serializable {

    /**
     * Read even when no event is present, in which case every other property stays null and the
     * timestamp stays 0.
     */
    val eventFlags: EventFlags = EventFlags(data.getUByte(0).toByte())

    var duid: Long? = null
        private set

    var injectionFlags: InjectionFlags? = null
        private set

    var extendedFlags: ExtendedFlags? = null
        private set

    /** in milliseconds */
    var timestamp: Long = 0L
        private set

    var secondRank: Int? = null
        private set

    var incrementDelivered: Int? = null
        private set

    var incrementSet: Int? = null
        private set

    var orientation: Int? = null
        private set

    var mountingId: Int? = null
        private set

    var pressTimeAfterInjection: Int? = null
        private set

    private var crcValid: Boolean = true

    init {
        if (eventFlags.injectionEventPresent) {
            var i = 0

            // flags (1b)
            i += 1

            duid = data.getUInt(i)
            i += 4

            injectionFlags = InjectionFlags(data.getUByte(i).toByte())
            i += 1

            // The extended flags byte sits before the timestamp, so its presence shifts every
            // later offset by one.
            if (injectionFlags!!.hasExtendedFlags) {
                extendedFlags = ExtendedFlags(data.getUByte(i).toByte())
                i += 1
            }

            // timestamp is stored in seconds
            val epochSec = data.getUInt(i)
            i += 4
            // getUInt yields a Long here, as the assignment to duid shows, so this multiplication
            // is done in Long and does not overflow Int.
            timestamp = epochSec * 1000L

            secondRank = data.getUShort(i)
            i += 2

            // optional fields follow in flag order
            if (injectionFlags!!.incrementDelivered) {
                incrementDelivered = data.getUByte(i)
                i += 1
            }
            if (injectionFlags!!.incrementSet) {
                incrementSet = data.getUByte(i)
                i += 1
            }
            if (injectionFlags!!.orientationPresent) {
                orientation = data.getUByte(i)
                i += 1
            }
            if (injectionFlags!!.hasMountingId) {
                mountingId = data.getUShort(i)
                i += 2
            }
            // Through the ?. call, a missing extended flags byte counts as no press time.
            if (extendedFlags?.hasPressTimeAfterInjection == true) {
                pressTimeAfterInjection = data.getUByte(i)
                i += 1
            }

            // CRC16 trailing
            i += 2

            // A nonzero result only clears crcValid, and the parsed values are kept either way.
            if (crc16CcittValue(data, IntRange(1, i)) != 0) {
                crcValid = false
            }
        }
    }

    /**
     * Only bit 1 steers parsing, while the other bits are decoded but not consulted in this class.
     */
    class EventFlags(flags: Byte) : Serializable {
        val badRequest = flags.readBooleanBit(0)
        val injectionEventPresent = flags.readBooleanBit(1)
        val firstInjectionEvent = flags.readBooleanBit(2)
        val lastInjectionEvent = flags.readBooleanBit(3)
    }

    class InjectionFlags(flags: Byte) : Serializable {
        val complete = flags.readBooleanBit(0)
        val incrementDelivered = flags.readBooleanBit(1)
        val incrementSet = flags.readBooleanBit(2)
        val orientationPresent = flags.readBooleanBit(3)
        val hasMountingId = flags.readBooleanBit(4)
        val algoParamsAboveConfidentialLevel = flags.readBooleanBit(5)
        val priming = flags.readBooleanBit(6)
        val hasExtendedFlags = flags.readBooleanBit(7)
    }

    class ExtendedFlags(flags: Byte) : Serializable {
        val hasPressTimeAfterInjection = flags.readBooleanBit(0)
    }

}
