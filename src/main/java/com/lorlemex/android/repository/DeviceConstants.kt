/*
 * Shared string constants for the device integrations: category keys for data sources, display
 * labels for each supported meter, pen, sensor and service, key names for pen details, help page
 * locations, and two lists that pick out subsets of the source labels. Everything is top-level, so
 * other code reads the values directly with no instance or setup.
 */
package com.lorlemex.android.repository

/**
 * Category keys; each holds a lowercase key string rather than a display label.
 */
const val SMARTPEN_PREFERENCE = "smartpens"
const val CGM_PREFERENCE = "cgms"
const val TENSIOMETERS_PREFERENCE = "tensiometers"
const val PUMP_PREFERENCE = "pumps"
const val GLUCOMETERS_PREFERENCE = "glucometers"
const val PREFERENCE_CGM = "glucometer_free_style"
const val OTHER_SOURCE_PREFERENCE = "other_sources"
const val FITBIT_PREFERENCE = "fitbit_preference"

const val BEURER_BM57 = "Beurer BM57"
const val BEURER_BC54 = "Beurer BC 54"

const val OMROM_HEM_TECH = "OMROM HEM Tech"

const val OMROM_NAME = "OMROM X4 Smart"
const val ORO_NAME = "LineaD Oro24"
/**
 * Each *_NAME value here differs from the label on the line after it, so code comparing against
 * one string will not match the other.
 */
const val DIAMAN_BGM_NAME = "BLE-Glucose"
const val DIAMAN_BGM = "DiaMan SMART"
const val DIAMAN_BPM_NAME = "Bioland-BPM"
const val DIAMAN_BPM = "DiaMan We Care"

const val ONE_TOUCH_NAME = "OneTouch Verio Flex"
const val ACCU_GUIDE = "Accu-Chek Guide"
const val ACCU_INSTANT = "Accu-Chek Instant"
const val ACCU_AVIVA_CONNECT = "Accu-Chek Aviva Connect"
const val CONTOUR_NEXT = "Contour Next"
const val CONTOUR_CARE = "Contour Care"
const val CARE_SENS_DUAL = "CareSens Dual"
const val AGAMATRIX_NAME = "AgaMatrix Jazz"
const val ACCUANSWER_NAME = "Accu Answer"
const val CONTOUR_ONE = "Contour Next ONE"
const val GLUCOMEN_AREO_GK = "GlucoMen AREO GK"
const val GLUCOMEN_AREO_2K = "GlucoMen AREO 2K"
const val GLUCOFIX_TECH = "GlucoFix Tech"

const val DEXCOM_NAME = "Dexcom"
const val NIGHTSCOUT_NAME = "Nightscout"
const val FREESTYLE_LIBRE = "FreeStyleLibre"
const val GLUCOMEN_DAY_METER = "GlucoMenDay Meter"

const val GLUCOMEN_CARD_SM = "GlucoCard SM"
const val GLUCOMEN_DAY_METER_2K = "GlucoMenDay Meter 2K"
const val FITBIT_NAME = "fitbit"
const val GLUCOMEN_CGM_NAME = "GlucoMenDay CGM"
const val GLUCOMEN_PUMP_NAME = "GlucoMenDay PUMP"
const val XDRIP_NAME = "xDrip+"

/**
 * Keys for the bolus pen's hardware, serial, manufacturer, software, model and firmware values;
 * the block further down repeats them with a _basal suffix for the basal pen.
 */
const val HARDWARE_INSULCHECK = "hardware_insulcheck"
const val SERIALN_INSULCHECK = "serial_insulcheck"
const val MANUFACTURER_INSULCHECK = "manufacturer_insulcheck"
const val SOFTWARE_INSULCHECK = "software_insulcheck"
const val MODEL_INSULCHECK = "model_insulcheck"
const val FIRMWARE_INSULCHECK = "firmware_insulcheck"
const val NOVOPEN_PLUS_BOLUS = "NovoPen Echo® Plus (Bolus)"
const val MALLYA_BOLUS_NAME = "Mallya (Bolus)"
const val NOVOPEN_6_BOLUS = "NovoPen® 6 (Bolus)"
/**
 * Holds four labels, the bolus and basal variants of two pen models; the basal ones are declared
 * further down, which works because const values are inlined at compile time.
 */
val LIST_OF_NOVOS = listOf(
    NOVOPEN_PLUS_BOLUS,
    NOVOPEN_6_BOLUS,
    NOVOPEN_PLUS_BASAL,
    NOVOPEN_6_BASAL
)

const val HARDWARE_INSULCHECK_BASAL = "hardware_insulcheck_basal"
const val SERIALN_INSULCHECK_BASAL = "serial_insulcheck_basal"
const val MANUFACTURER__INSULCHECK_BASAL = "manufacturer_insulcheck_basal"
const val SOFTWARE_INSULCHECK_BASAL = "software_insulcheck_basal"
const val MODEL_INSULCHECK_BASAL = "model_insulcheck_basal"
const val FIRMWARE_INSULCHECK_BASAL = "firmware_insulcheck_basal"

const val NOVOPEN_PLUS_BASAL = "NovoPen Echo® Plus (Basal)"
const val MALLYA_BASAL_NAME = "Mallya (Basal)"
const val NOVOPEN_6_BASAL = "NovoPen® 6 (Basal)"

const val INSULCHECK_DOSE_NAME = "Insulcheck Dose"
const val INSULCHECK_DOSE_BASAL_NAME = "Insulcheck Dose Basal"

const val URL_HELP_XDRIP =
    "https://help.example/integracion-xdrip/"

const val URL_HELP_NIGHTSCOUT_XDRIP =
    "https://help.example/integracion-nightscout/"

const val URL_HELP_FITBIT =
    "https://help.example/integracion-con-fitbit/"

/**
 * Five source labels; listContinuous below is this same list without the pump entry.
 */
val listNeededRevoke = listOf<String>(
    DEXCOM_NAME,
    FREESTYLE_LIBRE,
    NIGHTSCOUT_NAME,
    GLUCOMEN_CGM_NAME,
    GLUCOMEN_PUMP_NAME
)

val listContinuous = listOf<String>(
    DEXCOM_NAME,
    FREESTYLE_LIBRE,
    NIGHTSCOUT_NAME,
    GLUCOMEN_CGM_NAME,
)

const val SHOW_PEN_EXTRA_KEY = "SHOW_PEN_EXTRA_KEY"
