/*
 * Stores and removes Tramo records through the inherited repository. saveTramo and deleteTramo
 * subscribe at once with empty handlers. saveTramos runs its insert on the IO scheduler and
 * delivers to the main thread, but its observer also ignores every outcome.
 */
package com.ui.viewmodel;

import android.app.Application;
import androidx.annotation.NonNull;

import com.lorlemex.android.database.model.Tramo;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableObserver;

public class BolusViewModel extends ProfileViewModel
{
    public BolusViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void saveTramo(Tramo tramo)
    {
        // Subscribing starts the insert. No scheduler is set here, so it runs on whatever thread
        // the returned stream specifies, and the error is swallowed.
        repository.insertTramo(tramo).subscribe(() -> {}, e -> {});
    }

    public void deleteTramo(Tramo tramo)
    {
        repository.deleteTramo(tramo).subscribe(() -> {}, e -> {});
    }

    public void saveTramos(String[] tramos)
    {
        // subscribeOn moves the insert off the caller's thread; observeOn only decides where the
        // empty callbacks run.
        repository.insertTramos(tramos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver()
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
