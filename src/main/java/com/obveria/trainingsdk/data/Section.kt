/*
 * Serializable singletons naming the four sections the SDK can open first.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable

sealed class Section: Serializable{
    object Home: Section()
    object WeeklyTraining: Section()
    object Statistics: Section()
    object Wearables: Section()
}
