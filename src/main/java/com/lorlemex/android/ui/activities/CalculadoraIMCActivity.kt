/*
 * Computes a body mass index from a weight and a height in centimetres and shows it with a
 * category label. calcular parses both fields and rejects missing or zero values. It then rounds
 * the index to two decimals and maps it through a chain of ranges to a string resource.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.databinding.ActivityCalculadoraImcBinding

class CalculadoraIMCActivity : GAnalyticsActivity() {
    lateinit var binding: ActivityCalculadoraImcBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalculadoraImcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.kcalculators), binding.toolbar)
    }

    public fun calcular(v: android.view.View) {
        var peso=0.0
        var altura=0.0

        // If either parse fails, peso ends up 0: it is reset here, or never set when only the
        // height parses. The check below then returns without output.
        try {
            altura = binding.altura.text.toString().toDouble()
            peso = binding.peso.text.toString().toDouble()
        }catch( e: Exception ) {
            peso=0.0
        }
        if( peso==0.0 || altura==0.0) {
            return
        }

        val log_msg="peso: $peso    altura: "+altura
        DebugLog.log(log_msg)

        if( peso!=0.0 && altura!=0.0 ) {
            // altura in cm
            var imc=peso/(altura*altura/10000)
            // Rounding happens before classification, so the bands compare the two-decimal value:
            // 70 kg and 175 cm give 70 / 3.0625 = 22.857, rounded to 22.86, which falls in the
            // normal band.
            imc= Math.round(imc*100)/100.0;

            var imc_string=""
            if( imc<16 ) {
                imc_string=getString(R.string.imc_delgadezsevera)
            } else if(imc>=16 && imc<17) {
                imc_string=getString(R.string.imc_delgadezmoderada)
            } else if(imc>=17 && imc<18.5) {
                imc_string=getString(R.string.imc_delgadezaceptable)
            } else if(imc>=18.5 && imc<25) {
                imc_string=getString(R.string.imc_pesonormal)
            } else if(imc>=25 && imc<30) {
                imc_string=getString(R.string.imc_sobrepeso)
            } else if(imc>=30 && imc<35) {
                imc_string=getString(R.string.imc_obesidad1)
            } else if(imc>=35 && imc<40) {
                imc_string=getString(R.string.imc_obesidad2)
            } else if( imc>=40) {
                imc_string=getString(R.string.imc_obesidad3)
            }
            binding.resultado.text = getString(R.string.imc)+" "+imc+" "+imc_string +".\n\n" + getString(R.string.kconsult_your_hcp_interpretation)
            binding.resultado.setVisibility(android.view.View.VISIBLE)
        }
    }

}
