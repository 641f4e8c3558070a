/*
 * Gives a logs screen its user's controls, medications, tags and config as LiveData from the
 * repository, together with a text filter. modelFilter drives mControles through switchMap, so
 * each new filter value swaps in a new repository query. init sets the filter to an empty string
 * before it builds mControles. deleteControlHTTP first updates the control through
 * ControlesRepository and then deletes it locally.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.ControlesRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.ui.adapters.HeaderItem
import com.lorlemex.android.ui.adapters.ListItem
import kotlinx.coroutines.launch
import javax.inject.Inject

class MyLogsViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val controlesRepository: ControlesRepository,
) : ViewModel() {
    /**
     * Only non-null strings are ever put here, which the state!! in init relies on.
     */
    var modelFilter: MutableLiveData<String> = MutableLiveData<String>()
    var user: LiveData<User> = mRepository.getUser()
    var config: LiveData<Config> = mRepository.getConfig()
    var mControles: LiveData<List<ListItem>>
    /**
     * These getters read the repository again on every access and do not cache.
     */
    val controles: LiveData<List<ListItem>>
        get() = mRepository.listItemsControles
    val insulinas: LiveData<List<Medicacion>>
        get() = mRepository.insulinas
    val pastillas: LiveData<List<Medicacion>>
        get() = mRepository.getPastillas()

    fun getControlesDay(): LiveData<List<HeaderItem>> {
        return mRepository.headerItems
    }

    fun deleteControlHTTP(control: Control){
        viewModelScope.launch {
            // Both calls run one after the other in the coroutine, so if the update throws,
            // deleteControl is never reached.
            controlesRepository.updateControlSuspend(control)
            mRepository.deleteControl(control)
        }
    }

    fun filterString(): LiveData<List<ListItem>> {
        return mControles
    }

    val tags: LiveData<List<String>>
        get() = mRepository.tags
    val filterString: String?
        get() = modelFilter.value

    fun filterModel(filterState: String) {
        // postValue applies the value later on the main thread, so filterString may still return
        // the previous filter right after this call.
        modelFilter.postValue(filterState)
    }

    init {
        modelFilter.value = ""
        mControles = modelFilter.switchMap { state -> mRepository.getListItemsControlesCondition(state!!) }

    }
}
