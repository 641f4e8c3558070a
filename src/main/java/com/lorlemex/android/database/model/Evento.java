/*
 * Plain holder for a String _id, a String evento, an int and a float, each exposed through an
 * unchecked getter and setter; the primitives start at 0 and the Strings at null.
 */
package com.lorlemex.android.database.model;

public class Evento {

    private String _id;
    private String evento;
    private int accion;
    private float porcentaje;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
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
