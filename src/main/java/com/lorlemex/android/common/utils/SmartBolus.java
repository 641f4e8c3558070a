package com.lorlemex.android.common.utils;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.Tramo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bolus calculator over the user's time segments (tramos): carbs in grams over ratioserving times
 * the segment's ratio, plus the correction of the glucose (mg/dL) to the segment's target range
 * over its sensitivity (fsi), less the rapid insulin still active from the given controls. Each of
 * target, fsi and ratio is taken from a segment that covers the time and sets it.
 */
public class SmartBolus {

    public enum Tendencia { NONE, DOBLEUP, UP, RISING, FLAT, FALLING, DOWN, DOUBLEDOWN }

    public float insulina_rapida_duracion;
    public int insulina_rapida_tipo;
    public float insulina_lenta;
    public float insulina_lenta_duracion;
    public int insulina_lenta_tipo;
    public float hidratos;

    /** Parts of the last calculation, in units. */
    public float InsulinaResidual;
    public float SuplementoInsulina;
    public float InsulinaCarbohidratos;

    private final List<Tramo> tramos;
    private final List<Control> controles;
    private final Config config;

    public SmartBolus(List<Tramo> tramos, List<Control> controles, Config config) {
        this.tramos = tramos;
        this.controles = controles;
        this.config = config;
    }

    /**
     * Takes the presets of meal comidaId (0 breakfast to 5 late dinner); insulin types come from
     * the breakfast presets, as on the log screen.
     */
    public void recuperarInformacionComida(int comidaId, Config config) {
        insulina_rapida_tipo = config.getDesayuno_rapida_tipo();
        insulina_lenta_tipo = config.getDesayuno_lenta_tipo();
        switch (comidaId) {
            case 0:
                hidratos = config.getDesayuno_ch();
                insulina_lenta = config.getDesayuno_lenta();
                insulina_lenta_duracion = config.getDesayuno_lenta_time();
                insulina_rapida_duracion = config.getDesayuno_rapida_time();
                break;
            case 1:
                hidratos = config.getAlmuerzo_ch();
                insulina_lenta = config.getAlmuerzo_lenta();
                insulina_lenta_duracion = config.getAlmuerzo_lenta_time();
                insulina_rapida_duracion = config.getAlmuerzo_rapida_time();
                break;
            case 2:
                hidratos = config.getComida_ch();
                insulina_lenta = config.getComida_lenta();
                insulina_lenta_duracion = config.getComida_lenta_time();
                insulina_rapida_duracion = config.getComida_rapida_time();
                break;
            case 3:
                hidratos = config.getMerienda_ch();
                insulina_lenta = config.getMerienda_lenta();
                insulina_lenta_duracion = config.getMerienda_lenta_time();
                insulina_rapida_duracion = config.getMerienda_rapida_time();
                break;
            case 4:
                hidratos = config.getCena_ch();
                insulina_lenta = config.getCena_lenta();
                insulina_lenta_duracion = config.getCena_lenta_time();
                insulina_rapida_duracion = config.getCena_rapida_time();
                break;
            case 5:
                hidratos = config.getRecena_ch();
                insulina_lenta = config.getRecena_lenta();
                insulina_lenta_duracion = config.getRecena_lenta_time();
                insulina_rapida_duracion = config.getRecena_rapida_time();
                break;
            default:
                hidratos = 0;
                break;
        }
    }

    public float calculate(float glucosa, float hidratos, String hora) {
        return calculate(glucosa, hidratos, hora, Tendencia.NONE);
    }

    /**
     * Suggested rapid dose for glucose (mg/dL, 0 for none) and carbs (grams) at "HH:mm", never
     * below 0; -1 when no segment covering the time gives a ratio and a sensitivity. The trend is
     * kept by the caller on the control; it does not change the dose.
     */
    public float calculate(float glucosa, float hidratos, String hora, Tendencia tendencia) {
        float ratio = 0, fsi = 0, target = 0, targetFinal = 0;
        if (tramos != null) {
            for (Tramo t : tramos) {
                if (!covers(t, hora)) continue;
                if (t.getRatio_rapida() > 0) ratio = t.getRatio_rapida();
                if (t.getFsi() > 0) fsi = t.getFsi();
                if (t.getTarget() > 0) {
                    target = t.getTarget();
                    targetFinal = Math.max(t.getTarget_final(), target);
                }
            }
        }
        if (ratio <= 0 || fsi <= 0) return -1;
        if (target <= 0) {
            target = 100;
            targetFinal = 120;
        }
        float ratioserving = config.getRatioserving() > 0 ? config.getRatioserving() : 10;
        InsulinaCarbohidratos = ratio * hidratos / ratioserving;
        SuplementoInsulina = 0;
        if (glucosa > targetFinal) SuplementoInsulina = (glucosa - targetFinal) / fsi;
        else if (glucosa > 0 && glucosa < target) SuplementoInsulina = (glucosa - target) / fsi;
        InsulinaResidual = insulinaActiva();
        float bolo = InsulinaCarbohidratos + SuplementoInsulina - InsulinaResidual;
        return bolo > 0 ? bolo : 0;
    }

    /**
     * A segment covers from its start up to its end; equal start and end cover the whole day, an
     * end before the start runs past midnight.
     */
    private static boolean covers(Tramo t, String hora) {
        String inicio = t.getInicio(), fin = t.getFinal_();
        if (inicio.equals(fin)) return true;
        if (inicio.compareTo(fin) < 0) return hora.compareTo(inicio) >= 0 && hora.compareTo(fin) < 0;
        return hora.compareTo(inicio) >= 0 || hora.compareTo(fin) < 0;
    }

    /**
     * Rapid units still acting, decaying linearly over each dose's rapid time (4 h when unset).
     */
    private float insulinaActiva() {
        float total = 0;
        if (controles == null) return 0;
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
        long ahora = new Date().getTime();
        for (Control c : controles) {
            Float unidades = c.getRapida();
            if (unidades == null || unidades <= 0) continue;
            Float horas = c.getInsulina_rapida_time();
            float duracion = (horas != null && horas > 0 ? horas : 4) * 3600 * 1000;
            try {
                Date fecha = formato.parse(c.getCfecha() + " " + c.getChora());
                long pasado = ahora - fecha.getTime();
                if (pasado > 0 && pasado < duracion) total += unidades * (1 - pasado / duracion);
            } catch (ParseException | NullPointerException e) {
                // a control without a readable date adds nothing
            }
        }
        return total;
    }
}
