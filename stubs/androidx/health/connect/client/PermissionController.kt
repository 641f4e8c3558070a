// Stand-in for androidx.health.connect.client.PermissionController (connect-client, not served).
// The permission request grants nothing: the contract answers at once with an empty set.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    suspend fun revokeAllPermissions()

    companion object {
        @JvmStatic
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>): Intent =
                    Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                        .putExtra("android.intent.extra.PERMISSIONS", input.toTypedArray())

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> = emptySet()

                override fun getSynchronousResult(context: Context, input: Set<String>): SynchronousResult<Set<String>> =
                    SynchronousResult(emptySet())
            }
    }
}
