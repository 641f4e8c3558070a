/*
 * Ties a section number and image id to a segmentation JSON string.
 */
package com.lorlemex.android.logmeal

import androidx.annotation.Keep

@Keep
data class SectionFood(
    var section: Int,
    var jsonSegmentation: String,
    var imageId: Int
)
