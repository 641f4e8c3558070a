package com.lorlemex.android.database.dao;

import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Ejercicio;

import java.util.List;

/**
 * Operations on the exercise plan (ejercicios). Dates are "yyyyMMdd" and hours "HH:mm", so they
 * compare as text.
 */
public interface EjercicioDao {
    long insert(Ejercicio ejercicio);

    void insertAll(List<Ejercicio> ejercicios);

    void nukeTable();

    LiveData<Integer> getCount();

    LiveData<List<Ejercicio>> getLiveData();

    LiveData<List<Ejercicio>> getLiveData(String desde, String hasta);

    Ejercicio getNextExercise(String date);

    Ejercicio getEjercicio(String date);

    Ejercicio getLastEjercicioRealizado(String date, String hour);
}
