/*
 * Looks up team rows by key and lists all teams through LiveData, blocking and suspend variants.
 * Also upserts in bulk and wipes the table.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorlemex.android.database.model.Equipos

@Dao
interface EquiposDao {

    /**
     * getEquipo and getTeamLiveData run the same query, and both re-emit when equipos changes.
     */
    @Query("SELECT * FROM equipos WHERE key =:team")
    fun getEquipo(team: String?): LiveData<Equipos>

    @Query("SELECT * FROM equipos WHERE key =:team")
    fun getTeam(team: String?): Equipos

    @Query("SELECT * FROM equipos WHERE key =:team")
    fun getTeamLiveData(team: String?): LiveData<Equipos>
    @Query("SELECT * FROM equipos")
    fun getEquipos(): LiveData<List<Equipos>>

    @Query("SELECT * FROM equipos")
    suspend fun getEquiposSuspend(): List<Equipos>

    /**
     * Rows with an existing key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(equipo: List<Equipos?>?)

    @Query("DELETE FROM equipos")
    fun nukeTable()
}
