/*
 * Holds an immutable equipo_id and name pair with no default values.
 */
package com.lorlemex.android.database.model

data class Equipo(
    val equipo_id: String,
    val name: String

)
