/*
 * Immutable pairing of one Device with one Sensor; neither field accepts null.
 */
package com.lorlemex.android.model.response

data class ActiveSensor(val device: Device,val sensor: Sensor)
