/*
 * Exposes the repository's user and circle to health screens, and wraps each
 * health-care-professional request in a liveData builder, so the repository call runs when the
 * returned LiveData is observed and its single result is emitted.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.LorleMexRepository
import java.util.HashMap
import javax.inject.Inject

class HealthViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
): ViewModel() {

    var mUserLiveData: LiveData<User> = mRepository.getUser()

    /**
     * A getter, so each access asks the repository again.
     */
    val circle get() = mRepository.getCircle()

    /**
     * The !! casts make the builder throw when it runs if the user or invite is null.
     */
    fun sendDoctor(mUser:User?, invite:String?)= liveData {
        emit(mRepository.sendDoctor(mUser!!,invite!!))
    }

    fun getHealthCareProfessional(mUser: User?)= liveData {
        emit(mRepository.getHealtProfessional(mUser!!))
    }

    fun unRegisterHealhtCareProfessional(invite: String?, mUser: User?)= liveData {
        emit(mRepository.unRegisterHealhtCareProfessional(mUser!!,invite!!))
    }

    fun inviteProfessional(params: HashMap<String, String>, checksum:String)= liveData{
        emit(mRepository.inviteProfessional(params,checksum))
    }
}
