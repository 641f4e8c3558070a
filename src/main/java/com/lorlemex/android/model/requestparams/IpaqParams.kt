/*
 * Carries seven string fields; each SerializedName fixes the JSON key Gson uses, so renaming a
 * property does not change its key.
 */
package com.lorlemex.android.model.requestparams

import com.google.gson.annotations.SerializedName

/**
 * httpOauth is written and read under the key HTTP_OAUTH, the only key that differs from its
 * property name.
 */
data class IpaqParams(
    @SerializedName("username")
    val username: String,
    @SerializedName("steps")
    val steps: String,
    @SerializedName("week")
    val week: String,
    @SerializedName("ipaq")
    val ipaq: String,
    @SerializedName("altura")
    val altura: String,
    @SerializedName("peso")
    val peso: String,
    @SerializedName("HTTP_OAUTH")
    val httpOauth: String
)
