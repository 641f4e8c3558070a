/*
 * Fetches a card's record through RetroFitClient and publishes its converted balance as a list of
 * transactions through LiveData, wrapped in Resource states. getTransactions sets loading first,
 * then, inside viewModelScope, sets success with BalanceConverter.convert of the balance, or error
 * when the response is unsuccessful, its body is null, or an exception is thrown.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.requestparams.CardParams
import com.lorlemex.android.model.response.CardRecordResponse
import com.lorlemex.android.repository.RetroFitClient
import com.lorlemex.android.di.AppModule

import kotlinx.coroutines.launch

import com.lorlemex.android.ui.activities.TransaccionesActivity
import utils.BalanceConverter

/**
 * When no client is passed in, one is built from a new AppModule.
 */
class TransaccionesViewModel(val retroFitClient:RetroFitClient = AppModule().retroFitClient()): ViewModel() {

    private val _getTransactionsResponse = MutableLiveData<Resource<List<TransaccionesActivity.Transaccion>>>()
    val transactionsResponse:LiveData<Resource<List<TransaccionesActivity.Transaccion>>> get() = _getTransactionsResponse

    fun getTransactions(cardNumber:String) {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once.
        _getTransactionsResponse.value = Resource.loading()
        viewModelScope.launch {
            try {
                val params = CardParams(cardNumber,"YOUR_CARD_API_KEY")
                val response = retroFitClient.getCardRecord(params)
                if (response.isSuccessful) {
                    // The cast keeps the type nullable, so an empty body takes the error branch
                    // below.
                    val cardResponse = response.body() as CardRecordResponse?
                    cardResponse?.let {
                        _getTransactionsResponse.value = Resource.success(BalanceConverter.convert(it.balance))
                    } ?: run {
                        _getTransactionsResponse.value = Resource.error()
                    }
                } else {
                    _getTransactionsResponse.value = Resource.error()
                }
            } catch (e:Exception) {
                // This catches network failures as well as exceptions thrown while converting the
                // balance.
                _getTransactionsResponse.value = Resource.error()
            }
        }
    }
}
