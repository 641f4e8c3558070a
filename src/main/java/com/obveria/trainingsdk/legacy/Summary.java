/*
 * A mutable bean with three strings, each null until set. It holds the same totals that the Kotlin
 * Summary model keeps as duration, exercises and stretch, here named duracion, ejercicios and
 * estiramientos.
 */
package com.obveria.trainingsdk.legacy;

import java.io.Serializable;

/** The totals of a virtual workout as the player shows them. */
public class Summary implements Serializable {

    private String duracion;
    private String ejercicios;
    private String estiramientos;

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getEjercicios() {
        return ejercicios;
    }

    public void setEjercicios(String ejercicios) {
        this.ejercicios = ejercicios;
    }

    public String getEstiramientos() {
        return estiramientos;
    }

    public void setEstiramientos(String estiramientos) {
        this.estiramientos = estiramientos;
    }


}
