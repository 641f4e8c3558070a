/*
 * Reads the program row with the lowest id, as a Flow or once. Also upserts programs and clears
 * the table.
 */
package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorlemex.android.database.model.Program
import kotlinx.coroutines.flow.Flow

@Dao
interface ProgramDao {
    /**
     * ORDER BY id LIMIT 1 picks the lowest id; the Flow re-emits when program changes.
     */
    @Query("SELECT * FROM program ORDER BY id LIMIT 1")
    fun getProgram(): Flow<Program>

    @Query("SELECT * FROM program ORDER BY id LIMIT 1")
    suspend fun getProgramSuspend(): Program?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgram(program: Program)

    @Query("DELETE FROM program")
    fun nukeTable()
}
