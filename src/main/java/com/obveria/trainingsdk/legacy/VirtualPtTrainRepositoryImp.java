package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the tutorial flag and a first-open value in a private SharedPreferences file called
 * "virtual_pt_train_store".
 */
public class VirtualPtTrainRepositoryImp implements VirtualPtTrainRepository {

    private final Context context;
    private final SharedPreferences virtualPtTrainStore;

    public VirtualPtTrainRepositoryImp(Context context) {
        this.context = context;
        virtualPtTrainStore = context.getSharedPreferences("virtual_pt_train_store", Context.MODE_PRIVATE);
    }

    @Override
    public void showTutorial(boolean showTutorial) {
        // commit writes to disk at once on the calling thread.
        virtualPtTrainStore.edit().putBoolean("show_tutorial", showTutorial).commit();
    }

    @Override
    public boolean showTutorial() {
        // Defaults to true, so the tutorial shows until the flag is stored.
        return virtualPtTrainStore.getBoolean("show_tutorial", true);
    }

    @Override
    public void setFirstOpen(int firstOpen) {
        virtualPtTrainStore.edit().putInt("first_open", firstOpen).commit();
    }

    @Override
    public int firtOpen() {
        // Returns -1 when setFirstOpen has never been called.
        return virtualPtTrainStore.getInt("first_open",-1);
    }
}
