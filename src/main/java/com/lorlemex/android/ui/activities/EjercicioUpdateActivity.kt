package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import java.text.DecimalFormat

/**
 * Updates the exercise plan set up in EjercicioConfigActivity: the training days of the week
 * (pref "ejercicio_dias", one digit a day from Monday, 1 = selected) next to the daily step goal.
 */
class EjercicioUpdateActivity : GAnalyticsActivity() {

    private val dayIds = intArrayOf(R.id.lunes, R.id.martes, R.id.miercoles, R.id.jueves,
            R.id.viernes, R.id.sabado, R.id.domingo)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ejercicio_update)

        val dias = Utils.getPreference(this, "ejercicio_dias", "0000000")
        dayIds.forEachIndexed { i, id ->
            val day = findViewById<ImageView>(id)
            updateImage(day, if (i < dias.length) dias[i] else '0')
            day.setOnClickListener { selectDay(it) }
        }
        val pasos = Utils.getIntPreference(this, "ejercicio_pasos", 10000)
        findViewById<TextView>(R.id.totalPasos).text = DecimalFormat("###,###").format(pasos)
        findViewById<Button>(R.id.buttonDOB).setOnClickListener { finish() }
    }

    fun selectDay(v: View) {
        updateImage(v as ImageView, if (v.tag.toString() == "0") '1' else '0')
        var dias = ""
        for (id in dayIds) dias += findViewById<View>(id).tag.toString()
        Utils.savePreference(this, "ejercicio_dias", dias)
    }

    private fun updateImage(img: ImageView, valor: Char) {
        // Any non-zero digit counts as selected, as in EjercicioPageFragment.
        if (valor == '0') {
            img.setImageResource(R.drawable.checkactividad)
            img.tag = 0
        } else {
            img.setImageResource(R.drawable.checkactividadselected)
            img.tag = 1
        }
    }
}
