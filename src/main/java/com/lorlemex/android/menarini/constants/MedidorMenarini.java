/*
 * Base for Menarini meters: it holds the connection type, the ketone flag, the model number in
 * glucometro and a context, and it turns download progress into broadcasts. Subclasses implement
 * descargarResultados and report through sendMessage. sendMessage stamps each intent with the
 * connection type and ketone flag, aims it explicitly at NFCBroadCastReceiver and posts the send
 * to the main thread. That receiver turns several of the action constants below into toasts.
 */
package com.lorlemex.android.menarini.constants;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.menarini.NFCBroadCastReceiver;

/**
 * Clase abstracta padre de todos los medidores de Menarini
 */
public abstract class MedidorMenarini {
    private static final String TAG_MEDIDOR = "MedidorMenarini.class";

    //=====================================================
    // CODIGOS para el glucomentro
    //=====================================================
    public int glucometro;

    volatile boolean conectado = false;

    /**
     * Stored by setData only; sendMessage takes the application context instead of reading this
     * field.
     */
    Context context;         //Contexto de la activity que carga el glucometro


    //CONSTANTES DEL TIPO DE LA CONEXION
    public static final int TIPO_BT = 0;
    public static final int TIPO_BLE = 1;
    public static final int TIPO_NFC = 2;
    /**
     * Set once by the constructor together with tieneKet; both ride along on every broadcast under
     * EXTRA_TIPO_CONEXION and EXTRA_TIENE_KET.
     */
    int tipoConexion;
    boolean tieneKet;

    //BROADCAST
    //  Reconocido
    public static final String ACTION_CONECTANDO = "com.lorlemex.nfc.devices.ACTION_CONECTANDO";
    //  Desconectado
    public static final String ACTION_DESCONECTADO = "com.lorlemex.nfc.devices.ACTION_DESCONECTADO";

    public static final String ACTION_CONECTADO = "com.lorlemex.nfc.devices.ACTION_CONECTADO";

    /**
     * Sent once per parsed reading with the value in EXTRA_RESULTADO; NFCBroadCastReceiver has no
     * branch for it, so no toast appears.
     */
    public static final String ACTION_RESULTADO_GLUCOSA = "com.lorlemex.nfc.devices.ACTION_RESULTADO_GLUCOSA";

    public static final String ACTION_SHOW_END_MESSAGE = "com.lorlemex.nfc.devices.ACTION_SHOW_END_MESSAGE";

    //  ERROR
    public static final String ACTION_ERROR = "com.lorlemex.nfc.devices.ACTION_ERROR";
    //  Conexión cerrada
    public static final String ACTION_CONEXION_CERRADA = "com.lorlemex.nfc.devices.ACTION_CONEXION_CERRADA";

    //  Comienza la descarga
    public static final String ACTION_INICIO_MEDICIONES = "com.lorlemex.nfc.devices.ACTION_INICIO_MEDICIONES";

    //  Finaliza la descarga
    public static final String ACTION_FIN_MEDICIONES = "com.lorlemex.nfc.devices.ACTION_FIN_MEDICIONES";

    //  Resultado
    public static final String EXTRA_RESULTADO = "com.lorlemex.nfc.devices.EXTRA_RESULTADO";

    //  Tiene Ket?
    public static final String EXTRA_TIENE_KET = "com.lorlemex.nfc.devices.EXTRA_TIENE_KET";

    //  Tipo de conexión
    public static final String EXTRA_TIPO_CONEXION = "com.lorlemex.nfc.devices.EXTRA_TIPO_CONEXION";

    //  Código
    public static final String EXTRA_CODIGO = "com.lorlemex.nfc.devices.EXTRA_CODIGO";

    public static final String ERROR_NOVOPEN = "com.lorlemex.nfc.devices.ERROR_NOVOPEN";

    /**
     * glucometro is not set here and stays 0 until a subclass assigns it, as GlucomenAero2 does
     * with 8.
     */
    protected MedidorMenarini(int tipoConexionReceibed, boolean tieneKetReceibed) {
        tipoConexion = tipoConexionReceibed;
        tieneKet = tieneKetReceibed;
    }

    protected void setData(Context context) {
        this.context = context;
    }

    /**
     * GETTERS
     */

    /**
     * Obtiene el tipo de la conexion que se está usando
     */
    public int getTipoConexion() {
        return this.tipoConexion;
    }

    public int getModeloGlucomentro() {
        return this.glucometro;
    }

    public abstract void descargarResultados();

    // ==================================================
    //    COMUNICACION CON LA APLICACION PRINCIPAL
    // ==================================================
    public void sendMessage(String key, Intent message) {
        Context context = LorleMexApplication.getAppContext();
        // A null message becomes an empty intent; a caller's own intent is changed in place,
        // including its action and target class.
        if (null == message) message = new Intent();
        message.setAction(key);
        // An explicit target class means only NFCBroadCastReceiver gets the broadcast, whatever
        // action it carries.
        message.setClass(context, NFCBroadCastReceiver.class);
        message.putExtra(EXTRA_TIPO_CONEXION, tipoConexion);
        message.putExtra(EXTRA_TIENE_KET, tieneKet);


        // Check exist main looper
        Looper mainLooper = context.getMainLooper();
        // Without a main looper nothing is sent and no error is reported.
        if (mainLooper != null) {
            // Post the event to main thread.
            Intent intent = message;
            // The copy is needed because message is reassigned above, so the lambda cannot capture
            // it; the broadcast goes out later, from the main thread's queue, after this method
            // returns.
            new Handler(mainLooper).post(() -> context.sendBroadcast(intent));
        }
    }
}
