/*
 * Immutable record of a doctor's name, username and image string, compared by value.
 */
package com.lorlemex.android.database.model

data class Doctor(val name:String,val username:String,val img:String)
