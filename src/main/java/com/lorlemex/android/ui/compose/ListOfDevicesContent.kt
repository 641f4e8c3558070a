/*
 * Fills a lazy list with one row per device. Each row is a DeviceCell whose link, find-me and cell
 * taps are forwarded to the matching constructor callbacks, and the row is followed by a divider.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider

import com.lorlemex.android.ble.Device
import com.lorlemex.android.ui.activities.ui.theme.dividerGray

private class ListOfDevicesContent(
    private val devices: List<Device>,
    private val onLikDevice: (Device) -> Unit,
    private val onClickFindMe: (Device) -> Unit,
    private val onClickInfoCell: (Device) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(devices) { device ->

            DeviceCell(
                onLinkDevice = { onLikDevice(it) },
                onClickFindMe = { onClickFindMe(it) },
                device = device,
                onClickCell = { onClickInfoCell(it) }
            )

            // The divider follows every row, the last one included, so the list ends with a line.
            Divider(color = dividerGray)
        }
    }
}
