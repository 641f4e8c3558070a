/*
 * A list row of header type that carries a day label and an average glucose value in public
 * fields, with plain getters and setters.
 */
package com.lorlemex.android.ui.adapters;

public class HeaderItem extends ListItem {

    public String mDay;
    public float mAvgGlucose;

    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        this.mDay = day;
    }

    public float getAvgGlucose() {
        return mAvgGlucose;
    }

    public void setAvgGlucose(float avgGlucose) {
        mAvgGlucose = avgGlucose;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
