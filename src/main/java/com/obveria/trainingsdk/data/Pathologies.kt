/*
 * Serializable singleton pathologies, each with a fixed numeric pathologyID. The IDs skip 2 and 7,
 * so an ID cannot be derived from a pathology's position in the list.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable

sealed class Pathologies(val pathologyID: Int): Serializable{
    object ArterialHypertension: Pathologies(1)
    object Diabetes: Pathologies(3)
    object Obesity: Pathologies(4)
    object HighCholesterolOrTriglycerides: Pathologies(5)
    object BackPain: Pathologies(6)
    object Metabolicsyndrome: Pathologies(8)
    object Copd: Pathologies(9)
    object MultipleSclerosis: Pathologies(10)
    object Fibromyalgia: Pathologies(11)
    object Stroke: Pathologies(12)
    object HeartDisease: Pathologies(13)
}
