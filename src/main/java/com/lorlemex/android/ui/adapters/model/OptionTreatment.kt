/*
 * Holds one treatment option's checked state, editability, type and optional diabetes type.
 */
package com.lorlemex.android.ui.adapters.model

data class OptionTreatment(
    var checked: Boolean,
    val editable: Boolean,
    val type: OptionTreatmentType,
    var typeDiabetes: Int? =null
)
