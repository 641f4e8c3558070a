/*
 * Groups two boolean flags with a cita string in one immutable value.
 */
package com.lorlemex.android.model

data class Carrousel(
        val program: Boolean,
        val quiz: Boolean,
        val cita: String
)
