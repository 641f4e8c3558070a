/*
 * Exposes medication data and partner products, and sends medication reminders for the current
 * user. Config and medication lists come straight from repository LiveData, and remote products
 * come from a one-shot liveData block. Reminder sending reports through sendMedicationResponse in
 * the order loading, repository result, then an empty success.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.OrigisItems
import com.lorlemex.android.repository.AppRestInterface
import com.lorlemex.android.repository.LorleMexRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.launch

class FarmacosViewModel @Inject constructor(val mRepository: LorleMexRepository,val appRestInterface: AppRestInterface):ViewModel() {
    /**
     * Only sendMedicationReminder writes this, and observers get it through the read-only
     * sendMedicationResponse.
     */
    private val _sendMedicationResponse=MutableLiveData<Resource<Boolean>>()
    val sendMedicationResponse:LiveData<Resource<Boolean>>
        get() = _sendMedicationResponse



     /**
      * Each read calls mRepository.getConfig() again rather than keeping one LiveData.
      */
     val config: LiveData<Config>
        get() = mRepository.getConfig()
     val insulinas: LiveData<List<Medicacion>>
        get() = mRepository.insulinas

    /** All the user's medications (insulins and pills). */
    fun getMedications(): LiveData<List<Medicacion>> = mRepository.insulines

    /**
     * The partner's products, from the remote config key "farmacos" (JSON of OrigisItems); nothing
     * is emitted while the key is empty.
     */
    fun getRemoteConfig(): LiveData<OrigisItems> = liveData {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Suspends until the fetch and activation finish, so getString reads the activated values.
        mFirebaseRemoteConfig.fetchAndActivate().await()
        Gson().fromJson(mFirebaseRemoteConfig.getString("farmacos"), OrigisItems::class.java)?.let { emit(it) }
    }

    fun sendMedicationReminder(medicacion: Medicacion) {
        // Loading is set at once, before the coroutine starts. viewModelScope runs on the main
        // thread, so setting value inside it is allowed.
        _sendMedicationResponse.value= Resource.loading()
        viewModelScope.launch {
            val usuario=mRepository.getUsuario()
            _sendMedicationResponse.value=Resource.success(mRepository.sendMedicationReminder(medicacion,usuario))
            //Reset to an empty result right after success
            _sendMedicationResponse.value=Resource.success(null)

        }
    }

}
