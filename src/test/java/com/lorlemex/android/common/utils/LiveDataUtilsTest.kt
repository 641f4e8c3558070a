/*
 * Checks zipLiveData: zipped emits a pair only after both sources have held a value. After that, a
 * change on either source pairs with the latest value of the other.
 */
package com.lorlemex.android.common.utils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataUtilsTest {
    @Test
    fun zipEmitsOnlyWhenBothSidesHoldValues() {
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String>()
        val zipped = zipLiveData(a, b)
        val seen = mutableListOf<Pair<Int, String>>()
        // observeForever needs no lifecycle owner and keeps the zipped data observed; seen records
        // every emission in order.
        zipped.observeForever { seen += it }

        a.value = 1
        // Only one side has a value, so nothing is emitted yet.
        assertNull(zipped.value)
        b.value = "x"
        assertEquals(listOf(1 to "x"), seen)
        a.value = 2
        // Only a was updated; the pair reuses b's last value "x".
        assertEquals(2 to "x", seen.last())
    }
}
