/*
 * Passes a map of dish entries and a guid to LogMealRepository.sendLogMealDishes from a coroutine
 * launched in viewModelScope, running the send under the application scope's coroutine context.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.logmeal.LogMealRepository
import com.lorlemex.android.logmeal.Url0

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewLogViewModel(
    val logMealRepository: LogMealRepository,
    val application: Application
) : ViewModel() {

    /**
     * application must be a LorleMexApplication, or the cast throws.
     */
    fun sendDishesIds(hashMapPlatos:HashMap<Int, Url0>, guid:String) {
        viewModelScope.launch {
            // Send on the application's scope context
            val context = (application as LorleMexApplication).applicationScope.coroutineContext
            // withContext merges in the application scope's context, so the send's dispatcher and
            // Job come from that scope instead of from viewModelScope.
            withContext(context) {
                logMealRepository.sendLogMealDishes(hashMapPlatos, guid)
            }
        }
    }
}
