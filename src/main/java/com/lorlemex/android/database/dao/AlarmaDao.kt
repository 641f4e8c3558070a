/*
 * Stores and queries alarms: observable and one-shot reads of the whole table, and lookups of the
 * next alarm of a given type with ESTADO 0, ordered by its hora text. It also offers upsert,
 * delete and wipe operations.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import com.lorlemex.android.database.model.Alarma

@Dao
interface AlarmaDao {

    @Query("SELECT * FROM alarmas")
    fun getAlarmas(): LiveData<List<Alarma>>

    @Query("SELECT * FROM alarmas  ")
    suspend fun getAlarmasSuspend(): List<Alarma>

    /**
     * Returns the earliest alarm of the given type with ESTADO 0, whatever the time of day. The
     * companion query below narrows this to hora values after a cutoff, compared as text.
     */
    @Query("SELECT * from alarmas  WHERE ESTADO = 0 AND tipo = :type ORDER BY hora ASC LIMIT 1 ")
    suspend fun getFirstAlarmTomorrow(type: Int): Alarma?

    @Query("SELECT * from alarmas  WHERE ESTADO = 0 AND tipo = :type AND hora > :hora ORDER BY hora ASC LIMIT 1 ")
    suspend fun getLastAlarmToday(type: Int, hora: String?): Alarma?

    @Query("SELECT * FROM alarmas ORDER BY id")
    fun getTodasAlarmas(): List<Alarma>

    /**
     * Returns the SQLite row id of the written row; REPLACE overwrites an alarm that has the same
     * key.
     */
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(alarm: Alarma?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(alarmas : List<Alarma?>?)

    @Delete
    fun delete(alarm: Alarma?)

    @Query("Delete from alarmas")
    fun nukeTable()
}
