/*
 * Gson data holder for one booking entry of a person, with fields filled from matching JSON keys
 * and exposed through plain accessors.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

public class BookingsForPerson {

    /**
     * day is an int, while date, bookingDate and displayDate are kept as unparsed strings; this
     * class does not decide which one a caller shows.
     */
    @SerializedName("day")
    private int day;
    @SerializedName("date")
    private String date;
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("classTypeName")
    private String classTypeName;
    @SerializedName("clubDesc")
    private String clubDesc;
    @SerializedName("displayDate")
    private String displayDate;
    /**
     * A missing clubClassId leaves 0.
     */
    @SerializedName("clubClassId")
    private int clubClassId;
    /**
     * A missing isTimeBased key leaves false, the same as an explicit false, so callers cannot
     * tell the two cases apart.
     */
    @SerializedName("isTimeBased")
    private boolean isTimeBased;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getClubDesc() {
        return clubDesc;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public int getClubClassId() {
        return clubClassId;
    }

    public void setClubClassId(int clubClassId) {
        this.clubClassId = clubClassId;
    }

    public boolean isTimeBased() {
        return isTimeBased;
    }

    public void setTimeBased(boolean timeBased) {
        isTimeBased = timeBased;
    }
}
