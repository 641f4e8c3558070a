/*
 * Holds a centre's id, display name and image path for agenda events.
 */
package com.lorlemex.android.database.model

data class CentroAgenda (
    val centro_id: String,
    val name: String,
    val img: String
)
