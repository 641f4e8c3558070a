/*
 * Holds one user's settings record as a Serializable bean: body measures, gl_ thresholds, per-slot
 * groups under the prefixes desayuno, almuerzo, comida, merienda, cena and recena, twenty-four
 * lenta_ values, feature toggles, ejercicio_ values and h_ history fields. Field initializers set
 * the starting values. Most getters replace a null field with a fallback, so readers rarely see
 * null even when a setter or a deserializer stored one. Four public fields carry Gson JSON names,
 * and _id is transient. hasDiabetes and hasHTA derive flags from patologia and two text fields,
 * while equals and hashCode both work from the toString text, so equality covers only the fields
 * toString prints.
 */
package com.lorlemex.android.database.model;

import com.google.gson.annotations.SerializedName;
import com.lorlemex.android.model.ThirdParties;

import java.io.Serializable;

/**
 * There is no declared constructor, so the implicit no-argument one runs every field initializer
 * below. When Gson reads JSON into a new instance, any key that is absent keeps its initial value.
 * A key present with a JSON null sets a non-primitive field to null, and the null-checking getters
 * then hide that null.
 */
public class Config implements Serializable {

    /**
     * The four gl_ starting values rise 54, 70, 150, 250. Only the field initializers read them,
     * so a gl_ field later set to null reads back through its getter as 0, not as these constants.
     */
    private static final float DEFAULT_GL_MUYBAJA = 54f;
    private static final float DEFAULT_GL_BAJA = 70f;
    private static final float DEFAULT_GL_ALTA = 150f;
    private static final float DEFAULT_GL_MUYALTA = 250f;
    /**
     * gl_post starts at 180 and gl_post_baja at 120. Like the other gl_ constants, they seed
     * fields only and are not getter fallbacks.
     */
    private static final float DEFAULT_GL_POST = 180f;
    private static final float DEFAULT_GL_POST_BAJA = 120f;
    /**
     * Seeds all six _obligatorio fields. Their getters fall back to a literal 0, which equals this
     * value.
     */
    private static final int DEFAULT_OBLIGATORIO = 0;
    /**
     * Times are "HH:mm" strings in 24-hour form, rising from 09:30 to 23:30 across the six slots.
     * Each constant is both the initializer and the null fallback of its _hora getter, so a fresh
     * instance and one whose time was set to null read the same.
     */
    private static final String DEFAULT_HORA_SDESAY = "09:30";
    private static final String DEFAULT_HORA_SALMUE = "11:30";
    private static final String DEFAULT_HORA_SCOMID = "15:30";
    private static final String DEFAULT_HORA_SMERIE = "18:00";
    private static final String DEFAULT_HORA_SCENAS = "21:30";
    private static final String DEFAULT_HORA_SRECEN = "23:30";
    /**
     * Seeds every _tipo field of the rapida, lenta, mixta and pastillas groups, twenty-four fields
     * in all.
     */
    private static final int DEFAULT_TIPO = 0;

    /**
     * Starting value of objetivo only; getObjetivo uses its own literal when the field is null.
     */
    private static final float DEFAULT_OBJETIVO = 100f;
    /**
     * Only getPais reads this constant. pais has no initializer, so a fresh instance holds null
     * there and getPais returns this constant instead.
     */
    private static final String DEFAULT_PAIS = "";

    /**
     * The transient modifier keeps _id out of Java serialization and, under Gson's default
     * exclusion of transient fields, out of JSON as well. After such a read it stays null until
     * set_id is called. toString still prints it, so two records that differ only in _id are not
     * equal.
     */
    private transient String _id;
    /**
     * No initializer, so it is null until set, though getUsername reports that null as "".
     */
    private String username;

    /**
     * peso and altura start at 0, and their getters fall back to that same 0 when null, so a
     * reader cannot tell a null field from a stored zero.
     */
    private Float peso = 0f;
    private Float altura = 0f;
    private Integer debut = 0;
    /**
     * dob is a Long starting at 0, and its getter falls back to 0L.
     */
    private Long dob = 0L;
    /**
     * sexo starts at -1, and getSexo also returns -1 for null, so a fresh field and a nulled one
     * read the same.
     */
    private Integer sexo = -1;
    private Integer glucosa = 0;
    private Integer ch = 1;

    private Integer fecha = 0;
    /**
     * hora is the only field in this group with no initializer. getHora returns 0 for it, while
     * toString prints "hora=null".
     */
    private Integer hora;
    private Integer kgs = 0;
    private Integer cms = 0;
    /**
     * bomba starts at 0, and getBomba maps null to 0.
     */
    private Integer bomba=0;
    /**
     * Seeded from the DEFAULT_GL_ constants above, so a fresh instance has gl_muybaja < gl_baja <
     * gl_alta < gl_muyalta. No setter enforces that order, so a caller can store values in any
     * order.
     */
    private Float gl_muybaja = DEFAULT_GL_MUYBAJA;
    private Float gl_baja = DEFAULT_GL_BAJA;
    private Float gl_alta = DEFAULT_GL_ALTA;
    private Float gl_muyalta = DEFAULT_GL_MUYALTA;
    private Float gl_post = DEFAULT_GL_POST;
    private Float gl_post_baja = DEFAULT_GL_POST_BAJA;

    //Intervalos

    //Raciones
    private Float desayuno_ch = 0f;
    /**
     * Each slot's _ch value starts at 0, and its getter returns 0 for null, so the six _ch getters
     * never return null.
     */
    private Float almuerzo_ch = 0f;
    private Float comida_ch = 0f;
    private Float merienda_ch = 0f;
    private Float cena_ch = 0f;
    private Float recena_ch = 0f;

    //Obligatorio
    private Integer desayuno_obligatorio = DEFAULT_OBLIGATORIO;
    /**
     * All _obligatorio values start at DEFAULT_OBLIGATORIO and read back as 0 when null.
     */
    private Integer almuerzo_obligatorio = DEFAULT_OBLIGATORIO;
    private Integer comida_obligatorio = DEFAULT_OBLIGATORIO;
    private Integer merienda_obligatorio = DEFAULT_OBLIGATORIO;
    private Integer cena_obligatorio = DEFAULT_OBLIGATORIO;
    private Integer recena_obligatorio = DEFAULT_OBLIGATORIO;

