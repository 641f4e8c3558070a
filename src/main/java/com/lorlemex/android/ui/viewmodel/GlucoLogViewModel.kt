/*
 * Wraps two enrollment repository calls in LiveData that emit a loading state first and then the
 * repository's Boolean result.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.GlucoLogRepository
import javax.inject.Inject

class GlucoLogViewModel @Inject constructor(
    val glucoLogRepository: GlucoLogRepository
): ViewModel() {

    fun checkEnrollment(type: String): LiveData<Resource<Boolean>> = liveData {
        emit(Resource.loading())
        emit(glucoLogRepository.checkGlucoLog(type))
    }

    /**
     * The send runs only once the returned LiveData is observed, and each call makes a fresh
     * request.
     */
    fun sendEnrollment(code: String, type: String): LiveData<Resource<Boolean>> = liveData {
        emit(Resource.loading())
        emit(glucoLogRepository.sendGlucoLogEnrollment(code, type))
    }
}
