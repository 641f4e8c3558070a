/*
 * Holds a non-null guid plus four image strings, each possibly null.
 */
package com.lorlemex.android.model.response

data class Img(
    val guid: String,
    val img1: String?,
    val img2: String?,
    val img3: String?,
    val img4: String?
)
