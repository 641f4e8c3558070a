/*
 * Declares Centro storage: list and single inserts, an observable and a blocking read, and a full
 * table wipe.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Centro;

import java.util.List;

public interface CentroDao {

    void insertAll(List<Centro> centros);

    void insert(Centro centro);

    LiveData<Centro> getCentro();

    Centro getCentroSync();

    void nukeTable();
}
