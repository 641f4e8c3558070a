/*
 * Loads agenda events from the repository into a single state flow for the screen. It routes an
 * event's action to a deep-link or URL field, and copies events into a device calendar through the
 * CalendarContract provider. Every change replaces the AgendaEventsScreenState held in
 * _viewModelState, and the UI reads it through uiState. sendEventsToGoogleCalendar picks a
 * calendar via getCalendars and inserts each pending event with insertCalendarEvent. It then marks
 * those events imported, saves the list through the repository, raises importedEventsFinished and
 * finally calls makeCalendarVisible.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.database.model.AgendaEvent
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.AgendaEventsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * By default the repository is built from the application's database and its mRepository.sdApi, so
 * the view model can be created without arguments.
 */
class AgendaEventsViewModel(val agendaEventsRepository: AgendaEventsRepository = (BaseApplication.appContext as BaseApplication).let { AgendaEventsRepository(it.database, it.mRepository.sdApi) }) : ViewModel() {
    // Starts in the loading state so the screen has something to show before the first fetch
    // finishes.
    private val _viewModelState = MutableStateFlow(
            AgendaEventsScreenState(agendaEventsFromApi = Resource.loading())
    )
    // Read-only view of the state; only this class writes to _viewModelState.
    val uiState: StateFlow<AgendaEventsScreenState>
        get() = _viewModelState

    // Loading begins as soon as the view model is created, and a later call of loadAgendaEvents
    // fetches again.
    init {
        loadAgendaEvents()
    }

    fun loadAgendaEvents() {
        viewModelScope.launch {
            val agendaEvents = agendaEventsRepository.getAgendaEvents()
            // Assigns a fresh state instead of copying, so a finished reload also resets the
            // navigation fields and both flags to their defaults.
            _viewModelState.value = AgendaEventsScreenState(
                    agendaEventsFromApi = Resource.success(agendaEvents)
            )
        }
    }

    // Returns (display name, id) pairs of the device calendars, both read as strings, or an empty
    // list when the provider returns no rows.
    fun getCalendars(context: Context): MutableList<Pair<String, String>> {
        val projection: Array<String> = arrayOf(
                CalendarContract.Calendars._ID, // 0
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME // 1
        )
        val calendarUri: Uri = Uri.parse("content://com.android.calendar/calendars")

        val cursor: Cursor = context.contentResolver.query(calendarUri,
                projection, null, null, null)!!
        val calendars: MutableList<Pair<String, String>> = mutableListOf()

        try {
        if (cursor.moveToFirst()) {
            var calName: String
            var calID: String
            // Column indexes are looked up once, by position in the projection: index 1 is the
            // display name, index 0 the id.
            val nameCol: Int = cursor.getColumnIndex(projection[1])
            val idCol: Int = cursor.getColumnIndex(projection[0])

            do {
                calName = cursor.getString(nameCol.toInt())
                calID = cursor.getString(idCol.toInt())

                calendars.add(Pair<String, String>(calName, calID))
            } while (cursor.moveToNext())
        } else {
            // The return inside try still runs the finally block, so the cursor is closed on this
            // path too.
            return mutableListOf()
        }
        } finally {
            cursor.close()
        }
        return calendars;
    }

    // Only the footers "in_app" and "out_app" change state; any other value leaves it as it is.
    // The field that is set keeps its value until clearNavigation resets it.
    fun applyEventAction(agendaEvent: AgendaEvent) {
        val footerType = agendaEvent.footer

        if (footerType == "in_app") {
            // open in app
            _viewModelState.update {
                it.copy(
                        navigateDeepLink = agendaEvent.action
                )
            }
        } else if (footerType == "out_app") {
            // open link on browser
            _viewModelState.update {
                it.copy(
                        navigateToUrl = agendaEvent.action
                )
            }

        }
    }

    // Returns the id of the new event row, read from the last segment of the URI that insert
    // returns, or 0 when insert returns null.
    fun insertCalendarEvent(curActivity: Activity, event: AgendaEvent, calendarId: Int): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.ALL_DAY, event.all_day)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.description)
            // The location is written only when the event has a centro.
            if (event.centro != null) put(CalendarContract.Events.EVENT_LOCATION, event.centro?.name);


            // Every event lasts one hour: a start of 1,000,000 ms gives an end of 4,600,000 ms.
            val dtEnd = event.start + (60 * 60 * 1000) // Event duration in milliseconds
            put(CalendarContract.Events.DTSTART, event.start)
            put(CalendarContract.Events.DTEND, dtEnd)

            // The event is stored in the device's current default time zone.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        }


        val uri = curActivity.applicationContext.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        // For example, a returned URI ending in /events/42 gives 42.
        return uri?.lastPathSegment?.toLong() ?: 0
    }

    fun sendEventsToGoogleCalendar(activity: Activity) {

        val calendars: MutableList<Pair<String, String>> = getCalendars(activity);

        // Matches the text "gmail" in the display name, case-sensitively, and takes the first
        // match. With no match the method returns before any state change or insert.
        val gmailCalendar = calendars.filter { pair -> pair.first.contains("gmail") }
        val calendarId = gmailCalendar.firstOrNull()?.second ?: return


        // Snapshot of the loaded list; it may be null while the state is still loading.
        val agendaEvents = _viewModelState.value.agendaEventsFromApi.data

        _viewModelState.update {
            it.copy(
                    showImportMessage = false
            )
        }

        if (agendaEvents?.isNotEmpty() == true) {
            // Only events of type "center" that are not yet imported are inserted. Setting
            // imported keeps a later call from inserting them twice. The id returned by the insert
            // is not kept.
            agendaEvents!!.filter { agendaEvent -> !agendaEvent.imported && agendaEvent.type == "center" }
                    .forEach { agendaEvent ->
                        insertCalendarEvent(activity, agendaEvent, calendarId.toInt())

                        agendaEvent.imported = true
                    }
        }


        // Saves the whole list with its updated imported flags. The save runs in viewModelScope,
        // so the steps below do not wait for it.
        if (agendaEvents != null) {
            viewModelScope.launch {
                agendaEventsRepository.saveAgendaEvents(agendaEvents!!)
            }
        }


        // Set even when no event was inserted, as long as a matching calendar was found.
        _viewModelState.update {
            it.copy(
                    importedEventsFinished = true
            )
        }

        makeCalendarVisible(activity, calendarId.toInt())
    }

    fun setImportedEventsFinished(finished: Boolean) {
        _viewModelState.update {
            it.copy(
                    importedEventsFinished = finished
            )
        }
    }

    fun setShowImportMessage(value: Boolean) {
        _viewModelState.update {
            it.copy(
                    showImportMessage = value
            )
        }
    }

    fun clearNavigation() {
        _viewModelState.update {
            it.copy(
                    navigateDeepLink = null,
                    navigateToUrl = null
            )
        }
    }

    // Writes SYNC_EVENTS and VISIBLE as 1 on the calendar row addressed by calendarId.
    fun makeCalendarVisible(context: Context, calendarId: Int) {

        val contentResolver = context.contentResolver

        val values = ContentValues().apply {
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.VISIBLE, 1)
        }
        val uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId.toLong())
        val result = contentResolver.update(uri, values, null, null)
    }

    // One immutable snapshot of the screen; every change builds a new copy inside update.
    data class AgendaEventsScreenState(

            val agendaEventsFromApi: Resource<List<AgendaEvent>>,
            val navigateDeepLink: String? = null,
            val navigateToUrl: String? = null,
            val showImportMessage: Boolean = false,
            val importedEventsFinished: Boolean = false
    )
}
