/*
 * A mutable bean with three fields, each null until its setter runs; getters return what was
 * stored, with no checks.
 */
package com.obveria.trainingsdk.legacy;

import java.io.Serializable;

/** An exercise that can replace another. */
public class AlternativeExercise implements Serializable {

    private String nombre;
    private String imagen;
    /**
     * The nested VideoExercise is held by reference and is also Serializable, so the bean
     * serializes as a whole.
     */
    private VideoExercise video;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public VideoExercise getVideo() {
        return video;
    }

    public void setVideo(VideoExercise video) {
        this.video = video;
    }


}
