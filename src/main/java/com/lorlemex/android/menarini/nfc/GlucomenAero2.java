package com.lorlemex.android.menarini.nfc;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.menarini.constants.Constants;
import com.lorlemex.android.menarini.constants.General.Estado;
import com.lorlemex.android.menarini.constants.General.Evento;
import com.lorlemex.android.menarini.constants.General.Prueba;
import com.lorlemex.android.menarini.constants.MedidorMenarini;
import com.lorlemex.android.menarini.models.Resultado;
import com.lorlemex.android.menarini.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comienza la implementación de la clase adaptada a Menarini para la implementación de la
 * descarga de este medidor
 */
public abstract class GlucomenAero2 extends GlucometroNFC {

    protected final int ERR_NO_ES_MEDIDOR_AERO = -4;
    protected final int TAMANO_BLOQUE_BYTES = 4; //leeremos bloques de 4 bytes a la vez
    protected final int NUM_RESULTS_KET = 100; //nº de resultados Ket que podemos guardar en el aparato
    protected final int NUM_RESULTS_GLU = 730; //nº de resultados Glu que podemos guardar en el aparato
    /**
     * Each result is read as two 4-byte blocks, which is 8 bytes, although it holds 7 data bytes.
     * The buffers therefore reserve 8 bytes per slot.
     */
    protected final int NUM_BLOQUES_POR_RESULTADO = 2; //cada resultado ocupa 7 bytes que leeremos de dos veces
    //Los valores en bytes de los resultados
    protected volatile byte[] bytesGlu;
    protected volatile byte[] bytesKet;
    protected volatile int numBytesGluLeidos;
    protected volatile int numBytesKetLeidos;
    protected Tag tagAndroid;    //El tag leído

    /**
     * **************************************************************************************************
     * CONSTRUCTOR
     * *************************************************************************************************
     *
     * @param context contexto de la aplicación con la que se crea la clase
     */
    public GlucomenAero2(Context context) {
        super(true, context);
        this.context = context;
        // 8 is the same value as General.Dispositivos.MASK_GLUCOMEN_AERO_2.
        this.glucometro = 8;

        // Glucose gets 2 * 4 * 730 = 5840 bytes and ketone gets 2 * 4 * 100 = 800 bytes.
        bytesGlu = new byte[NUM_BLOQUES_POR_RESULTADO * TAMANO_BLOQUE_BYTES * NUM_RESULTS_GLU];
        bytesKet = new byte[NUM_BLOQUES_POR_RESULTADO * TAMANO_BLOQUE_BYTES * NUM_RESULTS_KET];
    }

    public void setTagAndroid(Tag tag) {
        this.tagAndroid = tag;
    }

    /**
     * Descarga los resultados del tag NFC
     */
    public abstract void descargar();

