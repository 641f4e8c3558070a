/*
 * Queries the cgm table of glucose values: lookups by guid, id, date and hour, rolling windows
 * that end now, the newest reading, pending rows and removal of old rows. Windows built from
 * datetime('now') are UTC text of the form YYYY-MM-DD HH:MM:SS. Other methods compare fecha_hora
 * or created with values the caller supplies, so each query depends on how those columns are
 * stored.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.Cgm

@Dao
interface CgmDao {
    @Query("Select * from cgm where guid = :guid")
     fun getCgmByGuid(guid: String?): Cgm?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cgm: Cgm?): Long

    /**
     * Rows whose fecha_hora lies in the last 12 hours, inclusive at both ends. At 14:00 UTC that
     * spans 02:00 to 14:00 UTC. The LiveData variant below uses 8 hours.
     */
    @Query("SELECT * FROM cgm where fecha_hora BETWEEN datetime('now', '-12 hour') AND datetime('now')")
    fun getLastTwo(): List<Cgm>

    @Query("SELECT * FROM cgm where fecha_hora BETWEEN datetime('now', '-8 hour') AND datetime('now')")
    fun getLastTwoLiveData(): LiveData<List<Cgm>>

    /**
     * Takes the newest row by the separate fecha and hora columns. getLastCgmSequence instead
     * takes the highest id, which can differ when readings are stored out of order.
     */
    @Query("SELECT * FROM cgm ORDER BY fecha DESC, hora DESC LIMIT 1")
    fun getLastCgm(): Cgm?
    @Query("SELECT * FROM cgm ORDER BY id DESC LIMIT 1")
    fun getLastCgmSequence(): Cgm?
    @Query("SELECT * FROM cgm ORDER BY fecha DESC, hora DESC LIMIT 1")
    fun getLastCgmLiveData(): LiveData<Cgm>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCgm(listCgm: List<Cgm>?)

    @Update
    fun update(cgm: Cgm?)

    @Query("SELECT * FROM cgm where id = :id")
    fun getCGM(id: Long): Cgm?
    @Query("SELECT * FROM cgm where fecha = :fecha ORDER BY fecha DESC, hora DESC LIMIT 1")
    fun getCgmByDate(fecha: String?): LiveData<List<Cgm>>

    /**
     * Orders by fecha_hora instead of fecha and hora, and returns null on an empty table.
     */
    @Query("SELECT * FROM cgm  ORDER BY fecha_hora DESC limit 1")
    suspend fun getlastCgm(): Cgm?

    @Query("SELECT * FROM cgm where fecha = :fecha ORDER BY fecha DESC, hora DESC")
    fun getCgmFromDate(fecha: String?): List<Cgm>

    @Query("SELECT * FROM cgm where fecha = (:fecha) AND hora = (:hora)")
    fun getCGM(fecha: String?, hora: String?): LiveData<List<Cgm>>

    @Query("SELECT * FROM cgm where pending = 1")
    fun getPending(): List<Cgm>

    /**
     * Averages glucosa, cast to integer, over cgm rows whose fecha has no row in controles. The
     * LEFT JOIN plus IS NULL keeps only those unmatched rows.
     */
    @Query("SELECT avg(CAST(cgm.glucosa as INT)) FROM cgm LEFT JOIN controles c ON cgm.fecha = c.fecha WHERE c.id IS NULL")
    fun getAvgCgmDate(fecha: String?): Float

    @Query("SELECT cgm.* FROM cgm LEFT JOIN controles c ON cgm.fecha = c.fecha WHERE c.id IS NULL ORDER BY cgm.fecha DESC LIMIT 1")
    fun getCgmDate(fecha: String?): List<Cgm>

    @Query("SELECT * from cgm where fecha_hora > :timestamp")
    fun getFromTime(timestamp: Long?): List<Cgm>

    @Query("SELECT cgm.* FROM cgm WHERE fecha = :date AND hora = :hour")
    suspend fun getCgmDateHour(date: String?, hour: String?): Cgm?

    @Query("SELECT * FROM cgm where fecha = :fecha")
    fun getCgmBFromDate(fecha: String?): LiveData<List<Cgm>>

    /**
     * fecha is compared as text, so the cutoff must use the same format as the stored values for
     * the comparison to follow calendar order.
     */
    @Query("DELETE FROM cgm WHERE fecha < :date9months ")
    suspend fun deleteBeforeDate(date9months: String?)

    @Query("SELECT * FROM cgm where date(fecha_hora)  >= date('now' )")
    fun getCGMChart(fecha: String?,hora: String?): LiveData<List<Cgm>>
    /**
     * Compares created with UTC text eight hours back; the two queries below widen the window to
     * nine hours.
     */
    @Query("SELECT * FROM cgm where created >  DATETIME('now', '-8 Hour')")
    fun getCGMChart (time:  Long): LiveData<List<Cgm>>

    @Query("SELECT * FROM cgm where created >  DATETIME('now', '-9 Hour')")
    fun getCGMChartTimeLiveData (time:  Long): LiveData<List<Cgm>>

    @Query("SELECT * FROM cgm where created >  DATETIME('now', '-9 Hour')")
    fun getCGMChartTime (time:  Long): List<Cgm>

    /**
     * Returns the newest row created within the last three hours, or null if there is none.
     */
    @Query("SELECT * FROM cgm where created >  DATETIME('now', '-3 Hour') ORDER BY created DESC LIMIT 1")
    suspend fun getCgmFromdate (time:  Long): Cgm?

    @Query("Delete from cgm")
    fun nukeTable()
}
