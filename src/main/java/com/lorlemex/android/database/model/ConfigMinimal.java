/*
 * Plain mutable holder for two Integer values and one String, each read and written through its
 * own getter and setter with no checks, so all three start as null and come back exactly as
 * stored.
 */
package com.lorlemex.android.database.model;

public class ConfigMinimal {

    private Integer ch;
    private Integer ratioserving;
    private String pais;

    public Integer getCh() {
        return ch;
    }

    public void setCh(Integer ch) {
        this.ch = ch;
    }

    public Integer getRatioserving() {
        return ratioserving;
    }

    public void setRatioserving(Integer ratioserving) {
        this.ratioserving = ratioserving;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }
}
