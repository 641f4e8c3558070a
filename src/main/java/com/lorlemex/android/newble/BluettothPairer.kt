/*
 * Chooses the BLE manager class for a meter from its display name, and pairs a meter found by
 * scanning. BluettothPairer.startScan clears any earlier attempt, arms a timeout and scans until
 * an advertised name starts with the device's identification. Then bond either reports an existing
 * bond or registers a bond-state receiver and calls createBond. The scan callback, the receiver
 * and the timeout runnable are shared state that stopScan tears down together. Set the listener
 * before startScan, since every outcome is delivered only to it.
 */
package com.lorlemex.android.newble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.repository.DevicesRepository
import javax.inject.Inject

/**
 * Package-level log prefix; inside DeviceBleManager subclasses the member TAG of the same value is
 * the one resolved.
 */
const val TAG = "SuperBLE"

/**
 * Asigna un bluetooth manager a cada medidor que lee y guarda mediciones.
 */

fun getClientBleManager(device: Device, context: Context): DeviceBleManager {
   // Matches the exact deviceName string and the first matching branch wins, so a spelling
   // difference falls through to the default.
   return when (device.deviceName) {
      "LineaD Oro24" -> {
         Oro24ClientBleManager(context)
      }
      "AgaMatrix Jazz" -> {
         AgamatrixClientBleManager(context)
      }
      "OMROM X4 Smart","Beurer BM57", "Beurer BC 54" -> {
         TensiometerBleManager(context)
      }
      // These two names are read from resources on every call, so they match whatever the strings
      // resolve to in the current configuration.
      context.getString(R.string.kinsulcheck_name_bolus), context.getString(R.string.kinsulcheck_name_basal) -> {
         InsulcheckClientBleManager(context)
      }
      "Insulcheck Dose", "Insulcheck Dose Basal" ->{
         IZDoseClientBleManager(context)
      }
      "Mallya (Basal)", "Mallya (Bolus)" -> {
         MallyaClientBleManager(context)
      }
      "OneTouch Verio Flex" -> {
         OneTouchClientBleManager(context)
      }
      "GlucoMenDay Meter" -> {
         GlucoMenDayMeterBleManager(context)
      }
      "GlucoMenDay Meter 2K" -> {
         GlucomenDayMeter2KManager(context)
      }
      "Contour Next ONE" -> {
         ContourBleManager(context)
      }
      "Contour Next" -> {
         ContourBleManager(context)
      }
      "Contour Care" -> {
         ContourBleManager(context)
      }
      "BLE-Glucose" -> {
         BGMDiamanBleManager(context)
      }
      "Bioland-BPM" -> {
         BPMDiamanBleManager(context)
      }
      "Accu Answer" -> {
         AccuAnswerClientBleManager(context)
      }
      else -> {
         GeneralGlucoseClientBleManager(context)
      }
   }
}

/**
 * Finds a meter by the start of its advertised name, bonds with it and reports the bonded device
 * to the listener; after SCAN_TIMEOUT without one it reports a timeout. One pairing at a time:
 * the last listener set gets the result.
 */
class BluettothPairer @Inject constructor(val context: Context) {

    @Inject
    lateinit var deviceRepository: DevicesRepository

    private var pairedListener: Pairedlistener? = null
    private var scanCallback: ScanCallback? = null
    private var bondReceiver: BroadcastReceiver? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared by the scan and bond phases; stopScan also unregisters the bond receiver before the
     * listener hears of the timeout.
     */
    private val timeout = Runnable {
        stopScan()
        pairedListener?.onTimeOut()
    }

    fun setOnPairedListener(listener: Pairedlistener) {
        pairedListener = listener
    }

