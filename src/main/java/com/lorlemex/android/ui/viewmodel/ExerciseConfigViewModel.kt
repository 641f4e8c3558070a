/*
 * Sends the exercise configuration, the IPAQ answers and user updates through the repository.
 * sendIpaq returns a LiveData whose block runs only once it has an active observer. sendConfig and
 * saveUser run in viewModelScope without reporting a result, so they are cancelled if the view
 * model is cleared first.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.LorleMexRepository
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExerciseConfigViewModel @Inject constructor(val mRepository: LorleMexRepository):
    ViewModel() {
    /**
     * Emits loading, then sends the config before the IPAQ parameters and checksum, and emits the
     * repository's result as the final value.
     */
    fun  sendIpaq(config: Config,parametros: HashMap<String, String>,checksum:String):LiveData<Resource<Boolean>> = liveData {
        emit(Resource.loading())
        mRepository.sendConfig(config)
        emit(mRepository.sendIpaq(parametros,checksum))
    }
    fun sendConfig(config: Config?) {
        viewModelScope.launch {mRepository.sendConfig(config)  }
    }
    fun saveUser(user: User){
        viewModelScope.launch { mRepository.upDateSuspend(user) }
    }

}
