package com.lorlemex.android.database.dao;

/**
 * The team video chat rooms (chatroom table). The app reads and writes none of them yet.
 */
public interface ChatRoomDao {
}
