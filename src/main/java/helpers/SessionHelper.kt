package helpers

import android.content.Context
import com.lorlemex.android.common.utils.Utils

/**
 * The session token sent with the pharmacy card requests.
 */
object SessionHelper {

    fun getToken(context: Context): String = Utils.getPreference(context, "token", "")
}
