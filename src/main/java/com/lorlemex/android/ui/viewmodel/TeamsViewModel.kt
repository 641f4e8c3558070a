/*
 * Exposes the repository's teams and config as LiveData, starts a team recovery when created, and
 * creates a chat stream by id with loading and result states.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.Chatroom
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

open class TeamsViewModel @Inject constructor(
    open val mRepository: LorleMexRepository
) : ViewModel() {

    /**
     * Read once when the ViewModel is built.
     */
    val config: LiveData<Config>?   = mRepository.getConfig()

    init {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch{mRepository.recoverTeams()}

    }

    val equipos: LiveData<List<Equipos>>
        get() = mRepository.equipos


   fun createStream(id: String): LiveData<Resource<Chatroom>> = liveData {

           emit(Resource.loading())
        emit(mRepository.createStream(id))
    }

}
