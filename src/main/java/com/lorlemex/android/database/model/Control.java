/*
 * Holds one record's values as a list item, with non-null defaults on most fields and getters that
 * turn a null field into 0 or an empty string, so compareFields can call equals on every getter
 * result without null checks. getJson turns the whole object into JSON through Gson and then
 * org.json, getTimeStamp derives epoch milliseconds from the cfecha and chora text, and getDUUID
 * takes the leading part of a '|'-separated guid. clone gives a field-by-field copy through
 * Object.clone, which Cloneable permits, and getType always reports 1.
 */
package com.lorlemex.android.database.model;

import com.google.gson.Gson;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Exclude;
import com.lorlemex.android.ui.adapters.ListItem;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Clase que contiene toda la informacion de un control
 */

public class Control extends ListItem implements Serializable, Cloneable{

    /**
     * Has no default and get_id returns it as stored, so it is null until set_id is called;
     * getJson skips the _id key when it copies entries into its local map, yet the returned JSON
     * string still contains it whenever it is non-null.
     */
    private Long _id;

    /**
     * Read by getDUUID as text split on '|'; like user it has no default and its getter returns it
     * unchanged, null included.
     */
    private String guid;

    private String user;

    /**
     * Numeric fields start at zero and text fields at fixed strings, so default Gson, which omits
     * null fields, writes all of them in getJson until a setter stores null.
     */
    private Long fecha = 0L;

    private Long hora = 0L;

    private Integer cuando = 0;

    private Integer ingesta = 0;

    private Float glucosa = 0.0f;

    private Float acetona = 0.0f;

    private Float rapida = 0.0f;

    private Float rapida_sugerida = 0.0f;

    private Float lenta = 0.0f;

    private Float mixta = 0.0f;

    private Integer pastillas = 0;

    private Float hidratos = 0.0f;

    private Integer ejercicio = 0;

    private Integer semana = 0;

    private Integer mes = 0;

    private Integer year = 0;

    private String comentarios = "";

    /**
     * Starts as "N"; compareFields checks this value, while status and sync_pending, which also
     * start with fixed strings, play no part in that comparison.
     */
    private String auto = "N";

    private String status = "O";

    private String pplato = "";

    private Float pplato_peso = 0.0f;

    private Float pplato_ch = 0.0f;

    private String splato = "";

    private Float splato_peso = 0.0f;

    private Float splato_ch = 0.0f;

    private String acompanamiento = "";

    private Float acompanamiento_peso = 0.0f;

    private Float acompanamiento_ch = 0.0f;

    private String bebida = "";

    private Float bebida_cantidad = 0.0f;

    private Float bebida_ch = 0.0f;

    private String postre = "";

    private Float postre_peso = 0.0f;

    private Float postre_ch = 0.0f;

    private Long created = 0L;

    private Long updated = 0L;

    private String sync_pending = "N";

    private Float peso = 0.0f;

    private Float tension_alta = 0.0f;

    private Float tension_baja = 0.0f;

    private Float insulina_rapida_time = 0.0f;

    private Integer insulina_rapida_tipo = 0;

    private Float insulina_lenta_time = 0.0f;

    private Integer insulina_lenta_tipo = 0;

    private Float insulina_mixta_time = 0.0f;

    private Integer insulina_mixta_tipo = 0;

    private Integer pastillas_tipo = 0;

    private Float hba1c = 0.0f;

    private Integer reminder = 0;

    private Integer tendencia = 0;

    /**
     * Together with chora this is parsed by getTimeStamp as eight digits of year, month and day,
     * then hour and minute after a space; with both left empty the parse fails and the timestamp
     * is 0.
     */
    private String cfecha = "";

    private String chora = "";

    private String glucometro = "";

    private String tags = "";

    private String estados = "";

    private Integer duracion = 0;

    private Integer bpm = 0;

    private String alarm_id = "";

