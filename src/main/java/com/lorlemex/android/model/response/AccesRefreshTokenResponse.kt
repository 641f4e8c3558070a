/*
 * Immutable record of four non-null strings: two tokens plus a code and a msg.
 */
package com.lorlemex.android.model.response

data class AccesRefreshTokenResponse(val access_token:String, val code:String, val msg:String, val refresh_token:String)
