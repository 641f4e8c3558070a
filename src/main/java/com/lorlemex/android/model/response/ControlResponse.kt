/*
 * Holds a single control result: action, integer code, Data payload, guid, message and titration,
 * where titration_dose is the only nullable field.
 */
package com.lorlemex.android.model.response

data class ControlResponse(
        val action: String,
        val code: Int,
        val data: Data,
        val guid: String,
        val msg: String,
        val titration: Int,
        val titration_dose: Int?
)
