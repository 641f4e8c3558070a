/*
 * Declares writes for team chat messages and reads of them: observable lists for a team, or for a
 * team and a date, and a one-shot list for a team.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.ChatMessage;

import java.util.List;

/**
 * Operations on the team chat messages.
 */
public interface ChatMessageDao {
    void insert(ChatMessage message);

    void insertAll(List<ChatMessage> messages);

    LiveData<List<ChatMessage>> getChatMessages(String team);

    LiveData<List<ChatMessage>> getChatMessages(String team, String date);

    List<ChatMessage> getAllChatMessages(String team);
}
