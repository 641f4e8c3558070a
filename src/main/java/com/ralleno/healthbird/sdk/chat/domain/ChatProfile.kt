/*
 * Gson maps this chat session data from JSON; the JSON key uid fills uuid, alongside an auth token
 * and video and audio flags.
 */
package com.ralleno.healthbird.sdk.chat.domain

import com.google.gson.annotations.SerializedName

data class ChatProfile(
    @SerializedName("uid")
    val uuid: String,
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("video")
    val video: Boolean,
    @SerializedName("audio")
    val audio: Boolean
)
