/*
 * Declares the Alimento data operations: single and bulk insert, deletions, wiping the table, and
 * LiveData lookups by username or ean.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Alimento;

import java.util.List;

public interface AlimentoDao {
    void insert(Alimento alimento);

    void insertAll(List<Alimento> data);

    void delete(Alimento alimento);

    void deleteAlimentos();

    void nukeTable();

    LiveData<List<Alimento>> getAlimentos(String username);

    LiveData<Alimento> getAlimentoPorEan(String ean);

}
