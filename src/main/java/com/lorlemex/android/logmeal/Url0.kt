/*
 * Pairs image_segmentation and imgId with nested class_id lists, and is Serializable for Java
 * object serialization.
 */
package com.lorlemex.android.logmeal

import java.io.Serializable

data class Url0(
    val class_id: List<List<Int>>,
    val image_segmentation: String,
    val imgId: Int
): Serializable
