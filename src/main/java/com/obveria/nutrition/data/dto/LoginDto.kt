/*
 * Holds a login reply of token, clientId and clientAlias, and a credentials body serialized as
 * Username and Password.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName

data class LoginDto(val token: String, val clientId: Long, val clientAlias: String)

data class IARLoginCredentialsDto(
    @SerializedName("Username") val username: String,
    @SerializedName("Password") val password: String
)