    @SuppressLint("MissingPermission")
    fun startScan(device: Device) {
        // Cancels a previous scan, receiver and pending timeout so they cannot fire for this new
        // request.
        stopScan()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        val scanner = adapter?.bluetoothLeScanner
        // With no adapter, or Bluetooth off, there is no scanner, and this is reported at once as
        // a timeout.
        if (scanner == null) {
            pairedListener?.onTimeOut()
            return
        }
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // Prefers the name in the advertisement, then the cached device name; results with
                // neither are ignored.
                val name = result.scanRecord?.deviceName ?: result.device.name ?: return
                // An empty identification never matches, so the scan runs until the timeout. For
                // example, "Oro" matches "Oro24-1234".
                if (device.identification.isNotEmpty() && name.startsWith(device.identification)) {
                    // Stops first so later results for the same meter do not start a second bond.
                    stopScan()
                    bond(result.device)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                // Scan failure is only logged; the listener hears about it when the timeout fires.
                DebugLog.log("$TAG scan failed: $errorCode")
            }
        }
        scanCallback = callback
        // Armed before the scan starts so it covers the whole scan phase.
        handler.postDelayed(timeout, SCAN_TIMEOUT)
        try {
            scanner.startScan(callback)
        } catch (e: SecurityException) {
            DebugLog.log("$TAG no permission to scan")
            handler.removeCallbacks(timeout)
            pairedListener?.onTimeOut()
        }
    }

    /**
     * Forgets the bond the system keeps with the saved address of this device.
     */
    @SuppressLint("MissingPermission")
    fun removeBond(device: Device) {
        // The address comes from the repository and is matched against the system's bonded list.
        val address = deviceRepository.getDeviceAddress(device)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter ?: return
        try {
            adapter.bondedDevices?.find { it.address == address }?.let {
                // removeBond is not part of the public BluetoothDevice API, so it is reached by
                // reflection; any failure is only logged.
                it.javaClass.getMethod("removeBond").invoke(it)
            }
        } catch (e: Exception) {
            DebugLog.log("$TAG removeBond: ${e.message}")
        }
    }

    @SuppressLint("MissingPermission")
    private fun bond(bluetoothDevice: BluetoothDevice) {
        // Already bonded: report it now, with no receiver and no createBond.
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
            handler.removeCallbacks(timeout)
            pairedListener?.onDevicedPaired(bluetoothDevice)
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                val bonded = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // The broadcast covers every device, so events for other addresses are dropped.
                if (bonded?.address != bluetoothDevice.address) return
                // Intermediate states such as BOND_BONDING, and the ERROR default, are ignored
                // while waiting.
                when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                    BluetoothDevice.BOND_BONDED -> {
                        unregisterBondReceiver()
                        handler.removeCallbacks(timeout)
                        pairedListener?.onDevicedPaired(bonded)
                    }
                    // Falling back to BOND_NONE means the bond failed or was refused, and it is
                    // reported as a timeout.
                    BluetoothDevice.BOND_NONE -> {
                        unregisterBondReceiver()
                        handler.removeCallbacks(timeout)
                        pairedListener?.onTimeOut()
                    }
                }
            }
        }
        bondReceiver = receiver
        // Registered before createBond so no state change is missed. It is exported because the
        // system sends this broadcast.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED)
        // Restarts a fresh 30 s window for bonding, because stopScan cancelled the scan-phase
        // timeout.
        handler.postDelayed(timeout, SCAN_TIMEOUT)
        // The return value is ignored; a bond that never starts ends as a timeout.
        bluetoothDevice.createBond()
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        handler.removeCallbacks(timeout)
        scanCallback?.let {
            try {
                (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.bluetoothLeScanner?.stopScan(it)
            } catch (e: Exception) {
            }
        }
        scanCallback = null
        unregisterBondReceiver()
    }

    private fun unregisterBondReceiver() {
        bondReceiver?.let {
            try {
                // Unregistering a receiver that is not registered throws, and that is swallowed,
                // so repeated calls are harmless.
                context.unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }
        bondReceiver = null
    }

    companion object {
        /**
         * 30 000 ms, applied separately to the scan phase and the bond phase.
         */
        private const val SCAN_TIMEOUT = 30000L
    }
}
