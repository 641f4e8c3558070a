/*
 * Offers a closed choice of Km or Miles. Compare values with is, because deserializing an object
 * yields a new instance.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable

sealed class TrainingSDKLengthUnit : Serializable {
    object Km : TrainingSDKLengthUnit()
    object Miles : TrainingSDKLengthUnit()
}
