/*
 * Posts parameters and a checksum to Nightscout through the repository and reports whether it
 * succeeded as a single LiveData emission.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.repository.LorleMexRepository
import java.util.HashMap
import javax.inject.Inject

class NsViewModel
@Inject
constructor
(
        val mRepository: LorleMexRepository,
) : ViewModel()
{
    fun postNightScout(checksum: String, parametros: HashMap<String,String>): LiveData<Boolean?>? {
        // The post starts only when the returned LiveData gets an active observer.
        return liveData {
            val postOK = mRepository.postNightScout(checksum, parametros)
            emit (postOK)
        }
    }
}
