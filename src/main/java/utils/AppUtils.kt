package utils

import android.content.Context
import com.lorlemex.android.common.utils.Utils

/**
 * Preference reads of the pharmacy screens, from the app's preference file.
 */
object AppUtils {

    fun getPreference(context: Context, key: String, byDefault: String): String =
        Utils.getPreference(context, key, byDefault)
}
