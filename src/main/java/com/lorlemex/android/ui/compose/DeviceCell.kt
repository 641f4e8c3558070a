/*
 * Draws one clickable row for a BLE device, with its icon, its name, a "linked" label, a link
 * toggle and optional help and find-me buttons. The cell keeps no state of its own: each
 * recomposition reads everything from the Device it is given. isConnected sets the background
 * colour, the label, which toggle icon is shown and whether find-me is offered. Taps go to the
 * caller's callbacks, except the help button, which calls goToTutorial to open a web page or a
 * help center article.
 */
package com.lorlemex.android.ui.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.ui.activities.WebViewActivity
import com.lorlemex.android.ui.activities.ui.theme.linkedGreen
import zendesk.support.guide.ViewArticleActivity

/**
 * The default device lets the cell render with only onLinkDevice supplied, as previewCell does.
 * Real callers pass their own device and whichever callbacks they need, because unset callbacks do
 * nothing.
 */
@Composable
fun DeviceCell(
    onLinkDevice: (Device) -> Unit,
    onClickFindMe: (Device) -> Unit = {},
    device: Device = Device(deviceName = "Accu-Chek Aviva",
        type = DeviceType.Glucometer,
        identification = "Accu",
        isBLE = true,
        initialChecked = true,
        idSharedPreferences = "Accu",
        findMe = true,
        articleId =120,
        urlHelp = ""
    ),
    onClickCell: (Device) -> Unit = {}
){
    // LocalContext can only be read in composable scope, and the click lambdas below are not
    // composable, so the context is captured here for goToTutorial.
    val context = LocalContext.current
    Surface(modifier = Modifier.fillMaxWidth()){
        // A connected device gets the linkedGreen background. Any other device gets the theme's
        // primarySurface colour.
        val color = if (device.isConnected) linkedGreen else MaterialTheme.colors.primarySurface
        Row(
            modifier = Modifier
                .clickable {
                    // Only connected devices with find-me support react to a tap on the cell
                    if (device.findMe && device.isConnected) onClickCell(device)
                }
                .background(color = color)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = device.getDeviceResource()),
                contentDescription = "",
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp))
            // weight(1f) gives the name column all the width left over. This keeps the trailing
            // icons at the right edge whatever the name's length.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = device.deviceName,
                    color = MaterialTheme.colors.secondaryVariant
                )
                if (device.isConnected) {
                    Text(
                        text = stringResource(id = R.string.klinked),
                        color = MaterialTheme.colors.secondary,
                        fontSize = 10.sp,
                    )
                }
            }
            // The same callback runs whether the icon shows unlink (connected) or link (not
            // connected). The caller must check device.isConnected to choose between connecting
            // and disconnecting.
            Image(painter = painterResource(id = if (device.isConnected) R.drawable.ble_unlink else R.drawable.ble_link),
                contentDescription = "",
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .clickable { onLinkDevice(device) })
            // Shown when there is an article id or a non-empty help URL. goToTutorial prefers the
            // URL only when it is non-empty, otherwise it falls back to the article.
            if (device.articleId != 0L || !device.urlHelp.isNullOrEmpty())
                Image(
                    painter = painterResource(id = R.drawable.ayuda),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(32.dp)
                        .height(32.dp)
                        .clickable {
                            goToTutorial(device, context)
                        })
            // This uses the same condition as the row's own tap, but it calls onClickFindMe rather
            // than onClickCell. A connected device with find-me support therefore offers two
            // separate actions.
            if (device.isConnected && device.findMe)Image(
                    painter = painterResource(id = R.drawable.ic_ble_search_device),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(32.dp)
                        .height(32.dp)
                        .clickable {
                            onClickFindMe(device)
                        })
        }
    }
}

/**
 * Renders the cell with the default Accu-Chek device and a no-op link callback. With articleId
 * 120, the help icon appears.
 */
@Composable
fun previewCell(){
    DeviceCell(onLinkDevice = {})
}

// Opens the device's help page, or its help center article when no URL is set
fun goToTutorial(device: Device, context: Context) {
    // The URL is checked first, so a device that has both a help URL and an article id opens the
    // web view. The article is never shown for such a device.
    if (!device.urlHelp.isNullOrEmpty()) {
        val intent = Intent(context, WebViewActivity::class.java)
        // The device name becomes the web view's toolbar title.
        intent.putExtra("toolbar_arg", device.deviceName)
        intent.putExtra("web_arg",  device.urlHelp)
        context.startActivity(intent)
    } else if (device.articleId != 0L) {

        // The help center article opens with its contact-us button hidden. When the URL is empty
        // and articleId is 0, neither branch runs and the tap does nothing. The cell never shows
        // the help icon in that case.
        ViewArticleActivity.builder(device.articleId)
            .withContactUsButtonVisible(false)
            .show(context)
    }
}
