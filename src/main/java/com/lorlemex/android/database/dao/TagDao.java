package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Tag;

import java.util.List;

/**
 * Operations on the tags that controls can carry.
 */
public interface TagDao {
    void insertTags(List<Tag> tags);

    LiveData<List<String>> getTags();

    void nukeTable();
}
