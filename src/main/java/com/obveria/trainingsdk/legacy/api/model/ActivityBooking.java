/*
 * Gson data holder for one booking record. Each private field is filled from the JSON key named in
 * its SerializedName annotation, and the paired getters and setters expose it with no checks or
 * conversion. A key missing from the response leaves the Java default: 0 for ints and null for
 * strings.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

public class ActivityBooking {

    /**
     * The annotation value, not the field name, fixes the wire key. Fields can be renamed freely,
     * but editing a key string stops existing responses from filling that field.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("IdActividad")
    private int activityId;
    /**
     * Start and end times stay as the raw strings sent by the server; nothing here parses them or
     * handles time zones.
     */
    @SerializedName("FechaHoraInicio")
    private String startDate;
    @SerializedName("FechaHoraFin")
    private String endDate;
    @SerializedName("IdTitular")
    private int titularId;
    /**
     * status is a bare int; this class defines no meaning for its values.
     */
    @SerializedName("Estado")
    private int status;
    @SerializedName("IdElemento")
    private int elementId;
    /**
     * This field name is capitalized, so its setter assigns it without this. Renaming the field to
     * match the parameter would turn that line into a self-assignment.
     */
    @SerializedName("IdCentro")
    private int IdCentro;
    @SerializedName("Club")
    private String club;
    @SerializedName("Plazas")
    private int plazas;
    @SerializedName("PlazasDisponibles")
    private int plazasDisponibles;
    @SerializedName("Importe")
    private int importe;
    @SerializedName("NombreActividad")
    private String nameActivity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTitularId() {
        return titularId;
    }

    public void setTitularId(int titularId) {
        this.titularId = titularId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public int getPlazas() {
        return plazas;
    }

    public void setPlazas(int plazas) {
        this.plazas = plazas;
    }

    public int getPlazasDisponibles() {
        return plazasDisponibles;
    }

    public void setPlazasDisponibles(int plazasDisponibles) {
        this.plazasDisponibles = plazasDisponibles;
    }

    public int getImporte() {
        return importe;
    }

    public void setImporte(int importe) {
        this.importe = importe;
    }

    public String getNameActivity() {
        return nameActivity;
    }

    public void setNameActivity(String nameActivity) {
        this.nameActivity = nameActivity;
    }
}
