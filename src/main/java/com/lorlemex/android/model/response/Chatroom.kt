/*
 * Holds one chat room record, with its ids, session and token kept as strings; being Serializable,
 * it can be passed around as a whole object.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

data class Chatroom(
    val archive_id: Any,
    val created: String,
    val equipo_id: String,
    val id: String,
    val patient: String,
    val session: String,
    val token: String
) : Serializable
