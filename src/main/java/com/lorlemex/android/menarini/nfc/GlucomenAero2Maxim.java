package com.lorlemex.android.menarini.nfc;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.util.Log;

import com.lorlemex.android.common.utils.DebugLog;

import java.io.IOException;

/**
 * Implementación específica de GlucomenAero2 con Maxim como fabricante del chip nfc
 */
public class GlucomenAero2Maxim extends GlucomenAero2 {

    private NfcV nfcv;

    private static byte[] resultadoVacio = {0, -1, -1, -1, -1, -1, -1, -1};

    //--------comandos (se encuentran en la hoja de especificaciones-------------------------

    //comando ESTADOMEDIDOR
    private static byte[] cmdCheckAero = {(byte) 0x02, (byte) 0xA2, (byte) 0x2B, (byte) 0x10, (byte) 0x0B, (byte) 0xAA, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0B};
    // comando LEER_NUMERO
    private static byte[] cmdLeerNumeroSerie = {(byte) 0x02, (byte) 0xA2, (byte) 0x2B, (byte) 0x10, (byte) 0x0B, (byte) 0xAA, (byte) 0x0F, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0F, (byte) 0x0B};

    //la posición es una base, tendriamos que sumarle los bloques leídos
    private static byte[] cmdLeerResultadosGLU_Base =
            {(byte) 0x02, (byte) 0xA2, (byte) 0x2B, (byte) 0x10, (byte) 0x0B, (byte) 0xAA, (byte) 0x10, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x10, (byte) 0x1F};
    /**
     * These two read templates differ only at index 6. descargar changes them in place, so they
     * are shared by all instances and keep the last block number written.
     */
    private static byte[] cmdLeerResultadosKET_Base =
            {(byte) 0x02, (byte) 0xA2, (byte) 0x2B, (byte) 0x10, (byte) 0x0B, (byte) 0xAA, (byte) 0x24, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x10, (byte) 0x1F};

    /**
     * **************************************************************************************************
     * CONSTRUCTOR
     * *************************************************************************************************
     * @param contexto contexto de la aplicación con la que se crea la clase
     */
    public GlucomenAero2Maxim(Context contexto) {
        super(contexto);
        this.context = contexto;
    }

    @Override
    public void descargar() {
        // The tag from setTagAndroid is wrapped here, so it must be set before descargar is
        // called.
        setTag(tagAndroid);
        descargarNFC();
    }

    @Override
    public void setTag(Tag tag) {
        // NfcV.get returns null for a tag without NfcV support. isTagNull and conectar report that
        // case.
        nfcv = NfcV.get(tag);
    }

    @Override
    protected boolean isTagNull() {
        return nfcv == null;
    }

    /**
     * **************************************************************************************************
     * conectar
     * - Método para conectar con el dispositivo (abrir el canal de comunicación)
     * *************************************************************************************************
     */
    @Override
    protected void conectar() throws IOException {

        // A null tag throws an IOException. An already open connection is reused instead of being
        // reconnected.
        if (nfcv == null) {
            DebugLog.log("No se ha podido CONECTAR - El tag es null");
            throw new IOException("** TAG is null **");
        } else {
            if (!nfcv.isConnected())
                nfcv.connect();
        }
    }

    /**
     * **************************************************************************************************
     * leer
     * - Método para leer los datos del medidor una vez se ha creado el socket (debe encontrarse abierto)
     * *************************************************************************************************
     */
    @Override
    protected String leer() throws IOException {

        byte[] datos;

        if (nfcv == null) {
            DebugLog.log("No se ha podido LEER - El tag es null");
            throw new IOException("** TAG is null **");
        } else {
            //Pedimos el número de serie con cmdLeerNumeroSerie
            datos = enviarComando(nfcv, cmdLeerNumeroSerie);

            // A reply is accepted only when byte 2 is 0x0F. Otherwise codigoResultado is -1 for no
            // reply and -2 for any other reply.
            if (datos != null && datos[2] == (byte) 0x0F) {

                //leemos los glucosas y los cetonas
                numMediciones = 0;
                // numMediciones is reset first so that it counts only this read. All results are
                // downloaded before the serial number is taken.
                leerResultados(nfcv);
                if (datos != null) {

                    //cogemos el número de serie y le damos la vuelta a los bytes
                    String numSerieMedidor = "";

                    try {

                        // Bytes 10 down to 3 are added as characters, which reverses their order.
                        // Any exception here is ignored.
                        for (int i = 10; i >= 3; i--) {
                            numSerieMedidor += (char) datos[i];
                        }
                    } catch (Exception e) {

                    }
                    return numSerieMedidor;
                }
                //Si no puede leer el estado es porque el medidor no está obteniendo ni grabando datos
            } else {
                codigoResultado = (datos == null) ? -1 : -2;
            }

        }

        return "";
    }

    /**
     * **************************************************************************************************
     * leerResultados
     * Lee todos los resultados que hay guardados en el medidor y los separa según sean GLU u ket
     * *************************************************************************************************
     */
    private void leerResultados(final NfcV nfcv) throws IOException {
        // Glucose is read before ketone. Each call stores the byte length that procesarResultados
        // walks.
        numBytesGluLeidos = descargar(nfcv, true, cmdLeerResultadosGLU_Base);
        numBytesKetLeidos = descargar(nfcv, false, cmdLeerResultadosKET_Base);
    }