    //HORA
    private String desayuno_hora = DEFAULT_HORA_SDESAY;
    /**
     * Slot times are stored as text and are never parsed or checked. A setter accepts any string,
     * and only a null is replaced on read.
     */
    private String almuerzo_hora = DEFAULT_HORA_SALMUE;
    private String comida_hora = DEFAULT_HORA_SCOMID;
    private String merienda_hora = DEFAULT_HORA_SMERIE;
    private String cena_hora = DEFAULT_HORA_SCENAS;
    private String recena_hora = DEFAULT_HORA_SRECEN;
    //RAPIDA
    private Float desayuno_rapida = 0f;
    /**
     * The rapida, lenta and mixta amounts per slot each start at 0, and their getters map null to
     * 0.
     */
    private Float almuerzo_rapida = 0f;
    private Float comida_rapida = 0f;
    private Float merienda_rapida = 0f;
    private Float cena_rapida = 0f;
    private Float recena_rapida = 0f;
    //LENTA
    private Float desayuno_lenta = 0f;
    private Float almuerzo_lenta = 0f;
    private Float comida_lenta = 0f;
    private Float merienda_lenta = 0f;
    private Float cena_lenta = 0f;
    private Float recena_lenta = 0f;
    //MIXTA
    private Float desayuno_mixta = 0f;
    private Float almuerzo_mixta = 0f;
    private Float comida_mixta = 0f;
    private Float merienda_mixta = 0f;
    private Float cena_mixta = 0f;
    private Float recena_mixta = 0f;
    //RAPIDA HORAS
    private Float desayuno_rapida_time = 0f;
    /**
     * The _time groups follow the same pattern as the amounts: a Float that starts at 0, with a
     * getter that maps null to 0.
     */
    private Float almuerzo_rapida_time = 0f;
    private Float comida_rapida_time = 0f;
    private Float merienda_rapida_time = 0f;
    private Float cena_rapida_time = 0f;
    private Float recena_rapida_time = 0f;
    //LENTA HORAS
    private Float desayuno_lenta_time = 0f;
    private Float almuerzo_lenta_time = 0f;
    private Float comida_lenta_time = 0f;
    private Float merienda_lenta_time = 0f;
    private Float cena_lenta_time = 0f;
    private Float recena_lenta_time = 0f;
    //MIXTA HORAS
    private Float desayuno_mixta_time = 0f;
    private Float almuerzo_mixta_time = 0f;
    private Float comida_mixta_time = 0f;
    private Float merienda_mixta_time = 0f;
    private Float cena_mixta_time = 0f;
    private Float recena_mixta_time = 0f;
    //RAPIDA TIPO
    private Integer desayuno_rapida_tipo = DEFAULT_TIPO;
    /**
     * All _tipo fields start at DEFAULT_TIPO, and the rapida and lenta _tipo getters map null to
     * 0.
     */
    private Integer almuerzo_rapida_tipo = DEFAULT_TIPO;
    private Integer comida_rapida_tipo = DEFAULT_TIPO;
    private Integer merienda_rapida_tipo = DEFAULT_TIPO;
    private Integer cena_rapida_tipo = DEFAULT_TIPO;
    private Integer recena_rapida_tipo = DEFAULT_TIPO;
    //LENTA TIPO
    private Integer desayuno_lenta_tipo = DEFAULT_TIPO;
    private Integer almuerzo_lenta_tipo = DEFAULT_TIPO;
    private Integer comida_lenta_tipo = DEFAULT_TIPO;
    private Integer merienda_lenta_tipo = DEFAULT_TIPO;
    private Integer cena_lenta_tipo = DEFAULT_TIPO;
    private Integer recena_lenta_tipo = DEFAULT_TIPO;
    //MIXTA TIPO
    private Integer desayuno_mixta_tipo = DEFAULT_TIPO;
    private Integer almuerzo_mixta_tipo = DEFAULT_TIPO;
    private Integer comida_mixta_tipo = DEFAULT_TIPO;
    private Integer merienda_mixta_tipo = DEFAULT_TIPO;
    private Integer cena_mixta_tipo = DEFAULT_TIPO;
    private Integer recena_mixta_tipo = DEFAULT_TIPO;
    //PASTILLA
    private Float almuerzo_pastillas = 0f;
    private Float comida_pastillas = 0f;
    private Float merienda_pastillas = 0f;
    private Float desayuno_pastillas = 0f;
    private Float cena_pastillas = 0f;
    private Float recena_pastillas = 0f;
    //PASTILLA TIPO
    private Integer desayuno_pastillas_tipo = DEFAULT_TIPO;
    /**
     * The pastillas _tipo fields start at DEFAULT_TIPO, and their getters map null to 0.
     */
    private Integer almuerzo_pastillas_tipo = DEFAULT_TIPO;
    private Integer comida_pastillas_tipo = DEFAULT_TIPO;
    private Integer merienda_pastillas_tipo = DEFAULT_TIPO;
    private Integer cena_pastillas_tipo = DEFAULT_TIPO;
    private Integer recena_pastillas_tipo = DEFAULT_TIPO;
    //Horas
    private Float lenta_00;
    private Float lenta_01;
    private Float lenta_02;
    private Float lenta_03;
    private Float lenta_04;
    private Float lenta_05;
    private Float lenta_06;
    private Float lenta_07;
    private Float lenta_08;
    private Float lenta_09;
    private Float lenta_10;
    private Float lenta_11;
    private Float lenta_12;
    private Float lenta_13;
    private Float lenta_14;
    private Float lenta_15;
    private Float lenta_16;
    private Float lenta_17;
    private Float lenta_18;
    private Float lenta_19;
    private Float lenta_20;
    private Float lenta_21;
    private Float lenta_22;
    private Float lenta_23;
    //end Intervalos
    private Float objetivo = DEFAULT_OBJETIVO;
    /**
     * No initializer, so it is null until set; getPais hides that null as DEFAULT_PAIS.
     */
    private String pais;
    /**
     * created is an Integer and updated is a Long. Both start at 0, and each getter maps null to a
     * 0 of its own type.
     */
    private Integer created = 0;
    private Long updated = 0L;
    /**
     * sync_pending starts as "N", and getSync_pending also returns "N" for null, so a fresh record
     * and a nulled one read the same.
     */
    private String sync_pending = "N";

    /**
     * use_rapida and use_lenta start at 1, and use_mixta and use_pastilla start at 0. Each of
     * their getters falls back to the same value as its initializer.
     */
    private Integer use_rapida = 1;
    private Integer use_lenta = 1;
    private Integer use_mixta = 0;
    private Integer use_pastilla = 0;
    /**
     * calcular, use_acetone, use_weight, use_pressure and alarma start at 0 and read back as 0
     * when null. type and bloodglucose start at 1 and read back as 1.
     */
    private Integer calcular = 0;
    private Integer type = 1;
    private Integer bloodglucose = 1;
    private Integer use_acetone = 0;
    private Integer use_weight = 0;
    private Integer use_pressure = 0;
    private Integer alarma = 0;
    /**
     * The twelve ejercicio_antes_ and ejercicio_despues_ values start at 0. Their getters return
     * the field as stored, so a null passed to a setter comes back as null.
     */
    private Float ejercicio_antes_leve = 0f;
    private Float ejercicio_antes_moderado = 0f;
    private Float ejercicio_antes_normal = 0f;
    private Float ejercicio_antes_intenso = 0f;
    private Float ejercicio_antes_muyintenso = 0f;
    private Float ejercicio_antes_usuario = 0f;
    private Float ejercicio_despues_leve = 0f;
    private Float ejercicio_despues_moderado = 0f;
    private Float ejercicio_despues_normal = 0f;
    private Float ejercicio_despues_intenso = 0f;
    private Float ejercicio_despues_muyintenso = 0f;
    private Float ejercicio_despues_usuario = 0f;
    /**
     * correcion_gl_alta, bolus_corrector_hipo and bolus_corrector_hipo_glucose also start at 0,
     * and their getters return the stored value unchanged.
     */
    private Float correcion_gl_alta = 0f;
    private Float bolus_corrector_hipo = 0f;
    /**
     * insulin_decimal starts at 0 and reads as 0 when null.
     */
    private Integer insulin_decimal = 0;
    private Float bolus_corrector_hipo_glucose = 0f;
    /**
     * ejercicio_pasos starts at 10000 and ejercicio_tiempo at 1. Both getters fall back to those
     * same values.
     */
    private Integer ejercicio_pasos = 10000;
    private Float ejercicio_tiempo = 1f;
    private Integer comunidad = -1;
    /**
     * restarinsulina starts at 0, and its getter returns the stored value with no fallback.
     */
    private Integer restarinsulina = 0;
    /**
     * ratioserving starts at 10, and getRatioserving falls back to 10.
     */
    private Integer ratioserving = 10;
    /**
     * patologia drives both hasDiabetes and hasHTA, and the value 2 is the case that each of them
     * tests.
     */
    private Integer patologia = 0;
    /**
     * h_diagnostico starts at 0 and reads as 0 when null.
     */
    private Integer h_diagnostico = 0;

    /**
     * Public and mapped to the JSON key "device_id". toString leaves it out, so it has no effect
     * on equals or hashCode.
     */
    @SerializedName("device_id")
    public String deviceId;

    /**
     * Mapped to the JSON key "HTTP_OAUTH" and left out of toString, so two records that differ
     * only here compare equal.
     */
    @SerializedName("HTTP_OAUTH")
    public String httpOauth;

    /**
     * The JSON key matches the field name, so the annotation fixes the key even if the field is
     * renamed. Like the other public fields, it is outside toString and therefore outside
     * equality.
     */
    @SerializedName("third_parties")
    public ThirdParties third_parties;

    /**
     * Has no annotation, so under Gson's default naming its JSON key is the field name env_db. It
     * is public, is also reachable through the accessors below, and is absent from toString.
     */
    public String env_db;

    /**
     * Plain accessor with no null fallback.
     */
    public String getEnv_db() {
        return env_db;
    }

    public void setEnv_db(String env_db) {
        this.env_db = env_db;
    }

    /**
     * Returns the ThirdParties reference as held, with no null fallback.
     */
    public ThirdParties getThird_parties() {
        return third_parties;
    }

    public void setThird_parties(ThirdParties third_parties) {
        this.third_parties = third_parties;
    }

    /**
     * No initializer. getH_padecimiento turns a null into "" so that hasDiabetes can call contains
     * on the result.
     */
    private String h_padecimiento;

    /**
     * h_fuma, h_actividad and h_estres start at 0, and their getters map null to 0.
     */
    private Integer h_fuma = 0;

    private Integer h_actividad = 0;

    private Integer h_estres = 0;

    /**
     * No initializer. getH_enfermedad turns a null into "" before hasHTA searches it.
     */
    private String h_enfermedad;
    /**
     * cip starts as "", and its getter returns the field as stored. It is absent from toString, so
     * it plays no part in equality.
     */
    private String cip = "";

    /**
     * Returns the transient id as held, which is null on a freshly read record until set_id runs.
     */
    public String get_id() {
        return _id;
    }

