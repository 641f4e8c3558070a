/*
 * Holds one row of text and numeric settings as a mutable bean whose getters never return null for
 * anything but _id. Every field starts as null, and each getter substitutes "" for Strings, 0 for
 * Integers and 0F for Floats, so an unset value and an explicit zero or empty string read back the
 * same. Setters store their argument unchecked, so nothing here enforces any relation between
 * inicio and final_ or any range for the numbers.
 */
package com.database.model;

import android.support.annotation.NonNull;

public class Tramo {

    @NonNull
    private Integer _id;
    private String tramo;
    private String inicio;
    private String final_;
    private Float fsi;
    private Float ratio_rapida;
    private Float ratio_mixta;
    private Float unidades_lenta;
    private Float target;
    private Integer rapida;
    private Integer mixta;
    private Integer lenta;
    private Float duracion_rapida;
    private Float duracion_lenta;
    private Float duracion_mixta;

    @NonNull
    public Integer get_id() {
        return _id;
    }

    public void set_id(@NonNull Integer _id) {
        this._id = _id;
    }

    /**
     * Returns "" both when tramo was never set and when it was set to "", so callers cannot tell
     * those cases apart through this getter.
     */
    public String getTramo() {
        return (tramo != null) ? tramo : "";
    }

    public void setTramo(String tramo) {
        this.tramo = tramo;
    }

    public String getInicio() {
        return (inicio != null) ? inicio : "";
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public String getFinal_() {
        return (final_ != null) ? final_ : "";
    }

    public void setFinal_(String final_) {
        this.final_ = final_;
    }

    public Float getFsi() {
        return (fsi != null) ? fsi : 0F;
    }

    public void setFsi(Float fsi) {
        this.fsi = fsi;
    }

    public Float getRatio_rapida() {
        return (ratio_rapida != null) ? ratio_rapida : 0F;
    }

    public void setRatio_rapida(Float ratio_rapida) {
        this.ratio_rapida = ratio_rapida;
    }

    public Float getRatio_mixta() {
        return (ratio_mixta != null) ? ratio_mixta : 0F;
    }

    public void setRatio_mixta(Float ratio_mixta) {
        this.ratio_mixta = ratio_mixta;
    }

    public Float getUnidades_lenta() {
        return (unidades_lenta != null) ? unidades_lenta : 0F;
    }

    public void setUnidades_lenta(Float unidades_lenta) {
        this.unidades_lenta = unidades_lenta;
    }

    public Float getTarget() {
        return (target != null) ? target : 0F;
    }

    public void setTarget(Float target) {
        this.target = target;
    }

    /**
     * The Integer getters return 0 for an unset field; for example, a new Tramo gives getRapida()
     * == 0 before setRapida is ever called.
     */
    public Integer getRapida() {
        return (rapida != null) ? rapida : 0;
    }

    public void setRapida(Integer rapida) {
        this.rapida = rapida;
    }

    public Integer getMixta() {
        return (mixta != null) ? mixta : 0;
    }

    public void setMixta(Integer mixta) {
        this.mixta = mixta;
    }

    public Integer getLenta() {
        return (lenta != null) ? lenta : 0;
    }

    public void setLenta(Integer lenta) {
        this.lenta = lenta;
    }

    public Float getDuracion_rapida() {
        return (duracion_rapida != null) ? duracion_rapida : 0F;
    }

    public void setDuracion_rapida(Float duracion_rapida) {
        this.duracion_rapida = duracion_rapida;
    }

    public Float getDuracion_lenta() {
        return (duracion_lenta != null) ? duracion_lenta : 0F;
    }

    public void setDuracion_lenta(Float duracion_lenta) {
        this.duracion_lenta = duracion_lenta;
    }

    public Float getDuracion_mixta() {
        return (duracion_mixta != null) ? duracion_mixta : 0F;
    }

    public void setDuracion_mixta(Float duracion_mixta) {
        this.duracion_mixta = duracion_mixta;
    }
}
