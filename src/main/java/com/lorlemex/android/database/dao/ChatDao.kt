package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.Chat

@Dao
interface ChatDao {

    /**
     * Capped at the 40 newest rows by created; older messages are not loaded.
     */
    @Query("SELECT * FROM chats where doctor = :doctor ORDER BY created DESC limit 40")
    suspend fun getChats(doctor: String?): List<Chat>

    /**
     * Counts unread rows across all doctors. The overload below counts for one doctor only.
     */
    @Query("SELECT count(*) FROM chats WHERE leido = 0")
    fun getUnread(): Int

    @Query("SELECT count(*) FROM chats WHERE leido = 0 and doctor = :doctor")
    fun getUnread(doctor: String?): Int

    @Query("SELECT * FROM chats where doctor = :doctor ORDER BY created DESC LIMIT 1")
    fun getLast(doctor: String?): Chat

    @Query("SELECT * FROM chats where pending = 1 and doctor = 0")
    fun getPending(): List<Chat>

     /**
      * This is a plain default method, not a Room query. It forwards to insertAll, so callers get
      * the same REPLACE behaviour.
      */
     fun insert(chats: List<Chat?>) {insertAll(chats)}

     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insertNow(chat: Chat)

    /**
     * With REPLACE, a chat with an existing primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chats: List<Chat?>?)


    @Update
    fun updateNow(chat: Chat)

    /**
     * Returns null when no row has this msgid.
     */
    @Query("SELECT * FROM chats where msgid = :msgid")
    fun getChatMSGID(msgid: String?): Chat

    @Query("SELECT * FROM chats  where doctor = :doctor LIMIT 1")
    fun getLastFromDcotor(doctor: String?): Chat

    @Query("Delete from chats")
    fun nukeTable()
}
