/*
 * Date-keyed cgm and control queries pass straight through to the repositories as LiveData. The
 * two fetch methods launch coroutines and return nothing, discarding what the repository calls
 * return, so their effect can show only through repository state such as these LiveData sources.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.repository.CgmRepository
import com.lorlemex.android.repository.FreestyleRepository
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class FreeStyleViewModel @Inject constructor(
        val application: Application,
        val cgmRepository: CgmRepository,
        val freestyleRepository: FreestyleRepository,
        val mRepository: LorleMexRepository
): ViewModel() {

    val config: LiveData<Config> = mRepository.getConfig()

    fun getCgmByDate(date: String): LiveData<List<Cgm>> {
        return cgmRepository.getCgmByDate(date)
    }

    fun getCgmBFromDate(date: String): LiveData<List<Cgm>> {
        return cgmRepository.getCgmBFromDate(date)
    }

    fun getControlesByDate(date: String): LiveData<List<Control>> {
        return mRepository.getControlesPorDia(date)
    }

    fun getGeneralCgm() {
        // Launched in viewModelScope, so the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch() {
            cgmRepository.getGeneralCgm()
        }
    }

    /**
     * Each call launches an independent job, and nothing here stops two calls from overlapping.
     */
    fun getFreeStyleCgm(){
        viewModelScope.launch() {
            freestyleRepository.getDownloadData()
        }
    }

}
