/*
 * Adds a count query over the desde to hasta range to the control queries of
 * ListadoControlesViewModel. The Observable is returned without subscribing, so the caller chooses
 * threads and consumes the counts.
 */
package com.ui.viewmodel;

import android.app.Application;

import com.lorlemex.android.database.model.Config;

import java.util.ArrayList;

import io.reactivex.Observable;

public class ExportarViewModel extends ListadoControlesViewModel
{
    public ExportarViewModel(Application application)
    {
        super(application);
    }

    public Observable<ArrayList<Integer>> getExportData(Config config, long desde, long hasta)
    {
        return repository.getExportCounts(config, desde, hasta);
    }
}
