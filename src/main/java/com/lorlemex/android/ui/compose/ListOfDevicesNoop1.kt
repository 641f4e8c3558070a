/*
 * A device callback that does nothing with the device it receives.
 */
package com.lorlemex.android.ui.compose

import com.lorlemex.android.ble.Device

private object ListOfDevicesNoop1 : (Device) -> Unit {
    override fun invoke(device: Device) {
    }
}
