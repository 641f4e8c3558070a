package com.lorlemex.android.menarini.constants;

/**
 * Constantes para los mensajes entre alguna clase de Menarini con el projecto general
 */
public interface General {
    //Tipo de evento
    interface Evento {
        /**
         * Event codes are negative or zero. Resultado.tieneEvento counts only values below CONTROL
         * (-2), so CHECK_MARK, CONTROL and SIN_EVENTO count as no event.
         */
        int CHECK_MARK = -1;  //Sin evento (se muestra check mark)
        int CONTROL = -2;   //Control de calidad
        int PREPRANDIAL = -3;           //Momento preprandial
        int POSTPRANDIAL = -4;          //Momento postprandial
        int EJERCICIO = -5;           //Ejercicio
        int OTROS = -6;           //Otros
        int MENSTRUACION = -11;          //Menstruacion
        int ENFERMEDAD = -13;          //Enfermedad
        int CELEBRACION = -12;          //Celebracion
        int SIN_EVENTO = 0;  //No tiene evento asignado
    }

    //TIPO DE PRUEBA
    interface Prueba {
        /**
         * These numeric test types choose the formatting in Resultado.getStringValor and the
         * default unit in getStringUnidades.
         */
        int GLU = 0;        //Prueba de glucosa
        int KET = 1;        //Prueba de la cetona
        int HB = 2;        //Prueba de la HB

        //prevent magic strings
        String GLU_TEXT = "GLU2";
        String KET_TEXT = "KET2";
        String HB_TEXT = "HB2";
    }

    //ESTADO DEL RESUTADO
    interface Estado {
        /**
         * Resultado.hayAlerta checks for AVISO. GlucomenAero2 sets it for clamped readings and
         * control tests.
         */
        int AVISO = -10;      //HI, LO o nuevo objetivo
        int SIN_AVISO = 0;  // sin ningún aviso

    }

    interface Rango {
        int BAJO = 0; // valor menor que el objetivo
        int CORRECTO = 1; // valor dentro del objetivo
        int ALTO = 2; // valor por encima del objetivo
    }

    interface ModoIntroduccion {
        //VALORES ASIGNADOS A LO MODOS DE INTRODUCCIÓN

        String MANUAL = "0";
    }

    interface Dispositivos {
        int SOLO_MANUAL = 0;
        int MASK_GLUCOCARD = 1;
        int MASK_GLUCOMEN = 2;
        int MASK_GLUCOCARD_SM = 4;
        int MASK_GLUCOMEN_AERO_2 = 8;
        int TODOS = 7;
    }
}
