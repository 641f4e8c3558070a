/*
 * Holds the repository's user and config LiveData and persists edits to them in coroutines tied to
 * viewModelScope. sendConfig stores the user, sends the current config and publishes loading and
 * then the repository's result through a read-only LiveData. sendImage uploads a picture file as a
 * multipart request with a SHA-1 signature, then points the saved user at a fixed avatar path.
 * Logout, account deletion and login are wrapped in liveData builders, which run when observed.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConstantsConfig
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.UserRepository

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileEditionViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val application: LorleMexApplication,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only saveConfig sets this, to true; nothing in this class clears it.
     */
    var pendingChanges = false
    val user  = mRepository.getUser()
    val config = mRepository.getConfig()

    private val _sendConfig = MutableLiveData<Resource<Boolean>>()
    /**
     * Read-only view of _sendConfig, which sendConfig fills with loading and then the repository's
     * result.
     */
    val sendConfig:LiveData<Resource<Boolean>>
    get() = _sendConfig

    fun saveConfig(config: Config){
        pendingChanges = true
        viewModelScope.launch {
            mRepository.updateSuspendConfig(config)
        }
    }

    fun saveUser(user: User){
        viewModelScope.launch {
            mRepository.upDateSuspend(user)
        }
    }


    fun logout(): LiveData<Boolean> = liveData {
        emit(mRepository.logout())
    }

    fun checkTarjetaSanitaria(cardNumber:String): Boolean{
        val comunidad = config.value?.comunidad
        // The pattern is picked by the config's comunidad; if config has no value yet or the map
        // has no entry for it, the !! throws NullPointerException.
        val HASHMAP_REGEX = ConstantsConfig.HASHMAP_REGEX_TARJETA[comunidad]!!
        // matches needs the whole card number to fit the pattern, not just a part of it.
        return Regex(HASHMAP_REGEX).matches(cardNumber)
    }

    fun sendConfig(user: User){
        val userCurrent = config.value
        _sendConfig.value = Resource.loading()

        // When config holds no value, no coroutine is launched.
        userCurrent?.let { config ->
            viewModelScope.launch {
                // The user is stored before the config is sent, so the two writes happen in this
                // order within one coroutine.
                mRepository.upDateSuspend(user)
                val resource =  mRepository.sendConfig(config)
                _sendConfig.value = resource
            }
        }

    }

    fun sendImage(fileName: String){
        val file = File(fileName)
        val fLen = File(fileName).length()
        val name = File(fileName).name

        // The user is read once, before the coroutine starts; if it is null, the !! below throws
        // inside the try and is only logged.
        val currentUser = user.value

        viewModelScope.launch {
            try
            {
                val id = currentUser!!.uuid.toRequestBody("text/plain".toMediaTypeOrNull())
                val len = fLen.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val nameBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
                val usernameBody = currentUser.username.toRequestBody("text/plain".toMediaTypeOrNull())
                // Request signature: SHA-1 over username, endpoint, uuid, file length and API key
                val hash = Utils.sha1(currentUser.username+ "register/picturepost"+currentUser.uuid+fLen+currentUser.apikey)
                    .toRequestBody("text/plain".toMediaTypeOrNull())

                // The same file goes out twice: as the "file" part named profile.png and as a
                // separate raw body.
                val reqFile = file.asRequestBody("image/png".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", "profile.png", reqFile)

                val reqFile2: RequestBody =file.asRequestBody("application/zip, application/octet-stream".toMediaTypeOrNull())


                val response = mRepository.sdApi.sendProfileImage2(
                    id,
                    len,
                    nameBody,
                    usernameBody,
                    hash,
                    body,
                    reqFile2
                )
                // On success, the user held at that moment gets a fixed picture path and is saved
                // through saveUser, which launches its own coroutine.
                if(response.isSuccessful){
                    val userSaved = this@ProfileEditionViewModel.user.value
                    userSaved?.urlPicture = "/img/avatar.svg"
                    userSaved?.let { saveUser(it) }
                    DebugLog.log("Image sent succesfully")
                }else{
                    DebugLog.log("Error Image sent")
                }

            }catch (e:Exception){
                DebugLog.log("Error Image sent${e.localizedMessage}")
            }
        }
    }

    fun deleteUser(params: HashMap<String,String>): LiveData<Boolean> = liveData {
        emit(mRepository.deleteAccount(params))
    }

    fun login(password:String): LiveData<Resource<Boolean>> = liveData {
        // Observers see loading first, then the result of doSimpleLogin.
        emit(Resource.loading())
        emit(userRepository.doSimpleLogin(password))
    }
}
