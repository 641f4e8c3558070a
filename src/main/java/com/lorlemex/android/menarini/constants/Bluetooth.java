package com.lorlemex.android.menarini.constants;

/**
 * Constantes de comunicación con el Bluetooth
 */
public interface Bluetooth {

    // Glucomen LX Plus
    interface GLUCOMEN_LX {
        /**
         * These are single-character protocol codes for the Glucomen LX. The number in each
         * comment is the decimal value.
         */
        char CONFIG = 0XA2; //162  :   PETICION DATOS DE CONFIGURACION
        char GLU = 0x80; //128  :   TIPO DE RESULTADO (GLUCOSA)
        char KET = 0XA8; //168  :   TIPO DE RESULTADO (CETONA)
        char FINAL_CADENA = ']';   // FIN DE CADENA
    }

    // Glucocard Mex Plus
    interface GLUCOCARD_MX {
        /**
         * These are control characters for the Glucocard MX link. ENQ connects, EOT ends the
         * transmission, and LF terminates each pipe-separated message.
         */
        char ENQ = 0x05; //  CONEXION
        char PIPE = '|'; //     Código para particionar
        char LF = 0x0A; //     Código para el terminador
        char N = 'N'; //  	  Ordena descargar TODO. fijo en el Protocolo.
        char EOT = 0X04; //  Fin de la Transmision
        char NAK = 0x15; //  Negativo.
        char ACK = 0X06; //  Afirmativo
        //============= MEDIDORES BT:MENSAJES DE RESULTADO  =============
        char R = 'R'; //  	  Mensaje con la medida realizada por el paciente
    }

}
