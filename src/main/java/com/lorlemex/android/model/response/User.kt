/*
 * Holds id, username and token strings; refresh_token and scope are typed Any, so readers must
 * check their type and cast them before use.
 */
package com.lorlemex.android.model.response

data class User(
    val access_token: String,
    val client: String,
    val created: String,
    val expires_in: String,
    val grant_types: String,
    val id: String,
    val refresh_token: Any,
    val scope: Any,
    val user_id: String,
    val username: String
)
