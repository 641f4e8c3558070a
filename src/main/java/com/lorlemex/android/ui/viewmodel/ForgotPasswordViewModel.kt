/*
 * Exposes the repository's user LiveData and turns a password-reset email request into a LiveData
 * that emits a loading state first, then the repository's result.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(
    val repository: LorleMexRepository
): ViewModel() {

    val user: LiveData<User> = repository.getUser()

    /**
     * Each call builds a new LiveData whose block runs only once it is observed.
     */
    fun forgotPasswordEmail(email: String, language: String): LiveData<Resource<String>> = liveData {
        emit(Resource.loading())
        emit(repository.forgotPasswordEmail(email, language))
    }
}
