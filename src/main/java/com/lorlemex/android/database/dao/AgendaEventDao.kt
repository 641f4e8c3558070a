/*
 * Reads and replaces the agenda event table: one-shot and Flow reads of all rows, a bulk upsert
 * and a full wipe.
 */
package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorlemex.android.database.model.AgendaEvent
import kotlinx.coroutines.flow.Flow

@Dao
interface AgendaEventDao {

    @Query("SELECT * FROM agendaEvent")
     suspend fun getAgendaEvents(): List<AgendaEvent>?

    @Query("SELECT * FROM agendaEvent")
    fun getAgendaEventsFlow() : Flow<List<AgendaEvent>?>

    /**
     * REPLACE removes any stored row with the same key before inserting, so re-sending a list
     * overwrites those events.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(alarmas: List<AgendaEvent>?)

    @Query("Delete from agendaEvent")
    fun nukeTable()
}
