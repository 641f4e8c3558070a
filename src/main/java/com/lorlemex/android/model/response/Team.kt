/*
 * Immutable team record whose fields are all strings except the integer centro_id.
 */
package com.lorlemex.android.model.response

data class Team(
    val centro_id: Int,
    val created: String,
    val equipo_id: String,
    val id: String,
    val nombre: String,
    val status: String
)
