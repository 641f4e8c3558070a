/*
 * Holds a comment's tags, subject and body; public defaults to false when omitted.
 */
package com.lorlemex.android.model.requestparams

data class SuportComment(
val tags : String,
val subject : String,
val body : String,
val public : Boolean = false,
)
