/*
 * Wraps an integer status and a DataFree payload; the SerializedName keys fix the JSON field names
 * for Gson, so renaming the properties keeps parsing intact.
 */
package com.lorlemex.android.model.response

import com.google.gson.annotations.SerializedName

data class ConfigFreestyleResponse(
    @SerializedName("status") val status : Int,
    @SerializedName("data") val data: DataFree
)
