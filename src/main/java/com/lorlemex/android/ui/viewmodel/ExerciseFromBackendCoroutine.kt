/*
 * Fetches the user's exercise calendar from the backend with a SHA-1 token built from user and
 * api, and replaces the local exercise table with the mapped calendar. _exerciseFound becomes true
 * only after a successful response with a body has been stored; every other path sets it to false.
 */
package com.lorlemex.android.ui.viewmodel

import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.mappers.CalendarEjercicioMapper
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeViewModel.exerciseFromBackendCoroutine(user: String, api: String) {
    val token = Utils.sha1("${user}ipaqget${api}")
    val response = try {
        mRepository.sdApi.getIpaq(user, token!!)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of posting false.
        if (e is CancellationException) throw e
        // Any other failure reports no exercise found and skips the response handling.
        _exerciseFound.setValue(false)
        return
    }
    try {
        if (response.isSuccessful) {
            val ipaqResponse = response.body()
            if(ipaqResponse != null) {
                val exerFromServer = CalendarEjercicioMapper.mappCalendarToEjercicio(ipaqResponse.calendar)
                // Clearing first makes the local rows mirror the server calendar rather than
                // accumulating.
                mRepository.mEjercicioDao.nukeTable()
                mRepository.mEjercicioDao.insertAll(exerFromServer)
                _exerciseFound.setValue(true)
            }
            else{
                _exerciseFound.setValue(false)
            }
            return
        }
        _exerciseFound.setValue(false)
    } catch (ex: Exception) {
        _exerciseFound.setValue(false)
    }
}
