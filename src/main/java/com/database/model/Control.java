/*
 * Holds one record as a mutable bean of boxed numbers and strings, and can turn itself into JSON
 * text. Most fields start at 0, 0F or "", a few start at other literals, and _id, guid and user
 * start null. Setters store whatever they receive, null included, and the getters mask null with
 * 0, 0F or "", so only get_id, getGuid and getUser can hand a null back. getJson passes the whole
 * object to Serializer, parses the result with org.json and returns JSONObject's re-encoding of
 * it, so the text can differ from the serializer's own output even where the values agree. Every
 * field is a Long, Float, Integer or String, all of which are Serializable, so Java serialization
 * can carry the record as one unit.
 */
package com.database.model;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.Serializer;

public class Control implements Serializable {

    @NonNull
    private Long _id;

    /**
     * guid and user start as null, and unlike the other fields their getters return them
     * unchanged, so callers must handle null for these two.
     */
    private String guid;
    private String user;
    /**
     * Numeric fields start at zero so that a fresh record reads as zeros before any setter runs;
     * the null checks in the getters only matter once a setter has been given null.
     */
    private Long fecha = 0L;
    private Long hora = 0L;
    private Integer cuando = 0;
    private Integer ingesta = 0;

    private Float glucosa = 0F;

    private Float acetona = 0F;
    private Float rapida = 0F;
    private Float rapida_sugerida = 0F;
    private Float lenta = 0F;
    private Float mixta = 0F;

    private Integer pastillas = 0;

    private Float hidratos = 0F;

    private Integer ejercicio = 0;
    /**
     * semana, mes and year are independent Integers that no method here derives from fecha, so
     * they only agree with it if callers set them consistently.
     */
    private Integer semana = 0;
    private Integer mes = 0;
    private Integer year = 0;

    private String comentarios = "";

    /**
     * auto, status and sync_pending start as the one-letter strings shown, but their getters fall
     * back to "", not to these initial values. For example, setAuto(null) followed by getAuto()
     * yields "" rather than "N".
     */
    private String auto = "N";
    private String status = "O";

    /**
     * Each of the five food entries below is a name plus two Float amounts starting at 0F. Nothing
     * in this class sums the amounts or links them to hidratos.
     */
    private String pplato = "";
    private Float pplato_peso = 0F;
    private Float pplato_ch = 0F;

    private String splato = "";
    private Float splato_peso = 0F;
    private Float splato_ch = 0F;

    private String acompanamiento = "";
    private Float acompanamiento_peso = 0F;
    private Float acompanamiento_ch = 0F;

    private String bebida = "";
    private Float bebida_cantidad = 0F;
    private Float bebida_ch = 0F;

    private String postre = "";
    private Float postre_peso = 0F;
    private Float postre_ch = 0F;

    /**
     * created and updated change only through their setters; the class never stamps them itself.
     */
    private Long created = 0L;
    private Long updated = 0L;

    private String sync_pending = "N";

    private Float peso = 0F;

    private Float tension_alta = 0F;
    private Float tension_baja = 0F;
    private Float insulina_rapida_time = 0F;

    private Integer insulina_rapida_tipo = 0;

    private Float insulina_lenta_time = 0F;
    private Integer insulina_lenta_tipo = 0;
    private Float insulina_mixta_time = 0F;
    private Integer insulina_mixta_tipo = 0;
    private Integer pastillas_tipo = 0;
    private Float hba1c = 0F;
    private Integer reminder = 0;
    private Integer tendencia = 0;
    /**
     * cfecha and chora are Strings kept apart from the Long fecha and hora, and no method here
     * converts between the two forms.
     */
    private String cfecha = "";
    private String chora = "";
    private String glucometro = "";

    @NonNull
    public Long get_id() {
        return _id;
    }

    public void set_id(@NonNull Long _id) {
        this._id = _id;
    }

