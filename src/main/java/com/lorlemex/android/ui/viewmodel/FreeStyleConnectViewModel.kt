/*
 * Reads the user and config LiveData from one repository and sends the login through a second
 * repository, wrapped in a LiveData that emits loading and then the Boolean result.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.FreestyleRepository
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject

class FreeStyleConnectViewModel @Inject constructor(
    val repository: LorleMexRepository,
    val freestyleRepository: FreestyleRepository
): ViewModel()  {

    val user: LiveData<User> = repository.getUser()

    val config: LiveData<Config> = repository.getConfig()

    /**
     * The block starts only when the returned LiveData gains an observer, so the login runs only
     * if callers observe it; each call starts a separate attempt.
     */
    fun doLogin(
        email: String,
        pass: String,
        country: String): LiveData<Resource<Boolean>> = liveData{
            emit(Resource.loading())
            emit(freestyleRepository.doLogin(email, pass, country))
    }
}
