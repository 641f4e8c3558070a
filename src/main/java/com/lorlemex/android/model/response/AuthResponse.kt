package com.lorlemex.android.model.response

/**
 * Three non-null strings, error, msg and auth_code, with value-based equality from the data class.
 */
data class AuthResponse(val error:String,val msg:String, val auth_code:String)
