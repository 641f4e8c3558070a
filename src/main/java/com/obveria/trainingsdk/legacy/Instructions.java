/*
 * A mutable bean of six string fields, each null until set and returned as stored; no value is
 * parsed or checked.
 */
package com.obveria.trainingsdk.legacy;

import java.io.Serializable;

/** One instruction of an exercise (series, repetitions, rest...). */
public class Instructions implements Serializable {

    /**
     * Mirrors the Kotlin Instruction model's name, icono, iconUnicode, value and units, with texto
     * as an extra field.
     */
    private String nombre;
    private String texto;
    private String icono;
    private String iconUnicode;
    /**
     * valor and unidades are separate strings, so a number and its unit are kept apart and never
     * converted here.
     */
    private String valor;
    private String unidades;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public String getIconUnicode() {
        return iconUnicode;
    }

    public void setIconUnicode(String iconUnicode) {
        this.iconUnicode = iconUnicode;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getUnidades() {
        return unidades;
    }

    public void setUnidades(String unidades) {
        this.unidades = unidades;
    }


}