    /**
     * img1 to img4 have no default and their getters do no null substitution, so each reads as
     * null until its setter runs.
     */
    @Exclude
    private String img1;

    @Exclude
    private String img2;

    @Exclude
    private String img3;

    @Exclude
    private String img4;

    /**
     * Starts empty rather than null, unlike alarma and the image fields next to it.
     */
    @Exclude
    private String alarma_formatted = "";

    /**
     * No default, and getAlarma returns it as stored, so a new Control reports null here and Gson
     * leaves the key out of getJson output.
     */
    private Long alarma;


    /**
     * Returns alarm_id as stored; it starts empty, but setAlarm_id can store null, which is then
     * returned as is.
     */
    public String getAlarm_id() {
        return alarm_id;
    }

    public Long getAlarma() {
        return alarma;
    }

    public void setAlarma(Long alarma) {
        this.alarma = alarma;
    }

    public void setAlarm_id(String alarm_id) {
        this.alarm_id = alarm_id;
    }

    public String getAlarma_formatted() {
        return alarma_formatted;
    }

    public void setAlarma_formatted(String alarma_formatted) {
        this.alarma_formatted = alarma_formatted;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Setters store their argument as given, null included; for fields whose getter has a null
     * check, a stored null later reads back as 0 or an empty string.
     */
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
     * The ternary promotes the literal 0 to long before boxing, so a null fecha comes back as 0L;
     * the numeric getters below work the same way, and the Float getters return 0.0f.
     */
    public Long getFecha() {
        return (fecha!=null)?fecha:0;
    }

    public Long getHora() {
        return (hora!=null)?hora:0;
    }

    public Integer getCuando() {
        return (cuando!=null)?cuando:0;
    }

    public Integer getIngesta() {
        return (ingesta!=null)?ingesta:0;
    }

    public Float getGlucosa() {
        return (glucosa!=null)?glucosa:0;
    }

    public Float getAcetona() {
        return (acetona!=null)?acetona:0;
    }

    public Float getRapida() {
        return (rapida!=null)?rapida:0;
    }

    public Float getRapida_sugerida() {
        return (rapida_sugerida!=null)?rapida_sugerida:0;
    }

    public Float getLenta() {
        return (lenta!=null)?lenta:0;
    }

    public Float getMixta() {
        return (mixta!=null)?mixta:0;
    }

    public Integer getPastillas() {
        return (pastillas!=null)?pastillas:0;
    }

    public Float getHidratos() {
        return (hidratos!=null)?hidratos:0;
    }

    public Integer getEjercicio() {
        return (ejercicio!=null)?ejercicio:0;
    }

    public Integer getSemana() {
        return (semana!=null)?semana:0;
    }

    public Integer getMes() {
        return (mes!=null)?mes:0;
    }

    public Integer getYear() {
        return (year!=null)?year:0;
    }

    public String getComentarios() {
        return (comentarios!=null)?comentarios:"";
    }

    public String getAuto() {
        return (auto!=null)?auto:"";
    }

    public String getStatus() {
        return (status!=null)?status:"";
    }

    public String getPplato() {
        return (pplato!=null)?pplato:"";
    }

    public Float getPplato_peso() {
        return (pplato_peso!=null)?pplato_peso:0;
    }

    public Float getPplato_ch() {
        return (pplato_ch!=null)?pplato_ch:0;
    }

    public String getSplato() {
        return (splato!=null)?splato:"";
    }

    public Float getSplato_peso() {
        return (splato_peso!=null)?splato_peso:0;
    }

    public Float getSplato_ch() {
        return (splato_ch!=null)?splato_ch:0;
    }

    public String getAcompanamiento() {
        return (acompanamiento!=null)?acompanamiento:"";
    }

    public Float getAcompanamiento_peso() {
        return (acompanamiento_peso!=null)?acompanamiento_peso:0;
    }

    public Float getAcompanamiento_ch() {
        return (acompanamiento_ch!=null)?acompanamiento_ch:0;
    }

    public String getBebida() {
        return (bebida!=null)?bebida:"";
    }

    public Float getBebida_cantidad() {
        return (bebida_cantidad!=null)?bebida_cantidad:0;
    }

    public Float getBebida_ch() {
        return (bebida_ch!=null)?bebida_ch:0;
    }

    public String getPostre() {
        return (postre!=null)?postre:"";
    }

    public Float getPostre_peso() {
        return (postre_peso!=null)?postre_peso:0;
    }

    public Float getPostre_ch() {
        return (postre_ch!=null)?postre_ch:0;
    }

    public Long getCreated() {
        return (created!=null)?created:0;
    }

    public Long getUpdated() {
        return (updated!=null)?updated:0;
    }

    public String getSync_pending() {
        return (sync_pending!=null)?sync_pending:"";
    }

    public Float getPeso() {
        return (peso!=null)?peso:0;
    }

    public Float getTension_alta() {
        return (tension_alta!=null)?tension_alta:0;
    }

    public Float getTension_baja() {
        return (tension_baja!=null)?tension_baja:0;
    }

    public Float getInsulina_rapida_time() {
        return (insulina_rapida_time!=null)?insulina_rapida_time:0;
    }

    public Integer getInsulina_rapida_tipo() {
        return (insulina_rapida_tipo!=null)?insulina_rapida_tipo:0;
    }

    public Float getInsulina_lenta_time() {
        return (insulina_lenta_time!=null)?insulina_lenta_time:0;
    }

    public Integer getInsulina_lenta_tipo() {
        return (insulina_lenta_tipo!=null)?insulina_lenta_tipo:0;
    }

    public Float getInsulina_mixta_time() {
        return (insulina_mixta_time!=null)?insulina_mixta_time:0;
    }

    public Integer getInsulina_mixta_tipo() {
        return (insulina_mixta_tipo!=null)?insulina_mixta_tipo:0;
    }

    public Integer getPastillas_tipo() {
        return (pastillas_tipo!=null)?pastillas_tipo:0;
    }

    public Float getHba1c() {
        return (hba1c!=null)?hba1c:0;
    }

    public Integer getReminder() {
        return (reminder!=null)?reminder:0;
    }

    public Integer getTendencia() {
        return (tendencia!=null)?tendencia:0;
    }

    public String getCfecha() {
        return (cfecha!=null)?cfecha:"";
    }

    public String getChora() {
        return (chora!=null)?chora:"";
    }

    public String getGlucometro() {
        return (glucometro!=null)?glucometro:"";
    }

    public String getTags() {
        return (tags!=null)?tags:"";
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEstados() {
        return (estados!=null)?estados:"";
    }

    public void setEstados(String estados) {
        this.estados = estados;
    }

    public Integer getDuracion() {
        return (duracion!=null)?duracion:0;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    /**
     * Returns the stored value without substitution, as do the other image getters, so callers
     * must expect null.
     */
    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    public Integer getBpm() {
        return (bpm!=null)?bpm:0;
    }

    /**
     * Gson turns this object into JSON text, org.json parses that text, and the parsed object's
     * string form is returned; because default Gson skips nulls, any field holding null, such as a
     * fresh alarma, is missing from the result.
     */
    public String getJson(){

        Map<String,String> newFields = new HashMap<String, String>();

        Gson gson = new Gson();
        String controlGsoned = gson.toJson(this);


        JSONObject jControlGsoned = null;
        try {
            jControlGsoned = new JSONObject(controlGsoned);

            // keys() walks every top-level key of the parsed object, _id included when it was
            // present.
            Iterator<String> iter = jControlGsoned.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // optString gives each value as text, so a float such as glucosa 5.5 is stored in
                // the map as "5.5".
                String value = jControlGsoned.optString(key);

                if (!key.equals("_id")){
                    newFields.put(key,value);
                }
            }
        } catch (Throwable t) {
            // A failure while parsing or iterating is only logged with its message and not
            // rethrown.
            DebugLog.log(t.getMessage());
        }

        // The string comes from the JSONObject rather than from Gson's text, so it is org.json's
        // rendering of the same keys and values.
        return jControlGsoned.toString();

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies every field reference; since the boxed numbers and Strings declared
        // here are immutable, changing a field of the copy through its setter leaves the original
        // as it was.
        return super.clone();
    }

    /**
     * Returns true only when all 28 listed values match, each read through its getter so a null on
     * either side counts as 0 or an empty string; fields such as mixta, rapida_sugerida, the dish
     * and drink fields, tags, status, guid, created and updated are not compared. Floats compare
     * with Float.equals, so 0.0f and -0.0f differ, and foreign must not be null.
     */
    public boolean compareFields(Control foreign) {
        if (foreign.getFecha().equals(getFecha())
                && foreign.getHora().equals(getHora())
                && foreign.getCfecha().equals(getCfecha())
                && foreign.getChora().equals(getChora())
                && foreign.getCuando().equals(getCuando())
                && foreign.getIngesta().equals(getIngesta())
                && foreign.getGlucosa().equals(getGlucosa())
                && foreign.getRapida().equals(getRapida())
                && foreign.getEjercicio().equals(getEjercicio())
                && foreign.getHidratos().equals(getHidratos())
                && foreign.getYear().equals(getYear())
                && foreign.getMes().equals(getMes())
                && foreign.getSemana().equals(getSemana())
                && foreign.getComentarios().equals(getComentarios())
                && foreign.getAuto().equals(getAuto())
                && foreign.getLenta().equals(getLenta())
                && foreign.getAcetona().equals(getAcetona())
                && foreign.getPastillas().equals(getPastillas())
                && foreign.getPeso().equals(getPeso())
                && foreign.getTension_alta().equals(getTension_alta())
                && foreign.getTension_baja().equals(getTension_baja())
				&& foreign.getHba1c().equals(getHba1c())
				&& foreign.getGlucometro().equals(getGlucometro())
                && foreign.getInsulina_lenta_time().equals(getInsulina_lenta_time())
                && foreign.getInsulina_lenta_tipo().equals(getInsulina_lenta_tipo())
                && foreign.getInsulina_rapida_time().equals(getInsulina_rapida_time())
                && foreign.getInsulina_rapida_tipo().equals(getInsulina_rapida_tipo())
				&& foreign.getPastillas_tipo().equals(getPastillas_tipo())) {
			return true;
		} else {
			return false;
		}

    }

    public String getDUUID() {
        // The guid is split on a literal '|', escaped because a bare '|' means alternation in a
        // regex; only when the split yields at least two parts is the first returned, so "abc|42"
        // gives "abc", while "abc", "abc|" with its trailing empty part dropped, and null all give
        // "". The split runs twice when the check passes.
        return (guid!=null&&guid.split("\\|").length>1)?guid.split("\\|")[0]:"";
    }


    public Long getTimeStamp() {

        Date date = null;
        // String concatenation turns a null cfecha or chora into the text null, so that case also
        // fails to parse instead of throwing a NullPointerException.
        String dateStr =cfecha+" "+chora;
        // A new formatter per call uses the device's default time zone and lenient parsing, so
        // out-of-range values roll over, e.g. minute 75 becomes one hour and 15 minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");

        try {

            // parse(String) reads from the start and ignores text after the minutes, so a trailing
            // seconds part such as ":30" is accepted and dropped.
            date = sdf.parse(dateStr);

        } catch (ParseException pe) {
            // On a ParseException the stack trace is printed and date stays null.
            pe.printStackTrace();
        }

        // A failed parse is reported as 0L.
        return (date!=null)?date.getTime():0L;
    }

    @Override
    public int getType() {
        // Overrides ListItem's type code; every Control reports 1 whatever its fields hold.
        return 1;
    }
}
