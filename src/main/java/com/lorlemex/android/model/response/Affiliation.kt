/*
 * Describes one person tied to a card; every field defaults to an empty string, so it can be built
 * with no arguments.
 */
package com.lorlemex.android.model.response

data class Affiliation(
        val birthdate: String = "",
        val cardnumber: String = "",
        val email: String = "",
        val gender: String = "",
        val lastname: String = "",
        val name: String = ""
)
