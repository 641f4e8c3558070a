/*
 * Sends support messages with optional attachments through the repository and maps a selected
 * category position to a comma-separated tag string.
 */
package com.lorlemex.android.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.requestparams.SupportRequestParams
import com.lorlemex.android.repository.LorleMexRepository
import javax.inject.Inject

/**
 * Category positions 0 to 3; getTags turns each into its tag string.
 */
const val REPORT_BUG = 0
const val SUGGESTION = 1
const val INCLUSION_DRUG = 2
const val INQUIRY = 3

class SupportViewModel @Inject constructor(
    val lorleMexRepository: LorleMexRepository
): ViewModel() {

    /**
     * Attachments default to an empty list, so a message can go without files.
     */
    fun sendSupport(supportRequestParams: SupportRequestParams,listAttachments: List<Uri> = listOf()): LiveData<Resource<Boolean>> {
        return liveData {
            // Observers see the loading state first, then the repository's result, both on the
            // same LiveData.
            emit(Resource.loading())
            emit(lorleMexRepository.sendSupportMessage(supportRequestParams,listAttachments))
        }
    }

    /**
     * For example, position 2 gives "android,lorlemex,medication_request". Any unmatched
     * position gets just "android".
     */
    fun getTags(selectedItemPosition: Int): String {
        return when (selectedItemPosition) {
            REPORT_BUG -> "android,lorlemex,bug"
            SUGGESTION -> "android,lorlemex,improvement"
            INCLUSION_DRUG -> "android,lorlemex,medication_request"
            INQUIRY -> "android,lorlemex,inquiry"
            else -> "android"
        }
    }
}
