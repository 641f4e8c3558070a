/*
 * Shows a Compose screen for MPC history and settings, driven by the MCPState flow of
 * MPCViewModel. The state is collected with lifecycle awareness, and each emission recomposes both
 * the top bar and the body. When isLoading is set, a progress screen shows. When showSetting is
 * set, the settings form shows. Otherwise the screen shows the history list, an empty message or
 * an error toast. User actions go back to the view model through showSettings, sendMPCData and
 * onClickShowAlertArguments, and the state it emits next decides what is drawn.
 */
package com.lorlemex.android.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.compose.AppBar
import com.lorlemex.android.ui.compose.MPCHistoryScren
import com.lorlemex.android.ui.compose.ProgressScreen
import com.lorlemex.android.ui.compose.components.EmptyScreen
import com.lorlemex.android.ui.viewmodel.MPCViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity for Hilt injection through its Hilt_MPCActivity base class.
 */
@AndroidEntryPoint
class MPCActivity : Hilt_MPCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SDAndroidTheme {
                // viewModel() returns the instance scoped to this activity, so the same state
                // survives recomposition and configuration changes.
                val model: MPCViewModel = viewModel()
                // Starts in the loading state until the view model emits
                val mcpState by model.mcpState.collectAsStateWithLifecycle(MPCViewModel.MCPState(true))
                // The top bar follows showSetting. In settings mode it has only a back arrow.
                // Otherwise it shows the history title with a settings action that calls
                // showSettings(true). In both modes the back arrow calls onBackPressed.
                Scaffold(topBar = {
                    if (mcpState.showSetting) {
                        AppBar(
                            title = "Configuración MPC",
                            icon = Icons.Default.ArrowBack,
                            iconClickAction = { onBackPressed() })
                    } else {
                        AppBar(
                            imageActionRight = Icons.Filled.Settings,
                            title = "Histórico MPC",
                            actionRight = { model.showSettings(true) },
                            icon = Icons.Default.ArrowBack,
                            iconClickAction = { onBackPressed() },
                        )
                    }
                }, content = {
                    Surface(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxSize(),
                        color = MaterialTheme.colors.background
                    ) {
                        val context = LocalContext.current
                        // Branches are checked in order, so isLoading hides everything else and
                        // showSetting wins over the history view.
                        when {
                            mcpState.isLoading -> ProgressScreen()
                            mcpState.showSetting -> {
                                MPCSCreen(
                                    mcpState,
                                    sendMPCData = { s -> model.sendMPCData(s) },
                                    onClickErrorArguments = { model.onClickShowAlertArguments() })
                                // Under the settings form, a sent result shows the confirmation
                                // dialog and an error shows the toast; mcpDataSent is checked
                                // first, so it wins when both are set.
                                when {
                                    mcpState.mcpDataSent -> {
                                        AlertSendedOkDialog()
                                    }
                                    mcpState.error -> {
                                        ErrorToast(context)
                                    }
                                }
                            }
                            else -> {
                                // In history mode an error leaves the body empty and only the
                                // toast appears.
                                if (mcpState.error) {
                                    ErrorToast(context)
                                } else {
                                    // The empty message shows only for a non-null list of size 0;
                                    // a null historyX does not match this check.
                                    if (mcpState.historyX?.size == 0) {
                                        EmptyScreen(message = "No hay recomendaciones de MPC")
                                    } else {
                                        MPCHistoryScren(mcpState.historyX!!)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}

// Runs once each time the error branch enters the composition, not on every recomposition.
@Composable
private fun ErrorToast(context: Context) {
    // stringResource is a composable call, so the text is read here rather than inside the
    // LaunchedEffect coroutine.
    val errorText = stringResource(R.string.error_error)
    LaunchedEffect(Unit) {
        Toast.makeText(
            context,
            errorText,
            Toast.LENGTH_LONG
        ).show()
    }
}