    /**
     * Setting _id changes the toString text, and with it the results of equals and hashCode for
     * this instance.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * A null username maps to "", so callers can compare or concatenate without a check. toString
     * still reads the raw field and prints username='null' in that case.
     */
    public String getUsername() {
        return username == null ? "" : username;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Most getters in this class follow this pattern: return the stored value, or a fixed fallback
     * when it is null. Here a null peso reads as 0.0, the same as a stored zero.
     */
    public Float getPeso() {
        return peso != null ? peso : 0f;
    }

    /**
     * Setters store without checks, so any value, including a negative number or null, is kept as
     * passed.
     */
    public void setPeso(Float peso) {
        this.peso = peso;
    }

    public Float getAltura() {
        return altura != null ? altura : 0f;
    }

    public void setAltura(Float altura) {
        this.altura = altura;
    }

    public Integer getDebut() {
        return debut != null ? debut : 0;
    }

    public void setDebut(Integer debut) {
        this.debut = debut;
    }

    /**
     * dob is read as a Long, with 0L returned in place of null.
     */
    public Long getDob() {
        return dob != null ? dob : 0L;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    /**
     * Returns -1 both for a fresh instance and for a null field.
     */
    public Integer getSexo() {
        return sexo != null ? sexo : -1;
    }

    public void setSexo(Integer sexo) {
        this.sexo = sexo;
    }

    public Integer getGlucosa() {
        return glucosa != null ? glucosa : 0;
    }

    public void setGlucosa(Integer glucosa) {
        this.glucosa = glucosa;
    }

    public Integer getCh() {
        return ch != null ? ch : 0;
    }

    public void setCh(Integer ch) {
        this.ch = ch;
    }

    public Integer getFecha() {
        return fecha != null ? fecha : 0;
    }

    public void setFecha(Integer fecha) {
        this.fecha = fecha;
    }

    /**
     * Because hora has no initializer, this returns 0 for a fresh instance.
     */
    public Integer getHora() {
        return hora != null ? hora : 0;
    }

    public void setHora(Integer hora) {
        this.hora = hora;
    }

    public Integer getKgs() {
        return kgs != null ? kgs : 0;
    }

    public void setKgs(Integer kgs) {
        this.kgs = kgs;
    }

    public Integer getCms() {
        return cms != null ? cms : 0;
    }

    public void setCms(Integer cms) {
        this.cms = cms;
    }

    public Integer getBomba() {
        return bomba != null ? bomba : 0;
    }

    public void setBomba(Integer bomba) {
        this.bomba = bomba;
    }

    /**
     * A null gl_muybaja reads as 0, not as DEFAULT_GL_MUYBAJA, because the constants only seed the
     * field.
     */
    public Float getGl_muybaja() {
        return gl_muybaja != null ? gl_muybaja : 0f;
    }

    public void setGl_muybaja(Float gl_muybaja) {
        this.gl_muybaja = gl_muybaja;
    }

    public Float getGl_baja() {
        return gl_baja != null ? gl_baja : 0f;
    }

    public void setGl_baja(Float gl_baja) {
        this.gl_baja = gl_baja;
    }

    public Float getGl_alta() {
        return gl_alta != null ? gl_alta : 0f;
    }

    public void setGl_alta(Float gl_alta) {
        this.gl_alta = gl_alta;
    }

    public Float getGl_muyalta() {
        return gl_muyalta != null ? gl_muyalta : 0f;
    }

    public void setGl_muyalta(Float gl_muyalta) {
        this.gl_muyalta = gl_muyalta;
    }

    public Float getGl_post() {
        return gl_post != null ? gl_post : 0f;
    }

    public void setGl_post(Float gl_post) {
        this.gl_post = gl_post;
    }

    public Float getGl_post_baja() {
        return gl_post_baja != null ? gl_post_baja : 0f;
    }

    public void setGl_post_baja(Float gl_post_baja) {
        this.gl_post_baja = gl_post_baja;
    }

    public Float getDesayuno_ch() {
        return desayuno_ch != null ? desayuno_ch : 0f;
    }

    public void setDesayuno_ch(Float desayuno_ch) {
        this.desayuno_ch = desayuno_ch;
    }

    public Float getAlmuerzo_ch() {
        return almuerzo_ch != null ? almuerzo_ch : 0f;
    }

    public void setAlmuerzo_ch(Float almuerzo_ch) {
        this.almuerzo_ch = almuerzo_ch;
    }

    public Float getComida_ch() {
        return comida_ch != null ? comida_ch : 0f;
    }

    public void setComida_ch(Float comida_ch) {
        this.comida_ch = comida_ch;
    }

    public Float getMerienda_ch() {
        return merienda_ch != null ? merienda_ch : 0f;
    }

    public void setMerienda_ch(Float merienda_ch) {
        this.merienda_ch = merienda_ch;
    }

    public Float getCena_ch() {
        return cena_ch != null ? cena_ch : 0f;
    }

    public void setCena_ch(Float cena_ch) {
        this.cena_ch = cena_ch;
    }

    public Float getRecena_ch() {
        return recena_ch != null ? recena_ch : 0f;
    }

    public void setRecena_ch(Float recena_ch) {
        this.recena_ch = recena_ch;
    }

    public Integer getDesayuno_obligatorio() {
        return desayuno_obligatorio != null ? desayuno_obligatorio : 0;
    }

    public void setDesayuno_obligatorio(Integer desayuno_obligatorio) {
        this.desayuno_obligatorio = desayuno_obligatorio;
    }

    public Integer getAlmuerzo_obligatorio() {
        return almuerzo_obligatorio != null ? almuerzo_obligatorio : 0;
    }

    public void setAlmuerzo_obligatorio(Integer almuerzo_obligatorio) {
        this.almuerzo_obligatorio = almuerzo_obligatorio;
    }

    public Integer getComida_obligatorio() {
        return comida_obligatorio != null ? comida_obligatorio : 0;
    }

    public void setComida_obligatorio(Integer comida_obligatorio) {
        this.comida_obligatorio = comida_obligatorio;
    }

    public Integer getMerienda_obligatorio() {
        return merienda_obligatorio != null ? merienda_obligatorio : 0;
    }

    public void setMerienda_obligatorio(Integer merienda_obligatorio) {
        this.merienda_obligatorio = merienda_obligatorio;
    }

    public Integer getCena_obligatorio() {
        return cena_obligatorio != null ? cena_obligatorio : 0;
    }

    public void setCena_obligatorio(Integer cena_obligatorio) {
        this.cena_obligatorio = cena_obligatorio;
    }

    public Integer getRecena_obligatorio() {
        return recena_obligatorio != null ? recena_obligatorio : 0;
    }

    public void setRecena_obligatorio(Integer recena_obligatorio) {
        this.recena_obligatorio = recena_obligatorio;
    }

    /**
     * Unlike the numeric getters, this one falls back to the slot's own default time, so a null
     * reads as "09:30".
     */
    public String getDesayuno_hora() {
        return desayuno_hora == null ? DEFAULT_HORA_SDESAY : desayuno_hora;
    }

    public void setDesayuno_hora(String desayuno_hora) {
        this.desayuno_hora = desayuno_hora;
    }

    /**
     * A null reads as "11:30", the same constant that seeds almuerzo_hora.
     */
    public String getAlmuerzo_hora() {
        return almuerzo_hora == null ? DEFAULT_HORA_SALMUE : almuerzo_hora;
    }

    public void setAlmuerzo_hora(String almuerzo_hora) {
        this.almuerzo_hora = almuerzo_hora;
    }

    public String getComida_hora() {
        return comida_hora == null ? DEFAULT_HORA_SCOMID : comida_hora;
    }

    public void setComida_hora(String comida_hora) {
        this.comida_hora = comida_hora;
    }

    public String getMerienda_hora() {
        return merienda_hora == null ? DEFAULT_HORA_SMERIE : merienda_hora;
    }

    public void setMerienda_hora(String merienda_hora) {
        this.merienda_hora = merienda_hora;
    }

    public String getCena_hora() {
        return cena_hora == null ? DEFAULT_HORA_SCENAS : cena_hora;
    }

    public void setCena_hora(String cena_hora) {
        this.cena_hora = cena_hora;
    }

    /**
     * A null reads as "23:30", the latest of the six default times.
     */
    public String getRecena_hora() {
        return recena_hora == null ? DEFAULT_HORA_SRECEN : recena_hora;
    }

    public void setRecena_hora(String recena_hora) {
        this.recena_hora = recena_hora;
    }

    public Float getDesayuno_rapida() {
        return desayuno_rapida != null ? desayuno_rapida : 0f;
    }

    public void setDesayuno_rapida(Float desayuno_rapida) {
        this.desayuno_rapida = desayuno_rapida;
    }

    public Float getAlmuerzo_rapida() {
        return almuerzo_rapida != null ? almuerzo_rapida : 0f;
    }

    public void setAlmuerzo_rapida(Float almuerzo_rapida) {
        this.almuerzo_rapida = almuerzo_rapida;
    }

    public Float getComida_rapida() {
        return comida_rapida != null ? comida_rapida : 0f;
    }

    public void setComida_rapida(Float comida_rapida) {
        this.comida_rapida = comida_rapida;
    }

    public Float getMerienda_rapida() {
        return merienda_rapida != null ? merienda_rapida : 0f;
    }

    public void setMerienda_rapida(Float merienda_rapida) {
        this.merienda_rapida = merienda_rapida;
    }

    public Float getCena_rapida() {
        return cena_rapida != null ? cena_rapida : 0f;
    }

    public void setCena_rapida(Float cena_rapida) {
        this.cena_rapida = cena_rapida;
    }

    public Float getRecena_rapida() {
        return recena_rapida != null ? recena_rapida : 0f;
    }

    public void setRecena_rapida(Float recena_rapida) {
        this.recena_rapida = recena_rapida;
    }

    public Float getDesayuno_lenta() {
        return desayuno_lenta != null ? desayuno_lenta : 0f;
    }

    public void setDesayuno_lenta(Float desayuno_lenta) {
        this.desayuno_lenta = desayuno_lenta;
    }

    public Float getAlmuerzo_lenta() {
        return almuerzo_lenta != null ? almuerzo_lenta : 0f;
    }

    public void setAlmuerzo_lenta(Float almuerzo_lenta) {
        this.almuerzo_lenta = almuerzo_lenta;
    }

    public Float getComida_lenta() {
        return comida_lenta != null ? comida_lenta : 0f;
    }

    public void setComida_lenta(Float comida_lenta) {
        this.comida_lenta = comida_lenta;
    }

    public Float getMerienda_lenta() {
        return merienda_lenta != null ? merienda_lenta : 0f;
    }

    public void setMerienda_lenta(Float merienda_lenta) {
        this.merienda_lenta = merienda_lenta;
    }

    public Float getCena_lenta() {
        return cena_lenta != null ? cena_lenta : 0f;
    }

    public void setCena_lenta(Float cena_lenta) {
        this.cena_lenta = cena_lenta;
    }

    public Float getRecena_lenta() {
        return recena_lenta != null ? recena_lenta : 0f;
    }

    public void setRecena_lenta(Float recena_lenta) {
        this.recena_lenta = recena_lenta;
    }

    public Float getDesayuno_mixta() {
        return desayuno_mixta != null ? desayuno_mixta : 0f;
    }

    public void setDesayuno_mixta(Float desayuno_mixta) {
        this.desayuno_mixta = desayuno_mixta;
    }

    public Float getAlmuerzo_mixta() {
        return almuerzo_mixta != null ? almuerzo_mixta : 0f;
    }

    public void setAlmuerzo_mixta(Float almuerzo_mixta) {
        this.almuerzo_mixta = almuerzo_mixta;
    }

    public Float getComida_mixta() {
        return comida_mixta != null ? comida_mixta : 0f;
    }

    public void setComida_mixta(Float comida_mixta) {
        this.comida_mixta = comida_mixta;
    }

    public Float getMerienda_mixta() {
        return merienda_mixta != null ? merienda_mixta : 0f;
    }

    public void setMerienda_mixta(Float merienda_mixta) {
        this.merienda_mixta = merienda_mixta;
    }

    public Float getCena_mixta() {
        return cena_mixta != null ? cena_mixta : 0f;
    }

    public void setCena_mixta(Float cena_mixta) {
        this.cena_mixta = cena_mixta;
    }

    public Float getRecena_mixta() {
        return recena_mixta != null ? recena_mixta : 0f;
    }

    public void setRecena_mixta(Float recena_mixta) {
        this.recena_mixta = recena_mixta;
    }

    public Float getDesayuno_rapida_time() {
        return desayuno_rapida_time != null ? desayuno_rapida_time : 0f;
    }

    public void setDesayuno_rapida_time(Float desayuno_rapida_time) {
        this.desayuno_rapida_time = desayuno_rapida_time;
    }

    public Float getAlmuerzo_rapida_time() {
        return almuerzo_rapida_time != null ? almuerzo_rapida_time : 0f;
    }

    public void setAlmuerzo_rapida_time(Float almuerzo_rapida_time) {
        this.almuerzo_rapida_time = almuerzo_rapida_time;
    }

    public Float getComida_rapida_time() {
        return comida_rapida_time != null ? comida_rapida_time : 0f;
    }

    public void setComida_rapida_time(Float comida_rapida_time) {
        this.comida_rapida_time = comida_rapida_time;
    }

    public Float getMerienda_rapida_time() {
        return merienda_rapida_time != null ? merienda_rapida_time : 0f;
    }

    public void setMerienda_rapida_time(Float merienda_rapida_time) {
        this.merienda_rapida_time = merienda_rapida_time;
    }

    public Float getCena_rapida_time() {
        return cena_rapida_time != null ? cena_rapida_time : 0f;
    }

    public void setCena_rapida_time(Float cena_rapida_time) {
        this.cena_rapida_time = cena_rapida_time;
    }

    public Float getRecena_rapida_time() {
        return recena_rapida_time != null ? recena_rapida_time : 0f;
    }

    public void setRecena_rapida_time(Float recena_rapida_time) {
        this.recena_rapida_time = recena_rapida_time;
    }

    public Float getDesayuno_lenta_time() {
        return desayuno_lenta_time != null ? desayuno_lenta_time : 0f;
    }

    public void setDesayuno_lenta_time(Float desayuno_lenta_time) {
        this.desayuno_lenta_time = desayuno_lenta_time;
    }

    public Float getAlmuerzo_lenta_time() {
        return almuerzo_lenta_time != null ? almuerzo_lenta_time : 0f;
    }

    public void setAlmuerzo_lenta_time(Float almuerzo_lenta_time) {
        this.almuerzo_lenta_time = almuerzo_lenta_time;
    }

    public Float getComida_lenta_time() {
        return comida_lenta_time != null ? comida_lenta_time : 0f;
    }

    public void setComida_lenta_time(Float comida_lenta_time) {
        this.comida_lenta_time = comida_lenta_time;
    }

    public Float getMerienda_lenta_time() {
        return merienda_lenta_time != null ? merienda_lenta_time : 0f;
    }

    public void setMerienda_lenta_time(Float merienda_lenta_time) {
        this.merienda_lenta_time = merienda_lenta_time;
    }

    public Float getCena_lenta_time() {
        return cena_lenta_time != null ? cena_lenta_time : 0f;
    }

    public void setCena_lenta_time(Float cena_lenta_time) {
        this.cena_lenta_time = cena_lenta_time;
    }

    public Float getRecena_lenta_time() {
        return recena_lenta_time != null ? recena_lenta_time : 0f;
    }

    public void setRecena_lenta_time(Float recena_lenta_time) {
        this.recena_lenta_time = recena_lenta_time;
    }

    public Float getDesayuno_mixta_time() {
        return desayuno_mixta_time != null ? desayuno_mixta_time : 0f;
    }

    public void setDesayuno_mixta_time(Float desayuno_mixta_time) {
        this.desayuno_mixta_time = desayuno_mixta_time;
    }

    public Float getAlmuerzo_mixta_time() {
        return almuerzo_mixta_time != null ? almuerzo_mixta_time : 0f;
    }

    public void setAlmuerzo_mixta_time(Float almuerzo_mixta_time) {
        this.almuerzo_mixta_time = almuerzo_mixta_time;
    }

    public Float getComida_mixta_time() {
        return comida_mixta_time != null ? comida_mixta_time : 0f;
    }

    public void setComida_mixta_time(Float comida_mixta_time) {
        this.comida_mixta_time = comida_mixta_time;
    }

    public Float getMerienda_mixta_time() {
        return merienda_mixta_time != null ? merienda_mixta_time : 0f;
    }

    public void setMerienda_mixta_time(Float merienda_mixta_time) {
        this.merienda_mixta_time = merienda_mixta_time;
    }

    public Float getCena_mixta_time() {
        return cena_mixta_time != null ? cena_mixta_time : 0f;
    }

    public void setCena_mixta_time(Float cena_mixta_time) {
        this.cena_mixta_time = cena_mixta_time;
    }

    public Float getRecena_mixta_time() {
        return recena_mixta_time != null ? recena_mixta_time : 0f;
    }

    public void setRecena_mixta_time(Float recena_mixta_time) {
        this.recena_mixta_time = recena_mixta_time;
    }

    /**
     * A null reads as 0, which equals DEFAULT_TIPO.
     */
    public Integer getDesayuno_rapida_tipo() {
        return desayuno_rapida_tipo != null ? desayuno_rapida_tipo : 0;
    }

    public void setDesayuno_rapida_tipo(Integer desayuno_rapida_tipo) {
        this.desayuno_rapida_tipo = desayuno_rapida_tipo;
    }

    public Integer getAlmuerzo_rapida_tipo() {
        return almuerzo_rapida_tipo != null ? almuerzo_rapida_tipo : 0;
    }

    public void setAlmuerzo_rapida_tipo(Integer almuerzo_rapida_tipo) {
        this.almuerzo_rapida_tipo = almuerzo_rapida_tipo;
    }

    public Integer getComida_rapida_tipo() {
        return comida_rapida_tipo != null ? comida_rapida_tipo : 0;
    }

    public void setComida_rapida_tipo(Integer comida_rapida_tipo) {
        this.comida_rapida_tipo = comida_rapida_tipo;
    }

    public Integer getMerienda_rapida_tipo() {
        return merienda_rapida_tipo != null ? merienda_rapida_tipo : 0;
    }

    public void setMerienda_rapida_tipo(Integer merienda_rapida_tipo) {
        this.merienda_rapida_tipo = merienda_rapida_tipo;
    }

    public Integer getCena_rapida_tipo() {
        return cena_rapida_tipo != null ? cena_rapida_tipo : 0;
    }

    public void setCena_rapida_tipo(Integer cena_rapida_tipo) {
        this.cena_rapida_tipo = cena_rapida_tipo;
    }

    public Integer getRecena_rapida_tipo() {
        return recena_rapida_tipo != null ? recena_rapida_tipo : 0;
    }

    public void setRecena_rapida_tipo(Integer recena_rapida_tipo) {
        this.recena_rapida_tipo = recena_rapida_tipo;
    }

    public Integer getDesayuno_lenta_tipo() {
        return desayuno_lenta_tipo != null ? desayuno_lenta_tipo : 0;
    }

    public void setDesayuno_lenta_tipo(Integer desayuno_lenta_tipo) {
        this.desayuno_lenta_tipo = desayuno_lenta_tipo;
    }

    public Integer getAlmuerzo_lenta_tipo() {
        return almuerzo_lenta_tipo != null ? almuerzo_lenta_tipo : 0;
    }

    public void setAlmuerzo_lenta_tipo(Integer almuerzo_lenta_tipo) {
        this.almuerzo_lenta_tipo = almuerzo_lenta_tipo;
    }

    public Integer getComida_lenta_tipo() {
        return comida_lenta_tipo != null ? comida_lenta_tipo : 0;
    }

    public void setComida_lenta_tipo(Integer comida_lenta_tipo) {
        this.comida_lenta_tipo = comida_lenta_tipo;
    }

    public Integer getMerienda_lenta_tipo() {
        return merienda_lenta_tipo != null ? merienda_lenta_tipo : 0;
    }

    public void setMerienda_lenta_tipo(Integer merienda_lenta_tipo) {
        this.merienda_lenta_tipo = merienda_lenta_tipo;
    }

    public Integer getCena_lenta_tipo() {
        return cena_lenta_tipo != null ? cena_lenta_tipo : 0;
    }

    public void setCena_lenta_tipo(Integer cena_lenta_tipo) {
        this.cena_lenta_tipo = cena_lenta_tipo;
    }

    public Integer getRecena_lenta_tipo() {
        return recena_lenta_tipo != null ? recena_lenta_tipo : 0;
    }

    public void setRecena_lenta_tipo(Integer recena_lenta_tipo) {
        this.recena_lenta_tipo = recena_lenta_tipo;
    }

    public Integer getDesayuno_mixta_tipo() {
        return desayuno_mixta_tipo != null ? desayuno_mixta_tipo : 0;
    }

    public void setDesayuno_mixta_tipo(Integer desayuno_mixta_tipo) {
        this.desayuno_mixta_tipo = desayuno_mixta_tipo;
    }

    public Integer getAlmuerzo_mixta_tipo() {
        return almuerzo_mixta_tipo != null ? almuerzo_mixta_tipo : 0;
    }

    public void setAlmuerzo_mixta_tipo(Integer almuerzo_mixta_tipo) {
        this.almuerzo_mixta_tipo = almuerzo_mixta_tipo;
    }

    public Integer getComida_mixta_tipo() {
        return comida_mixta_tipo;
    }

    public void setComida_mixta_tipo(Integer comida_mixta_tipo) {
        this.comida_mixta_tipo = comida_mixta_tipo;
    }

    public Integer getMerienda_mixta_tipo() {
        return merienda_mixta_tipo;
    }

    public void setMerienda_mixta_tipo(Integer merienda_mixta_tipo) {
        this.merienda_mixta_tipo = merienda_mixta_tipo;
    }

    public Integer getCena_mixta_tipo() {
        return cena_mixta_tipo;
    }

    public void setCena_mixta_tipo(Integer cena_mixta_tipo) {
        this.cena_mixta_tipo = cena_mixta_tipo;
    }

    public Integer getRecena_mixta_tipo() {
        return recena_mixta_tipo;
    }

    public void setRecena_mixta_tipo(Integer recena_mixta_tipo) {
        this.recena_mixta_tipo = recena_mixta_tipo;
    }

    public Float getAlmuerzo_pastillas() {
        return almuerzo_pastillas != null ? almuerzo_pastillas : 0f;
    }

    public void setAlmuerzo_pastillas(Float almuerzo_pastillas) {
        this.almuerzo_pastillas = almuerzo_pastillas;
    }

    public Float getComida_pastillas() {
        return comida_pastillas != null ? comida_pastillas : 0f;
    }

    public void setComida_pastillas(Float comida_pastillas) {
        this.comida_pastillas = comida_pastillas;
    }

    public Float getMerienda_pastillas() {
        return merienda_pastillas != null ? merienda_pastillas : 0f;
    }

    public void setMerienda_pastillas(Float merienda_pastillas) {
        this.merienda_pastillas = merienda_pastillas;
    }

    public Float getCena_pastillas() {
        return cena_pastillas != null ? cena_pastillas : 0f;
    }

    public void setCena_pastillas(Float cena_pastillas) {
        this.cena_pastillas = cena_pastillas;
    }

    public Float getRecena_pastillas() {
        return recena_pastillas != null ? recena_pastillas : 0f;
    }

    public void setRecena_pastillas(Float recena_pastillas) {
        this.recena_pastillas = recena_pastillas;
    }

    /**
     * A null reads as 0, the same as the DEFAULT_TIPO initializer.
     */
    public Integer getDesayuno_pastillas_tipo() {
        return desayuno_pastillas_tipo != null ? desayuno_pastillas_tipo : 0;
    }

    public void setDesayuno_pastillas_tipo(Integer desayuno_pastillas_tipo) {
        this.desayuno_pastillas_tipo = desayuno_pastillas_tipo;
    }

    public Integer getAlmuerzo_pastillas_tipo() {
        return almuerzo_pastillas_tipo != null ? almuerzo_pastillas_tipo : 0;
    }

    public void setAlmuerzo_pastillas_tipo(Integer almuerzo_pastillas_tipo) {
        this.almuerzo_pastillas_tipo = almuerzo_pastillas_tipo;
    }

    public Integer getComida_pastillas_tipo() {
        return comida_pastillas_tipo != null ? comida_pastillas_tipo : 0;
    }

    public void setComida_pastillas_tipo(Integer comida_pastillas_tipo) {
        this.comida_pastillas_tipo = comida_pastillas_tipo;
    }

    public Integer getMerienda_pastillas_tipo() {
        return merienda_pastillas_tipo != null ? merienda_pastillas_tipo : 0;
    }

    public void setMerienda_pastillas_tipo(Integer merienda_pastillas_tipo) {
        this.merienda_pastillas_tipo = merienda_pastillas_tipo;
    }

    public Integer getCena_pastillas_tipo() {
        return cena_pastillas_tipo != null ? cena_pastillas_tipo : 0;
    }

    public void setCena_pastillas_tipo(Integer cena_pastillas_tipo) {
        this.cena_pastillas_tipo = cena_pastillas_tipo;
    }

    public Integer getRecena_pastillas_tipo() {
        return recena_pastillas_tipo != null ? recena_pastillas_tipo : 0;
    }

    public void setRecena_pastillas_tipo(Integer recena_pastillas_tipo) {
        this.recena_pastillas_tipo = recena_pastillas_tipo;
    }

    /**
     * Returns null until lenta_00 is set. Assigning the result to a float unboxes it and throws
     * NullPointerException when it is null, so a caller must check it first.
     */
    public Float getLenta_00() {
        return lenta_00;
    }

    public void setLenta_00(Float lenta_00) {
        this.lenta_00 = lenta_00;
    }

    public Float getLenta_01() {
        return lenta_01;
    }

    public void setLenta_01(Float lenta_01) {
        this.lenta_01 = lenta_01;
    }

    public Float getLenta_02() {
        return lenta_02;
    }

    public void setLenta_02(Float lenta_02) {
        this.lenta_02 = lenta_02;
    }

    public Float getLenta_03() {
        return lenta_03;
    }

    public void setLenta_03(Float lenta_03) {
        this.lenta_03 = lenta_03;
    }

    public Float getLenta_04() {
        return lenta_04;
    }

    public void setLenta_04(Float lenta_04) {
        this.lenta_04 = lenta_04;
    }

    public Float getLenta_05() {
        return lenta_05;
    }

    public void setLenta_05(Float lenta_05) {
        this.lenta_05 = lenta_05;
    }

    public Float getLenta_06() {
        return lenta_06;
    }

    public void setLenta_06(Float lenta_06) {
        this.lenta_06 = lenta_06;
    }

    public Float getLenta_07() {
        return lenta_07;
    }

    public void setLenta_07(Float lenta_07) {
        this.lenta_07 = lenta_07;
    }

    public Float getLenta_08() {
        return lenta_08;
    }

    public void setLenta_08(Float lenta_08) {
        this.lenta_08 = lenta_08;
    }

    public Float getLenta_09() {
        return lenta_09;
    }

    public void setLenta_09(Float lenta_09) {
        this.lenta_09 = lenta_09;
    }

    public Float getLenta_10() {
        return lenta_10;
    }

    public void setLenta_10(Float lenta_10) {
        this.lenta_10 = lenta_10;
    }

    public Float getLenta_11() {
        return lenta_11;
    }

    public void setLenta_11(Float lenta_11) {
        this.lenta_11 = lenta_11;
    }

    public Float getLenta_12() {
        return lenta_12;
    }

    public void setLenta_12(Float lenta_12) {
        this.lenta_12 = lenta_12;
    }

    public Float getLenta_13() {
        return lenta_13;
    }

    public void setLenta_13(Float lenta_13) {
        this.lenta_13 = lenta_13;
    }

    public Float getLenta_14() {
        return lenta_14;
    }

    public void setLenta_14(Float lenta_14) {
        this.lenta_14 = lenta_14;
    }

    public Float getLenta_15() {
        return lenta_15;
    }

    public void setLenta_15(Float lenta_15) {
        this.lenta_15 = lenta_15;
    }

    public Float getLenta_16() {
        return lenta_16;
    }

    public void setLenta_16(Float lenta_16) {
        this.lenta_16 = lenta_16;
    }

    public Float getLenta_17() {
        return lenta_17;
    }

    public void setLenta_17(Float lenta_17) {
        this.lenta_17 = lenta_17;
    }

    public Float getLenta_18() {
        return lenta_18;
    }

    public void setLenta_18(Float lenta_18) {
        this.lenta_18 = lenta_18;
    }

    public Float getLenta_19() {
        return lenta_19;
    }

    public void setLenta_19(Float lenta_19) {
        this.lenta_19 = lenta_19;
    }

    public Float getLenta_20() {
        return lenta_20;
    }

    public void setLenta_20(Float lenta_20) {
        this.lenta_20 = lenta_20;
    }

    public Float getLenta_21() {
        return lenta_21;
    }

    public void setLenta_21(Float lenta_21) {
        this.lenta_21 = lenta_21;
    }

    public Float getLenta_22() {
        return lenta_22;
    }

    public void setLenta_22(Float lenta_22) {
        this.lenta_22 = lenta_22;
    }

    /**
     * Last of the lenta_ getters; like lenta_00, it can return null.
     */
    public Float getLenta_23() {
        return lenta_23;
    }

    public void setLenta_23(Float lenta_23) {
        this.lenta_23 = lenta_23;
    }

    public Float getObjetivo() {
        return objetivo != null ? objetivo : 120f;
    }

    public void setObjetivo(Float objetivo) {
        this.objetivo = objetivo;
    }

    /**
     * Never returns null: a null pais reads as DEFAULT_PAIS.
     */
    public String getPais() {
        return pais == null ? DEFAULT_PAIS : pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public Integer getCreated() {
        return created != null ? created : 0;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    /**
     * updated is a Long here, while created is an Integer.
     */
    public Long getUpdated() {
        return updated != null ? updated : 0L;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /**
     * A null reads as "N", the same as the initial value.
     */
    public String getSync_pending() {
        return sync_pending == null ? "N" : sync_pending;
    }

    public void setSync_pending(String sync_pending) {
        this.sync_pending = sync_pending;
    }

    /**
     * A null reads as 1, the same as the initializer.
     */
    public Integer getUse_rapida() {
        return use_rapida != null ? use_rapida : 1;
    }

    public void setUse_rapida(Integer use_rapida) {
        this.use_rapida = use_rapida;
    }

    public Integer getUse_lenta() {
        return use_lenta != null ? use_lenta : 1;
    }

    public void setUse_lenta(Integer use_lenta) {
        this.use_lenta = use_lenta;
    }

    public Integer getUse_mixta() {
        return use_mixta != null ? use_mixta : 0;
    }

    public void setUse_mixta(Integer use_mixta) {
        this.use_mixta = use_mixta;
    }

    /**
     * A null reads as 0.
     */
    public Integer getUse_pastilla() {
        return use_pastilla != null ? use_pastilla : 0;
    }

    public void setUse_pastilla(Integer use_pastilla) {
        this.use_pastilla = use_pastilla;
    }

    public Integer getCalcular() {
        return calcular != null ? calcular : 0;
    }

    public void setCalcular(Integer calcular) {
        this.calcular = calcular;
    }

    /**
     * A null reads as 1, the same as the initializer.
     */
    public Integer getType() {
        return type != null ? type : 1;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBloodglucose() {
        return bloodglucose != null ? bloodglucose : 1;
    }

    public void setBloodglucose(Integer bloodglucose) {
        this.bloodglucose = bloodglucose;
    }

    public Integer getUse_acetone() {
        return use_acetone != null ? use_acetone : 0;
    }

    public void setUse_acetone(Integer use_acetone) {
        this.use_acetone = use_acetone;
    }

    public Integer getUse_weight() {
        return use_weight != null ? use_weight : 0;
    }

    public void setUse_weight(Integer use_weight) {
        this.use_weight = use_weight;
    }

    public Integer getUse_pressure() {
        return use_pressure != null ? use_pressure : 0;
    }

    public void setUse_pressure(Integer use_pressure) {
        this.use_pressure = use_pressure;
    }

    public Integer getAlarma() {
        return alarma != null ? alarma : 0;
    }

    public void setAlarma(Integer alarma) {
        this.alarma = alarma;
    }

    /**
     * Returns the field unchanged, so it returns null after setEjercicio_antes_leve(null).
     */
    public Float getEjercicio_antes_leve() {
        return ejercicio_antes_leve;
    }

    public void setEjercicio_antes_leve(Float ejercicio_antes_leve) {
        this.ejercicio_antes_leve = ejercicio_antes_leve;
    }

    public Float getEjercicio_antes_moderado() {
        return ejercicio_antes_moderado;
    }

    public void setEjercicio_antes_moderado(Float ejercicio_antes_moderado) {
        this.ejercicio_antes_moderado = ejercicio_antes_moderado;
    }

    public Float getEjercicio_antes_normal() {
        return ejercicio_antes_normal;
    }

    public void setEjercicio_antes_normal(Float ejercicio_antes_normal) {
        this.ejercicio_antes_normal = ejercicio_antes_normal;
    }

    public Float getEjercicio_antes_intenso() {
        return ejercicio_antes_intenso;
    }

    public void setEjercicio_antes_intenso(Float ejercicio_antes_intenso) {
        this.ejercicio_antes_intenso = ejercicio_antes_intenso;
    }

    public Float getEjercicio_antes_muyintenso() {
        return ejercicio_antes_muyintenso;
    }

    public void setEjercicio_antes_muyintenso(Float ejercicio_antes_muyintenso) {
        this.ejercicio_antes_muyintenso = ejercicio_antes_muyintenso;
    }

    public Float getEjercicio_antes_usuario() {
        return ejercicio_antes_usuario;
    }

    public void setEjercicio_antes_usuario(Float ejercicio_antes_usuario) {
        this.ejercicio_antes_usuario = ejercicio_antes_usuario;
    }

    public Float getEjercicio_despues_leve() {
        return ejercicio_despues_leve;
    }

    public void setEjercicio_despues_leve(Float ejercicio_despues_leve) {
        this.ejercicio_despues_leve = ejercicio_despues_leve;
    }

    public Float getEjercicio_despues_moderado() {
        return ejercicio_despues_moderado;
    }

    public void setEjercicio_despues_moderado(Float ejercicio_despues_moderado) {
        this.ejercicio_despues_moderado = ejercicio_despues_moderado;
    }

    public Float getEjercicio_despues_normal() {
        return ejercicio_despues_normal;
    }

    public void setEjercicio_despues_normal(Float ejercicio_despues_normal) {
        this.ejercicio_despues_normal = ejercicio_despues_normal;
    }

    public Float getEjercicio_despues_intenso() {
        return ejercicio_despues_intenso;
    }

    public void setEjercicio_despues_intenso(Float ejercicio_despues_intenso) {
        this.ejercicio_despues_intenso = ejercicio_despues_intenso;
    }

    public Float getEjercicio_despues_muyintenso() {
        return ejercicio_despues_muyintenso;
    }

    public void setEjercicio_despues_muyintenso(Float ejercicio_despues_muyintenso) {
        this.ejercicio_despues_muyintenso = ejercicio_despues_muyintenso;
    }

    public Float getEjercicio_despues_usuario() {
        return ejercicio_despues_usuario;
    }

    public void setEjercicio_despues_usuario(Float ejercicio_despues_usuario) {
        this.ejercicio_despues_usuario = ejercicio_despues_usuario;
    }

    /**
     * Returns the stored value unchanged, with no fallback.
     */
    public Float getCorrecion_gl_alta() {
        return correcion_gl_alta;
    }

    public void setCorrecion_gl_alta(Float correcion_gl_alta) {
        this.correcion_gl_alta = correcion_gl_alta;
    }

    public Float getBolus_corrector_hipo() {
        return bolus_corrector_hipo;
    }

    public void setBolus_corrector_hipo(Float bolus_corrector_hipo) {
        this.bolus_corrector_hipo = bolus_corrector_hipo;
    }

    /**
     * A null reads as 0.
     */
    public Integer getInsulin_decimal() {
        return insulin_decimal != null ? insulin_decimal : 0;
    }

    public void setInsulin_decimal(Integer insulin_decimal) {
        this.insulin_decimal = insulin_decimal;
    }

    public Float getBolus_corrector_hipo_glucose() {
        return bolus_corrector_hipo_glucose;
    }

    public void setBolus_corrector_hipo_glucose(Float bolus_corrector_hipo_glucose) {
        this.bolus_corrector_hipo_glucose = bolus_corrector_hipo_glucose;
    }

    /**
     * A null reads as 10000, the same as the initializer.
     */
    public Integer getEjercicio_pasos() {
        return ejercicio_pasos != null ? ejercicio_pasos : 10000;
    }

    public void setEjercicio_pasos(Integer ejercicio_pasos) {
        this.ejercicio_pasos = ejercicio_pasos;
    }

    public Float getEjercicio_tiempo() {
        return ejercicio_tiempo != null ? ejercicio_tiempo : 1f;
    }

    public void setEjercicio_tiempo(Float ejercicio_tiempo) {
        this.ejercicio_tiempo = ejercicio_tiempo;
    }

    public Integer getComunidad() {
        return comunidad != null ? comunidad : 0;
    }

    public void setComunidad(Integer comunidad) {
        this.comunidad = comunidad;
    }

    public Integer getRestarinsulina() {
        return restarinsulina;
    }

    public void setRestarinsulina(Integer restarinsulina) {
        this.restarinsulina = restarinsulina;
    }

    /**
     * A null reads as 10.
     */
    public Integer getRatioserving() {
        return ratioserving != null ? ratioserving : 10;
    }

    public void setRatioserving(Integer ratioserving) {
        this.ratioserving = ratioserving;
    }

    public Float getDesayuno_pastillas() {
        return desayuno_pastillas;
    }

    public void setDesayuno_pastillas(Float desayuno_pastillas) {
        this.desayuno_pastillas = desayuno_pastillas;
    }

    /**
     * A null reads as 0. hasDiabetes is then true, and hasHTA depends only on the h_enfermedad
     * text.
     */
    public Integer getPatologia() {
        return patologia != null ? patologia : 0;
    }

    public void setPatologia(Integer patologia) {
        this.patologia = patologia;
    }

    public Integer getH_diagnostico() {
        return h_diagnostico != null ? h_diagnostico : 0;
    }

    public void setH_diagnostico(Integer h_diagnostico) {
        this.h_diagnostico = h_diagnostico;
    }

    /**
     * A null reads as "". That text contains no "1", so it cannot make hasDiabetes true.
     */
    public String getH_padecimiento() {
        return h_padecimiento == null ? "" : h_padecimiento;
    }

    public void setH_padecimiento(String h_padecimiento) {
        this.h_padecimiento = h_padecimiento;
    }

    /**
     * A null reads as 0.
     */
    public Integer getH_fuma() {
        return h_fuma != null ? h_fuma : 0;
    }

    /**
     * Returns the field unchanged, with no fallback.
     */
    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setH_fuma(Integer h_fuma) {
        this.h_fuma = h_fuma;
    }

    public Integer getH_actividad() {
        return h_actividad != null ? h_actividad : 0;
    }

    public void setH_actividad(Integer h_actividad) {
        this.h_actividad = h_actividad;
    }

    public Integer getH_estres() {
        return h_estres != null ? h_estres : 0;
    }

    public void setH_estres(Integer h_estres) {
        this.h_estres = h_estres;
    }

    /**
     * A null reads as "". That text contains no "2", so it cannot make hasHTA true.
     */
    public String getH_enfermedad() {
        return h_enfermedad == null ? "" : h_enfermedad;
    }

    public void setH_enfermedad(String h_enfermedad) {
        this.h_enfermedad = h_enfermedad;
    }

    /**
     * True unless patologia equals 2. Even when it is 2, the result is still true if
     * h_padecimiento contains the character "1" anywhere. The test is a substring match, so "1",
     * "12" and "2,1" all count. patologia is read through getPatologia, so a null counts as 0.
     * Example: patologia 2 with h_padecimiento "" gives false, and patologia 0 gives true whatever
     * the text holds.
     */
    public Boolean hasDiabetes() {
        return getPatologia() != 2 || getH_padecimiento().contains("1");
    }
    /**
     * True when patologia equals 2 or when h_enfermedad contains "2" as a substring. This check is
     * independent of hasDiabetes, so both can hold at once. Example: patologia 0 with h_enfermedad
     * "2" makes both methods return true. patologia is read through getPatologia here as well.
     */
    public Boolean hasHTA() {
       return getPatologia() == 2 || getH_enfermedad().contains("2");
    }

    /**
     * Reads the fields directly rather than through the getters, so a null prints as "null" and a
     * stored 0f prints as "0.0". It lists every private instance field except cip, and none of
     * deviceId, httpOauth, third_parties or env_db.
     */
    @Override
    public String toString() {
        // equals and hashCode are built on this text, so a newly added field takes part in
        // equality only once it is appended here. Example: two records that differ only in peso,
        // one null and one 0f, both return 0.0 from getPeso(), but they print peso=null and
        // peso=0.0, so they are not equal. _id, username, the _hora fields, pais and sync_pending
        // print in single quotes, while h_padecimiento and h_enfermedad print unquoted.
        return "Config{" +
                "_id='" + _id + '\'' +
                ", username='" + username + '\'' +
                ", peso=" + peso +
                ", altura=" + altura +
                ", debut=" + debut +
                ", dob=" + dob +
                ", sexo=" + sexo +
                ", glucosa=" + glucosa +
                ", ch=" + ch +
                ", fecha=" + fecha +
                ", hora=" + hora +
                ", kgs=" + kgs +
                ", cms=" + cms +
                ", bomba="+bomba+
                ", gl_muybaja=" + gl_muybaja +
                ", gl_baja=" + gl_baja +
                ", gl_alta=" + gl_alta +
                ", gl_muyalta=" + gl_muyalta +
                ", gl_post=" + gl_post +
                ", gl_post_baja=" + gl_post_baja +
                ", desayuno_ch=" + desayuno_ch +
                ", almuerzo_ch=" + almuerzo_ch +
                ", comida_ch=" + comida_ch +
                ", merienda_ch=" + merienda_ch +
                ", cena_ch=" + cena_ch +
                ", recena_ch=" + recena_ch +
                ", desayuno_obligatorio=" + desayuno_obligatorio +
                ", almuerzo_obligatorio=" + almuerzo_obligatorio +
                ", comida_obligatorio=" + comida_obligatorio +
                ", merienda_obligatorio=" + merienda_obligatorio +
                ", cena_obligatorio=" + cena_obligatorio +
                ", recena_obligatorio=" + recena_obligatorio +
                ", desayuno_hora='" + desayuno_hora + '\'' +
                ", almuerzo_hora='" + almuerzo_hora + '\'' +
                ", comida_hora='" + comida_hora + '\'' +
                ", merienda_hora='" + merienda_hora + '\'' +
                ", cena_hora='" + cena_hora + '\'' +
                ", recena_hora='" + recena_hora + '\'' +
                ", desayuno_rapida=" + desayuno_rapida +
                ", almuerzo_rapida=" + almuerzo_rapida +
                ", comida_rapida=" + comida_rapida +
                ", merienda_rapida=" + merienda_rapida +
                ", cena_rapida=" + cena_rapida +
                ", recena_rapida=" + recena_rapida +
                ", desayuno_lenta=" + desayuno_lenta +
                ", almuerzo_lenta=" + almuerzo_lenta +
                ", comida_lenta=" + comida_lenta +
                ", merienda_lenta=" + merienda_lenta +
                ", cena_lenta=" + cena_lenta +
                ", recena_lenta=" + recena_lenta +
                ", desayuno_mixta=" + desayuno_mixta +
                ", almuerzo_mixta=" + almuerzo_mixta +
                ", comida_mixta=" + comida_mixta +
                ", merienda_mixta=" + merienda_mixta +
                ", cena_mixta=" + cena_mixta +
                ", recena_mixta=" + recena_mixta +
                ", desayuno_rapida_time=" + desayuno_rapida_time +
                ", almuerzo_rapida_time=" + almuerzo_rapida_time +
                ", comida_rapida_time=" + comida_rapida_time +
                ", merienda_rapida_time=" + merienda_rapida_time +
                ", cena_rapida_time=" + cena_rapida_time +
                ", recena_rapida_time=" + recena_rapida_time +
                ", desayuno_lenta_time=" + desayuno_lenta_time +
                ", almuerzo_lenta_time=" + almuerzo_lenta_time +
                ", comida_lenta_time=" + comida_lenta_time +
                ", merienda_lenta_time=" + merienda_lenta_time +
                ", cena_lenta_time=" + cena_lenta_time +
                ", recena_lenta_time=" + recena_lenta_time +
                ", desayuno_mixta_time=" + desayuno_mixta_time +
                ", almuerzo_mixta_time=" + almuerzo_mixta_time +
                ", comida_mixta_time=" + comida_mixta_time +
                ", merienda_mixta_time=" + merienda_mixta_time +
                ", cena_mixta_time=" + cena_mixta_time +
                ", recena_mixta_time=" + recena_mixta_time +
                ", desayuno_rapida_tipo=" + desayuno_rapida_tipo +
                ", almuerzo_rapida_tipo=" + almuerzo_rapida_tipo +
                ", comida_rapida_tipo=" + comida_rapida_tipo +
                ", merienda_rapida_tipo=" + merienda_rapida_tipo +
                ", cena_rapida_tipo=" + cena_rapida_tipo +
                ", recena_rapida_tipo=" + recena_rapida_tipo +
                ", desayuno_lenta_tipo=" + desayuno_lenta_tipo +
                ", almuerzo_lenta_tipo=" + almuerzo_lenta_tipo +
                ", comida_lenta_tipo=" + comida_lenta_tipo +
                ", merienda_lenta_tipo=" + merienda_lenta_tipo +
                ", cena_lenta_tipo=" + cena_lenta_tipo +
                ", recena_lenta_tipo=" + recena_lenta_tipo +
                ", desayuno_mixta_tipo=" + desayuno_mixta_tipo +
                ", almuerzo_mixta_tipo=" + almuerzo_mixta_tipo +
                ", comida_mixta_tipo=" + comida_mixta_tipo +
                ", merienda_mixta_tipo=" + merienda_mixta_tipo +
                ", cena_mixta_tipo=" + cena_mixta_tipo +
                ", recena_mixta_tipo=" + recena_mixta_tipo +
                ", almuerzo_pastillas=" + almuerzo_pastillas +
                ", comida_pastillas=" + comida_pastillas +
                ", merienda_pastillas=" + merienda_pastillas +
                ", desayuno_pastillas=" + desayuno_pastillas +
                ", cena_pastillas=" + cena_pastillas +
                ", recena_pastillas=" + recena_pastillas +
                ", desayuno_pastillas_tipo=" + desayuno_pastillas_tipo +
                ", almuerzo_pastillas_tipo=" + almuerzo_pastillas_tipo +
                ", comida_pastillas_tipo=" + comida_pastillas_tipo +
                ", merienda_pastillas_tipo=" + merienda_pastillas_tipo +
                ", cena_pastillas_tipo=" + cena_pastillas_tipo +
                ", recena_pastillas_tipo=" + recena_pastillas_tipo +
                ", lenta_00=" + lenta_00 +
                ", lenta_01=" + lenta_01 +
                ", lenta_02=" + lenta_02 +
                ", lenta_03=" + lenta_03 +
                ", lenta_04=" + lenta_04 +
                ", lenta_05=" + lenta_05 +
                ", lenta_06=" + lenta_06 +
                ", lenta_07=" + lenta_07 +
                ", lenta_08=" + lenta_08 +
                ", lenta_09=" + lenta_09 +
                ", lenta_10=" + lenta_10 +
                ", lenta_11=" + lenta_11 +
                ", lenta_12=" + lenta_12 +
                ", lenta_13=" + lenta_13 +
                ", lenta_14=" + lenta_14 +
                ", lenta_15=" + lenta_15 +
                ", lenta_16=" + lenta_16 +
                ", lenta_17=" + lenta_17 +
                ", lenta_18=" + lenta_18 +
                ", lenta_19=" + lenta_19 +
                ", lenta_20=" + lenta_20 +
                ", lenta_21=" + lenta_21 +
                ", lenta_22=" + lenta_22 +
                ", lenta_23=" + lenta_23 +
                ", objetivo=" + objetivo +
                ", pais='" + pais + '\'' +
                ", created=" + created +
                ", updated=" + updated +
                ", sync_pending='" + sync_pending + '\'' +
                ", use_rapida=" + use_rapida +
                ", use_lenta=" + use_lenta +
                ", use_mixta=" + use_mixta +
                ", use_pastilla=" + use_pastilla +
                ", calcular=" + calcular +
                ", type=" + type +
                ", bloodglucose=" + bloodglucose +
                ", use_acetone=" + use_acetone +
                ", use_weight=" + use_weight +
                ", use_pressure=" + use_pressure +
                ", alarma=" + alarma +
                ", ejercicio_antes_leve=" + ejercicio_antes_leve +
                ", ejercicio_antes_moderado=" + ejercicio_antes_moderado +
                ", ejercicio_antes_normal=" + ejercicio_antes_normal +
                ", ejercicio_antes_intenso=" + ejercicio_antes_intenso +
                ", ejercicio_antes_muyintenso=" + ejercicio_antes_muyintenso +
                ", ejercicio_antes_usuario=" + ejercicio_antes_usuario +
                ", ejercicio_despues_leve=" + ejercicio_despues_leve +
                ", ejercicio_despues_moderado=" + ejercicio_despues_moderado +
                ", ejercicio_despues_normal=" + ejercicio_despues_normal +
                ", ejercicio_despues_intenso=" + ejercicio_despues_intenso +
                ", ejercicio_despues_muyintenso=" + ejercicio_despues_muyintenso +
                ", ejercicio_despues_usuario=" + ejercicio_despues_usuario +
                ", correcion_gl_alta=" + correcion_gl_alta +
                ", bolus_corrector_hipo=" + bolus_corrector_hipo +
                ", insulin_decimal=" + insulin_decimal +
                ", bolus_corrector_hipo_glucose=" + bolus_corrector_hipo_glucose +
                ", ejercicio_pasos=" + ejercicio_pasos +
                ", ejercicio_tiempo=" + ejercicio_tiempo +
                ", comunidad=" + comunidad +
                ", restarinsulina=" + restarinsulina +
                ", ratioserving=" + ratioserving +
                ", patologia=" + patologia +
                ", h_diagnostico=" + h_diagnostico +
                ", h_padecimiento=" + h_padecimiento +
                ", h_fuma=" + h_fuma +
                ", h_actividad=" + h_actividad +
                ", h_estres=" + h_estres +
                ", h_enfermedad=" + h_enfermedad +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and any non-Config object before the strings are compared. Each
        // call builds both full strings, so the cost grows with the number of printed fields.
        // Example: two records with the same printed fields compare equal even when deviceId or
        // cip differ.
        return obj instanceof Config && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        // Hashing the same text keeps hashCode consistent with equals. Any setter for a printed
        // field changes that text, so an instance changed after being added to a HashSet, or after
        // being used as a HashMap key, is no longer found under its old hash.
        return toString().hashCode();
    }



}
