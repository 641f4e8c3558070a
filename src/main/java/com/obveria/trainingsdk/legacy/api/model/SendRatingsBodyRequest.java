/*
 * Body of Api.sendRatings. Gson writes each field under its SerializedName key. Any setter left
 * uncalled sends the default: 0 for the ints, and null for date.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** The member's rating of a finished workout. */
public class SendRatingsBodyRequest {

    @SerializedName("custom")
    private int custom;
    @SerializedName("energy")
    private int energy;
    @SerializedName("like")
    private int like;
    @SerializedName("date")
    private String date;

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
