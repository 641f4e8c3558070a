/*
 * Stateless function object that compares two Control values, for use as a sort comparator.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.database.model.Control

// Orders controls by time descending, then by creation date descending.
internal object LorleMexRepositorySortListControls :
    (Control?, Control?) -> Int {
    override fun invoke(
        t1: Control?,
        t2: Control?
    ): Int {
        val chora = (t1 as Control).chora
        val chora1 = (t2 as Control).chora
        return when {
            // Comparing t2 against t1 gives descending order: chora 5 versus 3 returns a negative
            // result, so 5 sorts first.
            chora1.compareTo(chora!!) != 0 -> {
                chora1.compareTo(chora)
            }
            else -> {
                t2.created.compareTo(t1.created)
            }
        }
    }
}
