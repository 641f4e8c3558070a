/*
 * Computes an estimated glomerular filtration value from a creatinine reading, an age, a sex
 * choice and a checkbox. onCreate loads the stored configuration to preset the sex choice and,
 * when a birth date is stored, the age field. showSexoDialog lets the user change the sex index,
 * and calcular reads the fields, evaluates the formula and shows the rounded result. The sexo
 * field is shared by all three methods and selects both the formula constants and the label from
 * sexo_array.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.databinding.ActivityCalculadoraGlumerularBinding
import java.util.Calendar

class CalculadoraGlumecularActivity : GAnalyticsActivity() {
    private lateinit var binding: ActivityCalculadoraGlumerularBinding

    private lateinit var mDatabase: LorleMexDatabase
    private lateinit var mConfig: Config

    /**
     * Index into sexo_array; 1 selects the alternate constants in calcular, and every other value
     * selects the default ones.
     */
    private var sexo: Int = 0
    private var edad: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalculadoraGlumerularBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = getString(R.string.kcalculators)

        setTitle(title, binding.toolbar)

        mDatabase = (applicationContext as LorleMexApplication).database
        mConfig = mDatabase.configDao().getConfiguration()

        val calendar = Calendar.getInstance()
        sexo = mConfig.sexo
        // A null or zero birth date counts as unknown, so the age field stays empty and edad stays
        // 0.
        if( mConfig.dob!=null && mConfig.dob!=0L) {
            calendar.setTimeInMillis(mConfig.dob!!)
            edad = Utils.getEdad( calendar.get( Calendar.DAY_OF_MONTH),
                calendar.get( Calendar.MONTH),
                calendar.get( Calendar.YEAR) )
            binding.edad.setText(edad.toString())
        }
        val str = resources.getStringArray(R.array.sexo_array)
        // The stored sexo must be a valid index of sexo_array, or this lookup throws.
        binding.sexo.text = str[sexo]

        binding.sexo.setOnClickListener({ showSexoDialog() })
    }

    fun showSexoDialog() {
        val dbuilder = AlertDialog.Builder(this)
        dbuilder.setTitle(R.string.sexo)
        dbuilder.setSingleChoiceItems(
            R.array.sexo_array, sexo,
            DialogInterface.OnClickListener { _, which: Int ->
                val str=resources.getStringArray(R.array.sexo_array)
                binding.sexo.text = str.get(which)
                sexo=which
            })
            .setPositiveButton(R.string.accept,null)
        dbuilder.show()
    }

    /**
     * Takes a View to match the signature Android requires for click handlers declared in layout
     * XML.
     */
    public fun calcular(v: android.view.View) {
        val Afr = binding.afro.isChecked()

        var cr = 0.0
        try {
            cr = binding.creatinina.text.toString().toDouble()
        } catch (e: Exception) {
        }
        // Empty or unparseable input leaves cr at 0, so the method returns without showing
        // anything.
        if (cr == 0.0) {
            return
        }

        try {
            // The age typed by the user overrides any value derived from the stored birth date.
            edad = binding.edad.text.toString().toInt()
        } catch (e: Exception) {
            edad = 0
        }

        if (edad == 0) {
            return
        }

        var gl = 0.0
        var k = 0.0
        var a = 0.0
        if (sexo == 1)
        {
            k = 0.7
            a = 144.0
            gl = if (cr <= k) {
                -0.329
            } else {
                -1.209
            }
        } else
        {
            k = 0.9
            a = 141.0
            gl = if (cr <= k) {
                -0.411
            } else {
                -1.209
            }
        }

        // Worked example: sexo 0, cr 0.9 and edad 50 give cr/k = 1, so both power terms equal 1
        // and the value is 141 × 0.993^50 ≈ 99.2.
        var glomerular: Double =
            a * Math.pow(Math.min(cr / k, 1.0), gl) * Math.pow(Math.max(cr / k, 1.0), -1.209) * Math.pow(.993, edad.toDouble())
        if (Afr) {
            glomerular *= 1.159
        }

        // The category text goes only to the debug log; the screen shows just the number and a
        // consult note.
        val str: String
        if (glomerular < 15) {
            str = getString(R.string.krenal_failure)
        } else if (glomerular < 30) {
            str = getString(R.string.krenal_failure_risk_high)
        } else if (glomerular < 60) {
            str = getString(R.string.krenal_failure_risk_medium)
        } else if (glomerular < 90) {
            str = getString(R.string.krenal_failure_risk_low)
        } else {
            str = getString(R.string.krenal_failure_risk_normal)
        }

        DebugLog.log("Su resultado es de "+ Utils.round(glomerular.toFloat(),2)+"\n\n"+str+"\n\nConsulte a su médico para interpretación.")

        binding.resultado.text = getString(R.string.kglomerular_filtration_short) + ": " + Utils.round(glomerular.toFloat(),2) +
                "\n\n" + getString(R.string.kconsult_your_hcp_interpretation)

        binding.resultado.setVisibility(android.view.View.VISIBLE)
    }
}
