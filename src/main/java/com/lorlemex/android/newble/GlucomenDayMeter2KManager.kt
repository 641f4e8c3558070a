/*
 * Reads glucose measurement context packets for a meter and marks readings whose meal field is 6
 * as ketone readings. setMeasureContext walks the packet in field order and logs the fields it
 * finds. It stores the sequence number of each ketone reading in the inherited ketones collection.
 * Record access indications are only logged.
 */
package com.lorlemex.android.newble

import android.content.Context
import android.util.Log

import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.experimental.and

import no.nordicsemi.android.ble.data.Data

class GlucomenDayMeter2KManager(context: Context) : GeneralGlucoseClientBleManager(context) {

    /**
     * Reset on every context packet so a packet without a meal field never counts as ketone.
     */
    private var isKetone = false

    override fun setRecordCharacteristic () {
        setIndicationCallback(recordCharacteristic).with { device, data ->
            if (data.value != null) {
                val string_from_byteArray = String(data.value!!,Charsets.UTF_8)
                Log.d(TAG,"<- Se han recibido datos de recordCharacteristic: " +string_from_byteArray.length)
            }
        }
    }

    override fun setMeasureContext(data: Data) {
        isKetone = false

        val byteArray2 = data.value!!
        val byteBufferMeasureContext = ByteBuffer.wrap(byteArray2).order(ByteOrder.LITTLE_ENDIAN)

        val measureContextFlags = byteBufferMeasureContext.get()

        // Bit 7 makes the byte negative, so it is tested with != 0 rather than with > 0 as the
        // lower bits are.
        val extendedFlags = (measureContextFlags and 0x80.toByte()) != 0.toByte()
        val containsMealType = (measureContextFlags and 0x02) > 0
        val containsCarbInfo =  (measureContextFlags and 0x01) > 0

        // Read as a signed little-endian short right after the flags. Each optional field after it
        // must then be consumed in order so that the meal byte is read from the right offset.
        // Example: bytes 02 05 00 06 give flags 0x02, sequence 5 and meal 6, so 5 is added to
        // ketones.
        val sequenceNumber  = byteBufferMeasureContext.short

        // If there are extended flags... get them we dont do anything with them
        if (extendedFlags) {
            byteBufferMeasureContext.get()
        }

        // if exist carbinfo we get the short bytes but we dont do anything with them.
        if (containsCarbInfo) {
            byteBufferMeasureContext.get()
            byteBufferMeasureContext.short
        }

        var mealType = -1
        if (containsMealType) {
            mealType = byteBufferMeasureContext.get().toInt()
            isKetone = mealType == 6
        }

        if (isKetone) {
            ketones.add(sequenceNumber.toInt())
            Log.d(TAG,"----------------------------")
            Log.d(TAG,"- se ha recibido un ketone -")
            Log.d(TAG,"----------------------------")
        }

        Log.d(TAG,"Context: Sequence: "
                        +  sequenceNumber
                        +  " "
                        +  (if (isKetone) " KETONE " else "")
                        + (if (extendedFlags) " SECONDARY FLAGS " else "")
                        + (if (containsMealType) " MEALTYPE: $mealType " else "")
                        + (if (containsCarbInfo) " CARB INFO " else "")
        )
        Log.d(TAG,"<- Se han recibido datos de contexto: ")
        Log.d(TAG,"<- byteArray: " + byteArray2.toHexString())

    }

}
