/*
 * Groups app version, device, location and locale as four required strings.
 */
package com.lorlemex.android.model.requestparams

data class SuportMetadata(
    val AppVersion : String,
    val Device : String,
    val Location : String,
    val Locale : String,
)
