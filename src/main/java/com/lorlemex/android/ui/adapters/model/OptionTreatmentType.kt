/*
 * Lists the treatment options, each pairing a drawable resource id with a string resource id held
 * in title. Several entries share one icon: HTA and BLOOD_PRESSURE both use the tension image,
 * both insulin entries use the insulin image, and BLOOD_GLUCOSE and USE_PUMP use the glucose
 * image.
 */
package com.lorlemex.android.ui.adapters.model

import com.lorlemex.android.R

enum class OptionTreatmentType(val drawable: Int, val title: Int) {
    HTA(R.drawable.nc_top_nav_tension, R.string.kess_hypertension),
    DIABETES(R.drawable.diabetes, R.string.kess_ob_comorbidity_diabetes),
    USE_RAPID_INSULINE(R.drawable.nc_top_nav_insulina, R.string.k_use_rapid),
    USE_BASAL_INSULINE(R.drawable.nc_top_nav_insulina, R.string.k_use_basal),
    TAKE_PILLS(R.drawable.nc_top_nav_pastillas, R.string.treatment_opt_take_pill),
    BLOOD_GLUCOSE(R.drawable.nc_glucosa, R.string.treatment_opt_blood_glucose),
    WEIGHT(R.drawable.nc_top_nav_peso, R.string.treatment_opt_weight_control),
    BLOOD_PRESSURE(R.drawable.nc_top_nav_tension, R.string.treatment_opt_blood_pressure),
    ACETONE(R.drawable.nc_cetona, R.string.treatment_opt_acetone_control),
    USE_PUMP(R.drawable.nc_glucosa, R.string.use_pump)
}