    /**
     * Every setter stores its argument as is, with no validation, range check or null check, so
     * any cleanup happens only on read in the getters.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setFecha(Long fecha) {
        this.fecha = fecha;
    }

    public void setHora(Long hora) {
        this.hora = hora;
    }

    public void setCuando(Integer cuando) {
        this.cuando = cuando;
    }

    public void setIngesta(Integer ingesta) {
        this.ingesta = ingesta;
    }

    public void setGlucosa(Float glucosa) {
        this.glucosa = glucosa;
    }

    public void setAcetona(Float acetona) {
        this.acetona = acetona;
    }

    public void setRapida(Float rapida) {
        this.rapida = rapida;
    }

    public void setRapida_sugerida(Float rapida_sugerida) {
        this.rapida_sugerida = rapida_sugerida;
    }

    public void setLenta(Float lenta) {
        this.lenta = lenta;
    }

    public void setMixta(Float mixta) {
        this.mixta = mixta;
    }

    public void setPastillas(Integer pastillas) {
        this.pastillas = pastillas;
    }

    public void setHidratos(Float hidratos) {
        this.hidratos = hidratos;
    }

    public void setEjercicio(Integer ejercicio) {
        this.ejercicio = ejercicio;
    }

    public void setSemana(Integer semana) {
        this.semana = semana;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPplato(String pplato) {
        this.pplato = pplato;
    }

    public void setPplato_peso(Float pplato_peso) {
        this.pplato_peso = pplato_peso;
    }

    public void setPplato_ch(Float pplato_ch) {
        this.pplato_ch = pplato_ch;
    }

    public void setSplato(String splato) {
        this.splato = splato;
    }

    public void setSplato_peso(Float splato_peso) {
        this.splato_peso = splato_peso;
    }

    public void setSplato_ch(Float splato_ch) {
        this.splato_ch = splato_ch;
    }

    public void setAcompanamiento(String acompanamiento) {
        this.acompanamiento = acompanamiento;
    }

    public void setAcompanamiento_peso(Float acompanamiento_peso) {
        this.acompanamiento_peso = acompanamiento_peso;
    }

    public void setAcompanamiento_ch(Float acompanamiento_ch) {
        this.acompanamiento_ch = acompanamiento_ch;
    }

    public void setBebida(String bebida) {
        this.bebida = bebida;
    }

    public void setBebida_cantidad(Float bebida_cantidad) {
        this.bebida_cantidad = bebida_cantidad;
    }

    public void setBebida_ch(Float bebida_ch) {
        this.bebida_ch = bebida_ch;
    }

    public void setPostre(String postre) {
        this.postre = postre;
    }

    public void setPostre_peso(Float postre_peso) {
        this.postre_peso = postre_peso;
    }

    public void setPostre_ch(Float postre_ch) {
        this.postre_ch = postre_ch;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public void setSync_pending(String sync_pending) {
        this.sync_pending = sync_pending;
    }

    public void setPeso(Float peso) {
        this.peso = peso;
    }

    public void setTension_alta(Float tension_alta) {
        this.tension_alta = tension_alta;
    }

    public void setTension_baja(Float tension_baja) {
        this.tension_baja = tension_baja;
    }

    public void setInsulina_rapida_time(Float insulina_rapida_time) {
        this.insulina_rapida_time = insulina_rapida_time;
    }

    public void setInsulina_rapida_tipo(Integer insulina_rapida_tipo) {
        this.insulina_rapida_tipo = insulina_rapida_tipo;
    }

    public void setInsulina_lenta_time(Float insulina_lenta_time) {
        this.insulina_lenta_time = insulina_lenta_time;
    }

    public void setInsulina_lenta_tipo(Integer insulina_lenta_tipo) {
        this.insulina_lenta_tipo = insulina_lenta_tipo;
    }

    public void setInsulina_mixta_time(Float insulina_mixta_time) {
        this.insulina_mixta_time = insulina_mixta_time;
    }

    public void setInsulina_mixta_tipo(Integer insulina_mixta_tipo) {
        this.insulina_mixta_tipo = insulina_mixta_tipo;
    }

    public void setPastillas_tipo(Integer pastillas_tipo) {
        this.pastillas_tipo = pastillas_tipo;
    }

    public void setHba1c(Float hba1c) {
        this.hba1c = hba1c;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    public void setTendencia(Integer tendencia) {
        this.tendencia = tendencia;
    }

    public void setCfecha(String cfecha) {
        this.cfecha = cfecha;
    }

    public void setChora(String chora) {
        this.chora = chora;
    }

    public void setGlucometro(String glucometro) {
        this.glucometro = glucometro;
    }

    public String getGuid() {
        return guid;
    }

    public String getUser() {
        return user;
    }

    /**
     * From here on each getter returns a boxed default when its field is null (0L for Long, 0 for
     * Integer, 0F for Float, "" for String), so callers can unbox or dereference the result
     * directly. As a result, a 0 read back can mean either a stored zero or a stored null.
     */
    public Long getFecha() {
        return fecha != null ? fecha : 0L;
    }

    public Long getHora() {
        return hora != null ? hora : 0L;
    }

    public Integer getCuando() {
        return cuando != null ? cuando : 0;
    }

    public Integer getIngesta() {
        return ingesta != null ? ingesta : 0;
    }

    public Float getGlucosa() {
        return glucosa != null ? glucosa : 0F;
    }

    public Float getAcetona() {
        return acetona != null ? acetona : 0F;
    }

    public Float getRapida() {
        return rapida != null ? rapida : 0F;
    }

    public Float getRapida_sugerida() {
        return rapida_sugerida != null ? rapida_sugerida : 0F;
    }

    public Float getLenta() {
        return lenta != null ? lenta : 0F;
    }

    public Float getMixta() {
        return mixta != null ? mixta : 0F;
    }

    public Integer getPastillas() {
        return pastillas != null ? pastillas : 0;
    }

    public Float getHidratos() {
        return hidratos != null ? hidratos : 0F;
    }

    public Integer getEjercicio() {
        return ejercicio != null ? ejercicio : 0;
    }

    public Integer getSemana() {
        return semana != null ? semana : 0;
    }

