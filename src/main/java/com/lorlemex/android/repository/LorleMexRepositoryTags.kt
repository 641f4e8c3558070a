/*
 * Maps tags to their names, keeping list order; a null list throws.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.database.model.Tag

internal object LorleMexRepositoryTags :
    (List<Tag>?) -> List<String> {
    override fun invoke(tags: List<Tag>?): List<String> {
        return tags!!.map {
            it.name
        }
    }
}
