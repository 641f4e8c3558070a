/*
 * A ViewModel that supplies chart data from three injected sources: a local repository, a Fitbit
 * repository and a health helper. Most methods pass straight through to the local repository and
 * return its LiveData, Observable or plain result unchanged. The Fitbit, health-exercise and
 * permission queries run inside liveData builders, so their calls start only once the returned
 * LiveData gains an active observer.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Exercise
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.FitbitRepository
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.LorleMexRepository
import io.reactivex.Observable
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

class GraficasViewModel @Inject constructor(
    val fitbitRepository: FitbitRepository,
    val mRepository: LorleMexRepository,
    val healthHelper: HealthHelper
) :
    ViewModel() {

    fun getConfig(): LiveData<Config> = mRepository.getConfig()

    fun getControlesPorFecha(desde: Long): LiveData<List<Control>> =
        mRepository.getControlesPorFecha(desde)

    /**
     * Returns its result directly rather than through LiveData, so the repository work runs on the
     * calling thread.
     */
    fun getExercise(date: String): Ejercicio? =
        mRepository.getExercise(date)

    fun getControlesDesde(desde: Long): List<Control>? =
        mRepository.getControlesDesde(desde)

    /**
     * The caller must pass a non-null config; null makes the !! throw a NullPointerException
     * before the repository is reached.
     */
    fun getCountControlesByRangeGlucose(config: Config?, desde: Long, hasta: Long): Observable<ArrayList<Int>> =
        mRepository.getCountControlesByRangeGlucose(config!!, desde ,hasta)

    fun getControlesConValorTension(desde: String): LiveData<List<Control>> =
        mRepository.getControlesConValorTension(desde)

    fun getAvgGlucoseCountList(fecha: String): LiveData<List<ControlMin>> =
        mRepository.getAvgGlucoseCountList(fecha)

    fun gethba1cReal(fecha: String): LiveData<List<Control>> =
        mRepository.gethba1cReal(fecha)

    fun getLiveDailyWeight(fecha: Long): LiveData<List<Control>> =
        mRepository.getLiveDailyWeight(fecha)

    fun getDailyWeight(fecha: Long): List<Control> =
        mRepository.getDailyWeight(fecha)

    /**
     * Observers first see a loading Resource, then whatever getFitbit returns.
     */
    fun getFitbitHistorial(startTime: Long): LiveData<Resource<List<Exercise>>> = liveData {
        emit(Resource.loading<List<Exercise>>())
        emit(fitbitRepository.getFitbit(startTime))
    }

    fun getHealthExercsises(startTime: Long): LiveData<List<Exercise>>{
        // Converts epoch milliseconds to the device's default zone at call time rather than when
        // observed; for example, 0 becomes 1970-01-01T00:00Z shifted to local time.
        val time = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault())
        return liveData {
            emit(healthHelper.getExercises(time))
        }
    }

    /**
     * Emits one Boolean per run of the builder.
     */
    fun hasHealthPermissions(): LiveData<Boolean> = liveData {
        emit(healthHelper.hasHealthPermissions())
    }

}
