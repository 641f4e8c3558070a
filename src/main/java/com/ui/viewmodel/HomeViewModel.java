/*
 * Gathers the home screen queries, each forwarded to one repository method: averages, extremes,
 * last and recent controls, control lists, stored values and sensor readings between two date
 * keys. It also forwards saves of single controls, control lists and config with user. No LiveData
 * is cached, so each getter call yields the repository's result for that call.
 */
package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.database.model.Cgm;
import com.database.model.Config;
import com.database.model.Control;
import com.database.model.ControlMin;
import com.database.model.User;

import java.util.List;

public class HomeViewModel extends ProfileViewModel
{
    public HomeViewModel(Application application)
    {
        super(application);
    }

    /**
     * The date string is passed through unchanged as the key for the average.
     */
    public LiveData<Float> getAverage(String date)
    {
        return repository.loadAverage(date);
    }

    public LiveData<ControlMin> getLastControl(String date)
    {
        return repository.loadLastControl(date);
    }

    public LiveData<Float> getMinimum(String date)
    {
        return repository.loadExtreme(date);
    }

    public LiveData<List<Control>> getControlsList(String date)
    {
        return repository.loadControlsList(date);
    }

    public LiveData<List<Control>> getControlsByType(String date)
    {
        return repository.loadControlsByTypeName(date);
    }

    public LiveData<Float> getMaximum(String date)
    {
        return repository.loadExtreme(date);
    }

    public LiveData<Float> getAverageByType(String date)
    {
        return repository.loadAverageByType(date);
    }

    public LiveData<List<Float>> getValues(String date)
    {
        return repository.loadValues(date);
    }

    public LiveData<List<Control>> getRecentControls(String date)
    {
        return repository.loadRecentControls(date);
    }

    /**
     * Takes no date; the repository decides which control is current.
     */
    public LiveData<Control> getCurrentControl()
    {
        return repository.loadCurrentControl();
    }

    public LiveData<List<Control>> getControls()
    {
        return repository.loadControls();
    }

    /**
     * Saving goes through changeControl, not updateControl as in the other control view models.
     */
    public void saveControl(Control control)
    {
        repository.changeControl(control);
    }

    public LiveData<List<Control>> getControlHistory()
    {
        return repository.loadControlHistory();
    }

    public void saveControls(List<Control> controls)
    {
        repository.saveControls(controls);
    }

    /**
     * Both date keys are passed in the given order.
     */
    public LiveData<List<Cgm>> getCgmsBetween(String date1, String date2)
    {
        return repository.loadCgmsBetween(date1, date2);
    }

    /**
     * Calls the same repository method as the base version in ProfileViewModel.
     */
    @Override
    public void saveConfigWithUser(Config config, User user)
    {
        repository.saveConfigWithUser(config, user);
    }
}
