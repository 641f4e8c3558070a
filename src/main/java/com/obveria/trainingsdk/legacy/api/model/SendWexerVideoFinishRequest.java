/*
 * Builds a Gson request body that carries a tag and a start and end time. The times are stored as
 * text in the pattern yyyy-MM-dd HH:mm:ss, which SimpleDateFormat renders in the JVM's default
 * time zone. The setters take Date values while the getters return the formatted strings.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendWexerVideoFinishRequest {

    @SerializedName("tag")
    String tag;
    @SerializedName("startDateTime")
    String startDateTime;
    @SerializedName("endDateTime")
    String endDateTime;

    public SendWexerVideoFinishRequest(String tag, Date startDate, Date endDate) {
        this.tag = tag;
        // The constructor and both setters each build their own formatter with this pattern, so a
        // pattern change must be made in all three places to keep the start and end times
        // consistent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.startDateTime = sdf.format(startDate);
        this.endDateTime = sdf.format(endDate);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.startDateTime = sdf.format(startDate);
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.endDateTime = sdf.format(endDate);
    }
}
