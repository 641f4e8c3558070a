/*
 * Holds version, product and cache-control values for Gson to fill.
 */
package com.lorlemex.android.model

import com.google.gson.annotations.SerializedName

data class Headers(
    val version: String,
    val product: String,
    @SerializedName("Cache-Control")
    val cacheControl: String
)
