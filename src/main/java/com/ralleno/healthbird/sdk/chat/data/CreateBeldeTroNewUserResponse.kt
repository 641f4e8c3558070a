/*
 * The uid and name read by Gson from a chat create-user answer.
 */
package com.ralleno.healthbird.sdk.chat.data

import com.google.gson.annotations.SerializedName

data class CreateBeldeTroNewUserResponse(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("name")
    val name: String
)
