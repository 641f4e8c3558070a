/*
 * Loads agenda events for display, preferring a fresh server fetch and falling back to the local
 * database when the fetch returns nothing. getAgendaEvents calls getAgendaEventsFromApi and caches
 * any non-empty result through the event DAO. It then groups the events by day and flags the first
 * event of each day.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.AgendaEvent
import com.lorlemex.android.model.Events
import com.lorlemex.android.common.utils.Utils
import retrofit2.Response

class AgendaEventsRepository (
    private val mDatabase: LorleMexDatabase,
    private val sdApi: AppRestInterface
) {
    suspend fun getAgendaEvents(): List<AgendaEvent> {
        val agendaEvents_inGroups = arrayListOf<AgendaEvent>()

        val agendaEvents_API: List<AgendaEvent> = getAgendaEventsFromApi()

        // An empty API list cannot be told apart from an error response or a caught exception, so
        // all three fall back to the cached rows. A non-empty list is written with insertAll
        // before use.
        val agendaEvents = if(agendaEvents_API.isEmpty()) {
                mDatabase.agendaEventDao().getAgendaEvents().orEmpty()
            } else {
                mDatabase.agendaEventDao().insertAll(agendaEvents_API)
                agendaEvents_API
            }


        // Insertion order keeps days in the order they first appear and pulls same-day events
        // together: days A, B, A come out as A, A, B.
        val groups = LinkedHashMap<String, ArrayList<AgendaEvent>>()

        for(agenda_event in agendaEvents) {
            val key = agenda_event.dayMonthYear
            if ( ! groups.containsKey(key) ) {
                groups.set(key, arrayListOf<AgendaEvent>(agenda_event))
            } else {
                groups.get(key)!!.add(agenda_event)
            }
        }

        // The first event of each day shows the day header
        for( group in groups.values ) {
            // Each group is created holding one event, so index 0 always exists.
            group[0].showDay=true
            agendaEvents_inGroups.addAll( group )
        }

        return agendaEvents_inGroups
    }

    suspend fun getAgendaEventsFromApi(): List<AgendaEvent> {
        var agendaEvents: List<AgendaEvent> = listOf()

        try {
            val timestamp = "${System.currentTimeMillis()}"

            val user = mDatabase.userDao().getUser()
            // The same timestamp goes into the hash and into the request.
            val hashAuth = Utils.sha1("${user.username}calendarget${timestamp}${user.apikey}")

            val response: Response<Events> =
                sdApi.getAgendaEvents(user.username, hashAuth, timestamp)

            if( response.isSuccessful ) {
                agendaEvents = response.body()?.events ?: listOf<AgendaEvent>()
            }

        } catch(e: Exception) {
            // Any exception, whether from the DAO or the network, leaves agendaEvents as the empty
            // list.
            e.message
        }

        return agendaEvents
    }

    suspend fun saveAgendaEvents( agendaEvents: List<AgendaEvent> ) {
        mDatabase.agendaEventDao().insertAll(agendaEvents)
    }
}
