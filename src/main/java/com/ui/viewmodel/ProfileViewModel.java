package com.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.common.LorleMexApplication;
import com.database.model.Config;
import com.database.model.ConfigMinimal;
import com.database.model.Tramo;
import com.database.model.User;

import java.util.List;

import unnamed.DataManager;
import unnamed.Disposable;
import unnamed.IoSchedulerProvider;
import unnamed.MainSchedulerProvider;
import unnamed.ResultObserver;

/**
 * Base for all view models above. The repository comes from the Application, which must be a
 * LorleMexApplication or the cast throws.
 */
public class ProfileViewModel extends AndroidViewModel
{
    public DataManager repository;
    /**
     * Reassigned on every getTramos call and never reused.
     */
    LiveData<List<Tramo>> tramos;
    public LiveData<User> user;
    private LiveData<Config> config;
    LiveData<ConfigMinimal> configMinimal;

    public ProfileViewModel(Application application)
    {
        super(application);
        repository = ((LorleMexApplication)application).getRepository();
    }

    /**
     * Calls the repository again on each invocation and keeps only the last result.
     */
    public LiveData<List<Tramo>> getTramos()
    {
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

    /**
     * Loaded once. Later calls return the same LiveData, so observers keep watching the first
     * instance.
     */
    public LiveData<Config> getConfig()
    {
        if(config==null)
            config = repository.loadConfig();
        return config;
    }

    /**
     * Cached the same way as getConfig.
     */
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
        // Starts the save with no scheduler set here, unlike saveUserRemote.
        repository.saveConfig(config).a();
    }

    public void saveConfigWithUser(Config config, User user)
    {
        repository.saveConfigWithUser(config, user);
    }

    public void saveUserRemote(User user)
    {
        // Runs on the IO scheduler and is observed on main. The callbacks are empty, so the
        // outcome of the remote save is not passed back to the caller.
        repository.saveUserRemote(user)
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
}
