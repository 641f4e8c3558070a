/*
 * A second device callback that ignores the device passed to it.
 */
package com.lorlemex.android.ui.compose

import com.lorlemex.android.ble.Device

private object ListOfDevicesNoop2 : (Device) -> Unit {
    override fun invoke(device: Device) {
    }
}
