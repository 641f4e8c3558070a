/*
 * Backs creating or editing a single control: loading one by id, scoring and levelling a reading,
 * saving, deleting, range queries, and submitting one or many controls. getControl returns the
 * Control itself rather than LiveData, so the repository call runs on the calling thread before it
 * returns. The submit methods hand back repository Observables without subscribing.
 */
package com.ui.viewmodel;

import android.app.Application;
import androidx.lifecycle.LiveData;
import androidx.annotation.NonNull;

import com.lorlemex.android.database.model.Control;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class NewControlViewModel extends ProfileViewModel {

    public NewControlViewModel(@NonNull Application application)
    {
        super(application);
    }

    public Control getControl(long id)
    {
        return repository.loadControl(id);
    }

    /**
     * Argument order differs between the two calculators: calculateScore takes glBaja before
     * glAlta, calculateLevel takes glAlta before glBaja. Swapping them silently passes the
     * thresholds reversed.
     */
    public int calculateScore(float valor, int tipoActividad, int ultimaComidaGl, float glBaja, float glAlta)
    {
        return repository.calculateScore(valor, tipoActividad, ultimaComidaGl, glBaja, glAlta);
    }

    /**
     * glAlta and glBaja are boxed Float here, unlike calculateScore, and are passed through
     * unchanged.
     */
    public int calculateLevel(float nivel, long dia, Float glAlta, Float glBaja)
    {
        return repository.calculateLevel(nivel, dia, glAlta, glBaja);
    }

    public void saveControl(Control control)
    {
        repository.updateControl(control);
    }

    /**
     * Control type, both thresholds and the day's start and end are forwarded in this order.
     */
    public LiveData<List<Control>> getControlsInRange(int tipoControl, float glBaja, float glAlta, long inicioDia, long finDia)
    {
        return repository.loadControlsInRange(tipoControl, glBaja, glAlta, inicioDia, finDia);
    }

    /**
     * Raw Observable type; the caller decides how to subscribe.
     */
    public Observable submitControl(Control control)
    {
        return repository.submitControl(control);
    }

    public LiveData<List<Control>> getControlsByTypeName(String typeName)
    {
        return repository.loadControlsByType(typeName);
    }

    public void deleteControl(Control control)
    {
        repository.deleteControl(control);
    }

    /**
     * Like submitControl, the Observable is returned unsubscribed; the caller sets threads and
     * handles the returned list.
     */
    public Observable<ArrayList<Control>> submitControls(List<Control> controlList)
    {
        return repository.submitControls(controlList);
    }
}
