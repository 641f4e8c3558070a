/*
 * Checks a UUID against the one kept in shared preferences and runs a UUID login, optionally after
 * a logout, handing the result back as LiveData.
 */
package com.lorlemex.android.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.UserRepository
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    val lorleMexRepository: LorleMexRepository,
    val userRepostitory:UserRepository,
    val sharedPreferences: SharedPreferences
): ViewModel() {
    fun checkUUID(uuid: String): Boolean {
        // Reads the value under "uuid_smd" on each call; an absent key yields the default.
        return uuid == sharedPreferences.getString("uuid_smd", "")

    }

    fun doLoginWithUUID(uuid: String,logout: Boolean): LiveData<Resource<Boolean>> {
        return liveData {

            // The logout runs before the login within one block.
            if(logout){
                lorleMexRepository.logout()
            }
            val result = userRepostitory.doLoginWithUUID(uuid)
            emit(result)

        }
    }
}
