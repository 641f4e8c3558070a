/*
 * Provides Fitbit exercise history, either all of it or from a date, and the connection status as
 * LiveData. Each call builds a new liveData block that queries the repository once it is observed.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.FitbitExercise
import com.lorlemex.android.repository.FitbitRepository
import javax.inject.Inject

class FitbitViewModel @Inject constructor(val fitbitRepository: FitbitRepository):ViewModel() {
     fun getfibit():LiveData<Resource<List<FitbitExercise>?>> = liveData {emit(fitbitRepository.getHistorial())}
     fun getfibitfrom(date:String):LiveData<Resource<List<FitbitExercise>?>> = liveData {emit(fitbitRepository.getHistorial(date))}
    fun isConnected():LiveData<Boolean> = liveData {  emit(fitbitRepository.isConnected())}
}
