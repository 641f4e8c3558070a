/*
 * Gives a chat screen its team, chat and document operations by delegating to two repositories.
 * Most methods return LiveData from liveData blocks, so the repository work runs once an observer
 * is active and the result is emitted when ready. recoverTeams and downloadDocument return
 * nothing.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.model.DocumentChat
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.DocumentsRepostiory
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class NewChatViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val docsRepository: DocumentsRepostiory
) : ViewModel() {

    /**
     * Refreshes teams first, then emits false if the id still has no team and true otherwise.
     */
    fun updateTeams(equipoId: String): LiveData<Boolean> {
        return liveData {
            mRepository.recoverTeams()
            if (mRepository.getTeam(equipoId) == null)
                emit(false)
            else
                emit(true)
        }
    }

    /**
     * Runs in viewModelScope, so the refresh is cancelled when the view model is cleared.
     */
    fun recoverTeams() {
        viewModelScope.launch {
            mRepository.recoverTeams()
        }
    }

    fun getTeam(equipoId: String): LiveData<Equipos> {
        return mRepository.mEquiposDao.getEquipo(equipoId)
    }

    /**
     * The chat history request comes before the stored chats are read and emitted.
     */
    fun downloadMessages(team: String): LiveData<List<Chat>> {
        return liveData {
            mRepository.getChatHistory(team)
            emit(mRepository.getChats(team))
        }
    }

    /**
     * Observers get a loading state first, then the repository's result.
     */
    fun sendDocument(fileName: String): LiveData<Resource<Documents>> = liveData {
        emit(Resource.loading())
        emit(docsRepository.sendDocument(fileName))
    }

    fun getDocument(id: String): LiveData<Documents?> = liveData {
        emit(docsRepository.getDocument(id))
    }

    fun downloadDocument(document: DocumentChat) {
        mRepository.downloadDocument(document)
    }
}
