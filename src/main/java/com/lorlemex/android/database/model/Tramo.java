/*
 * Holds one record made of three text fields, nine Float measures and four Integer values (the id
 * and three counts), each reached through a getter and setter pair. Setters store what they are
 * given, null included, while every getter except get_id turns a null into "" for text or 0 for
 * numbers, so readers of those values never have to null-check them. The two time helpers read no
 * fields: each parses its argument as hours and minutes and returns one part of it, or -1 when the
 * text cannot be parsed.
 */
package com.lorlemex.android.database.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Tramo {
    private Integer _id;
    private String tramo, final_, inicio;
    private Float fsi, ratio_rapida, ratio_mixta,
            target, target_final,
            duracion_rapida, duracion_lenta, duracion_mixta, unidades_lenta;
    private Integer rapida, lenta, mixta;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getTramo() {
        return tramo == null ? "" : tramo;
    }

    public void setTramo(String tramo) {
        this.tramo = tramo;
    }

    public String getInicio() {
        return inicio == null ? "" : inicio;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public String getFinal_() {
        return final_ == null ? "" : final_;
    }

    public void setFinal_(String final_) {
        this.final_ = final_;
    }

    public Float getFsi() {
        // The conditional mixes Float and int, so it unboxes to a float and reboxes; a stored null
        // comes back as 0.0f rather than null, and the same holds for every Float getter below.
        return fsi != null ? fsi : 0;
    }

    public void setFsi(Float fsi) {
        this.fsi = fsi;
    }

    public Float getRatio_rapida() {
        return ratio_rapida != null ? ratio_rapida : 0;
    }

    public void setRatio_rapida(Float ratio_rapida) {
        this.ratio_rapida = ratio_rapida;
    }

    public Float getRatio_mixta() {
        return ratio_mixta != null ? ratio_mixta : 0;
    }

    public void setRatio_mixta(Float ratio_mixta) {
        this.ratio_mixta = ratio_mixta;
    }

    public Float getUnidades_lenta() {
        return unidades_lenta != null ? unidades_lenta : 0;
    }

    public void setUnidades_lenta(Float unidades_lenta) {
        this.unidades_lenta = unidades_lenta;
    }

    public Float getTarget() {
        return target != null ? target : 0;
    }

    public Float getTarget_final() {
        return target_final != null ? target_final : 0;
    }

    public void setTarget(Float target) {
        this.target = target;
    }

    public void setTarget_final(Float target_final) {
        this.target_final = target_final;
    }

    public Integer getRapida() {
        return rapida != null ? rapida : 0;
    }

    public void setRapida(Integer rapida) {
        this.rapida = rapida;
    }

    public Integer getMixta() {
        return mixta != null ? mixta : 0;
    }

    public void setMixta(Integer mixta) {
        this.mixta = mixta;
    }

    public Integer getLenta() {
        return lenta != null ? lenta : 0;
    }

    public void setLenta(Integer lenta) {
        this.lenta = lenta;
    }

    public Float getDuracion_rapida() {
        return duracion_rapida != null ? duracion_rapida : 0;
    }

    public void setDuracion_rapida(Float duracion_rapida) {
        this.duracion_rapida = duracion_rapida;
    }

    public Float getDuracion_lenta() {
        return duracion_lenta != null ? duracion_lenta : 0;
    }

    public void setDuracion_lenta(Float duracion_lenta) {
        this.duracion_lenta = duracion_lenta;
    }

    public Float getDuracion_mixta() {
        return duracion_mixta != null ? duracion_mixta : 0;
    }

    public void setDuracion_mixta(Float duracion_mixta) {
        this.duracion_mixta = duracion_mixta;
    }

    /**
     * Parses with the pattern "H:m" in the default time zone and reads the hour back through a
     * Calendar in that same zone, so "7:05" gives 7 and "23:59" gives 23. Parsing is lenient and
     * need not consume the whole string, so "25:70" rolls over to 02:10 the next day and gives 2,
     * and "7:05 pm" still gives 7.
     */
    public int getHora(String hora_activacion) {
        try {
            Date dt;
            String pattern = "H:m";
            // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, out
            // of any shared state.
            DateFormat df = new SimpleDateFormat(pattern);
            dt = df.parse(hora_activacion);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            return cal.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            // A parsed time always yields an HOUR_OF_DAY from 0 to 23, so -1 cannot be mistaken
            // for a real hour.
            return -1;
        }
    }

    /**
     * Runs the same parse as getHora but returns MINUTE, so "7:05" gives 5 and the lenient "7:75"
     * rolls to 8:15 and gives 15.
     */
    public int getMinutos(String hora_activacion) {
        try {
            Date dt;
            String pattern = "H:m";
            DateFormat df = new SimpleDateFormat(pattern);
            dt = df.parse(hora_activacion);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            return cal.get(Calendar.MINUTE);
        } catch (ParseException e) {
            // A real minute is always from 0 to 59, so this -1 is as distinct as the one in
            // getHora.
            return -1;
        }
    }
}
