/*
 * Gson maps the reply's stats object into the nested Totals. Totals offers read-only float getters
 * for calories, distance, steps and time. A key the reply lacks reads as 0.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** The totals of a time range. */
public class StatsAccumulativeResponse {

    @SerializedName("stats")
    public Totals stats;

    public static class Totals {
        @SerializedName("cal")
        private float cal;
        @SerializedName("distance")
        private float distance;
        @SerializedName("steps")
        private float steps;
        @SerializedName("time")
        private float time;

        public float getCal() {
            return cal;
        }

        public float getDistance() {
            return distance;
        }

        public float getSteps() {
            return steps;
        }

        public float getTime() {
            return time;
        }
    }
}
