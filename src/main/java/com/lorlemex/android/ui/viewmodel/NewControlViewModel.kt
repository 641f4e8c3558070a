/*
 * Backs the screen for creating a control. It exposes the user, config, insulin list, last CGM
 * reading and control queries from LorleMexRepository as LiveData or Rx Observables. A finished
 * control goes to ControlesRepository to be saved and sent. That can happen through a LiveData
 * that starts the work once observed and emits the Resource result, or fire-and-forget in the
 * application's coroutine context. Tooltip visibility lives in preferences, with a counter that
 * hides the tooltip once it reaches 3.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Tag
import com.lorlemex.android.database.model.User
import com.lorlemex.android.logmeal.Url0
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.ControlesRepository
import com.lorlemex.android.repository.LorleMexRepository
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewControlViewModel


@Inject constructor
(
        val controlesRepository: ControlesRepository,
        val mRepository: LorleMexRepository,
        val application: Application,
) : ViewModel()
{
    // Both are built once when the ViewModel is constructed, so every observer shares the same
    // LiveData instances.
    val user: LiveData<User> = mRepository.getUser()
    val config: LiveData<Config> = mRepository.getConfig()

    fun  getInsulinas(): LiveData<List<Medicacion>> {
        return mRepository.insulinas
    }

    fun getLastCgm(): LiveData<Cgm> = mRepository.getLastCGMLiveData()

    // A null cfecha throws NullPointerException at the !! before the repository is reached.
    fun getLastControlWithIngesta(cfecha: String?, ingesta: Int): LiveData<Control?> {
        return mRepository.getLastControlWithIngesta(cfecha!!, ingesta)
    }

    fun getRepository() = mRepository
    // The coroutine belongs to viewModelScope, so clearing the ViewModel cancels it. A null config
    // throws inside the coroutine.
    fun sendConfig(config: Config?) {
        viewModelScope.launch {
            mRepository.sendConfig(config!!)
        }
    }
    fun getControlesSimilares(comidaId: Int, glucosaFrom: Float, glucosa_to: Float, calendar: Long, _id: Long): LiveData<List<Control>> {
              return mRepository.getControlesSimilares(comidaId, glucosaFrom, glucosa_to, calendar, _id)
    }

    fun getAllControls(): io.reactivex.Observable<List<Control>>? {
        return mRepository.getAllControls()
    }

    fun getNextSimilarControls(listControls: List<Control>) : Observable<ArrayList<Control>> {
        return mRepository.getNextSimilarControls(listControls)
    }
     // As above, a null from throws before the query is built.
     fun getAvgGlucoseCount(from: String?): LiveData<ControlMin> {
        return mRepository.getAvgGlucoseCount(from!!)
    }


    // The save starts only once the returned LiveData gets an active observer, which then gets
    // the save's result.
    fun sendControlHttpObserving(control: Control, hashMapPlatos: HashMap<Int, Url0>?): LiveData<Resource<String>?> {
        return liveData {
            emit(controlesRepository.saveAndSendControl(control, hashMapPlatos))
        }
    }

    fun sendControlHTTP(control: Control, hashMapPlatos: HashMap<Int, Url0>?) {
                viewModelScope.launch {
                        // The block runs under the application scope's context, so clearing the
                        // ViewModel does not cancel the save. The caller gets no result.
                        withContext((application as LorleMexApplication).applicationScope.coroutineContext) {
                                controlesRepository.saveAndSendControl(control, hashMapPlatos)
                        }
                }

    }

    fun getTags(): LiveData<List<String>> {
        return mRepository.tags
    }

    fun setTags(tags: List<String?>) {
        // Each string, null included, is wrapped in a Tag, and all are inserted in one call.
        // subscribe() only starts the insert and ignores its outcome.
        val _tags = java.util.ArrayList<Tag>()
        for (t in tags) _tags.add(Tag(t))

        mRepository.insertTags(_tags)
                .subscribe()
    }

    fun showTooltip(): Boolean {
        // The tooltip shows until the hide flag is saved, either by the counter or by
        // saveHideToolTip.
        return !Utils.getBooleanPreference(application.applicationContext, "hide_tooltip_new_control")
    }

    fun saveShowToolTip() {
        // Example: a stored count of 2 becomes 3, so the hide flag is saved and the counter is
        // left at 2. Lower counts are just incremented and stored.
        var iTimes = Utils.getIntPreference(application.applicationContext,"show_tooltip_times")
        iTimes ++
        if (iTimes == 3) {
            Utils.saveBooleanPreference(application.applicationContext,"hide_tooltip_new_control", true)
        }
        else {
            Utils.saveIntPreference(application.applicationContext,"show_tooltip_times", iTimes)
        }
    }

    fun saveHideToolTip() {
        // Hides the tooltip at once, whatever the counter holds.
        Utils.saveBooleanPreference(application.applicationContext,"hide_tooltip_new_control", true)
    }
}
