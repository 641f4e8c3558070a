/*
 * Declares care team message operations: batch insert, a LiveData list of all messages, and wiping
 * the table.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Message;

import java.util.List;

/**
 * Operations on the care team messages.
 */
public interface MessageDao {
    void insertAll(List<Message> messages);

    LiveData<List<Message>> getMessages();

    void nukeTable();
}
