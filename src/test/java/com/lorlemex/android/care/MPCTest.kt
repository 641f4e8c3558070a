/*
 * Drives the MPC screen through its states: the settings form when nothing is saved, validation on
 * saving, an empty history, and a history line built from a recommendation added through the stub
 * server's admin call. State is read straight from `MPCViewModel`. Form input goes through the
 * Compose fields' `SetText` semantics action. Each `open()` builds a new activity, so a check
 * after it sees what that activity loads.
 */
package com.lorlemex.android.care

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.care.Care.texts
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.ui.activities.MPCActivity
import com.lorlemex.android.ui.viewmodel.MPCViewModel
import com.lorlemex.stubserver.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the MPC program (MPCActivity's settings and history screens on MPCViewModel and MPCRepository, udg*). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class MPCTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /** HomeActivity's drawer opens it with a plain intent. */
    private fun open() = Robolectric.buildActivity(MPCActivity::class.java, Intent(app, MPCActivity::class.java)).setup().get()

    /**
     * `ViewModelProvider` is keyed on the activity's `ViewModelStore`, so it hands back the
     * screen's own `MPCViewModel`. `.value` is read at each call, so repeated calls see the latest
     * state.
     */
    private fun state(a: MPCActivity) = ViewModelProvider(a)[MPCViewModel::class.java].mcpState.value

    /** Fills the settings form's number fields in screen order. */
    private fun fill(a: MPCActivity, vararg values: String) {
        // The number of values must match the number of fields, so a form that gains or loses a
        // field fails here rather than filling the wrong boxes.
        val fields = AppFlow.fields(a)
        assertEquals(values.size, fields.size)
        // Invoking `SetText` with an `AnnotatedString` replaces the field's text as typing would.
        fields.zip(values).forEach { (f, v) -> f.config[SemanticsActions.SetText].action!!(AnnotatedString(v)) }
        until(300) { false }
    }

    @Test
    fun settingsAreSavedAndTheRecommendationsShowInTheHistory() {
        val username = Care.signUp("mpc@example.org").username
        val mpc = open()
        until { !state(mpc).isLoading }
        assertTrue(state(mpc).showSetting) // nothing saved yet: the settings form

        // The first field holds the minutes value: `30` is accepted and read back as `ch_minutes`
        // below, while `10` in the same place sets `ch_minutes_error` in the last test.
        fill(mpc, "30", "60", "1", "5", "100", "90", "160", "180")
        Care.tapText(mpc, mpc.getString(R.string.save))
        until { state(mpc).mcpDataSent }
        assertTrue(state(mpc).mcpDataSent)

        // A new activity loads what was saved: with no recommendations yet it shows the
        // empty-history text, and `ch_minutes` is the `30` filled in earlier.
        val empty = open()
        until { !state(empty).isLoading }
        assertTrue(texts(empty).contains("No hay recomendaciones de MPC"))
        assertEquals(30, state(empty).mcpData.ch_minutes)

        // The admin call adds a recommendation for this user: prediction 65 in 30 minutes and 15 g
        // of carbohydrate. The history line is built from these same numbers, e.g. "65mg/dL en 30
        // minutos".
        Care.admin("mpc", """{"username":"$username","cgm_prediction":65,"cgm_interval":30,"cho_value":15,"cho_units":"g","insulin":0}""")
        val history = open()
        until { texts(history).any { it.startsWith("Se prevé que tu glucosa sea de 65mg/dL en 30 minutos.") } }
        assertTrue(texts(history).any { it.contains("ingerir 15 g de carbohidratos") })
    }

    /** The decimal keyboard lets a bare "." through: saving flags the minimum bolus instead of closing the app. */
    @Test
    fun aBareDecimalPointInTheMinimumBolusIsFlagged() {
        Care.signUp("mpc-dot@example.org")
        val mpc = open()
        until { !state(mpc).isLoading }
        // The third field, the minimum bolus, gets a lone "."; the flags are checked right after
        // the tap, with no wait.
        fill(mpc, "30", "60", ".", "5", "100", "90", "160", "180")
        Care.tapText(mpc, mpc.getString(R.string.save))
        assertTrue(state(mpc).min_bolus_error)
        assertFalse(state(mpc).mcpDataSent)
    }

    @Test
    fun outOfRangeSettingsAreNotSentAndAServerDownShowsTheError() {
        Care.signUp("mpc-bad@example.org")
        val mpc = open()
        until { !state(mpc).isLoading }
        fill(mpc, "10", "60", "1", "5", "100", "90", "160", "180")
        Care.tapText(mpc, mpc.getString(R.string.save))
        // A rejected form raises both the general argument flag and the flag for the offending
        // field, and sends nothing.
        assertTrue(state(mpc).showErrorArguments)
        assertTrue(state(mpc).ch_minutes_error)
        assertFalse(state(mpc).mcpDataSent)

        // The stub server is stopped so loading fails. The `finally` restarts it on the port taken
        // from `Care.base` and stores the new base, so later tests find it again even if the
        // assertion fails.
        Server.stop(Care.base)
        try {
            val down = open()
            // With the server down, loading still ends, and the state carries the error flag.
            until { !state(down).isLoading }
            assertTrue(state(down).error)
        } finally {
            Care.base = Server.start(java.net.URI(Care.base).port)
        }
    }
}
