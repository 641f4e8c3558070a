/*
 * Maps the user's stored Config to a list of treatment toggles and writes toggle changes back to
 * that same Config. getTreatmentOptions builds OptionTreatment entries (checked, active, type) in
 * a fixed order that depends on patologia. setOption and setDiabetesType change fields on the
 * object held in configLiveData in place and then persist it through the repository. sendConfig
 * pushes the current Config to the backend. Every method that edits reads configLiveData.value, so
 * nothing is changed or saved until the repository has delivered a Config.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.ui.adapters.model.OptionTreatment
import com.lorlemex.android.ui.adapters.model.OptionTreatmentType
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies come in by injection; application is needed only to reach the application-wide
 * coroutine scope in sendConfigToBackend.
 */
class TreatmentViewModel @Inject constructor(
    val application: Application,
    val lorleMexRepository: LorleMexRepository
) :
    ViewModel() {
    /**
     * The single source of truth for edits: setOption and setDiabetesType mutate the object in
     * this holder directly instead of posting a new value.
     */
    var configLiveData = lorleMexRepository.getConfig()
    var alarms = lorleMexRepository.alarmas
    var insulines = lorleMexRepository.insulinas

    /**
     * When no Config is loaded, null != 2 holds, so this returns true. Only patologia 2 falls
     * through to a substring check of h_padecimiento for "1".
     */
    fun hasDiabetes(): Boolean {
        if (configLiveData.value?.patologia != 2)
            return true
        return configLiveData.value?.h_padecimiento?.contains("1")!!
    }

    /**
     * patologia 2 answers true at once. Any other Config is checked for "2" in h_enfermedad, which
     * expects configLiveData to hold a value.
     */
    fun hasHTA(): Boolean {
        if (configLiveData.value != null && configLiveData.value!!.patologia == 2)
            return true
        return configLiveData.value?.h_enfermedad?.contains("2")!!
    }

    /**
     * Entry order matters to consumers. For patologia 1, bomba 0 and type 2 the list is
     * DIABETES(checked, inactive), HTA, then rapid, basal, glucose, pump, acetone, then
     * BLOOD_PRESSURE, TAKE_PILLS, WEIGHT. That is ten entries.
     */
    fun getTreatmentOptions(configuracion: Config): MutableList<OptionTreatment> {

        val optionsTreatment = mutableListOf<OptionTreatment>()
        when (configuracion.patologia) {
            // Hypertension as the main condition, diabetes optional
            2 -> {
                val hta = OptionTreatment(true, false, OptionTreatmentType.HTA)
                optionsTreatment.add(hta)
                // In the hypertension branch, diabetes is optional. Its sub-options are appended
                // only when it is already recorded, so the list length varies between 5 and 10.
                val hasDiabetes = configuracion.h_padecimiento.contains("1")
                val diabetes = OptionTreatment(
                    hasDiabetes,
                    true,
                    OptionTreatmentType.DIABETES,
                    getDyabetesIndexArrayType(configuracion.type!!)
                )
                optionsTreatment.add(diabetes)
                if (configuracion.h_padecimiento.contains("1")) {
                    addDiabetesOptions(optionsTreatment, configuracion)
                }
                // A null flag counts as 0, so only an explicit 1 checks the toggle.
                val bloodPressureChecked = (configuracion.use_pressure ?: 0) == 1
                val bloodPressure = OptionTreatment(
                    bloodPressureChecked,
                    false,
                    OptionTreatmentType.BLOOD_PRESSURE
                )
                // Here BLOOD_PRESSURE is inactive (false), unlike the other two branches, where it
                // is active.
                optionsTreatment.add(bloodPressure)
                addOtherOptions(optionsTreatment, configuracion)
            }
            // Diabetes as the main condition, hypertension optional
            1 -> {
                val hasDiabetes =
                    OptionTreatment(true, false, OptionTreatmentType.DIABETES, getDyabetesIndexArrayType(configuracion.type!!))
                optionsTreatment.add(hasDiabetes)
                val hasHTA = configuracion.h_enfermedad.contains("2")
                optionsTreatment.add(OptionTreatment(hasHTA, true, OptionTreatmentType.HTA))
                addDiabetesOptions(optionsTreatment, configuracion)
                val bloodPressureChecked = (configuracion.use_pressure ?: 0) == 1
                val bloodPressure = OptionTreatment(
                    bloodPressureChecked,
                    true,
                    OptionTreatmentType.BLOOD_PRESSURE
                )
                optionsTreatment.add(bloodPressure)
                addOtherOptions(optionsTreatment, configuracion)
            }
            else -> {
                val hasDiabetes =
                    OptionTreatment(true, false, OptionTreatmentType.DIABETES, getDyabetesIndexArrayType(configuracion.type!!))
                optionsTreatment.add(hasDiabetes)
                addDiabetesOptions(optionsTreatment, configuracion)
                val bloodPressureChecked = (configuracion.use_pressure ?: 0) == 1
                val bloodPressure = OptionTreatment(
                    bloodPressureChecked,
                    true,
                    OptionTreatmentType.BLOOD_PRESSURE
                )
                optionsTreatment.add(bloodPressure)
                addOtherOptions(optionsTreatment, configuracion)
            }
        }
        return optionsTreatment
    }

    /**
     * Always appends TAKE_PILLS then WEIGHT, both active, as the last two entries of every list.
     */
    private fun addOtherOptions(
        optionsTreatment: MutableList<OptionTreatment>,
        configuracion: Config
    ) {
        val treatment = OptionTreatment(
            (configuracion.use_pastilla ?: 0) == 1,
            true,
            OptionTreatmentType.TAKE_PILLS
        )
        optionsTreatment.add(treatment)
        val weight =
            OptionTreatment((configuracion.use_weight ?: 0) == 1, true, OptionTreatmentType.WEIGHT)
        optionsTreatment.add(weight)
    }

    /**
     * Appends five entries in order: rapid, basal, glucose, pump, acetone. Rapid insulin and
     * glucose are inactive when type is 1. Basal insulin is inactive while bomba is 1.
     */
    private fun addDiabetesOptions(
        optionsTreatment: MutableList<OptionTreatment>,
        configuracion: Config
    ) {
        val rapidInsulineChecked = (configuracion.use_rapida ?: 0) == 1
        val rapidInsulineActive = configuracion.type != 1
        optionsTreatment.add(
            OptionTreatment(
                rapidInsulineChecked,
                rapidInsulineActive,
                OptionTreatmentType.USE_RAPID_INSULINE
            )
        )
        val basalInsulineActive = configuracion.bomba != 1
        val basalInsulineChecked = (configuracion.use_lenta ?: 0) == 1
        optionsTreatment.add(
            OptionTreatment(
                basalInsulineChecked,
                basalInsulineActive,
                OptionTreatmentType.USE_BASAL_INSULINE
            )
        )
        val glucoseActive = configuracion.type != 1
        val glucoseChecked = (configuracion.bloodglucose ?: 0) == 1
        optionsTreatment.add(
            OptionTreatment(
                glucoseChecked,
                glucoseActive,
                OptionTreatmentType.BLOOD_GLUCOSE
            )
        )
        val pumpChecked = (configuracion.bomba ?: 0) == 1
        optionsTreatment.add(OptionTreatment(pumpChecked, true, OptionTreatmentType.USE_PUMP))
        val acetoneChecked = (configuracion.use_acetone ?: 0) == 1
        optionsTreatment.add(OptionTreatment(acetoneChecked, true, OptionTreatmentType.ACETONE))
    }

    /**
     * With no loaded Config, every assignment is skipped by ?. and nothing is saved.
     */
    fun setOption(option: OptionTreatment) {
        val configuracion = configLiveData.value
        when (option.type) {
            OptionTreatmentType.HTA -> {
                configuracion?.h_enfermedad =
                    getModifiedList(option.checked, "2", configuracion.h_enfermedad)
                // Checking HTA also switches use_pressure on. Unchecking leaves use_pressure as it
                // was.
                if (option.checked) configuracion?.use_pressure = 1
            }
            OptionTreatmentType.DIABETES -> {
                configuracion?.h_padecimiento =
                    getModifiedList(option.checked, "1", configuracion.h_padecimiento)
                // Removing diabetes clears type and every diabetes-specific flag, so stale
                // sub-options are not kept.
                if (!option.checked) {
                    configuracion?.type = 0
                    configuracion?.use_rapida = 0
                    configuracion?.use_lenta = 0
                    configuracion?.bomba = 0
                    configuracion?.bloodglucose = 0
                    configuracion?.use_acetone = 0
                }
            }
            OptionTreatmentType.USE_RAPID_INSULINE -> {
                configuracion?.use_rapida = if (option.checked) 1 else 0
            }
            OptionTreatmentType.USE_BASAL_INSULINE -> {
                configuracion?.use_lenta = if (option.checked) 1 else 0
            }
            OptionTreatmentType.ACETONE -> {
                configuracion?.use_acetone = if (option.checked) 1 else 0
            }
            OptionTreatmentType.BLOOD_GLUCOSE -> {
                configuracion?.bloodglucose = if (option.checked) 1 else 0
            }
            OptionTreatmentType.USE_PUMP -> {
                configuracion?.bomba = if (option.checked) 1 else 0
                // Toggling the pump either way clears basal insulin, in line with basal being
                // inactive while bomba is 1.
                configuracion?.use_lenta = 0
            }
            OptionTreatmentType.BLOOD_PRESSURE -> {
                configuracion?.use_pressure = if (option.checked) 1 else 0
            }
            OptionTreatmentType.TAKE_PILLS -> {
                configuracion?.use_pastilla = if (option.checked) 1 else 0
            }
            OptionTreatmentType.WEIGHT -> {
                configuracion?.use_weight = if (option.checked) 1 else 0
            }
        }
        // Persisting runs in viewModelScope, after all in-place changes above have been made.
        viewModelScope.launch {
            if (configuracion != null) {
                lorleMexRepository.upDatesuspend(configuracion)
            }
        }
    }

    // Adds or removes a code in a "|"-separated list of conditions
    private fun getModifiedList(
        checked: Boolean,
        editedEnfermedad: String,
        listEnfermedades: String
    ): String {
        // Example: "1|2" with code "2" unchecked becomes ["1","2"], then "1". remove drops only
        // the first match. Checking always appends, so "2" checked on "2" gives "2|2", and on ""
        // gives "|2", because split("") yields one empty item.
        val split = listEnfermedades.split("|")
        val mutableList = mutableListOf<String>()
        for (enfermedad in split) {
            mutableList.add(enfermedad)
        }
        if (!checked) {
            mutableList.remove(editedEnfermedad)
        } else {
            mutableList.add(editedEnfermedad)
        }
        return mutableList.joinToString(separator = "|")
    }

    /**
     * Converts a list position into the stored type code; getDyabetesIndexArrayType is its
     * inverse. Example: index 4 stores 6, and type 6 maps back to index 4. An unknown index stores
     * 0, which maps back to index 0.
     */
    fun setDiabetesType(diabetesType: Int) {
        val configuracion = configLiveData.value
        when (diabetesType) {
            0 -> configuracion?.type = 1
            1 -> configuracion?.type = 2
            2 -> configuracion?.type = 3
            3 -> configuracion?.type = 4
            4 -> configuracion?.type = 6
            5 -> configuracion?.type = 7
            6 -> configuracion?.type = 5
            else -> configuracion?.type = 0
        }
        // The Config is saved only if one is loaded.
        configuracion?.let {
            saveConfig(it)
        }
    }

    /**
     * Fire-and-forget save; the caller is not told when it finishes.
     */
    fun saveConfig(config: Config) {
        viewModelScope.launch { lorleMexRepository.upDatesuspend(config) }
    }

    /**
     * Does nothing if no Config has been loaded yet.
     */
    fun sendConfig() {
        val config = configLiveData.value
        if (config != null) {
            viewModelScope.launch {
                sendConfigToBackend(config)
            }
        }
    }

    suspend fun sendConfigToBackend(config: Config) {
        // The application scope's context, including its Job, replaces the caller's for the
        // repository call. The upload is therefore bound to that scope rather than to
        // viewModelScope.
        withContext((application as LorleMexApplication).applicationScope.coroutineContext) {
            lorleMexRepository.sendConfig(config)
        }
    }

    /**
     * Reverse of setDiabetesType: stored codes 2–7 map to list positions, and 1 or any unknown
     * code maps to 0. Example: code 5 gives 6 and code 7 gives 5.
     */
    fun getDyabetesIndexArrayType(type: Int) =
        when (type) {
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 6
            6 -> 4
            7 -> 5
            else -> 0
        }

}
