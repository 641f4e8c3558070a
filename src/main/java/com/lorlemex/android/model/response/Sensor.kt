/*
 * Immutable value holding a device id plus several integer, boolean and string fields.
 */
package com.lorlemex.android.model.response

data class Sensor(
    val a: Int,
    val deviceId: String,
    val lj: Boolean,
    val pt: Int,
    val s: Boolean,
    val sn: String,
    val w: Int
)
