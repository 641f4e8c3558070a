package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** The member's training profile as the server answers it. */
public class ProfileResponse {

    @SerializedName("profile")
    public Profile profile;
}
