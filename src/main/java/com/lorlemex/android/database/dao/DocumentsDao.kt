/*
 * Stores document rows keyed by uuid. It offers observable and blocking reads of all rows, a
 * suspend lookup, single and bulk upserts, an update, and deletes by uuid or of the whole table.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.Documents

@Dao
interface DocumentsDao {

    @Query("SELECT * FROM Documents")
    fun getDocumentsLiveData(): LiveData<List<Documents>>

    @Query("SELECT * FROM Documents")
    fun getDocuments(): List<Documents>

    /**
     * Null when no document has that uuid.
     */
    @Query("SELECT * FROM Documents WHERE uuid =:uuid")
    suspend fun getDocument(uuid: String?): Documents?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(document: Documents)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNow(document: Documents)

    /**
     * Room leaves this default method as written; it only forwards to insertAll, so the list is
     * upserted with REPLACE.
     */
    fun insert(documents: List<Documents>) {
        insertAll(documents)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(documents: List<Documents>?)

    @Update
    fun updateNow(document: Documents)

    @Query("DELETE FROM Documents WHERE uuid = :uuid")
    fun deleteDocument(uuid: String?)

    /**
     * Suspend counterpart of nukeTable below; both empty the table.
     */
    @Query("DELETE FROM Documents")
    suspend fun deleteAll()

    @Query("DELETE FROM Documents")
    fun nukeTable()
}
