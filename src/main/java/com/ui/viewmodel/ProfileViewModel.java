/*
 * Gives its subclasses a repository from DataManager.getInstance(application), plus access to
 * user, Tramo and configuration data. getConfig and getConfigMinimal load once per view model and
 * then return the cached LiveData. getTramos and getUser load again on every call and overwrite
 * their field. Writes either forward directly or subscribe with handlers that ignore the outcome.
 */
package com.ui.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.ConfigMinimal;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;

import java.util.List;

import unnamed.DataManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableObserver;

/**
 * Base for all view models above. The repository comes from the Application, which must be a
 * LorleMexApplication or the cast throws.
 */
public class ProfileViewModel extends AndroidViewModel
{
    /**
     * Public, and used directly by every subclass, which has no repository of its own.
     */
    public DataManager repository;
    /**
     * Package-private; replaced on every getTramos call, so it only holds the latest LiveData
     * handed out.
     */
    LiveData<List<Tramo>> tramos;
    public LiveData<User> user;
    /**
     * Null until the first getConfig call; after that the same LiveData is returned, so all
     * observers share one source.
     */
    private LiveData<Config> config;
    LiveData<ConfigMinimal> configMinimal;

    public ProfileViewModel(Application application)
    {
        super(application);
        repository = DataManager.getInstance(application);
    }

    public LiveData<List<Tramo>> getTramos()
    {
        // A new repository result on each call; an instance returned earlier stays with whoever
        // observes it.
        tramos = repository.loadTramos();
        return tramos;
    }

    public LiveData<User> getUser()
    {
        user = repository.loadUser();
        return user;
    }

    public void saveUser(User user)
    {
        repository.saveUserLocal(user);
    }

    public LiveData<Config> getConfig()
    {
        // The null check makes the load happen once per view model instance; later calls return
        // the stored LiveData.
        if(config==null)
            config = repository.loadConfig();
        return config;
    }

    public LiveData<ConfigMinimal> getConfigMinimal()
    {
        if(configMinimal==null)
            configMinimal = repository.loadConfigMinimal();
        return configMinimal;
    }

    public void updateConfigWithUser(Config config, User user)
    {
        repository.updateConfigWithUser(config, user);
    }

    public void saveConfig(Config config)
    {
        // Subscribes at once with empty handlers; it runs on the thread the repository stream
        // specifies, and failures are dropped.
        repository.saveConfig(config).subscribe(() -> {}, e -> {});
    }

    public void saveConfigWithUser(Config config, User user)
    {
        repository.saveConfigWithUser(config, user);
    }

    public void saveUserRemote(User user)
    {
        // IO scheduler for the upload, main thread for the empty callbacks, so the outcome is
        // never reported.
        repository.saveUserRemote(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver()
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
}
