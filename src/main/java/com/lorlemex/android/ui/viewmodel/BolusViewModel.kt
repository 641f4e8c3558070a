/*
 * Connects bolus-settings screens to the repository. User and config are read once as LiveData
 * when the ViewModel is built. Config and user updates run on viewModelScope, so they are
 * cancelled when the ViewModel is cleared. sendConfig wraps the remote send result in a LiveData
 * of Resource.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class BolusViewModel @Inject constructor(val mRepository: LorleMexRepository)  : ViewModel() {

    val user: LiveData<User> = mRepository.getUser()
    val config: LiveData<Config> = mRepository.getConfig()

    /**
     * The getter reads the repository property again on each access instead of caching it.
     */
    val insulinas: LiveData<List<Medicacion>>
        get() = mRepository.insulinas

    fun saveTramos(tramos: List<Tramo>?) {
        return mRepository.saveTramos(tramos)
    }

    fun insertConfig(config: Config?) {
        viewModelScope.launch {
            mRepository.mConfigDao.upDatesuspend(config!!)
        }

    }

    fun insertUser(user: User) {
        viewModelScope.launch {
            mRepository.mUserDao.upDateSuspend(user)
        }

    }


    /**
     * The send runs when the LiveData first becomes active, and its single Resource result is
     * emitted.
     */
    fun sendConfig(config: Config): LiveData<Resource<Boolean>> = liveData {
        emit(mRepository.sendConfig(config))
    }

}
