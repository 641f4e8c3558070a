/*
 * Reads and writes the users table through LiveData, Flow, suspend and blocking accessors, plus
 * upsert, update and wipe.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)


    @get:Query("SELECT * FROM users LIMIT 1")
    val user: LiveData<User>

    @Query("SELECT * FROM users LIMIT 1")
    fun getFlowUser(): Flow<User>


    @Query("SELECT * FROM users")
    suspend fun getUser(): User

    @Query("SELECT * FROM users")
    fun getUsuario(): User

    @Update
    fun upDate(user: User)

    /**
     * Matches by primary key; no row changes if the user is not stored.
     */
    @Update
    suspend fun upDateSuspend(user: User?)

    @Query("DELETE FROM users")
    suspend fun nukeTable()

}
