/*
 * Holds one chat message with string flags, optional doctor details and a numeric time; every
 * field has a default and stays mutable.
 */
package com.lorlemex.android.database.model

data class Chat(var msgid:String="",
                var username:String="",
                var doctor:String="",
                var message:String="",
                var synced:String="",
                var source:String="",
                var doctorseen:String="",
                var patientseen:String="",
                var time:Long=0,
                var doctorImageUrl: String? = null,
                var doctorName: String? = null,
                var status:String? = null)
{
    /**
     * Builds a Chat with no arguments by passing an empty msgid, leaving every other field at its
     * declared default.
     */
    constructor() : this("") {
    }
}
