/*
 * Wraps the base context in the locale named by the saved "language" preference before the
 * application starts, and reports whether any activity is currently started.
 */
package com.lorlemex.android

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import java.util.Locale

class LorleMexApplication : BaseApplication() {
    override fun attachBaseContext(base: Context) {
        // The device's default language tag is the lookup default, and "en" is used only if the
        // lookup still returns null.
        val lang =
            Utils.getPreference(base, "language", Locale.getDefault().toLanguageTag()) ?: "en"
        super.attachBaseContext(UtilsNew.setAppLocale(base, lang))
    }

    /**
     * True while none of the app's activities is started.
     */
    val inBackground: Boolean
        get() = !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
