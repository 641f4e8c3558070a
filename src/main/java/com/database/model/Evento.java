/*
 * Holds four values in a mutable bean with one getter and one setter each; accion and porcentaje
 * are primitives that start at 0 and 0.0f and can never be null, while _id and evento start null.
 */
package com.database.model;

import android.support.annotation.NonNull;

public class Evento {

    @NonNull
    private String _id;
    private String evento;
    private int accion;
    private float porcentaje;

    @NonNull
    public String get_id() {
        return _id;
    }

    public void set_id(@NonNull String _id) {
        this._id = _id;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    public int getAccion() {
        return accion;
    }

    public void setAccion(int accion) {
        this.accion = accion;
    }

    public float getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(float porcentaje) {
        this.porcentaje = porcentaje;
    }
}
