package com.lorlemex.android.menarini.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.lorlemex.android.common.utils.DebugLog;

/**
 * Checks NFC availability, sets up foreground dispatch and picks a GlucomenAero2 implementation
 * from the tag ID.
 */
public class NFCManager {

    /**
     * IDENTIFICADOR UNIVERSAL TAG NFC
     * Header: 025201 (Registrado para art ?)
     * Tipo; 6D (Presumiblemente tipo glucometro)
     * Manufact. 042A (DATA)
     *
     * Byte(6)
     * ST M24LRLR Microelectronics(Identifier)= (IC Manufact. Code)02
     * ST M24LRLR Microelectronics(IC)= (IC Type Identifier)20
     * ST M24LRLR Microelectronics(Identifier)(IC)= (IC Serial number)F5
     * ST M24LRLR Microelectronics(IC)=1 (IC Serial number)D4
     * ST M24LRLR Microelectronics(IC)=2 (IC Serial number)9B
     * ST M24LRLR Microelectronics(IC)=3 (IC Serial number)31
     * ST M24LRLR Microelectronics(IC)=4 (IC Serial number)00
     * ST M24LRLR Microelectronics (IC)=5 (IC Serial number) E0
     * Dallas Semiconductor (IC)=1 (ICManufact. CodeI) 2B
     */
    private final int INDEX_BYTE_CO = 6;
    /**
     * These are compared with byte 6 of the tag ID to choose the reader implementation.
     */
    private final byte CO_ST_MICROELECTRONICS = 0x02;
    private final byte CO_MAXIM = 0x2B;

    NfcAdapter nfcAdapter;

    /**
     * Instancia el manager nfc
     * @param context
     */
    public NFCManager(Context context){
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
    }

    /**
     * Chequea que el movil contenga NFC y está habilitado
     * @param context
     * @return 1=TieneNFCyHsbilitado; 2=TieneNFCperoNoHabilitado; -1=NoTieneNFC
     */
    public int tieneNFC(Context context){
        if (nfcAdapter != null) {
            // Tiene Capacidad NFC
            if(nfcAdapter.isEnabled()){
                return 1; // Tiene NFC y está habilidado
            }
            return 2; // Tiene Capacidad NFC, pero NO habilitado
        }
        return -1; // NO tiene Capacidad NFC
    }

    /**
     * Habilita el NFC mediante el sistema foreground dispatch
     * @param activity
     */
    public void habilitarNFC(Activity activity){
        // Values 1 and 2 both pass, so this also runs when NFC is present but disabled.
        if(tieneNFC(activity) > 0){
            // Tiene NFC y esta Habilitado
            DebugLog.log("[NFC] : habilitarNFC");
            nfcAdapter   = NfcAdapter.getDefaultAdapter(activity);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0,
                    new Intent(activity.getApplicationContext(), activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

            DebugLog.log("[NFC] : enableForegroundDispatch");
            // Null filters and tech lists deliver every discovered tag to the activity. Dispatch
            // may only be enabled while the activity is in the foreground.
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void deshabilitarNFC(Activity activity){
        // The check is the same as in habilitarNFC, so dispatch is also disabled when NFC is
        // present but turned off.
        if(tieneNFC(activity) > 0){
            // Tiene NFC y esta Habilitado
            nfcAdapter   = NfcAdapter.getDefaultAdapter(activity);
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * Procesa el intent de NFC
     * @param context
     * @param intent
     */
    public void procesarIntentNFC(final Context context,  final Intent intent){
        if(tieneNFC(context) > 0){
            intent.getAction();

            // Obtención NFC de la ETIQUETA o TARJETA
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            byte[] i = tag.getId();
            // IDs of 7 bytes or fewer, or with an unknown code at byte 6, are ignored without any
            // message.
            if (i.length > 7){
                byte codigo = i[INDEX_BYTE_CO];//obtenemos el byte en el indice 6.
                if(codigo == CO_MAXIM) {
                    DebugLog.log("-----------> Dallas Semiconductor");
                    GlucomenAero2 glucometro = new GlucomenAero2Maxim(context);
                    glucometro.setTagAndroid(tag);
                    glucometro.descargar();
                    glucometro.procesarResultados("");
                } else if(codigo == CO_ST_MICROELECTRONICS) {
                    DebugLog.log("-----------> ST Microelectronics");
                    GlucomenAero2 glucometro = new GlucomenAero2ST(context);
                    glucometro.setTagAndroid(tag);
                    glucometro.descargar();
                    glucometro.procesarResultados("");
                }
            }
        }
    }
}
