/*
 * Works on saved device records stored as strings whose first "|"-separated field is a name or id
 * and whose second is an address. It also holds a persisted counter and a hex-to-bytes conversion.
 * The lookups split each record on a literal "|" and scan the set in its iteration order,
 * returning the first match, so duplicate names or addresses resolve by set order. The
 * address-reading lookups require every record they visit to contain a "|". getUniqueNumber keeps
 * its state in the "uniqueNumber" int preference, so all callers share one sequence.
 */
package com.lorlemex.android.ble

import android.content.Context
import android.os.ParcelUuid
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import java.util.ArrayList
import java.util.Random
import java.util.regex.Pattern

object BluetoothHelper {
    @JvmStatic
    fun getMetaUUIDOfPeripheral(serviceDataKeys: Set<ParcelUuid>): ParcelUuid? {
        for (key in serviceDataKeys) {
            if (key.uuid.toString().contains("ef")) return key
        }
        return null
    }

    @JvmStatic
    fun getAddress(name: String, mPenCap: Set<String>): String? {

        for (item in mPenCap) {
            // Pattern.quote makes "|" a literal rather than regex alternation, so "Pen1|AA:BB"
            // splits into ["Pen1", "AA:BB"].
            val array = item.split(Pattern.quote("|").toRegex())
                .toTypedArray()
            if (array[0] == name) {
                return array[1]
            }
        }
        return null
    }

    /**
     * Both checks read the same "glucometers" set; the result is true if any record's first field
     * is exactly "Areo" or, failing that, "Glucofixtech".
     */
    fun checkNFCGlucometer(): Boolean {
        var glucofixTech = checkDeviceConnected(
            Utils.getPreferenceSet(BaseApplication.appContext, "glucometers") as MutableSet<String?>,
            "Areo"
        )
        if (!glucofixTech)
            glucofixTech = checkDeviceConnected(
                Utils.getPreferenceSet(BaseApplication.appContext, "glucometers") as MutableSet<String?>,
                "Glucofixtech"
            )
        return glucofixTech
    }

    fun checkDeviceConnected(devices: Set<String?>, name: String): Boolean {
        for (item in devices) {
            val savedDevCharacteristics =
                item?.split("|")?.toTypedArray()
            if (!savedDevCharacteristics.isNullOrEmpty()) {
                DebugLog.log("Esta conectado algun dispositivo nfc: ${savedDevCharacteristics[0]} - $name - ")
                if (name.equals(
                        savedDevCharacteristics[0]
                    )
                ) {
                    return true
                }
            }

        }
        return false
    }

    @JvmStatic
    fun getUniqueNumber(context: Context): Int {
        var sequenceNumber =
            Utils.getIntPreference(context, "uniqueNumber", 0)
        // Zero means "never seeded": the first call stores a random seed in 100..65535 and then
        // returns seed + 1. For example, seed 500 returns 501 and the next call returns 502.
        if (sequenceNumber == 0) {
            sequenceNumber = (100 + Random().nextInt(65436))
            Utils.saveIntPreference(
                context,
                "uniqueNumber",
                sequenceNumber
            )
        }
        Utils.saveIntPreference(context, "uniqueNumber", ++sequenceNumber)
        return sequenceNumber
    }

    @JvmStatic
    fun array128Bits(): ByteArray {
        // Returns a new 16-byte array on each call, built from a fixed 32-digit hex constant.
        val hexString = "e04fd020ea3a6910a2d808002b30309d"
        return hexStringToByteArray(hexString)
    }

    /**
     * Each pair of hex digits becomes one byte, high nibble first, so "1f" gives 0x1F. An odd
     * length makes s[i + 1] read past the end and throw.
     */
    fun hexStringToByteArray(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        for (i in 0 until len step 2) {
            data[i / 2] =
                ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
        }
        return data
    }

    /**
     * A null set gives an empty list; names keep the set's iteration order.
     */
    fun getSavedDevicesNames(savedDevices: Set<String>?): List<String> {
        val separator = Pattern.quote("|")
        val names: MutableList<String> = ArrayList()
        if (savedDevices != null) {
            for (device in savedDevices) {
                val deviceCharacteristics = device.split(separator.toRegex())
                    .toTypedArray()
                names.add(deviceCharacteristics[0])
            }
        }
        return names
    }

    fun getSavedDevicesAddresses(savedDevices: Set<String>?): List<String> {
        val separator = Pattern.quote("|")
        val addresses: MutableList<String> = ArrayList()
        if (savedDevices != null) {
            for (device in savedDevices) {
                val deviceCharacteristics = device.split(separator.toRegex())
                    .toTypedArray()
                addresses.add(deviceCharacteristics[1])
            }
        }
        return addresses
    }

    /**
     * Reverse of getAdress: finds the first record whose address matches and returns its name or
     * id.
     */
    fun getSavedDeviceIdPref(savedDevices: Set<String>?, address: String): String? {
        val separator = Pattern.quote("|")
        if (savedDevices != null) {
            for (device in savedDevices) {
                val deviceCharacteristics = device.split(separator.toRegex())
                    .toTypedArray()
                if (deviceCharacteristics[1] == address) {
                    return deviceCharacteristics[0]
                }
            }
        }
        return null
    }

    fun getAdress(savedDevices: Set<String>?, deviceIdPref: String): String? {
        val separator = Pattern.quote("|")
        if (savedDevices != null) {
            for (device in savedDevices) {
                val deviceCharacteristics = device.split(separator.toRegex())
                    .toTypedArray()
                if (deviceCharacteristics[0] == deviceIdPref) {
                    return deviceCharacteristics[1]
                }
            }
        }
        return null
    }
}
