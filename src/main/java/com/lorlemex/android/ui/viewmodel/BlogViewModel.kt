/*
 * Exposes the remote-config blog address to the UI as a one-value LiveData.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.repository.RemoteConfigRepository
import javax.inject.Inject

class BlogViewModel @Inject constructor(val remoteConfigRepo: RemoteConfigRepository) :
    ViewModel() {


    /**
     * The getter creates a new LiveData, and so starts a new fetch, on every access.
     */
    val urlBLogDali: LiveData<String>
        get() = liveData {
            emit(remoteConfigRepo.getBlogUrlDali())
        }
}