    private int descargar(NfcV nfcv, boolean esGlu, byte[] cmdLeerResultadosBase) throws IOException {
        // Block numbering starts at 1. Each command covers four blocks, so blocks 1, 5, 9, … up to
        // 729 give at most 183 requests.
        int posByte = 1; //tenemos en cuenta que el primer resultado está en el índice 1 y no en el 0
        int byteGlucosa = 0;
        byte[] cmdLeerResultados;

        //Leemos todos los bloques de memoria de resultados del medidor

        for (int bloque = posByte; bloque < 730; bloque += 4) {
            //enviamos el comando completo
            cmdLeerResultados = cmdLeerResultadosBase;

            // The block number is written little-endian at indexes 7 and 8. For example, 261 gives
            // 0x05 and 0x01.
            byte[] bytesCmdLeerResultados = HelperBytes.IntToByteArrayLittleEndian(bloque);
            //recalculamos la posición y el valor del comando de la posición
            cmdLeerResultados[7] = bytesCmdLeerResultados[0];
            cmdLeerResultados[8] = bytesCmdLeerResultados[1];

            // Index 15 is the low byte of the sum of indexes 6, 7 and 8. Sign extension does not
            // change that byte. For example, 0x10 + 0x05 + 0x01 = 0x16.
            cmdLeerResultados[15] = HelperBytes.IntToByteArrayLittleEndian(cmdLeerResultados[6] + cmdLeerResultados[7] + cmdLeerResultados[8])[0];

            if (DEBUG) {
                Log.e(getClass().getName(), "**NFC** Lectura bloque -- " + (esGlu ? "GLU" : "KET") + " -- " + bloque);
            }

            //realizamos la comunicación con el medidor (hasta 20 intentos)
            byte[] datos = null;
            int intentosDescarga = 0;
            // Each chunk is tried up to 20 times. If it is still null, codigoResultado becomes -1
            // and the loop ends with the data read so far.
            while (intentosDescarga < 20 && datos == null) {
                datos = enviarComando(nfcv, cmdLeerResultados);
                intentosDescarga++;
            }

            if (datos == null) {
                codigoResultado = -1;
                break;
            }

            // The 3-byte reply header is dropped, and the payload is copied at the running offset.
            if (esGlu)
                System.arraycopy(datos, 3, this.bytesGlu, byteGlucosa, datos.length - 3);
            else
                System.arraycopy(datos, 3, this.bytesKet, byteGlucosa, datos.length - 3);

            // The offset always grows by 28, that is 4 results of 7 bytes, whatever the payload
            // length.
            byteGlucosa += 28; //incrementamos el corresponde a 4 bloques (donde está cada resultado) multiplicado por 7 bytes

            //un 0xFF tras la cabecera marca el fin de los datos
            if (datos.length > 4 && datos[3] == (byte) 0xFF)
                break;
        }

        // The result is the offset minus one. For example, stopping after the first chunk returns
        // 27.
        return byteGlucosa - 1;
    }

    /**
     * **************************************************************************************************
     * desconectar
     * - Método para desconectar el dispositivo (cerrar el canal de comunicación)
     * *************************************************************************************************
     */

    @Override
    protected void desconectar() throws IOException {
        // nfcv must not be null here.
        nfcv.close();
    }

    /**
     * **************************************************************************************************
     * comprobarDatosCorrectos
     * --- Comprueba si los datos que hemos recibido del tag se correspondan con los de la especificaci de menarini
     * *************************************************************************************************
     *
     * @param datos
     * @return
     */

    @Override
    protected boolean comprobarDatosCorrectos(byte[] datos) {
        // The checksum is the low byte of the unsigned sum of byte 2 and bytes 3 through length-4,
        // compared with byte length-3. For example, 0x10, 0x20 and 0x30 sum to 0x60. Any
        // exception, such as a reply shorter than 3 bytes, gives false.
        boolean datosIguales = false;
        try {
            //se comprueban los 3 últimos bytes del array de bytes (son códigos de control)
            int byteCalculado = (int) datos[2] & 0xFF;
            for (int i = 3; i < datos.length - 3; i++) {
                byteCalculado += ((int) datos[i] & 0xFF);
            }

            byte codigoControl = (byte) (byteCalculado & 0xFF); // 1 byte
            if (codigoControl == datos[datos.length - 3]) datosIguales = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return datosIguales;
    }

    @Override
    protected void procesarResultados(String resultadoNumSerie) {
        int i;
        //Procesamos Glucosa
        for (i = 0; i < numBytesGluLeidos; i = i + NUM_BLOQUES_POR_RESULTADO * TAMANO_BLOQUE_BYTES - 1) {
            if (procesarResultado(resultadoNumSerie, bytesGlu, i, true) < 0) break;

        }

        //Procesamos Cetonas
        for (i = 0; i < numBytesKetLeidos; i = i + NUM_BLOQUES_POR_RESULTADO * TAMANO_BLOQUE_BYTES - 1) {
            // Ketone results use the same 7-byte step and the same stop at the first empty slot.
            if (procesarResultado(resultadoNumSerie, bytesKet, i, false) < 0) break;

        }
    }

}
