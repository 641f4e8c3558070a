/*
 * Declares storage operations for Tramo rows: single and batch inserts, two clearing calls, an
 * observable list and count, and a blocking list read.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Tramo;

import java.util.List;

/**
 * Operations on the bolus time slots (tramos).
 */
public interface TramoDao {
    void insert(Tramo tramo);

    void insertTramos(List<Tramo> tramos);

    void deleteTramos();

    void nukeTable();

    LiveData<List<Tramo>> getTramos();

    LiveData<Integer> getNumTramos();

    List<Tramo> getTramosSync();
}
