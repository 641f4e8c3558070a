/*
 * Source-retained annotation that marks a field, function, parameter or local variable as holding
 * one of the eight Int codes, 0 through 7, in its companion object.
 */
package com.lorlemex.android.newble.diaman.glucometer

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * 血糖测数据类型
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD, AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE
)
annotation class BleGlucoseDataType {
    companion object {
        /**
         * Because retention is SOURCE, nothing is checked at runtime, and any Int can still be
         * passed.
         */
        const val GLUCOSE_BLOOD = 0
        const val GLUCOSE_CTRL = 1
        const val BLOOD_KETONE = 2
        const val KETONE_CTRL = 3
        const val GLUCOSE_BLOOD_BY_GKI = 4
        const val BLOOD_KETONE_BY_GKI = 5
        const val GKI = 6
        const val GKI_HISTORY = 7
    }
}
