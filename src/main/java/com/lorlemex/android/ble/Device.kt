/*
 * Describes a linked device for the UI: its identity, type, BLE flag and a Compose-observable
 * connection flag. It also maps the type to a drawable and to the preference key under which that
 * type's records are stored. Serialization keeps the connection flag by copying it into a plain
 * field before writing, then building a new Device from that field when reading.
 */
package com.lorlemex.android.ble

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lorlemex.android.R
import java.io.ObjectOutputStream
import java.io.Serializable

class Device(
    val deviceName: String,
    val type: DeviceType,
    val identification: String,
    val isBLE: Boolean,
    initialChecked: Boolean = false,
    val articleId: Long,
    val idSharedPreferences: String,
    val urlHelp: String? = null,
    val findMe: Boolean = false,
    val deviceInfoExtraPref: DeviceExtraInfoPreference?= null
) : Serializable {
    /**
     * Compose state, so changing it recomposes readers. initialChecked only sets the starting
     * value. The state is not serializable: writing keeps its value and reading rebuilds it.
     */
    @delegate:Transient
    var isConnected by mutableStateOf(initialChecked)
    /**
     * Plain copy of isConnected used only by serialization; it is refreshed just before writing,
     * so between writes it may lag isConnected.
     */
    private var connectedWhenWritten = initialChecked

    private fun writeObject(out: ObjectOutputStream) { connectedWhenWritten = isConnected; out.defaultWriteObject() }
    /**
     * Java serialization skips constructors and the transient delegate, leaving it unset on the
     * read instance. Returning a freshly constructed Device gives isConnected a live state again.
     */
    private fun readResolve(): Any = Device(deviceName, type, identification, isBLE, connectedWhenWritten, articleId, idSharedPreferences, urlHelp, findMe, deviceInfoExtraPref)

    fun getDeviceResource(): Int {
        // The when has no else, so a new DeviceType value will not compile until it is given a
        // drawable here and a key in getPreference.
        return when (type) {
            DeviceType.Glucometer -> {
                R.drawable.glucometro
            }

            DeviceType.BloodPressure -> {
                R.drawable.tension_blue
            }

            DeviceType.PenCapBolus, DeviceType.PenCapBasal -> {
                R.drawable.ble_smartpen_on
            }

            DeviceType.GCM -> {
                R.drawable.mcg
            }
            DeviceType.Pump -> {
                R.drawable.pump
            }

            DeviceType.OtherSources -> {
                // Only the exact lowercase name "fitbit" gets its own icon; any other source
                // shares the GCM drawable.
                if (deviceName =="fitbit"){
                    R.drawable.fitbit_round
                } else R.drawable.mcg

            }
        }
    }

    fun getPreference(): String? {
        // Every branch returns a key, and both pen cap types share "smartpens"; "glucometers" is
        // the set BluetoothHelper.checkNFCGlucometer scans.
        return when (type) {
            DeviceType.Glucometer -> {
                "glucometers"
            }

            DeviceType.BloodPressure -> {
                "tensiometers"
            }

            DeviceType.PenCapBolus, DeviceType.PenCapBasal -> {
                "smartpens"
            }

            DeviceType.GCM -> {
                "cgms"
            }

            DeviceType.Pump -> {
                "pumps"
            }
            DeviceType.OtherSources -> {
                "other_sources"
            }
        }
    }
    
}
