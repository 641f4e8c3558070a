package com.lorlemex.android.database.model;

/**
 * One row of ControlDao's glucose aggregates: the average glucosa and the count (column total) of
 * the controls it covers, and the month (1-12) and year of a monthly row.
 */
public class ControlMin {

    private float avgGlucosa;

    private int count;

    private int mes;

    private int year;

    public float getAvgGlucosa() {
        return avgGlucosa;
    }

    public void setAvgGlucosa(float avgGlucosa) {
        this.avgGlucosa = avgGlucosa;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
