/*
 * Handles a choice by index: it copies the hour count at ix in horasRapida into all six
 * *_rapida_time fields of the fragment's config, relabels durationRapidButton and saves.
 */
package com.lorlemex.android.ui.fragments

class RapidHoursPicked(private val fragment: TreatmentFragment, private val horasRapida: List<Int>) :
    Function1<Int,Unit> {

    override fun invoke(ix: Int){
        // ix must be a valid index into horasRapida, or the lookup throws before anything is
        // written.
        fragment.mConfig.almuerzo_rapida_time=horasRapida[ix].toFloat()
        fragment.mConfig.desayuno_rapida_time=horasRapida[ix].toFloat()
        fragment.mConfig.cena_rapida_time=horasRapida[ix].toFloat()
        fragment.mConfig.comida_rapida_time=horasRapida[ix].toFloat()
        fragment.mConfig.merienda_rapida_time=horasRapida[ix].toFloat()
        fragment.mConfig.recena_rapida_time=horasRapida[ix].toFloat()
        fragment.durationRapidButton.text=horasRapida[ix].toString()+"h"
        fragment.saveConfig()
    }
}
