/*
 * Persists chatbot messages: reads the full history newest first by createdAt, and inserts single
 * messages or lists, replacing on key clashes.
 */
package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorlemex.android.database.model.MessageChatBot

@Dao
interface MessageChatBotDao {

    @Query("SELECT * FROM messageChatBot ORDER BY createdAt DESC")
    suspend fun getAllMessages(): List<MessageChatBot>

    /**
     * A message whose key is already stored is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatBotList(messages: List<MessageChatBot>) // Insert multiple messages

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatBot(message: MessageChatBot)
}
