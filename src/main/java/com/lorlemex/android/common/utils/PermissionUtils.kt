/*
 * Checks runtime permissions and asks for missing ones with request code 1.
 */
package com.lorlemex.android.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {
    fun requestPermissions(
        context: Context,
        activity: Activity,
        permissions: Array<String>
    ) {
        // If even one permission is missing, the whole array is requested again, including ones
        // already granted.
        if (!hasPermissions(context, *permissions)) {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                1
            )
        }
    }

    /**
     * A null context or an empty list returns true without checking anything; a null entry throws
     * at the !! below.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
