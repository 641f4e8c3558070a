/*
 * Control queries by type or between two date keys, plus save and delete, each forwarded to the
 * repository. ExportarViewModel extends it to add export counts.
 */
package com.ui.viewmodel;

import android.app.Application;
import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Control;

import java.util.List;

public class ListadoControlesViewModel extends ProfileViewModel
{
    public ListadoControlesViewModel(Application application)
    {
        super(application);
    }

    public LiveData<List<Control>> getControlsByType(String date)
    {
        return repository.loadControlsByType(date);
    }

    /**
     * date is the start key and dateTo the end key, passed to the repository in that order.
     */
    public LiveData<List<Control>> getControlsBetween(String date, String dateTo)
    {
        return repository.loadControlsBetween(date, dateTo);
    }

    /**
     * Saving uses updateControl, the same call NewControlViewModel uses.
     */
    public void saveControl(Control control)
    {
        repository.updateControl(control);
    }

    public void deleteControl(Control control)
    {
        repository.changeControl(control);
    }
}
