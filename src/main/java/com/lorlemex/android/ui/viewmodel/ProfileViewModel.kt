/*
 * Gives the profile, sign-in and sync screens access to four repositories. Reads return LiveData
 * from the local repository. Writes run in viewModelScope, so they stop when the ViewModel is
 * cleared. Login, registration and remote sync use liveData builders that emit a loading Resource
 * first, then the repository's result. getConfigMinimal keeps the first LiveData it gets, while
 * getTramos, getUser and getConfig replace their field on every call.
 */
package com.lorlemex.android.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConfigMinimal
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.CgmRepository
import com.lorlemex.android.repository.GetRemoteDataRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ProfileViewModel @Inject constructor(
    val getRemoteDataRepository: GetRemoteDataRepository,
    val application: Application,
    val cgmRepository: CgmRepository,
    val mRepository: LorleMexRepository,
    val userRepository: UserRepository)
    : ViewModel() {

    var mConfig: LiveData<Config>? = null
    var mConfigMinimal: LiveData<ConfigMinimal>? = null
    var mTramos: LiveData<List<Tramo>>? = null
    var mUserLiveData: LiveData<User>? = null

    /**
     * Each call asks the repository again and overwrites mTramos, so earlier observers keep the
     * old LiveData.
     */
    fun getTramos(): LiveData<List<Tramo>> {
        mTramos = mRepository.getTramos()
        return mTramos!!
    }

    fun getUser(): LiveData<User> {
        mUserLiveData = mRepository.getUser()
        return mUserLiveData!!
    }

    /**
     * The builder block runs only once the returned LiveData has an active observer, so nothing is
     * sent until the UI observes it.
     */
    fun doLogin(email: String, pass: String, service: String = "", serviceToken: String, token: String): LiveData<Resource<Boolean>> = liveData {
        emit(Resource.loading())
        emit(userRepository.loginUser(email, pass, service, serviceToken, token))
    }

    fun getConfig(): LiveData<Config>? {
        mConfig = mRepository.getConfig()
        return mConfig
    }

    /**
     * Only the first call queries the repository; later calls return the same cached LiveData.
     */
    fun getConfigMinimal(): LiveData<ConfigMinimal>? {
        if (mConfigMinimal == null) {
            mConfigMinimal = mRepository.getConfigMinimal()
        }
        return mConfigMinimal
    }

    /**
     * A null config throws NullPointerException inside the launched coroutine.
     */
    fun insertConfig(config: Config?) {
        viewModelScope.launch {
            mRepository.updateSuspendConfig(config!!)
        }
    }

    fun insertUser(user: User) {
        viewModelScope.launch {
            mRepository.mUserDao.upDateSuspend(user)
        }
    }

    fun sendConfig(config: Config?) {
        viewModelScope.launch {
            mRepository.sendConfig(config)
        }
    }

    fun getInsulinas(): LiveData<List<Medicacion>>? {
        return mRepository.insulinas
    }

    fun registerUser(mConfig: Config, token: String, email: String, pass: String, service: String, serviceToken: String, firstname: String, lastname: String): LiveData<Resource<String>> = liveData {
        emit(Resource.loading())
        emit(userRepository.registerUser(mConfig, token, email, pass, service, serviceToken, firstname, lastname))
    }

    fun getRemoteCgm() {
        viewModelScope.launch {
            // The application must be a LorleMexApplication or the cast throws. Running under the
            // application scope's context makes the fetch a child of that scope's job, so clearing
            // this ViewModel does not cancel it.
            withContext((application as LorleMexApplication).applicationScope.coroutineContext) {
                cgmRepository.getGeneralCgm()
            }
        }
    }

    fun updateUser(mUser: User) {
        viewModelScope.launch {
            userRepository.updateUser(mUser)
        }
    }

    fun getRemoteData(): LiveData<Resource<Int>> = liveData {
        emit(Resource.loading())
        emit(getRemoteDataRepository.syncAll(false))
    }
}
