/*
 * Defines the minimum and maximum bounds for the MpcData tuning values, and JvmName fixes the Java
 * class that holds these constants.
 */
@file:JvmName("MpcDataKt")

package com.lorlemex.android.model.response

const val BOLUS_MINUTES_MIN = 30
const val BOLUS_MINUTES_MAX = 120
const val MIN_BOLUS_MIN = 0.5f
const val MIN_BOLUS_MAX = 2f
const val MAX_BOLUS_MIN = 4.0f
const val MAX_BOLUS_MAX = 6f
const val BG_DAY_BOLUS_MIN = 150
const val BG_DAY_BOLUS_MAX = 180
const val CH_MINUTES_MIN = 15
const val CH_MINUTES_MAX = 60
const val BG_DAY_CH_MIN = 90
/**
 * The MpcData default for bg_day_ch, 110, sits exactly at this maximum.
 */
const val BG_DAY_CH_MAX = 110
const val BG_NIGHT_BOLUS_MIN = 160
const val BG_NIGHT_BOLUS_MAX = 219
const val BG_NIGHT_CH_MIN = 80
const val BG_NIGHT_CH_MAX = 100
