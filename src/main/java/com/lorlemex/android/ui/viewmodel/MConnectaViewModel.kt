/*
 * Holds the identity_card and health_card inputs in a state flow, fills them from the repository
 * on creation, and sends them with comunidad on request. The Compose state fields showLoading and
 * sendParamsOk report progress and outcome, and enable is derived from the flow. comunidad should
 * be set before params are sent, since sendMConnectaParams and enable both read it.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.R
import com.lorlemex.android.model.MConnectaParams
import com.lorlemex.android.repository.LorleMexRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MConnectaViewModel @Inject constructor(
    val repository: LorleMexRepository
) : ViewModel() {

    /**
     * Read inside the enable mapping at each emission, so changing it does not re-emit until
     * mConnectaParams changes.
     */
    var comunidad: Int = 0

    val mConnectaParams: MutableStateFlow<MConnectaParams?> =
        MutableStateFlow(MConnectaParams("", ""))

    /**
     * Starts true because init loads asynchronously; cleared once getMConnecta returns.
     */
    var showLoading by mutableStateOf(true)

    // Enabled when the health card matches the format expected by the selected region
    var enable: Flow<Boolean> = mConnectaParams
        .map {
            (it?.health_card?.length == 9 && comunidad == 7) || (it?.health_card?.length == 8 && comunidad == 16 && it.identity_card.length > 7)
        }

    var sendParamsOk: Boolean? by mutableStateOf(null)

    init {
        viewModelScope.launch {
            mConnectaParams.value = repository.getMConnecta()
            showLoading = false
        }
    }

    fun setDni(identity_card: String) {
        // Keeps the current health_card, or an empty string when the value is null.
        mConnectaParams.update { MConnectaParams(identity_card, mConnectaParams.value?.health_card ?: "") }
    }

    fun setPin(health_card: String) {
        mConnectaParams.update { MConnectaParams(mConnectaParams.value?.identity_card ?: "", health_card) }
    }

    fun sendMConnectaParams() {
        showLoading = true

        viewModelScope.launch {
            // When the value is null nothing is sent, and showLoading stays true.
            mConnectaParams.value?.let {
                sendParamsOk = repository.sendMConecta(it, comunidad)
                showLoading = false
            }
        }
    }

    fun getImageComunidad(comunidad: Int): Int {
        return if (comunidad == 16) R.drawable.salud_navarra else R.drawable.mconnecta2
    }

    fun getTextComunidad(comunidad: Int): String? {
        return if (comunidad == 16) "Vamos a conectar tu cuenta con el Servicio Navarro de Salud -Osasunbidea" else null
    }
}
