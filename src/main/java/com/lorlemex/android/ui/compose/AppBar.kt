/*
 * Draws a top app bar with a blue title, a clickable navigation icon on the left and an optional
 * action button on the right. The caller supplies the title, the navigation icon and its click
 * handler. The right-hand button appears only when actionRight is supplied.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorlemex.android.ui.activities.ui.theme.generalBlue

/**
 * imageActionRight is read only when actionRight is non-null, so passing an image without an
 * action shows nothing.
 */
@Composable
fun AppBar(
    imageActionRight: ImageVector? = null,
    actionRight: (() -> Unit)? = null,
    title: String,
    icon: ImageVector,
    iconClickAction: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = generalBlue,
                fontSize = 17.sp
            )
        },
        navigationIcon = {
            Icon(imageVector = icon,
                contentDescription = "Navigation Icon",
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable {
                        // The click goes straight to the caller's handler, and the bar keeps no
                        // navigation state of its own.
                        iconClickAction()
                    },
                tint = generalBlue
            )
        },
        actions = {
            actionRight?.let {
                // This button is composed only inside the let, so a null actionRight leaves the
                // actions slot empty.
                IconButton(onClick = {
                    actionRight()
                }) {
                    // When no image is given, the Close icon is used, so setting actionRight with
                    // imageActionRight left null shows an X.
                    Icon(
                        imageVector = imageActionRight ?: Icons.Filled.Close,
                        contentDescription = null,
                        tint = generalBlue
                    )
                }
            }
        }
    )
}
