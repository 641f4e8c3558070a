package com.ui.viewmodel;

import android.app.Application;

import com.database.model.Config;

import java.util.ArrayList;

import unnamed.ajz;

/**
 * Inherits the control queries of ListadoControlesViewModel. The export counts use the same
 * repository call as GraficasViewModel.getCountsInRange.
 */
public class ExportarViewModel extends ListadoControlesViewModel
{
    public ExportarViewModel(Application application)
    {
        super(application);
    }

    public ajz<ArrayList<Integer>> getExportData(Config config, long desde, long hasta)
    {
        return repository.getExportCounts(config, desde, hasta);
    }
}
