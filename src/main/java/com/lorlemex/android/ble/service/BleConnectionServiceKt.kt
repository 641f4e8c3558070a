/*
 * Top-level string constants for the BLE service package. Code that writes a value under one of
 * these strings and code that matches on it must both use the same constant, because changing a
 * value breaks that match.
 */
package com.lorlemex.android.ble.service

const val FIND_DEVICE = "find_device"
const val UNBOUND_DEVICE = "unbound_device"
const val ADDRESS_DEVICE = "address_device"
const val NAME_DEVICE_EXTRA = "sd.namedevice.extra"
const val TYPE_DEVICE_EXTRA = "sd.typedevice.extra"
const val MEASUREMENT_EXTRA_PERIPHERAL = "sd.blessed.measurement.peripheral"
const val MEASUREMENTS_EXTRA = "sd.measurements.list"
const val SAVE_MEASUREMENTS = "sd.measurements.save"
const val SMART_PEN_PERIPHERAL_BONDED = "sd.smartpen.peripheral.bondend"
/**
 * Log tag for this package. The worker package logs under its own private tag instead.
 */
const val TAG = "SuperBLE"
const val INDEX_INSULINE = "index_insuline"
const val SELECT_INSULCHECK_INSULINE = "sd.insuline.select"
