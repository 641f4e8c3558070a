package com.lorlemex.android.model.response

/**
 * Three non-null strings, code, msg and document_url, with generated copy and equality.
 */
data class CalculateRetinaRiskResponse(val code:String, val msg:String,val document_url:String)
