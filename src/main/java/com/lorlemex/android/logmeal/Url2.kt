package com.lorlemex.android.logmeal

import java.io.Serializable

/**
 * Same shape as Url0: the second image of a request, sent under the key "url2".
 */
data class Url2(
    val class_id: List<List<Int>>,
    val image_segmentation: String,
    val imgId: Int
): Serializable
