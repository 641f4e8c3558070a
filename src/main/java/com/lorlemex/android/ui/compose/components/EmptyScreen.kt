/*
 * Draws the given message in grey, with its lines centred, in a box that fills its parent.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorlemex.android.ui.activities.ui.theme.GeneralGrey

/**
 * Full-screen placeholder for a list with nothing to show: the caller's message, centred.
 */
@Composable
fun EmptyScreen(message: String) {
    // The 16 dp padding keeps long messages off the screen edges, and contentAlignment centres the
    // text both ways.
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = message, color = GeneralGrey, textAlign = TextAlign.Center)
    }
}
