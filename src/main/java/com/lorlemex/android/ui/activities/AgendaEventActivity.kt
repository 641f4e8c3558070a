/*
 * Shows the user's agenda events in a Compose screen and lets them import those events into the
 * device calendar. The activity collects AgendaEventsViewModel.uiState and redraws from it: a
 * spinner while loading, the event list or an empty message when finished, and dialogs driven by
 * flags in that state. Most user actions only call the view model, which changes the state, which
 * in turn shows or hides the dialogs. Importing runs in a fixed order: the import prompt, then the
 * calendar permission request, then sendEventsToGoogleCalendar once every requested permission has
 * been granted.
 */
package com.lorlemex.android.ui.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorlemex.android.R
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.Resource
import com.lorlemex.android.ui.activities.ui.theme.AppColors
import com.lorlemex.android.ui.activities.ui.theme.AppTheme
import com.lorlemex.android.ui.compose.AlertMessageTwoButtons
import com.lorlemex.android.ui.compose.ProgressScreen
import com.lorlemex.android.ui.compose.agenda.AgendaScreen
import com.lorlemex.android.ui.compose.components.BlueButton
import com.lorlemex.android.ui.viewmodel.AgendaEventsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point for the agenda screen; the view model and the permission launcher are both set
 * up in onCreate before any user input can reach them.
 */
@AndroidEntryPoint
class AgendaEventActivity : Hilt_AgendaEventActivity() {

    /**
     * Assigned in onCreate before composition, because the permission callback reads it and a
     * result can be delivered before the first composition.
     */
    private lateinit var viewModel: AgendaEventsViewModel
    /**
     * Registered in onCreate and used only by requestCalendarPermissions; its callback starts the
     * calendar export.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Builds the UI first and registers the permission launcher afterwards, still inside onCreate,
     * so the launcher is ready before any click in the composed UI can call launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AgendaEventsViewModel::class.java]
        setContent {
            AppTheme() {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // The compose viewModel() helper looks in the activity's ViewModelStore, so it
                    // returns the same instance that onCreate stored and that the permission
                    // callback uses.
                    viewModel = viewModel<AgendaEventsViewModel>()
                    // Until the flow first emits, this initial value reports loading, so the first
                    // frame shows ProgressScreen instead of an empty list.
                    val uiState by viewModel.uiState.collectAsState(
                        AgendaEventsViewModel.AgendaEventsScreenState(
                            agendaEventsFromApi = Resource.loading()
                        )
                    )

                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = {
                                    Text(text = stringResource(R.string.k_agenda))
                                },
                                navigationIcon = {
                                    IconButton(
                                        onClick = { onBackPressed() },
                                        content = {
                                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                                        }
                                    )
                                },
                                actions = {
                                    if (uiState.agendaEventsFromApi.data.isNullOrEmpty().not()) {
                                        // The calendar action appears only when there is at least
                                        // one event; tapping it just raises the import prompt
                                        // flag.
                                        IconButton(
                                            onClick = { viewModel.setShowImportMessage(true) },
                                            content = {
                                                Icon(Icons.Filled.DateRange, contentDescription = null)
                                            }
                                        )
                                    }
                                }
                            )
                        },

                        content = {
                            Surface(
                                color = MaterialTheme.colors.background
                            ) {
                                // The status alone picks the body; with ERROR nothing is drawn in
                                // the content area, though the dialogs below can still appear.
                                when (uiState.agendaEventsFromApi.status) {
                                    NetworkState.LOADING -> ProgressScreen()
                                    NetworkState.FINISH -> {
                                        // FINISH with null data and FINISH with an empty list both
                                        // lead to the no-events message.
                                        if (uiState.agendaEventsFromApi.data.isNullOrEmpty()
                                                .not()
                                        ) {
                                            // The non-null assertion holds because of the
                                            // emptiness check just above; each tapped event goes
                                            // to applyEventAction, which may set navigateDeepLink
                                            // or navigateToUrl.
                                            AgendaScreen(uiState.agendaEventsFromApi.data!!) { agendaEvent ->
                                                viewModel.applyEventAction(agendaEvent)
                                            }
                                        } else {
                                            Column(
                                                horizontalAlignment = Alignment.CenterHorizontally,
                                                verticalArrangement = Arrangement.Center,
                                                modifier = Modifier.fillMaxSize()
                                            ) {
                                                Text(
                                                    modifier = Modifier.padding(16.dp),
                                                    text = stringResource(R.string.k_agenda_no_events),
                                                    fontSize = 18.sp,
                                                    color = AppColors.text()
                                                )
                                            }
                                        }
                                    }
                                    NetworkState.ERROR -> {}

                                }

                                // LaunchedEffect is keyed on the link, so the intent starts once
                                // per distinct value rather than on every recomposition.
                                uiState.navigateDeepLink?.let { link ->
                                    LaunchedEffect(link) {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(link)
                                        startActivity(intent)
                                        // Clearing the navigation field after starting the
                                        // activity removes the link from the state, so the effect
                                        // leaves the composition and the same link does not open
                                        // again later.
                                        viewModel.clearNavigation()
                                    }
                                }

                                // Handled the same way as the deep link: an ACTION_VIEW intent for
                                // the URL string, then the navigation state is cleared.
                                uiState.navigateToUrl?.let { link ->
                                    LaunchedEffect(link) {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(link)
                                        startActivity(intent)
                                        viewModel.clearNavigation()
                                    }
                                }

                                // Both callbacks hide the prompt; only the second one goes on to
                                // ask for calendar permissions.
                                if (uiState.showImportMessage) {
                                    AlertMessageTwoButtons(
                                        {
                                            viewModel.setShowImportMessage(false)

                                        },
                                        {
                                            viewModel.setShowImportMessage(false)
                                            // The flag is cleared before the system permission
                                            // dialog opens, so the prompt is not still showing
                                            // when the permission result comes back.
                                            requestCalendarPermissions()
                                        },
                                        stringResource(id = R.string.k_import_events_calendar),
                                        stringResource(R.string.yes),
                                        stringResource(R.string.no)
                                    )
                                }

                                // Shown after the export finishes; tapping outside the dialog and
                                // pressing OK both reset the flag, so it appears once for each
                                // completed import.
                                if (uiState.importedEventsFinished) {
                                    AlertDialog(
                                        onDismissRequest = {
                                            viewModel.setImportedEventsFinished(false)
                                        },
                                        confirmButton = {
                                            BlueButton(
                                                onClick = {
                                                    viewModel.setImportedEventsFinished(false)
                                                },
                                                text = stringResource(R.string.ok)
                                            )
                                        },
                                        text = {
                                            Text(text = stringResource(R.string.k_events_imported))
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }

        // The result map pairs each requested permission with whether it was granted; the export
        // runs only if all entries are true, so granting read but denying write does nothing.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->
            val granted = permissionsResult.all {
                // Each entry's Boolean value is the grant result for that permission.
                it.value
            }

            if (granted) {
                // The activity is passed in so the view model has a Context for the calendar work.
                viewModel.sendEventsToGoogleCalendar(this)
            }
        }
    }

    /**
     * Calendar access is requested as a pair of permissions in a single system request, so the
     * callback above sees both results together.
     */
    private fun requestCalendarPermissions() {
        val permissionList = arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )

        // Only safe after onCreate has assigned the launcher; the import prompt that calls this
        // method can only appear after that point.
        requestPermissionLauncher.launch(permissionList)
    }
}
