package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

/** The server's receipt of a finished class video. */
public class SendWexerVideoResponse {

    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }
}
