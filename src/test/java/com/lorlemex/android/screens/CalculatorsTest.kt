/*
 * Drives the calculators list and the BMI and glomerular filtration screens. Each test starts from
 * a fresh process against the shared screen server. The calculate helper types into the fields,
 * presses the one button and reads the result view, so any outcome that hides the result comes
 * back as null. Results are compared as the visible text, cut at ".\n" or between ": " and the
 * next line break.
 */
package com.lorlemex.android.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.ScreenServer
import com.lorlemex.android.ui.activities.CalculadoraCardioActivity
import com.lorlemex.android.ui.activities.CalculadoraGlumecularActivity
import com.lorlemex.android.ui.activities.CalculadoraIMCActivity
import com.lorlemex.android.ui.activities.CalculadorasActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CalculadorasActivity and the BMI and glomerular filtration calculators it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class CalculatorsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenServer.start()
        @AfterClass @JvmStatic fun stop() = ScreenServer.stop()
    }

    @Before fun fresh() = AppFlow.freshProcess()

    /**
     * Sets the target class on the given intent and runs the activity through setup, so it is
     * created, started and resumed before it is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(cls, intent.setClass(AppFlow.app, cls)).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Fills in the fields, presses the button and returns the result shown, or null when none is. */
    private fun Activity.calculate(vararg fields: Pair<Int, String>): String? {
        fields.forEach { (id, text) -> type(id, text) }
        findViewById<View>(R.id.button2).performClick()
        val result = findViewById<TextView>(R.id.resultado)
        // Null means the result view stayed hidden, which is how the screens answer an empty
        // field.
        return if (result.visibility == View.VISIBLE) result.text.toString() else null
    }

    @Test
    fun theCalculatorsOpenEachCalculatorAndTheBmiOneGivesTheBand() {
        val list = open(CalculadorasActivity::class.java)
        // Each title is clicked, and its started intent is read before the next click. The
        // returned list therefore keeps the order title_01, title_02, title_03.
        val opened = listOf(R.id.title_01, R.id.title_02, R.id.title_03).map {
            list.findViewById<View>(it).performClick()
            shadowOf(list).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(CalculadoraGlumecularActivity::class.java.name, CalculadoraCardioActivity::class.java.name,
            CalculadoraIMCActivity::class.java.name), opened)

        val bmi = open(CalculadoraIMCActivity::class.java)
        // 65 kg at 1.70 m gives 65 / 2.89 = 22.491..., shown as 22.49.
        val shown = bmi.calculate(R.id.altura to "170", R.id.peso to "65")!!
        assertEquals(bmi.getString(R.string.imc) + " 22.49 " + bmi.getString(R.string.imc_pesonormal), shown.substringBefore(".\n"))
    }

    @Test
    fun bmiBandsRoundBeforeBandingAndAnEmptyFieldShowsNothing() {
        val bmi = open(CalculadoraIMCActivity::class.java)
        fun band(cm: String, kg: String) = bmi.calculate(R.id.altura to cm, R.id.peso to kg)?.substringBefore(".\n")
        val s = { id: Int -> bmi.getString(id) }
        // 100 cm: the BMI is the weight itself.
        assertEquals(s(R.string.imc) + " 15.99 " + s(R.string.imc_delgadezsevera), band("100", "15.99"))
        // 16 prints as "16.0" while 15.99 keeps two decimals: the shown value is the number after
        // rounding, with no fixed decimal count.
        assertEquals(s(R.string.imc) + " 16.0 " + s(R.string.imc_delgadezmoderada), band("100", "16"))
        assertEquals(s(R.string.imc) + " 18.5 " + s(R.string.imc_pesonormal), band("100", "18.5"))
        // 24.996 rounds to 25.0 and so lands in the overweight band.
        assertEquals(s(R.string.imc) + " 25.0 " + s(R.string.imc_sobrepeso), band("100", "24.996"))
        assertEquals(s(R.string.imc) + " 35.0 " + s(R.string.imc_obesidad2), band("100", "35"))
        assertEquals(s(R.string.imc) + " 40.0 " + s(R.string.imc_obesidad3), band("100", "40"))

        // A new screen is opened for the empty-field checks, so no result from the band checks is
        // still visible.
        val fresh = open(CalculadoraIMCActivity::class.java)
        assertEquals(null, fresh.calculate(R.id.altura to "170", R.id.peso to ""))
        assertEquals(null, fresh.calculate(R.id.altura to "", R.id.peso to "65"))
    }

    /**
     * Picks the number between ": " and the end of its line out of a result; a null result stays
     * null.
     */
    private fun value(text: String?) = text?.substringAfter(": ")?.substringBefore("\n")

    @Test
    fun glomerularFiltrationFollowsTheFormulaAndNeedsCreatinineAndAge() {
        val dao = AppFlow.app.database.configDao()
        // Waits until the database's default configuration row exists, since the sex setting is
        // written into that row.
        AppFlow.settle { runBlocking { dao.getconfiguration() } != null }
        // Rewrites the stored configuration with the given sexo value; each screen below is opened
        // only after its value is saved.
        fun sex(value: Int) = dao.upDate(dao.getConfiguration().apply { sexo = value })
        sex(1)
        // Sex 1 (k 0.7, a 144) with creatinine at k: 144 x 0.993^50.
        assertEquals("101.35", value(open(CalculadoraGlumecularActivity::class.java)
            .calculate(R.id.creatinina to "0.7", R.id.edad to "50")))
        sex(0)
        val gfr = open(CalculadoraGlumecularActivity::class.java)
        // Sex 0 (k 0.9, a 141) with creatinine at k: 141 x 0.993^age.
        assertEquals("99.24", value(gfr.calculate(R.id.creatinina to "0.9", R.id.edad to "50")))
        // Above k the exponent is -1.209: 141 x (1.8/0.9)^-1.209 x 0.993^50.
        assertEquals("42.93", value(gfr.calculate(R.id.creatinina to "1.8", R.id.edad to "50")))
        // Only the afro check changes between this and the 99.24 case; with the same creatinine
        // and age the result rises to 115.02.
        gfr.findViewById<android.widget.CompoundButton>(R.id.afro).isChecked = true
        assertEquals("115.02", value(gfr.calculate(R.id.creatinina to "0.9", R.id.edad to "50")))

        // A new screen again, so the hidden-result checks are not masked by the earlier visible
        // result.
        val fresh = open(CalculadoraGlumecularActivity::class.java)
        assertEquals(null, fresh.calculate(R.id.creatinina to "", R.id.edad to "50"))
        assertEquals(null, fresh.calculate(R.id.creatinina to "0.9", R.id.edad to ""))
    }
}
