/*
 * Fetches stores near a coordinate pair. setLatLong pushes the pair into latLong, and switchMap
 * starts a new liveData block for each pair. The block builds CardStoreParams from the session
 * token and the saved card id, calls getCardStores, and emits a success Resource of the converted
 * stores. Requests run only after a pair is set and while getPharmaciesResponse is observed.
 */
package com.lorlemex.android.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.Pharmacy
import com.lorlemex.android.model.requestparams.CardStoreParams
import com.lorlemex.android.repository.RetroFitClient
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.di.AppModule
import utils.AppUtils
import helpers.SessionHelper
import mappers.StoreUtils

class FarmaciasViewModel(val origisRetrofit: RetroFitClient = AppModule().retroFitClient(), val context: Context = BaseApplication.appContext) : ViewModel() {

    private var latLong = MutableLiveData<Pair<Double, Double>>()

    /**
     * When a new pair arrives, switchMap drops the previous block, so results for old coordinates
     * no longer reach observers. Nothing is emitted on an unsuccessful response, a null body, null
     * stores or an exception, so observers get no loading or error value.
     */
    var getPharmaciesResponse: LiveData<Resource<List<Pharmacy>>> = latLong.switchMap {
        liveData<Resource<List<Pharmacy>>> {
            try {
                val cardStoreParams = CardStoreParams(
                        SessionHelper.getToken(context),
                        AppUtils.getPreference(context, "card_id", ""),
                        it.first,
                        it.second,
                        "APP_ID_PLACEHOLDER")
                val token = origisRetrofit.getCardStores(cardStoreParams)

                if (token.isSuccessful) {
                    token.body()?.let { result ->
                        result.stores?.let {
                            emit(Resource.success(StoreUtils.toList(it)))
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.toString()
            }
        }
    }
        /**
         * Only this class can replace the LiveData.
         */
        private set

    /**
     * The pair's two values are passed to CardStoreParams in this order, right after the card id.
     */
    fun setLatLong(_latLong: Pair<Double, Double>) {
        latLong.value = _latLong
    }
}
