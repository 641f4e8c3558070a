/*
 * Sends a TrainingProfile to TrainingSdk.updateProfile with the application context, passing the
 * no-op UpdateProfileDoneCallback as its callback.
 */
package com.ralleno.healthbird.sdk.presentation

import android.content.Context
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.domain.model.TrainingProfile

fun updateProfileCoroutine(
    context: Context,
    profile: TrainingProfile
) {
    TrainingSdk.updateProfile(
        context.applicationContext,
        profile,
        UpdateProfileDoneCallback
    )
}
