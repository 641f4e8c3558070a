/*
 * Gson maps the reply's stats object into Stats. Stats holds one StatsWorkouts list per source
 * key. Every list starts empty, so a source the reply leaves out reads as an empty list.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The sessions of a time range, by source. */
public class StatsResponse {

    @SerializedName("stats")
    public Stats stats;

    /**
     * The getters return the lists themselves, not copies, so a caller that changes one changes
     * this response.
     */
    public static class Stats {
        @SerializedName("workouts")
        private List<StatsWorkouts> workouts = new ArrayList<>();
        @SerializedName("wearable")
        private List<StatsWorkouts> wearable = new ArrayList<>();
        @SerializedName("activity")
        private List<StatsWorkouts> activity = new ArrayList<>();
        @SerializedName("equipment")
        private List<StatsWorkouts> equipment = new ArrayList<>();

        public List<StatsWorkouts> getWorkouts() {
            return workouts;
        }

        public List<StatsWorkouts> getWearable() {
            return wearable;
        }

        public List<StatsWorkouts> getActivity() {
            return activity;
        }

        public List<StatsWorkouts> getEquipment() {
            return equipment;
        }
    }
}
