/*
 * Declares the medicine table operations: bulk insert, single update, wiping the table, and
 * LiveData or synchronous lists of insulins and pills, two of which take an int type.
 */
package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Medicacion;

import java.util.List;

/**
 * Operations on the medicines list (insulins and pills).
 */
public interface MedicacionDao {
    void insertAll(List<Medicacion> todosLosDatos);

    void update(Medicacion medicacion);

    void nukeTable();

    LiveData<List<Medicacion>> getInsulinas();

    List<Medicacion> getInsulins();

    LiveData<List<Medicacion>> getPillsFavoritas(int type);

    LiveData<List<Medicacion>> getInsulines();

    List<Medicacion> getInsulinesMain();

    LiveData<List<Medicacion>> getPastillas();

    LiveData<List<Medicacion>> getPillsExceptFavorites(int type);
}
