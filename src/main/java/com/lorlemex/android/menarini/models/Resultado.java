/*
 * Holds one meter reading with a default for every field, so a fresh instance already has the
 * current time, value 0, test type GLU and empty strings. Setters fill it in; the getters format
 * it through Utils and derive alert, event, note and default-unit answers from the General
 * constants.
 */
package com.lorlemex.android.menarini.models;

import android.content.Context;

import com.lorlemex.android.menarini.constants.General.Estado;
import com.lorlemex.android.menarini.constants.General.Evento;
import com.lorlemex.android.menarini.constants.General.ModoIntroduccion;
import com.lorlemex.android.menarini.constants.General.Prueba;
import com.lorlemex.android.menarini.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class Resultado {

    /**
     * Both dates default to construction time; fechaCreacion has no setter, while GlucomenAero2
     * replaces fecha with the timestamp decoded from the meter.
     */
    Date fecha = Calendar.getInstance().getTime();
    Date fechaCreacion = Calendar.getInstance().getTime();
    String emailPaciente = "";

    double valor = 0;
    String unidades = "";
    int tipoPrueba = 0;
    int estado = 0;
    int evento = 0;
    String modoIntroduccion = "";
    String nota = "";

    public static String MG_DL = "mg/dL";
    public static String MMOL = "mmol";
    int rango=0;

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Date getFecha() {
        return fecha;
    }

    public Calendar getCalendar() {
        return Utils.getCalendarFromFecha(fecha);
    }

    public String getFechaFormateada() {
        return Utils.getFechaFormateada(fecha);
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getValor() {
        return valor;
    }

    public void setTipoPrueba(int tipoPrueba) {
        this.tipoPrueba = tipoPrueba;
    }

    public int getTipoPrueba() {
        return tipoPrueba;
    }

    /**
     * True only when the entry mode equals ModoIntroduccion.MANUAL; GlucomenAero2 stores the
     * meter's serial string here.
     */
    public boolean esMedicionManual() {
        return ModoIntroduccion.MANUAL.equals(this.modoIntroduccion );
    }

    public void setModoIntroduccion(String modoIntroduccion) {
        this.modoIntroduccion = modoIntroduccion;
    }

    public String getModoIntroduccion() {
        return modoIntroduccion;
    }

    public void setUnidades(String unidades) {
        this.unidades = unidades;
    }

    public String getUnidades() {
        return unidades;
    }

    public void setEmailPaciente(String email) {
        this.emailPaciente = email;
    }

    public void setEvento(int evento) {
        this.evento = evento;
    }

    /**
     * Event codes are negative and CONTROL is -2, so only codes below it count: PREPRANDIAL (-3)
     * down to ENFERMEDAD (-13) give true, while CHECK_MARK (-1), CONTROL and SIN_EVENTO (0) give
     * false.
     */
    public boolean tieneEvento() {
        return (evento < Evento.CONTROL);
    }

    public int getEvento() {
        return evento;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getEstado() {
        return estado;
    }

    public boolean hayAlerta() {
        return (this.estado == Estado.AVISO);
    }

    public String getNota() {
        return this.nota;
    }

    /**
     * Null and empty both mean no note; any other string, even a blank one, counts.
     */
    public boolean tieneNota() {
        return (this.nota != null && "".compareTo(this.nota)!=0);
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    /**
     * Glucose uses String.valueOf, so 120 prints as 120.0; ketone and HB go through
     * Utils.getStringUnDecimals, and any other type gives an empty string.
     */
    public String getStringValor() {
        switch (this.tipoPrueba) {
            case Prueba.GLU:
                return String.valueOf(this.valor);
            case Prueba.KET:
            case Prueba.HB:
                return Utils.getStringUnDecimals(this.valor);
        }
        return "";
    }

    /**
     * Only when units are empty does it pick a default by test type and write it into the field,
     * so a KET reading with no units then also returns mmol/L from getUnidades; an unknown type
     * stays empty.
     */
    public String getStringUnidades() {
        if ("".equals(this.unidades)) {
            switch (this.tipoPrueba) {
                case Prueba.GLU:
                    this.unidades = "mg/dl";
                    break;
                case Prueba.KET:
                    this.unidades = "mmol/L";
                    break;
                case Prueba.HB:
                    this.unidades = "%";
                    break;
            }
        }
        return this.unidades;
    }

    public int getRango() {
        return this.rango;
    }

    public String getHoraFomateada() {
        return Utils.getHoraFormateada(this.fecha);
    }

    public JSONObject toJSON(Context context) {
        JSONObject jMedida = new JSONObject();

        return jMedida;
    }
}
