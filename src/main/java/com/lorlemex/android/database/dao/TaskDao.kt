/*
 * Stores tasks keyed by id, with single and full-list reads as Flow or suspend calls. Also offers
 * upserts, bulk updates, and a task joined with its document through a Room relation.
 */
package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lorlemex.android.database.model.Task
import com.lorlemex.android.database.model.TaskWithDocument
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {
    @Query("SELECT * FROM tasks WHERE id = :id")
    fun getTask(id: String): Flow<Task>

    @Query("SELECT * FROM tasks WHERE id = :id")
    suspend fun getTaskSuspend(id:String): Task?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: Task)

    @Query("SELECT * FROM tasks ORDER BY id ASC")
    fun getTaskList(): Flow<List<Task>>

    @Query("SELECT * FROM tasks ORDER BY id ASC")
    suspend fun getTaskListSuspend(): List<Task>

    /**
     * Each task is matched by primary key; tasks not already stored are skipped, not inserted.
     */
    @Update(entity = Task::class)
    suspend fun updateTasks(taskList: List<Task>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskList(taskList: List<Task>)

    @Transaction
    @Query("SELECT * FROM tasks WHERE id = :taskId")
    fun getTaskWithDocumentById(taskId: String): Flow<TaskWithDocument?>

    @Query("DELETE FROM tasks")
    fun nukeTable()
}
