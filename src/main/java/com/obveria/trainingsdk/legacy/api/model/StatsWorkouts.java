/*
 * One entry of a StatsResponse list, mapped by Gson. The date stays the server's string, since
 * nothing here parses it. A measure the entry lacks reads as 0.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** One recorded session (a workout, a wearable's day, an activity or an equipment session). */
public class StatsWorkouts {

    @SerializedName("date")
    private String date;
    @SerializedName("cal")
    private float cal;
    @SerializedName("steps")
    private float steps;
    @SerializedName("distance")
    private float distance;
    @SerializedName("time")
    private float time;

    public String getDate() {
        return date;
    }

    public float getCal() {
        return cal;
    }

    public float getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public float getTime() {
        return time;
    }
}
