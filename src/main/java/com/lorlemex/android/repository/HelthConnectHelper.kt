/*
 * Checks Health Connect availability and sends the user to the matching screen. isHealthAvailable
 * answers true or false. For the two unavailable cases it also opens the provider's store listing
 * or shows a toast. showSettingsDialog asks for confirmation before showHealthConnectSettings
 * launches the Health Connect settings screen.
 */
package com.lorlemex.android.repository

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.health.connect.client.HealthConnectClient
import com.lorlemex.android.R

object HelthConnectHelper {
    fun isHealthAvailable(activity: ComponentActivity): Boolean {
        val availabilityStatus = HealthConnectClient.getSdkStatus(activity)
        // Any status other than the three handled ones counts as available.
        return when (availabilityStatus) {
            HealthConnectClient.SDK_AVAILABLE -> true
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                // Opens the store page for the provider package and returns false for this call;
                // nothing here waits for the update.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.apps.healthdata")
                    )
                )
                false
            }
            HealthConnectClient.SDK_UNAVAILABLE -> {
                Toast.makeText(activity, activity.getString(R.string.k_healthconnect_sdk_not_available), Toast.LENGTH_SHORT).show()
                false
            }
            else -> true
        }
    }

    fun showSettingsDialog(activity: ComponentActivity) {
        // Cancel only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.warning))
            .setMessage(activity.getString(R.string.ktooltip_exercise_not_allowed))
            .setPositiveButton(activity.getString(R.string.accept)) { _, _ ->
                showHealthConnectSettings(activity)
            }
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .show()
    }

    /**
     * Below Android 14, targeting the provider package explicitly makes startActivity throw when it is absent, and
     * the catch turns that into a toast.
     */
    private fun showHealthConnectSettings(activity: ComponentActivity) {
        try {
            val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS).apply {
                // From Android 14 the intent stays implicit and the system resolves the settings
                // action itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    setPackage("com.google.android.apps.healthdata")
                }
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.k_health_not_installed), Toast.LENGTH_SHORT).show()
        }
    }
}
