/*
 * Shows a full-screen loading state. A Box fills the available space with the theme's
 * primary-surface colour and centres a single circular spinner tinted generalBlue.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorlemex.android.ui.activities.ui.theme.generalBlue

@Composable
fun ProgressScreen() {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primarySurface),
        contentAlignment = Alignment.Center
    ) {
        // With no progress value given, the indicator is indeterminate and keeps spinning while it
        // stays on screen.
        CircularProgressIndicator(color = generalBlue)
    }
}