    public Integer getMes() {
        return mes != null ? mes : 0;
    }

    public Integer getYear() {
        return year != null ? year : 0;
    }

    public String getComentarios() {
        return comentarios != null ? comentarios : "";
    }

    public String getAuto() {
        return auto != null ? auto : "";
    }

    public String getStatus() {
        return status != null ? status : "";
    }

    public String getPplato() {
        return pplato != null ? pplato : "";
    }

    public Float getPplato_peso() {
        return pplato_peso != null ? pplato_peso : 0F;
    }

    public Float getPplato_ch() {
        return pplato_ch != null ? pplato_ch : 0F;
    }

    public String getSplato() {
        return splato != null ? splato : "";
    }

    public Float getSplato_peso() {
        return splato_peso != null ? splato_peso : 0F;
    }

    public Float getSplato_ch() {
        return splato_ch != null ? splato_ch : 0F;
    }

    public String getAcompanamiento() {
        return acompanamiento != null ? acompanamiento : "";
    }

    public Float getAcompanamiento_peso() {
        return acompanamiento_peso != null ? acompanamiento_peso : 0F;
    }

    public Float getAcompanamiento_ch() {
        return acompanamiento_ch != null ? acompanamiento_ch : 0F;
    }

    public String getBebida() {
        return bebida != null ? bebida : "";
    }

    public Float getBebida_cantidad() {
        return bebida_cantidad != null ? bebida_cantidad : 0F;
    }

    public Float getBebida_ch() {
        return bebida_ch != null ? bebida_ch : 0F;
    }

    public String getPostre() {
        return postre != null ? postre : "";
    }

    public Float getPostre_peso() {
        return postre_peso != null ? postre_peso : 0F;
    }

    public Float getPostre_ch() {
        return postre_ch != null ? postre_ch : 0F;
    }

    public Long getCreated() {
        return created != null ? created : 0L;
    }

    public Long getUpdated() {
        return updated != null ? updated : 0L;
    }

    public String getSync_pending() {
        return sync_pending != null ? sync_pending : "";
    }

    public Float getPeso() {
        return peso != null ? peso : 0F;
    }

    public Float getTension_alta() {
        return tension_alta != null ? tension_alta : 0F;
    }

    public Float getTension_baja() {
        return tension_baja != null ? tension_baja : 0F;
    }

    public Float getInsulina_rapida_time() {
        return insulina_rapida_time != null ? insulina_rapida_time : 0F;
    }

    public Integer getInsulina_rapida_tipo() {
        return insulina_rapida_tipo != null ? insulina_rapida_tipo : 0;
    }

    public Float getInsulina_lenta_time() {
        return insulina_lenta_time != null ? insulina_lenta_time : 0F;
    }

    public Integer getInsulina_lenta_tipo() {
        return insulina_lenta_tipo != null ? insulina_lenta_tipo : 0;
    }

    public Float getInsulina_mixta_time() {
        return insulina_mixta_time != null ? insulina_mixta_time : 0F;
    }

    public Integer getInsulina_mixta_tipo() {
        return insulina_mixta_tipo != null ? insulina_mixta_tipo : 0;
    }

    public Integer getPastillas_tipo() {
        return pastillas_tipo != null ? pastillas_tipo : 0;
    }

    public Float getHba1c() {
        return hba1c != null ? hba1c : 0F;
    }

    public Integer getReminder() {
        return reminder != null ? reminder : 0;
    }

    public Integer getTendencia() {
        return tendencia != null ? tendencia : 0;
    }

    public String getCfecha() {
        return cfecha != null ? cfecha : "";
    }

    public String getChora() {
        return chora != null ? chora : "";
    }

    public String getGlucometro() {
        return glucometro != null ? glucometro : "";
    }

    /**
     * Builds the JSON by a round trip: Serializer writes this object as text, JSONObject parses
     * that text, and JSONObject's toString produces the returned string.
     */
    public String getJson() {
        // The map of non-_id fields is filled but the full JSON object is returned
        HashMap dataHash = new HashMap();
        Serializer serializer = new Serializer();
        // toJson receives the whole object, _id included, which is why the loop below filters the
        // _id key out of the map.
        String json = serializer.toJson(this);
        JSONObject mainJson = null;
        try {
            // The returned string is JSONObject's encoding of what it parsed, not the serializer's
            // string verbatim.
            mainJson = new JSONObject(json);
            Iterator<?> keys = mainJson.keys();
            String key = "";
            String value = "";
            while (keys.hasNext()) {
                // JSONObject keys are strings, so the cast holds for every element the iterator
                // yields.
                key = (String) keys.next();
                value = mainJson.getString(key);
                // The comparison is exact and case-sensitive, so only a key spelled exactly _id is
                // skipped.
                if (!key.equals("_id")) {
                    dataHash.put(key, value);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also traps Errors raised by the serializer or the parser, and
            // only the exception's message is logged.
            AppLogger.log(e.getMessage());
        }
        return mainJson.toString();
    }

}
