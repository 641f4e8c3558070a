/*
 * Starts MainSdkActivity with the user's identity passed as intent extras, with one function per
 * entry point. Every function puts the same "userId", "user_name" and "user_last_name" extras. All
 * except navigateToSdk also put an "sdk_invoked" string naming the section to open: nutrition,
 * chat, training or profile.
 */
package com.ralleno.healthbird.sdk

import android.content.Context
import android.content.Intent
import com.ralleno.healthbird.sdk.presentation.MainSdkActivity

object Navigation {

    /**
     * Puts no "sdk_invoked" extra, so the activity gets no section key from this entry point.
     */
    fun navigateToSdk(context: Context, userId: String, username: String, lastName: String = "") {
        Intent(context, MainSdkActivity::class.java).apply {
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context, where Android otherwise throws; assigning flags replaces any other flags on
            // the intent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("userId", userId)
            putExtra("user_name", username)
            // lastName falls back to its default when the caller omits it, so this extra is put on
            // every call.
            putExtra("user_last_name", lastName)
        }.run {
            // run receives the configured intent as this and starts it right away.
            context.startActivity(this)
        }
    }

    fun navigateToNutrition(context: Context, userId: String, username: String, lastName: String = "") {
        Intent(context, MainSdkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("userId", userId)
            putExtra("user_name", username)
            putExtra("user_last_name", lastName)
            putExtra("sdk_invoked", "nutrition")
        }.run {
            context.startActivity(this)
        }
    }

    fun navigateToChat(context: Context, userId: String, username: String, lastName: String = "") {
        Intent(context, MainSdkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("userId", userId)
            putExtra("user_name", username)
            putExtra("user_last_name", lastName)
            putExtra("sdk_invoked", "chat")
        }.run {
            context.startActivity(this)
        }
    }

    fun navigateToTraining(context: Context, userId: String, username: String, lastName: String = "") {
        Intent(context, MainSdkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("userId", userId)
            putExtra("user_name", username)
            putExtra("user_last_name", lastName)
            putExtra("sdk_invoked", "training")
        }.run {
            context.startActivity(this)
        }
    }

    fun navigateToProfile(context: Context, userId: String, username: String, lastName: String = "") {
        Intent(context, MainSdkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("userId", userId)
            putExtra("user_name", username)
            putExtra("user_last_name", lastName)
            putExtra("sdk_invoked", "profile")
        }.run {
            context.startActivity(this)
        }
    }
}
