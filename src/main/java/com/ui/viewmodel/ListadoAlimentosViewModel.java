/*
 * Lists, deletes, syncs and saves foods through the inherited repository. getFoods and saveFoods
 * forward directly. deleteFood and syncFoods each pass the IoSchedulerProvider and
 * MainSchedulerProvider schedulers into the repository's chain and end it with a ResultObserver
 * whose callbacks are empty. Those two methods therefore start work but report neither completion
 * nor failure to the caller.
 */
package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.database.model.Alimento;

import java.util.List;

import unnamed.Disposable;
import unnamed.IoSchedulerProvider;
import unnamed.MainSchedulerProvider;
import unnamed.ResultObserver;

public class ListadoAlimentosViewModel extends ProfileViewModel
{
    public ListadoAlimentosViewModel(Application application)
    {
        super(application);
    }

    public LiveData<List<Alimento>> getFoods(String date)
    {
        return repository.loadFoods(date);
    }

    public void deleteFood(Alimento food)
    {
        // Returns at once; the caller cannot tell whether the delete finished, and learns of
        // changes only through the LiveData from getFoods.
        repository.deleteFood(food)
                .a(IoSchedulerProvider.get())
                .b(MainSchedulerProvider.get())
                .a(new ResultObserver()
                {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Same chain as deleteFood. The sync result reaches the screen only if the repository updates
     * the data that getFoods observes.
     */
    public void syncFoods()
    {
        repository.syncFoods()
                .a(IoSchedulerProvider.get())
                .b(MainSchedulerProvider.get())
                .a(new ResultObserver()
                {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void saveFoods(List<Alimento> foods)
    {
        repository.saveFoods(foods);
    }
}
