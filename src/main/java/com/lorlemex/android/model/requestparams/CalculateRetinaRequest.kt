/*
 * Request body for a retina calculation; username and HTTP_OAUTH default to empty strings and stay
 * mutable, while the clinical values are fixed at construction.
 */
package com.lorlemex.android.model.requestparams

data class CalculateRetinaRequest(
    var username: String="",
    val type:String,
    val debut:Int,
    val gender:String,
    val has_retino:Int,
    val diastolic:Int,
    val systolic:Int,
    val a1c:Float,
    val lang: String,
    var HTTP_OAUTH : String = ""
)
