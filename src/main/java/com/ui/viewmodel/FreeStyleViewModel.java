/*
 * Supplies glucose sensor readings and controls as LiveData keyed by a date string;
 * FSTargetFragment calls getCgmsByDate with a yyyyMMdd key. Each call returns whatever LiveData
 * the repository gives, and nothing is cached here.
 */
package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.database.model.Cgm;
import com.database.model.Control;

import java.util.List;

public class FreeStyleViewModel extends ProfileViewModel
{
    public FreeStyleViewModel(Application application)
    {
        super(application);
    }

    public LiveData<List<Cgm>> getCgms(String date)
    {
        return repository.loadCgms(date);
    }

    public LiveData<List<Cgm>> getCgmsByDate(String date)
    {
        return repository.loadCgmsByDate(date);
    }

    public LiveData<List<Control>> getControls(String date)
    {
        return repository.loadControlsByType(date);
    }
}
