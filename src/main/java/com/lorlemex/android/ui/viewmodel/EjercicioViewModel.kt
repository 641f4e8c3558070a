/*
 * Gives the exercise screens their exercise records, config, user and step data by delegating to
 * three repositories. Reads return LiveData or plain values. Network sends are wrapped in liveData
 * builders, which run the suspend call once observed and emit a single result. Config and
 * user-exercise writes are launched in viewModelScope, so clearing the ViewModel cancels them.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class EjercicioViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val healthHelper: HealthHelper,
    val userRepository: UserRepository
) : ViewModel() {

    fun getEjercicio(): LiveData<List<Ejercicio>> = mRepository.getExercise()

    fun getEjercicio(desde: String?, hasta: String?): LiveData<List<Ejercicio>> = mRepository.getExercise(desde, hasta)

    /**
     * Not suspending, so the repository lookup runs on the caller's thread.
     */
    fun getEjercicio(fecha: String?): Ejercicio? = mRepository.getExercise(fecha)

    fun insertConfig(config: Config?) {
        viewModelScope.launch {
            // config must be non-null, because !! throws inside the launched coroutine.
            mRepository.mConfigDao.upDatesuspend(config!!)
        }
    }

    fun saveDiaEjercicio(ejercicio: Ejercicio?): Long = mRepository.insertDiaEjercicio(ejercicio)

    /**
     * Read once when the ViewModel is built and not refreshed afterwards.
     */
    val user: User = mRepository.getUsuario()

    /**
     * The block starts when the LiveData gains an active observer and emits one Boolean from the
     * repository.
     */
    fun putActivity(params: HashMap<String, String>, checksum: String): LiveData<Boolean> = liveData {
        emit(mRepository.putActivity(params, checksum))
    }

    fun putIpaq(parametros: HashMap<String, String>, checksum: String): LiveData<Boolean> = liveData {
        emit(mRepository.putIpag(parametros, checksum))
    }

    fun sendConfig(config: Config): LiveData<Resource<Boolean>> = liveData {
        emit(mRepository.sendConfig(config))
    }

    // Emits today's step count from the health data source
    fun getSteps(): LiveData<Long> = liveData {
        emit(healthHelper.getDailyHealthData().steps)
    }

    fun saveUserExercise() {
        viewModelScope.launch { userRepository.saveUserExercise() }
    }
}
