package com.lorlemex.android.menarini;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;

import static com.lorlemex.android.menarini.constants.MedidorMenarini.ACTION_CONECTANDO;
import static com.lorlemex.android.menarini.constants.MedidorMenarini.ACTION_ERROR;
import static com.lorlemex.android.menarini.constants.MedidorMenarini.ACTION_FIN_MEDICIONES;
import static com.lorlemex.android.menarini.constants.MedidorMenarini.ACTION_INICIO_MEDICIONES;
import static com.lorlemex.android.menarini.constants.MedidorMenarini.ACTION_SHOW_END_MESSAGE;

/**
 * Shows the meter-progress broadcasts sent by MedidorMenarini.sendMessage as short toasts. Every
 * action is logged, but only the actions matched below show anything.
 */
public class NFCBroadCastReceiver extends BroadcastReceiver{
    private static Toast toast;

    @Override
    public void onReceive(Context context, Intent intent) {
        String logger = "";

        logger += "Action: " + intent.getAction() + "\n";

        // URI
        logger += "URI: " + intent.toUri(Intent.URI_INTENT_SCHEME).toString() + "\n";

        // Each intent is logged with its full URI before its action is matched.
        DebugLog.log(logger);
        // An empty message means no toast is shown, so actions that set no text stay silent.
        String mensaje ="";

        //=====================================================
        // PROCESO DE COMUNICACION CON GLUCOMETROS
        //=====================================================
        //  Reconocido
        if (intent.getAction().equals(ACTION_CONECTANDO)){
            mensaje = context.getString(R.string.knfc_reading);
        }

        //  Va comenzar la descarga
        if (intent.getAction().equals(ACTION_INICIO_MEDICIONES)){
            mensaje = context.getString(R.string.knfc_download);
        }

        //  ERROR
        if (intent.getAction().equals(ACTION_ERROR)){
            mensaje = context.getString(R.string.knfc_error);
        }

        //============= MEDIDORES NFC ===========
        // MENSAJE FINAL
        if (intent.getAction().equals(ACTION_SHOW_END_MESSAGE) ){
            mensaje = context.getString(R.string.importLocal);
        }

        //  Finaliza la descarga
        if (intent.getAction().equals(ACTION_FIN_MEDICIONES)){
            // The end of the download only hides the held toast. A failure while cancelling is
            // ignored so onReceive never throws here.
            try {
                //OCULTO EL TOAST
                if (null != toast) toast.cancel();
            } catch (Exception ex) {
                // NO-OP
            }
        }

        if (!"".equals(mensaje)) {
            showAToast(context, mensaje);
        }
    }

    /**
     * Updates the text of the held toast and shows it. If that throws for any reason, including a
     * null toast, a new short toast is made and held instead.
     */
    public void showAToast(Context context, String mensaje) {
        try {
            // Falla si todavía no hay un toast
            toast.getView().isShown();
            toast.setText(mensaje);
        } catch (Exception ex) {
            toast = android.widget.Toast.makeText(context, mensaje, android.widget.Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
