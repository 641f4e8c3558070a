/*
 * Exposes report generation to the UI: each generateReport call builds a new liveData whose
 * coroutine runs the repository request once it is observed.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.repository.ReportsRepository
import java.util.HashMap
import javax.inject.Inject
import okhttp3.Response

class ReportsViewModel @Inject constructor(private val repository: ReportsRepository) : ViewModel() {

    fun generateReport(action: String, params: HashMap<String, String>, checksum: String): LiveData<Response?> =
        liveData {
            // The Response may be null; it is emitted as is, with no loading state first.
            val response = repository.generateReports(action, params, checksum)
            emit(response)
        }
}
