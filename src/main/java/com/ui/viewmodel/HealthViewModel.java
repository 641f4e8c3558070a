/*
 * Reads, saves and deletes Circle records through the inherited repository. Save and delete return
 * nothing, so callers see the effect only through the LiveData from getCircle.
 */
package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.database.model.Circle;

public class HealthViewModel extends ProfileViewModel {

    public HealthViewModel(Application application)
    {
        super(application);
    }

    public LiveData<Circle> getCircle()
    {
        return repository.loadCircle();
    }

    public void saveCircle(Circle circle)
    {
        repository.saveCircle(circle);
    }

    public void deleteCircle(Circle circle)
    {
        repository.deleteCircle(circle);
    }
}
