/*
 * Immutable value holder pairing a code and message string with one Img.
 */
package com.lorlemex.android.model.response

data class ImagesResponse(
    val code: String,
    val img: Img,
    val msg: String
)
