package com.lorlemex.android.ble

/**
 * Shared key string; every sender and reader must use this exact value.
 */
const val RECREATED_BLUETOOTH_CENTRAL = "recreate_bluetooth_central"
