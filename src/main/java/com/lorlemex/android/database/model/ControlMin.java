package com.lorlemex.android.database.model;

/**
 * Average glucose and number of controls over a period (a month when mes and year are set),
 * read from the controles table by ControlDao.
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
