/*
 * Holds Settings for CO, MX and AR and picks one by exact country code, falling back to CO for any
 * other code, lowercase included.
 */
package com.lorlemex.android.model

data class RemoteConfigSettings(
    val CO: Settings,
    val MX: Settings,
    val AR: Settings
) {
    fun getRemoteFromCountry(country: String): Settings {
        return when (country) {
            "MX" -> MX
            "CO" -> CO
            "AR" -> AR
            else -> CO
        }
    }
}
