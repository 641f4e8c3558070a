package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What the server answers to a rating: the workout's totals. */
public class Ratings implements Serializable {

    @SerializedName("calories")
    private int calories;
    @SerializedName("duration")
    private int duration;

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }
}
