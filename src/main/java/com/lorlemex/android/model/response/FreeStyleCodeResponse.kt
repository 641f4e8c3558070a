/*
 * Pairs an Int code with a librelink string; neither is declared nullable.
 */
package com.lorlemex.android.model.response

data class FreeStyleCodeResponse(
    val code: Int,
    val librelink: String
)
