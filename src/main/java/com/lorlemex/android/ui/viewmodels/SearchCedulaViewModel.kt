/*
 * Exposes a LiveData of Resource<PractitionerResponse> for a physician lookup, which starts as a
 * success with no payload.
 */
package com.lorlemex.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.PractitionerResponse
import com.lorlemex.android.repository.RetroFitClient

class SearchCedulaViewModel(private val retroFitClient: RetroFitClient) : ViewModel() {

    private val _getPhisicianResponse = MutableLiveData<Resource<PractitionerResponse>>()
    val phisicianResponse: LiveData<Resource<PractitionerResponse>> get() = _getPhisicianResponse

    init {
        // The first value is a success that carries null, so observers must handle a missing
        // payload.
        _getPhisicianResponse.value = Resource.success(null)
    }
}
