/*
 * Connects retina-risk screens to two repositories, wrapping most calls in liveData builders that
 * run when observed. Three of these builders emit Resource.loading() before the repository result.
 * getConfig returns the repository's LiveData directly. Historic data can be fetched in two ways:
 * directly through getRetinaRiskPlan, or through observeCallRetinaHistoric, where each new value
 * on the Boolean trigger callRetinaHistoric starts a fresh fetch.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.android.billingclient.api.Purchase
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.RetinaRiskPurchaseAndHistoric
import com.lorlemex.android.model.requestparams.CalculateRetinaRequest
import com.lorlemex.android.repository.RetinaRiskRepository
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject

class RetinaRiskViewModel @Inject constructor(
    val retinaRiskRepository: RetinaRiskRepository,
    val lorleMexRepository: LorleMexRepository
) : ViewModel() {

    /**
     * Set to false in init, so an observer of observeCallRetinaHistoric fetches once right away.
     * Each setCallRetinaHistoric call emits true again and starts another fetch.
     */
    private val callRetinaHistoric = MutableLiveData<Boolean>()

    init {
        callRetinaHistoric.value = false
    }

    fun getRetinaRiskPlan(): LiveData<Resource<RetinaRiskPurchaseAndHistoric>> = liveData {
        emit(Resource.loading())
        emit(retinaRiskRepository.getHistorial())
    }

    fun observeCallRetinaHistoric() = callRetinaHistoric.switchMap {
        liveData {
            val result = retinaRiskRepository.getHistorial()
            emit(result)
        }
    }

    fun setCallRetinaHistoric() {
        callRetinaHistoric.value = true
    }

    fun purchaseRetinaRiskPlan(purchase: Purchase, planId: String): LiveData<Resource<Boolean>> =
        liveData {
            emit(Resource.loading())
            emit(retinaRiskRepository.purchaseRetinaRiskPlan(purchase, planId))
        }

    fun getConfig(): LiveData<Config> {
        return lorleMexRepository.getConfig()
    }

    fun calculateRetinaRisk(calculateRetinaRequest: CalculateRetinaRequest): LiveData<Resource<String>> {
        return liveData {
            emit(Resource.loading())
            emit(retinaRiskRepository.calculateRetinaRisk(calculateRetinaRequest))
        }
    }

    /**
     * Emits only the repository value, with no loading state first.
     */
    fun getLatestHba1c() = liveData {
        emit(lorleMexRepository.getHba1())
    }
}
