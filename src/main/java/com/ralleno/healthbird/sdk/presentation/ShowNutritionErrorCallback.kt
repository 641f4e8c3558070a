/*
 * Handles an Error by finishing the given MainSdkActivity, ignoring the error's contents.
 */
package com.ralleno.healthbird.sdk.presentation

internal class ShowNutritionErrorCallback(private val activity: MainSdkActivity) : (Error) -> Unit {

    override fun invoke(it: Error) {
        activity.finish()
    }
}
