/*
 * Five fixed activity intensities, from VeryLight to VeryHard, as serializable singletons.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable

sealed class ActivityLevel: Serializable{
    object VeryLight: ActivityLevel()
    object Light: ActivityLevel()
    object Normal: ActivityLevel()
    object Hard: ActivityLevel()
    object VeryHard: ActivityLevel()
}
