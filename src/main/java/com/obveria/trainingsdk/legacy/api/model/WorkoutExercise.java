package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** An exercise of a run workout, matched to its group entry by id. */
public class WorkoutExercise {

    @SerializedName("id")
    private int id;

    @SerializedName("vidSwitch")
    private int vidSwitch;

    public int getId() {
        return id;
    }

    /** The second of the exercise's video at which the run switches to it. */
    public int getVidSwitch() {
        return vidSwitch;
    }
}
