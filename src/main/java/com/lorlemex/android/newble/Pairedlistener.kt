/*
 * Listener with two callbacks: one receives a paired BluetoothDevice, the other signals a timeout.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice

interface Pairedlistener {
    fun onDevicedPaired(device : BluetoothDevice)
    fun onTimeOut()
}
