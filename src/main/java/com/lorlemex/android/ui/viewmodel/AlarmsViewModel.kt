/*
 * Exposes alarm, user, config and medication data from LorleMexRepository as LiveData for the UI,
 * and forwards alarm and favorite-medication actions to that repository. Fetching, deleting and
 * favorite updates run as coroutines in viewModelScope, so they are cancelled when the ViewModel
 * is cleared. sendAlarm instead returns its own LiveData, which carries the repository's single
 * result. The alarmSent flag starts at false.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class AlarmsViewModel @Inject constructor(
        val mRepository: LorleMexRepository
) : ViewModel() {
    private val _alarmSent = MutableLiveData<Boolean>()

    init {
        _alarmSent.value = false
    }

    /**
     * Custom getter: each read calls mRepository.getUser() again instead of keeping one result.
     */
    val user: LiveData<User>
        get() = mRepository.getUser()

    val config: LiveData<Config>
        get() = mRepository.getConfig()

    val alarmSent: LiveData<Boolean>
        get() = _alarmSent

    val alarms: LiveData<List<Alarma>>
        get() = mRepository.alarmas

    fun callAndSaveAlarms() {
        viewModelScope.launch {
            mRepository.callAndSaveAlarms()
        }
    }

    /**
     * The liveData block runs the suspend call when the returned LiveData first gets an active
     * observer, then emits the result once; each call starts a separate send.
     */
    fun sendAlarm(alarma: Alarma): LiveData<Boolean?> {
        return liveData {
            emit(mRepository.sendAlarm(alarma))
        }
    }

    fun delete(alarma: Alarma) {
        viewModelScope.launch {
            mRepository.deleteAlarma(alarma)
        }
    }

    fun getFavoritesPills(type: Int): LiveData<List<Medicacion>> {
        return mRepository.getFavoritesPills(type)
    }

    fun getPillsExceptFavorites(type: Int): LiveData<List<Medicacion>> {
        return mRepository.getPillsExceptFavorites(type)
    }

    fun updateFavorito(medicacion: Medicacion?) {
        viewModelScope.launch {
            // The user passed with the medication is read from getUsuario() inside the coroutine,
            // at send time.
            mRepository.sendMedicationFavorite(medicacion, mRepository.getUsuario())
        }
    }
}
