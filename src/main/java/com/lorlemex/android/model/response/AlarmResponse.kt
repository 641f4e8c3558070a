/*
 * Immutable record of three non-null strings: code, guid and msg.
 */
package com.lorlemex.android.model.response

data class AlarmResponse(val code:String, val guid:String,val msg:String)
