/*
 * Saving and searching food records both pass straight to the repository inherited from
 * ProfileViewModel, with nothing cached or transformed on the way.
 */
package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.database.model.Alimento;

public class AlimentoViewModel extends ProfileViewModel
{
    public AlimentoViewModel(Application application)
    {
        super(application);
    }

    public void saveFood(Alimento food)
    {
        repository.insertFood(food);
    }

    public LiveData<Alimento> findFood(String search)
    {
        return repository.searchFood(search);
    }
}
