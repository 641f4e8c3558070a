/*
 * Carries one food between the server's JSON, the table and the screens as a plain bean. The JSON
 * constructor fills every column except _id and sync_pending, which keep 0 and null until set; all
 * other members just store and return a value.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A food of the alimentos table (see AlimentoDao_Impl). title is unique. guid is "" for a food
 * that the server has not given one.
 */
public class Alimento implements Serializable {
    private long _id;
    /**
     * The no-argument constructor leaves this as "" while the other string fields start as null.
     */
    private String guid = "";
    private String ean;
    private String user;
    private String title;
    private String producer;
    private float peso;
    private int unidades;
    private float hidratos;
    private float calorias;
    private float grasas;
    private float proteinas;
    /**
     * Kept as its own value; nothing here computes it from peso and unidades.
     */
    private float gramos1unidad;
    private String categoria;
    private String pais;
    private int categoria_id;
    private long created;
    private long updated;
    private String sync_pending;

    /**
     * Leaves numbers at 0, guid at "" and the other strings null until setters fill them.
     */
    public Alimento() {
    }

    /**
     * Reads one food of the server's food list. Its keys are the column names; a missing key keeps
     * the default.
     */
    public Alimento(JSONObject data) {
        // optString returns "" for a missing key, so after this constructor guid, ean, user,
        // title, producer, categoria and pais are "" rather than null when the server leaves a key
        // out.
        guid = data.optString("guid");
        ean = data.optString("ean");
        user = data.optString("user");
        title = data.optString("title");
        producer = data.optString("producer");
        // optDouble gives the fallback 0 when the key is missing or its value cannot be read as a
        // number; the double is then narrowed to float, so 12.345678901 is kept as about
        // 12.345679.
        peso = (float) data.optDouble("peso", 0);
        // optInt gives 0 for a missing key, and a fractional number such as 2.7 is truncated to 2.
        unidades = data.optInt("unidades");
        hidratos = (float) data.optDouble("hidratos", 0);
        calorias = (float) data.optDouble("calorias", 0);
        grasas = (float) data.optDouble("grasas", 0);
        proteinas = (float) data.optDouble("proteinas", 0);
        gramos1unidad = (float) data.optDouble("gramos1unidad", 0);
        categoria = data.optString("categoria");
        pais = data.optString("pais");
        categoria_id = data.optInt("categoria_id");
        // optLong gives 0 when the key is missing, so a food without these keys has created and
        // updated equal to 0.
        created = data.optLong("created");
        updated = data.optLong("updated");
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public float getPeso() {
        return peso;
    }

    public void setPeso(float peso) {
        this.peso = peso;
    }

    public int getUnidades() {
        return unidades;
    }

    public void setUnidades(int unidades) {
        this.unidades = unidades;
    }

    public float getHidratos() {
        return hidratos;
    }

    public void setHidratos(float hidratos) {
        this.hidratos = hidratos;
    }

    public float getCalorias() {
        return calorias;
    }

    public void setCalorias(float calorias) {
        this.calorias = calorias;
    }

    public float getGrasas() {
        return grasas;
    }

    public void setGrasas(float grasas) {
        this.grasas = grasas;
    }

    public float getProteinas() {
        return proteinas;
    }

    public void setProteinas(float proteinas) {
        this.proteinas = proteinas;
    }

    public float getGramos1unidad() {
        return gramos1unidad;
    }

    public void setGramos1unidad(float gramos1unidad) {
        this.gramos1unidad = gramos1unidad;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public int getCategoria_id() {
        return categoria_id;
    }

    public void setCategoria_id(int categoria_id) {
        this.categoria_id = categoria_id;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public String getSync_pending() {
        return sync_pending;
    }

    public void setSync_pending(String sync_pending) {
        this.sync_pending = sync_pending;
    }

}
