/*
 * Reads and writes the parametros table as one configuration row, through blocking, suspend and
 * LiveData variants. A three-column projection serves lighter observers.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConfigMinimal

@Dao
interface ConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: Config?)

    @Query("SELECT * FROM parametros")
    fun getConfiguration(): Config

    @Update
    fun upDate(config: Config?)

    @Update
    suspend fun upDatesuspend(config: Config?)

    @Query("SELECT * FROM parametros")
    fun getConfig(): LiveData<Config>

    /**
     * Selects only insulinico, alarmas and sincronizar, so ConfigMinimal observers see just those
     * three values. The LiveData re-emits whenever parametros changes.
     */
    @Query("SELECT insulinico, alarmas, sincronizar FROM parametros")
    fun getConfigMinimal(): LiveData<ConfigMinimal>


    @Query("SELECT * FROM parametros")
    suspend fun getconfiguration(): Config

    @Query("Delete from parametros")
    fun nukeTable()
}
