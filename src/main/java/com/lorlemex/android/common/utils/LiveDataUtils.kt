/*
 * Combines two LiveData sources into one that emits their latest values as a Pair.
 */
package com.lorlemex.android.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            val localLastA = lastA
            val localLastB = lastB
            // Nothing is emitted until both sides hold a non-null value. After that, a change on
            // either side re-emits with the other side's last value: a=1 then b="x" gives (1, x),
            // and a later a=2 gives (2, x). A null pauses output.
            if (localLastA != null && localLastB != null)
                this@apply.value = Pair(localLastA, localLastB)
        }

        addSource(a) {
            lastA = it
            update()
        }
        addSource(b) {
            lastB = it
            update()
        }
    }

}
