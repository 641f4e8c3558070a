/*
 * Handles a choice by index: it copies the hour count at idx in horasLenta into all six
 * *_lenta_time fields of the fragment's config, relabels durationBasalButton and saves.
 */
package com.lorlemex.android.ui.fragments

class BasalHoursPicked(private val fragment: TreatmentFragment, private val horasLenta: List<Int>) :
    Function1<Int,Unit> {
    override fun invoke(idx: Int){
        // idx must be a valid index into horasLenta, or the lookup throws before anything is
        // written.
        fragment.mConfig.almuerzo_lenta_time=horasLenta[idx].toFloat()

        fragment.mConfig.desayuno_lenta_time=horasLenta[idx].toFloat()
        fragment.mConfig.cena_lenta_time=horasLenta[idx].toFloat()
        fragment.mConfig.comida_lenta_time=horasLenta[idx].toFloat()
        fragment.mConfig.merienda_lenta_time=horasLenta[idx].toFloat()
        fragment.mConfig.recena_lenta_time=horasLenta[idx].toFloat()
        fragment.durationBasalButton.text=horasLenta[idx].toString()+"h"
        fragment.saveConfig()
    }

}
