package com.obveria.trainingsdk.legacy;

import java.io.Serializable;

/** The video of an exercise: its provider (youtube, vimeo, mp4...) and link. */
public class VideoExercise implements Serializable {

    private String proveedor;
    private String enlace;

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }


}
