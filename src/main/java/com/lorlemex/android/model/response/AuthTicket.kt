package com.lorlemex.android.model.response

/**
 * Holds a token string with duration as a Long and expires as an Int.
 */
data class  AuthTicket(val duration:Long,val expires:Int,val token:String)
