/*
 * Only title lacks a default, so it must be given; deadline, status and title stay mutable.
 */
package com.lorlemex.android.model.response

data class Target(
    val created: Int = 0,
    var deadline: Int = 0,
    val id: Int = 0,
    val meta_id: String = "",
    var status: Int = 0,
    val target_id: String = "",
    var title: String,
    val updated: Any? = null
)
