package com.lorlemex.android.model.response

/**
 * Pairs a string code with an Info object; neither field may be null.
 */
data class ApiKeyResponse(val code:String, val info:Info)
