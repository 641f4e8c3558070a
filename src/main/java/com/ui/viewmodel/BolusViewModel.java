package com.ui.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.database.model.Tramo;

import unnamed.Disposable;
import unnamed.IoSchedulerProvider;
import unnamed.MainSchedulerProvider;
import unnamed.ResultObserver;

public class BolusViewModel extends ProfileViewModel
{
    public BolusViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void saveTramo(Tramo tramo)
    {
        // Insert and delete start here without the IO and main scheduler calls that saveTramos
        // makes.
        repository.insertTramo(tramo).a();
    }

    public void deleteTramo(Tramo tramo)
    {
        repository.deleteTramo(tramo).a();
    }

    /**
     * Subscribes on the IO scheduler and observes on the main one. The callbacks are empty, so the
     * caller learns nothing of completion or errors.
     */
    public void saveTramos(String[] tramos)
    {
        repository.insertTramos(tramos)
                .a(IoSchedulerProvider.get())
                .b(MainSchedulerProvider.get())
                .a(new ResultObserver()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }
}
