/*
 * String labels for test type, units and NFC source, plus the end-of-data token; GlucomenAero2
 * writes GLU or KET as each reading's control field.
 */
package com.lorlemex.android.menarini.constants;

public class Constants {
    public static final String GLU = "Glu";
    public static final String KET = "Ket";
    public static final String CTL = "Ctl";

    public static final String MG_DL = "mg/dL";
    public static final String MMOL_L = "mmol";
    public static final String aero_nfc = "NFC";

    // Token de fin de datos
    public static final String TOKEN_EOD = "]";

}
