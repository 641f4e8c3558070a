/*
 * A mutable bean for the player's exercise, whose getters and setters read and write the fields
 * directly, with no checks or copies. The three lists start as empty ArrayLists, so a new instance
 * never returns null from them unless a setter stores null. Each getter returns the stored list
 * itself, so changes made through it show up in this object.
 */
package com.obveria.trainingsdk.legacy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One exercise of the player, with its circuit, alternatives and timers. */
public class Exercise implements Serializable {

    /**
     * id and detailId are ints here, while the Kotlin Exercise model holds them as strings that
     * default to "0", so moving between the two needs a conversion.
     */
    private int id;
    private String nombre;
    private int detailId;
    /**
     * duration is a long and tiempoRestante a string, and this class fixes no unit for either.
     */
    private long duration;
    private String tiempoRestante;
    private String imagen;
    private List<Instructions> intruciones = new ArrayList<>();
    private VideoExercise video;
    /**
     * Holds Exercise objects of this same class, so a circuit nests inside an exercise.
     * Instructions, VideoExercise and AlternativeExercise are Serializable too, so with ArrayList
     * lists the whole tree serializes together.
     */
    private List<Exercise> circuito = new ArrayList<>();
    private List<AlternativeExercise> ejerciciosAlternativos = new ArrayList<>();
    private int series;
    private int superSeries;
    /**
     * set, sets, series and superSeries are independent ints that start at 0; nothing here keeps
     * set within sets.
     */
    private int set;
    private int sets;
    /**
     * custom and timer start out false.
     */
    private boolean custom;
    private boolean timer;
    /**
     * rest is an int, while restTime, restTimer and setTimer are longs; all start at 0 and take
     * whatever value is stored.
     */
    private int rest;
    private long restTime;
    private long restTimer;
    private long setTimer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTiempoRestante() {
        return tiempoRestante;
    }

    public void setTiempoRestante(String tiempoRestante) {
        this.tiempoRestante = tiempoRestante;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public List<Instructions> getIntruciones() {
        return intruciones;
    }

    public void setIntruciones(List<Instructions> intruciones) {
        this.intruciones = intruciones;
    }

    public VideoExercise getVideo() {
        return video;
    }

    public void setVideo(VideoExercise video) {
        this.video = video;
    }

    public List<Exercise> getCircuito() {
        return circuito;
    }

    public void setCircuito(List<Exercise> circuito) {
        this.circuito = circuito;
    }

    public List<AlternativeExercise> getEjerciciosAlternativos() {
        return ejerciciosAlternativos;
    }

    public void setEjerciciosAlternativos(List<AlternativeExercise> ejerciciosAlternativos) {
        this.ejerciciosAlternativos = ejerciciosAlternativos;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getSuperSeries() {
        return superSeries;
    }

    public void setSuperSeries(int superSeries) {
        this.superSeries = superSeries;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean isTimer() {
        return timer;
    }

    public void setTimer(boolean timer) {
        this.timer = timer;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    public long getRestTimer() {
        return restTimer;
    }

    public void setRestTimer(long restTimer) {
        this.restTimer = restTimer;
    }

    public long getSetTimer() {
        return setTimer;
    }

    public void setSetTimer(long setTimer) {
        this.setTimer = setTimer;
    }


}
