/*
 * Checks that the activity holds the own-call, call and phone-state permissions. If one is denied,
 * it asks for all three at once under request code 10. The answer to that request arrives later in
 * the activity, so the returned value only reflects the state before asking.
 */
package com.lorlemex.android.telephony.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

private const val CALL_REQUEST = 10
private val callPermissions = arrayOf(
    Manifest.permission.MANAGE_OWN_CALLS,
    Manifest.permission.CALL_PHONE,
    Manifest.permission.READ_PHONE_STATE
)

fun checkAllPermissions(context: Activity?): Boolean {
    var granted = true
    // A null activity skips every check, so the function then returns true.
    context?.let { activity ->
        for (permission in callPermissions) {
            granted = ActivityCompat.checkSelfPermission(activity, permission) ==
                    PackageManager.PERMISSION_GRANTED
            // The loop stops at the first denial, which leaves granted false for the request
            // below.
            if (!granted) break //At least one permission is denied
        }
        if (!granted) {
            ActivityCompat.requestPermissions(
                activity,
                callPermissions,
                CALL_REQUEST
            )
        }
    }
    return granted
}
