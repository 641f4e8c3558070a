/*
 * Abstract base for NFC meter downloads. descargarNFC runs connect, leer and disconnect on a new
 * thread, then procesarDatos broadcasts progress through sendMessage and calls the subclass's
 * procesarResultados. codigoResultado, numMediciones and numSerie are shared between these steps
 * and are reset at the start of each download. When numMediciones ends at zero or more,
 * enviarResultados walks mediciones, saves older new readings through savePendingControl, and
 * either opens the newest reading in NewLogActivity or shows a dialog. A tag must be set through
 * setTag before descargarNFC, or only ACTION_ERROR is sent.
 */
package com.lorlemex.android.menarini.nfc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.Handler;
import android.os.Vibrator;

import androidx.appcompat.app.AlertDialog;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.menarini.constants.MedidorMenarini;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.ui.activities.NewLogActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GlucometroNFC extends MedidorMenarini {

    /**
     * Written on the worker thread started by descargarNFC; volatile so other threads reading them
     * see the latest value. codigoResultado is 0 on success or one of the negative ERR_ codes, and
     * numMediciones stays -1 while there is no result.
     */
    protected volatile int codigoResultado;
    protected volatile int numMediciones;
    protected volatile String numSerie;

    protected Context context;

    protected boolean DEBUG = false;

    /**
     * Negative so that the codigoResultado >= 0 test in descargarNFC separates a good connection
     * from any failure.
     */
    protected final int ERR_CHK_SUM = -1;
    protected final int ERR_LECTURA = -2;
    protected final int ERR_CONEXION = -3;

    /**
     * Each entry of mediciones is read in enviarResultados as a JSONObject with "date" (yyyyMMdd),
     * "hour" (HH:mm), "control", "unit", "glucose" and a millisecond "fecha". medicionesPendientes
     * is only appended to here, so it keeps entries across downloads on the same instance.
     */
    protected JSONArray mediciones = new JSONArray();
    protected JSONArray medicionesPendientes = new JSONArray();
    /**
     * Reloaded from the preference of the same name at the start of enviarResultados.
     */
    public String ultima_sincronizacion = "";

    protected abstract void procesarResultados(String nSerie);
    protected abstract String leer() throws IOException;
    protected abstract void conectar() throws IOException;
    protected abstract void desconectar() throws IOException;
    protected abstract void setTag(Tag tag);
    protected abstract boolean isTagNull();
    protected abstract boolean comprobarDatosCorrectos(byte[] buffer);
    protected abstract int procesarResultado(String nSerie, byte[] buffer, int mediciones,
                                             boolean pedirAlarma);

    protected GlucometroNFC(boolean hasKetone, Context context) {
        super(2, hasKetone);
        this.context = context;
        numSerie = "";
    }

    @Override
    public void setData(Context context){
        super.setData(context);
        this.context = context;
    }

    /**
     * Returns at once; the work runs on the new thread. The reset matters because the same
     * instance can be reused for several taps.
     */
    public void descargarNFC() {
        codigoResultado = 0;
        numMediciones = -1;
        numSerie = "";

        if (!isTagNull()) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendMessage("com.lorlemex.nfc.devices.ACTION_CONECTANDO", null);
                    // On a connect failure ACTION_CONEXION_CERRADA is sent here, the read step is
                    // skipped, but disconnect and procesarDatos still run, so a second
                    // ACTION_CONEXION_CERRADA follows unless procesarResultados sets numMediciones
                    // to zero or more.
                    try {
                        // 1.- Conectar a tag/tarjeta nfc
                        conectar();
                    } catch (IOException e) {
                        codigoResultado = ERR_CONEXION;
                        Intent i = new Intent();
                        DebugLog.log("1 ---- codigo: " + codigoResultado);
                        i.putExtra("com.lorlemex.nfc.devices.EXTRA_RESULTADO", codigoResultado);
                        sendMessage("com.lorlemex.nfc.devices.ACTION_CONEXION_CERRADA", i);
                        DebugLog.log("No se ha podido CONECTAR");
                        e.printStackTrace();
                    }

                    try {
                        // 2.- Leer datos del nfc (puede ser un medidor o una etiqueta)
                        if (codigoResultado >= 0) {
                            sendMessage("com.lorlemex.nfc.devices.ACTION_CONECTADO", null);
                            DebugLog.log("Connected to nfc ");

                            // leer returns the serial number, which procesarDatos stores in the
                            // "areoserial" preference; after a read failure it stays "".
                            numSerie = leer();
                        }else{
                            DebugLog.log("DISCONNECTED nfc ");
                        }
                    } catch (IOException e) {
                        codigoResultado = ERR_LECTURA;
                        DebugLog.log("No se ha podido LEER");
                        e.printStackTrace();
                    }

                    // The finally block runs procesarDatos even when desconectar throws, so
                    // listeners always get a final message.
                    try {
                        // 3.- Desconectar del nfc
                        desconectar();
                        DebugLog.log("Disconnected from nfc");
                    } catch (IOException e) {
                        DebugLog.log("No se ha podido DESCONECAR");
                        e.printStackTrace();
                    } finally {
                        // 4.- Procesar datos
                        procesarDatos();
                    }
                }
            });
            t.start();

        } else {
            sendMessage("com.lorlemex.nfc.devices.ACTION_ERROR", null);
        }
    }

    /**
     * Runs on the worker thread. EXTRA_RESULTADO means the start time in milliseconds here, the
     * reading count in ACTION_FIN_MEDICIONES and the error code in ACTION_CONEXION_CERRADA.
     */
    private void procesarDatos() {

        DebugLog.log("***** NFC *****    CÓDIGO RESULTADO -------------------------------> " + codigoResultado);
        Intent i = new Intent();
        i.putExtra("com.lorlemex.nfc.devices.EXTRA_RESULTADO", Calendar.getInstance().getTimeInMillis());
        sendMessage("com.lorlemex.nfc.devices.ACTION_INICIO_MEDICIONES", i);

        DebugLog.log("** NFC. #areoserie: " + numSerie);
        Utils.savePreference(context, "areoserial", numSerie);

        procesarResultados(numSerie);

        // A count of zero still sends ACTION_FIN_MEDICIONES and calls enviarResultados, which does
        // nothing more when mediciones is empty.
        if (numMediciones >= 0) {
            Intent j = new Intent();
            j.putExtra("com.lorlemex.nfc.devices.EXTRA_RESULTADO", numMediciones);
            j.putExtra("com.lorlemex.nfc.devices.EXTRA_CODIGO", codigoResultado);
            sendMessage("com.lorlemex.nfc.devices.ACTION_FIN_MEDICIONES", j);
            enviarResultados();

        } else {
            Intent j = new Intent();
            DebugLog.log("1 ---- codigo: " + codigoResultado);
            j.putExtra("com.lorlemex.nfc.devices.EXTRA_RESULTADO", codigoResultado);
            sendMessage("com.lorlemex.nfc.devices.ACTION_CONEXION_CERRADA", j);
        }
    }

    /**
     * Returns null, not the response, when the subclass check rejects it, so callers must test for
     * null; an IOException from transceive is passed on.
     */
    protected byte[] enviarComando(NfcV tech, byte[] comando) throws IOException {
        byte[] buffer = tech.transceive(comando);
        if (!comprobarDatosCorrectos(buffer)) {
            DebugLog.log("NFC ** datos INC0RRECTOS");
            buffer = null;
        }

        return buffer;
    }

    private void enviarResultados() {

        DebugLog.log("Procesar resultados descargados " + numMediciones);

        ultima_sincronizacion = Utils.getPreference(context, "ultima_sincronizacion", "");
        DebugLog.log("ultima_sincronizacion  " + ultima_sincronizacion);

        Date dt = new Date();

        // yyyyMMdd followed by HH:mm gives fixed-width strings, so the string comparisons below
        // follow time order as long as each date plus hour has the same layout.
        String fechahoy = new SimpleDateFormat("yyyyMMddHH:mm").format(dt);
        String last_areo_test = Utils.getPreference(context, "areo_last_test");

        String fechahora = "";
        JSONObject ultima_lectura = null;
        boolean showFechaError = false;
        //Vamos a seleccionar el último de cada tipo, en caso de que exista varios registrados

        //Descartamos las mediciones futuras
        DebugLog.log("vamos a guardar los pendientes");
        for (int i = 0; i < mediciones.length(); i++) {

            try {
                JSONObject lectura = mediciones.getJSONObject(i);

                DebugLog.log("Control pendiente -> " + lectura.toString());

                // A reading later than the phone's clock is skipped and sets showFechaError; the
                // reset at the end of the else branch means the flag stays true only when the last
                // reading checked is in the future.
                if (fechahoy
                        .compareTo(lectura.getString("date").concat(lectura.getString("hour"))) < 0) {
                    showFechaError = true;
                } else {
                    // Compares the date only, against the value loaded before the loop, so saving
                    // the preference inside the loop does not affect later readings of the same
                    // download. An empty preference is <= any date, so the first download accepts
                    // every reading.
                    if (ultima_sincronizacion
                            .compareTo(lectura.getString("date")) <= 0
                            ) {
                        DebugLog.log("la fecha " + lectura.getString("date") + " es mayor o igual que la ultima sincronizacion " + ultima_sincronizacion);
                        Utils.savePreference(context, "ultima_sincronizacion",
                                lectura.getString("date"));

                        // Position in the array decides "last", not the timestamp: the final entry
                        // is left for the patient to save through the form opened below.
                        if (mediciones.length() - 1 > i) {
                            DebugLog.log("No es el ultimo");
                            savePendingControl(lectura);
                        } else {
                            DebugLog.log("Es el ultimo lo ignoramos por que lo guarda el paciente manualmente");
                        }
                    } else {
                        DebugLog.log("la fecha " + lectura.getString("date") + " es menor que la ultima sincronizacion " + ultima_sincronizacion);
                    }

                    // fh has the "Glu" prefix of the key built below. When areo_last_test holds
                    // such a key for the same Glu reading, say "Glu" + date + hour + "120", fh is
                    // a proper prefix of it, compares smaller and is not added.
                    String fh = "Glu".concat(
                            lectura.getString("date").concat(lectura.getString("hour")));
                    // fechahora starts as "", so the first reading that is not in the future is
                    // always taken; on equal date and hour the earlier array entry is kept.
                    if (fechahora.compareTo(
                            lectura.getString("date").concat(lectura.getString("hour"))) < 0) {
                        DebugLog.log("fecha " + lectura.getString("date")
                                .concat(lectura.getString("hour")) + " mayor que " + fechahora);
                        fechahora = lectura.getString("date").concat(lectura.getString("hour"));
                        ultima_lectura = lectura;
                    }

                    if (last_areo_test.equals("") || fh.compareTo(last_areo_test) > 0) {
                        medicionesPendientes.put(lectura);
                    }
                    showFechaError = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        DebugLog.log("medicionesPendientes " + medicionesPendientes.length());
        // Posted to the main looper because this method runs on the worker thread. A future-dated
        // reading takes priority, so no form opens in that case.
        if (showFechaError) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.error_fecha_glucometro);
                    builder.setPositiveButton(R.string.accept,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    builder.show();
                }
            });
            DebugLog.log("El glucometro tiene la fecha mal configurada");
        } else if (ultima_lectura != null) {
//La ultima lectura se abre en el formulario de nuevo registro

            try {
                // Key made of control type, date, hour and value (default "0"); equal to the
                // stored areo_last_test, it marks the reading as already handled.
                String registro = ultima_lectura.getString("control") + ultima_lectura.getString(
                        "date") + ultima_lectura.getString("hour") + ultima_lectura
                        .optString("glucose", "0");
                DebugLog.log("registro control: " + registro);

                final JSONObject last_reading = ultima_lectura;
                DebugLog.log(
                        "registro control guardado:" + Utils.getPreference(context, "areo_last_test"));

                // Both values come from the "glucose" field, which also holds the ketone value for
                // non-Glu readings, as savePendingControl reads it too.
                float ketone_value = Float.valueOf(ultima_lectura.optString("glucose", "0"));
                float glucose_value = Float.valueOf(ultima_lectura.optString("glucose", "0"));

                //Check if is already saved
                if (!registro.equals(Utils.getPreference(context, "areo_last_test"))) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                    vibrator.vibrate(600);

                    Intent intent = new Intent(context, NewLogActivity.class);
                    Config mConfig = ((LorleMexApplication) context.getApplicationContext()).mRepository
                            .getConfiguration();

                    DebugLog.log("tipo de medicion: " + ultima_lectura.optString("control", "0"));
                    // mmolvalue holds the reading in mmol: converted when the unit is mg/dL, the
                    // raw value otherwise.
                    float mmolvalue = glucose_value;

                    if (ultima_lectura.getString("unit").equals("mg/dL")) {
                        mmolvalue = Utils.convertmmol(ketone_value);
                    }

                    if (ultima_lectura.optString("control", "0").equals("Glu")) {

                        float svalue = 0;
                        // svalue ends in the unit picked by getGlucosa: 0 with an mmol reading
                        // converts to mg/dL, 1 with an mg/dL reading converts to mmol, and the
                        // other pairings pass the raw value through.
                        if (mConfig.getGlucosa() == 0
                                && ultima_lectura.getString("unit").equals("mmol")) {
                            DebugLog.log("Convert glucose to mgdl");
                            ketone_value = 0;
                            try {
                                ketone_value = Float.valueOf(ultima_lectura.optString("glucose", "0"));
                                ketone_value = Utils.convertmgdl(ketone_value);
                            } catch (Exception e) {
                            }
                        }

                        if (mConfig.getGlucosa() == 1
                                && ultima_lectura
                                .optString("unit", "mg/dL").equals("mg/dL")) {
                            DebugLog.log("Convert glucose to mmol");
                            try {
                                // Integer.valueOf accepts only whole numbers; when parsing fails
                                // the empty catch leaves svalue at 0.
                                svalue = Integer.valueOf(ultima_lectura.optString("glucose", "0"));
                                svalue = Utils.convertmmol(svalue);
                            } catch (Exception e) {
                            }
                        } else {
                            svalue = ketone_value;
                        }

                        DebugLog.log("Current Glucose: " + String.valueOf(svalue));

                        // NEW_TASK is needed to start an activity from a context that may not be
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("ARRIVING_FROM", "Glucometer");
                        intent.putExtra("glucometer", Utils.getPreference(context, "NFC"));
                        intent.putExtra("glucose", svalue);
                        intent.putExtra("mmol", (double) mmolvalue);
                        intent.putExtra("registro", registro);
                        intent.putExtra("controltype", 7);

                        // Joins "date" and "hour" with a space to match this pattern; if parsing
                        // fails no "time" extra is added and the form still opens.
                        DateFormat dateformat = new SimpleDateFormat("yyyyMMdd HH:mm");
                        try {
                            intent.putExtra("time", dateformat.parse(
                                    ultima_lectura.optString("date", "") + " " + ultima_lectura
                                            .optString("hour", "")).getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        context.startActivity(intent);
                    } else {

                        DebugLog.log("Current Ketone: " + String.valueOf(ketone_value));
                        // Ketone readings also clear the existing task and send the raw value with
                        // no unit conversion.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("ARRIVING_FROM", "Ketone");
                        intent.putExtra("glucometer", Utils.getPreference(context, "NFC"));
                        intent.putExtra("ketone", ketone_value);
                        intent.putExtra("registro", registro);

                        context.startActivity(intent);
                    }
                } else {
                    // Same reading as last time: only a warning is shown, worded by control type,
                    // and no form is opened.
                    try {
                        new Handler(context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(R.string.warning);
                                if (last_reading.optString("control", "Glu")
                                        .equals("Glu")) {
                                    builder.setMessage(R.string.glucosealreadyreaded);
                                } else {
                                    builder.setMessage(R.string.ketonealreadyreaded);
                                }
                                builder.setNegativeButton(R.string.accept,
                                        null);
                                builder.show();
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called on the worker thread, so the config and duplicate queries run there while the insert
     * itself is moved to the io scheduler.
     */
    protected void savePendingControl(final JSONObject med) {

        DebugLog.log("savePendingControl " + med.toString());

        LorleMexApplication mApplication = (LorleMexApplication) LorleMexApplication.getAppContext();
        LorleMexRepository mRepository = mApplication.mRepository;

        Config config = mApplication.getDatabase().configDao().getConfiguration();

        Control c = new Control();
        try {
            if (med.getString("control").equals("Glu")) {
                DebugLog.log("Es glucosa " + med.getDouble("glucose"));

                // Glucose is always stored in mg/dL, converting mmol readings first.
                if (med.getString("unit").equals("mmol")) {
                    c.setGlucosa(Utils.convertmgdl((float) med.getDouble("glucose")));
                } else {
                    c.setGlucosa((float) med.getDouble("glucose"));
                }

                c.setIngesta(6);
                c.setCuando(0);

            } else {

                // Ketone readings store the value as acetona with glucosa 0 and cuando -1.
                c.setAcetona((float) med.getDouble("glucose"));
                DebugLog.log("Es acetona " + med.getDouble("glucose"));
                c.setGlucosa(0f);
                c.setCuando(-1);

            }
            c.setAuto("S");

            c.setGlucometro(Utils.getPreference(context, "NFC"));
            c.setUser(config.getUsername());//Set Username
            // fecha is the start of the day and hora the milliseconds since it: a "fecha" of day
            // start + 37,800,000 gives hora 37,800,000, that is 10:30.
            c.setFecha(Utils.getTimeStampFromBeginingDay(med.getLong("fecha")));
            long currentTime = med.getLong("fecha");
            long actualDate = Utils.getTimeStampFromBeginingDay(med.getLong("fecha"));
            c.setHora((long) Math.round(currentTime - actualDate));
            c.setChora(med.getString("hour")); //String Hour
            c.setCfecha(med.getString("date")); //String Date

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(med.getLong("fecha"));
            // Calendar.MONTH counts from 0, so 1 is added to store months 1 to 12.
            c.setMes(cal.get(Calendar.MONTH)+1); //Month
            c.setYear(cal.get(Calendar.YEAR));//Year
            c.setSemana(cal.get(Calendar.WEEK_OF_YEAR)); //Week of year

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Long unixtime = (Utils.unixTime() * 1000L);
        if (c.get_id() == null) {
            c.setCreated(unixtime);
            c.setUpdated(unixtime);
        }
        c.setSync_pending("Y");

        // Guid is set to "" when null; a control that already has one gets its updated time
        // refreshed.
        if (c.getGuid() == null) {
            c.setGuid("");
        } else {
            c.setUpdated(unixtime);
        }

        DebugLog.log("Save Control from AREO " + c.getJson());
        // Skips the insert when a control with the same date string, hour string and glucosa
        // already exists, so downloading the same meter again does not duplicate saved readings.
        if(mApplication.getDatabase().controlDao().getControlByDateGlucose(
                    c.getCfecha(), c.getChora(), c.getGlucosa()) == null
                ){

            DebugLog.log("No existe lo añadimos en local" );
            mRepository.insertControlObservable(c)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d){
                }

                @Override
                public void onNext(Long controlId) {
                    // Stores the generated row id back on the control once the insert emits it.
                    c.set_id(controlId);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });

        } else {
            DebugLog.log("YA existe NO lo añadimos en local" );
        }
    }

    @Override
    public void descargarResultados() {
        //descarga del NFC
    }
}
