package com.obveria.trainingsdk.domain.model;

import androidx.lifecycle.MutableLiveData;

/**
 * The member's training profile as last loaded from the server, shared by the SDK's screens.
 */
public class CurrentTrainingProfile extends MutableLiveData<TrainingProfile> {

    public static final CurrentTrainingProfile instance = new CurrentTrainingProfile();

    public static CurrentTrainingProfile getInstance() {
        return instance;
    }

    public TrainingProfile geValue() {
        return getValue();
    }

    /** Sets the profile from any thread. */
    @Override
    public void setValue(TrainingProfile value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
