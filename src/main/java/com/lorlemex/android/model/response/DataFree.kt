/*
 * Holds a minimum version and an API URL, which Gson reads from the JSON key lslApi.
 */
package com.lorlemex.android.model.response

import com.google.gson.annotations.SerializedName

data class DataFree(

    val MinVersion: String,

    @SerializedName("lslApi")
    val apiUrl: String

)
