/*
 * Combines a Headers value with a ConfigApi value into one settings object.
 */
package com.lorlemex.android.model

data class FreestyleSettings(
    val headers: Headers,
    val config_api: ConfigApi
)
