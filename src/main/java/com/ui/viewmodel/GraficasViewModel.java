/*
 * Query front for chart screens: each method forwards its time or date argument to one repository
 * load method. All of them return LiveData, except getCountsInRange. Nothing is cached, so each
 * call returns whatever the repository yields, and a caller that calls again should avoid
 * observing twice.
 */
package com.ui.viewmodel;

import android.app.Application;
import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class GraficasViewModel extends ProfileViewModel
{
    public GraficasViewModel(Application application)
    {
        super(application);
    }

    /**
     * time is passed through unchanged; its unit and whether the bound is inclusive are decided by
     * the repository.
     */
    public LiveData<List<Control>> getControlsSince(long time)
    {
        return repository.loadControlsSince(time);
    }

    /**
     * The Observable result is returned as is, so the caller chooses scheduling and subscription.
     * ExportarViewModel.getExportData makes the same call.
     */
    public Observable<ArrayList<Integer>> getCountsInRange(Config config, long desde, long hasta)
    {
        return repository.getExportCounts(config, desde, hasta);
    }

    public LiveData<List<Control>> getControlsByTime(long time)
    {
        return repository.loadControlsByTime(time);
    }

    /**
     * Returns ControlMin rows, not full Control objects, for the date key.
     */
    public LiveData<List<ControlMin>> getControlMins(String date)
    {
        return repository.loadControlMins(date);
    }

    public LiveData<List<Control>> getControlsByDate(String date)
    {
        return repository.loadControlsByDate(date);
    }

    public LiveData<List<Control>> getHba1cControls(String date)
    {
        return repository.loadHba1cControls(date);
    }

    /**
     * Same long time argument as getControlsByTime, but routed to the per-day repository query.
     */
    public LiveData<List<Control>> getControlsByDay(long time)
    {
        return repository.loadControlsByDay(time);
    }
}
