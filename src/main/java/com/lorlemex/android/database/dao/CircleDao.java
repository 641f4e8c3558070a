package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Circle;

/**
 * Operations on the user's professional (circles). It holds one row, with _id 1.
 */
public interface CircleDao {
    void insert(Circle circle);

    LiveData<Circle> getCircle();

    Circle getCircleSync();

    void nukeTable();
}
