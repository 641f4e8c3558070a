/*
 * Shows the device-binding screen in Compose and walks the user through the Bluetooth permission
 * grants. onCreate builds the UI, registers the multi-permission launcher and then checks the
 * grants. If any grant is missing, an explanatory BluetoothAvisoActivity is shown first, and the
 * system permission request is launched only when that screen returns. Below Android 12, full
 * approval leads to a second explanatory screen and then a background location request, and
 * leaving the activity sends a "RestartServiceBLE" broadcast.
 */
package com.lorlemex.android.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.compose.AppBar
import com.lorlemex.android.ui.compose.DeviceTabScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectDeviceActivity : Hilt_SelectDeviceActivity() {

    // Permisos requeridos para Android < 12
    private val BLE_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    // Permisos requeridos para Android >= 12
    private val ANDROID_12_BLE_PERMISSIONS = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    )

    /**
     * These are request codes passed to startActivityForResult and requestPermissions, and
     * onActivityResult uses the first two to choose the next step.
     */
    private val ACCEPT_PERMISSIONS = 121
    private val ACCEPT_BG_PERMISSIONS = 122
    private val ACCESS_BACKGROUND_REQUEST = 1113
    private val ACCESS_LOCATION_REQUEST = 1112

    /**
     * Assigned in onCreate before any result can arrive, which the launch() call in
     * onActivityResult relies on.
     */
    private lateinit var requestMultiplePermissions
            : ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is true, tab index 3 opens first; if it is absent or false, index 0 opens.
        val selectedTab = if (intent.getBooleanExtra("SHOW_PEN_EXTRA_KEY", false)) 3 else 0
        setContent {
            SDAndroidTheme {
                Scaffold(
                    topBar = {
                        AppBar(
                            title = getString(R.string.opt_bind_glucometer),
                            icon = Icons.Default.ArrowBack,
                            iconClickAction = { onBackPressed() }
                        )
                    },
                    content = {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.colors.background
                        ) {
                            DeviceTabScreen(selectedTab = selectedTab)
                        }
                    },
                )
            }
        }
        // The callback receives a map from each requested permission to its granted flag.
        requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                // Any denied entry ends the callback with no further step, while an empty map
                // passes straight through.
                if (!it.value) return@registerForActivityResult
            }
            // Android 12 and above stop here; lower versions show the notice screen with aviso "2"
            // before asking for background location.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val intent = Intent(this, BluetoothAvisoActivity::class.java)
                intent.putExtra("aviso", "2")
                startActivityForResult(intent, ACCEPT_BG_PERMISSIONS)
            }
        }
        // This runs after the launcher is registered, so the result path from the notice screen
        // can launch it.
        requestNewBluettothPermissions()
    }

    fun requestNewBluettothPermissions() {
        // The notice screen with aviso "1" is shown only when a grant is missing; otherwise the
        // screen is used without prompts.
        if (!hasPermissions()) {
                val intent = Intent(this, BluetoothAvisoActivity::class.java)
                intent.putExtra("aviso", "1")
                startActivityForResult(intent, ACCEPT_PERMISSIONS)
        }
    }

    /**
     * resultCode and data are ignored, so the next request follows whether the notice screen was
     * accepted or dismissed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACCEPT_BG_PERMISSIONS){
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), ACCESS_BACKGROUND_REQUEST)
        }
        if(requestCode == ACCEPT_PERMISSIONS) {
            // The permission set chosen here matches the set that hasPermissions checks for the
            // same Android version.
            requestMultiplePermissions.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ANDROID_12_BLE_PERMISSIONS else BLE_PERMISSIONS
            )
        }
    }

    /**
     * Both permissions of the version's set are required: SCAN and CONNECT on Android 12 and
     * above, FINE and COARSE location below that.
     */
    private fun hasPermissions(): Boolean {
        val hasPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                applicationContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                        applicationContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            } else {
                applicationContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        applicationContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }

        if (!hasPermissions) {
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The broadcast uses the action "RestartServiceBLE" and is sent through Utils each time
        // the activity is destroyed.
        Utils.sendImplicitBroadcast(applicationContext, Intent("RestartServiceBLE"))
    }

}