    /*
     * - Procesa un resultado. - Se obtiene el resultado del y se agrega a la lista del
     * - primerByte: posición del primer byte a partir del cual se inicia el procesado
     * - Devuelve un resultado según el resultado de leer dichos bytes
     */
    @Override
    protected int procesarResultado(String resultadoNumSerie, byte[] bytes, int primerByte, boolean esGlu) {

        // An empty slot returns -1. The callers stop at the first negative return, so later slots
        // are never looked at.
        if (esUnResultadoVacio(bytes, primerByte))
            return -1;

        Resultado resultado = new Resultado();
        resultado.setEstado(Estado.SIN_AVISO);
        resultado.setNota("");
        // The serial number string is stored as the input mode, so esMedicionManual is true only
        // if that string is "0".
        resultado.setModoIntroduccion(resultadoNumSerie);
        if (esGlu) resultado.setTipoPrueba(Prueba.GLU);
        else resultado.setTipoPrueba(Prueba.KET);
        // Bit 7 of byte 0 sets the unit: set means mg/dL, clear means mmol/L.
        boolean esMgDl;

        //**OBTENEMOS LOS RESULTADOS DEL LOS BYTES QUE HEMOS LEÍDO DEL MEDIDOR
        //FIJAR UNIDADES DE LA PRUEBA
        if ((bytes[primerByte] & 0x80) == 0x80) { // "mg/dL"
            resultado.setUnidades(Resultado.MG_DL);
            esMgDl = true;
        } else { // "mmol/L";
            resultado.setUnidades(Resultado.MMOL);
            esMgDl = false;
        }

        // Bit 6 marks a control test, which becomes a CONTROL event with a warning. For glucose,
        // the marker bits below can replace that event.
        if ((bytes[primerByte] & 0x40) == 0x40) //control de calidad
        {
            resultado.setEvento(Evento.CONTROL);
            resultado.setEstado(Estado.AVISO);
        }
        // Byte 0: bits 0-5 año; byte 1: bits 4-7 mes, bits 0-3 marcadores
        String anio = "20" + (bytes[primerByte] & 0x3F);
        // Byte 0 0x98 gives mg/dL and no control flag, and its low six bits (24) give year "2024".
        // Byte 1 0x52 gives month 05 and marker bits 0x02.
        int mes = (bytes[primerByte + 1] & 0xF0) >>> 4;
        // The date string is built as yyyyMM here and becomes yyyyMMdd once the day is appended
        // below.
        String fechaMedida = anio + (mes < 10 ? ("0" + mes) : mes);

        if (esGlu) {
            // The checks run in order and the last match wins. So 0x02 (PREPRANDIAL) overrides
            // 0x04, 0x08 and 0x01.
            if ((bytes[primerByte + 1] & 0x01) == 0x01) resultado.setEvento(Evento.CHECK_MARK);

            if ((bytes[primerByte + 1] & 0x08) == 0x08) resultado.setEvento(Evento.EJERCICIO);

            if ((bytes[primerByte + 1] & 0x04) == 0x04) resultado.setEvento(Evento.POSTPRANDIAL);

            if ((bytes[primerByte + 1] & 0x02) == 0x02) resultado.setEvento(Evento.PREPRANDIAL);

            // When 0x08, 0x04 and 0x02 are all set, the result is POSTPRANDIAL and not
            // PREPRANDIAL.
            if ((bytes[primerByte + 1] & 0x08) == 0x08 && (bytes[primerByte + 1] & 0x04) == 0x04
                    && (bytes[primerByte + 1] & 0x02) == 0x02) resultado.setEvento(Evento.POSTPRANDIAL);
        }

        //añadimos la hora de la medición (bytes 2 y 3: día, hora y minutos)
        String hora = "";
        // Minutes are the top six bits of byte 3. The hour takes the low two bits of byte 3 as its
        // high part and the top three bits of byte 2. For example, byte 2 = 0x4F and byte 3 = 0x79
        // give 30 minutes, hour (1<<3)|2 = 10, and day 15, so "10:30" on the 15th.
        int min = (bytes[primerByte + 3] & 0xFC) >>> 2;
        int hor = ((bytes[primerByte + 3] & 3) << 3) | ((bytes[primerByte + 2] & 0xE0) >>> 5);
        hora += (hor < 10 ? ("0" + hor) : hor) + ":" + (min < 10 ? ("0" + min) : min);

        // The day is the low five bits of byte 2.
        int dia = bytes[primerByte + 2] & 0x1F;
        fechaMedida += (dia < 10 ? ("0" + dia) : dia);

        double concentracion = getConcentracion(esMgDl, bytes[primerByte + 4], bytes[primerByte + 5], bytes[primerByte + 6]);
        // Glucose outside the meter range is clamped, marked AVISO and given a note. For mg/dL, >=
        // 601 becomes 600 "HI" and <= 19 becomes 20 "LOW". For mmol/L, >= 33.4 becomes 33.3 and <=
        // 1.1 becomes 1.
        if (esGlu) {
            //comprobamos si se ha salido de los extremos
            if (esMgDl && concentracion >= 601) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(600);
                resultado.setNota("HI");
            } else if (!esMgDl && concentracion >= 33.4) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(33.3);
                resultado.setNota("HI");
            } else if (esMgDl && concentracion <= 19) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(20);
                resultado.setNota("LOW");
            } else if (!esMgDl && concentracion <= 1.1) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(1);
                resultado.setNota("LOW");
            } else
                resultado.setValor(concentracion);
        } else {
            //comprobamos si se sale de las tiras o menos de 0.1
            if (concentracion >= 8) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(8);
                resultado.setNota("HI");
            } else if (concentracion <= 0.1) {
                resultado.setEstado(Estado.AVISO);
                resultado.setValor(0);
                resultado.setNota("LOW");
            } else
                resultado.setValor(concentracion);
        }
        // The string parsed here looks like "20240515 10:30:00", that is yyyyMMdd HH:mm:00.
        resultado.setFecha(Utils.getDateFromString(fechaMedida + " " + hora + ":00"));
        byte[] medida = new byte[TAMANO_BLOQUE_BYTES * NUM_BLOQUES_POR_RESULTADO];
        System.arraycopy(bytes, primerByte, medida, 0, medida.length);
        DebugLog.log("glucosa> " + resultado.toString());
        // The count includes every non-empty slot, clamped ones too.
        this.numMediciones++;
        DebugLog.log("getValor: " + resultado.getValor());
        DebugLog.log("getFechaFormateada: " + resultado.getFechaFormateada());
        DebugLog.log("getFecha: " + resultado.getFecha());
        DebugLog.log("getHoraFomateada: " + resultado.getHoraFomateada());
        DebugLog.log("getStringUnidades: " + resultado.getStringUnidades());
        DebugLog.log("getStringValor: " + resultado.getStringValor());
        DebugLog.log("getEstado: " + resultado.getEstado());
        DebugLog.log("getEvento: " + resultado.getEvento());
        DebugLog.log("getNota: " + resultado.getNota());
        DebugLog.log("getTipoPrueba: " + resultado.getTipoPrueba());
        DebugLog.log("getModoIntroduccion: " + resultado.getModoIntroduccion());
        DebugLog.log("Leidos: " + this.numMediciones);

        //json
        JSONObject json = new JSONObject();
        // A row keeps the date and hour strings next to the epoch milliseconds. If a JSONException
        // occurs, only this row is skipped and the broadcast below is still sent.
        try {
            json.put("control", esGlu ? Constants.GLU : Constants.KET);
            json.put("glucose", resultado.getValor());
            json.put("unit", resultado.getUnidades());
            json.put("date", fechaMedida);
            json.put("hour", hora);
            json.put("fecha", resultado.getFecha().getTime());
            mediciones.put(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //enviamos un mensaje que notifique la lectura de la medida
        Intent notificacion = new Intent();
        // Ketone results are also sent as ACTION_RESULTADO_GLUCOSA. NFCBroadCastReceiver shows
        // nothing for that action.
        notificacion.putExtra(MedidorMenarini.EXTRA_RESULTADO, resultado.getValor()); // Resultado de la medida
        sendMessage(MedidorMenarini.ACTION_RESULTADO_GLUCOSA, notificacion);

        return 0;
    }

    /**
     * **************************************************************************************************
     * esUnResultadoVacio
     * - Comprueba si el contenido de una medida está vacio
     * *************************************************************************************************
     *
     * @param bytes
     * @param posInicial
     * @return
     */
    protected boolean esUnResultadoVacio(byte[] bytes, int posInicial) {
        // 0x00, or 0xFF (-1 as a signed byte), in the first byte marks an unwritten slot.
        return bytes[posInicial] == 0 || bytes[posInicial] == -1;
    }

    /**
     * **************************************************************************************************
     * getConcentracion
     * - Obtiene el número de la concentración
     * *************************************************************************************************
     *
     * @param esMgDl
     * @param byte4
     * @param byte5
     * @param byte6
     * @return
     */
    protected double getConcentracion(boolean esMgDl, byte byte4, byte byte5, byte byte6) {
        double concentracion = 0;

        // The value is byte4 * 10 + byte6, with both bytes read unsigned. mg/dL uses it as is and
        // mmol/L divides it by ten. For example, 0x0C and 0x05 give 125 mg/dL or 12.5 mmol/L.
        if (esMgDl)
            concentracion = (double) ((byte4 & 0xFF) * 10 + (byte6 & 0xFF));
        else
            concentracion = ((byte4 & 0xFF) * 10 + (byte6 & 0xFF)) * 0.1;

        return concentracion;
    }

}
