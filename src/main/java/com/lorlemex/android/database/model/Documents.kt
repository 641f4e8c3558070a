/*
 * Holds one document record; every property is mutable and defaults to empty, zero or null.
 */
package com.lorlemex.android.database.model

data class Documents(
    var uuid: String = "",
    var title: String = "",
    var desc: String = "",
    var url: String = "",
    var ext: String = "",
    var owner: String = "",
    var milis: Long = 0,
    var size: Long = 0,
    var doctor: String? = null,
)
