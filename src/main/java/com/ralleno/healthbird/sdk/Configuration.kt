/*
 * Holds in memory the settings a host app sets before opening the SDKs. Some values stay in its
 * own properties, which MainSdkActivity reads when it builds the training setup or decides whether
 * to show splash screens. Others go straight into the nutrition SDK's NutritionConfig and
 * NutritionVisualConfig. The nested sealed classes turn this SDK's public choices into the
 * matching values of the nutrition and training SDKs. setInitialProfile writes the user's profile
 * to the data store, which both SDK hosts read when they open.
 */
package com.ralleno.healthbird.sdk

import android.content.Context
import android.view.View
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.trainingsdk.data.TrainingSDKLanguage
import com.ralleno.healthbird.sdk.data.repository.UserProfilingData
import com.ralleno.healthbird.sdk.data.repository.saveUserToDataStore
import kotlinx.coroutines.runBlocking

/**
 * Settings the host app gives the SDKs before opening them through [Navigation].
 */
object Configuration {

    /**
     * value is the string stored in the profile; MainSdkActivity maps "male" to the training Male
     * and any other string to Female.
     */
    sealed class Gender(val value: String) {
        object Male : Gender("male")
        object Female : Gender("female")
    }

    /**
     * Each option wraps the training SDK's pathology; the training setup maps pathologyList
     * through training.
     */
    sealed class Pathologies(val training: com.obveria.trainingsdk.data.Pathologies) {
        object Diabetes : Pathologies(com.obveria.trainingsdk.data.Pathologies.Diabetes)
        object ArterialHypertension : Pathologies(com.obveria.trainingsdk.data.Pathologies.ArterialHypertension)
    }

    /**
     * One choice sets both SDKs' languages; see setCountryId.
     */
    sealed class CountryConf(val nutrition: NutritionConfig.Language, val training: TrainingSDKLanguage) {
        object Spanish : CountryConf(NutritionConfig.Spanish, TrainingSDKLanguage.Spanish)
        object English : CountryConf(NutritionConfig.English, TrainingSDKLanguage.English)
    }

    /** A View visibility: the profile screens show or hide the name fields with it. */
    var showNameAndSurname: Int = View.VISIBLE
    /**
     * When true, MainSdkActivity shows each splash screen until it has been seen once.
     */
    var showSdkScreen: Boolean = true
    var trainingToolbarTitles: Boolean = true
    /**
     * trainingUser and trainingPass are passed to the training SDK as appUser and appSecret.
     */
    var trainingUser: String = ""
    var trainingPass: String = ""
    /**
     * English until setCountryId is called.
     */
    var language: TrainingSDKLanguage = TrainingSDKLanguage.English
    var pathologyList: List<Pathologies> = emptyList()

    fun showNameAndSurname(show: Boolean) {
        showNameAndSurname = if (show) View.VISIBLE else View.GONE
    }

    fun showSdkScreen(show: Boolean) {
        showSdkScreen = show
    }

    fun setNutritionToolbarColor(color: Int) {
        // Nutrition settings are not kept here; they are written straight into the nutrition SDK's
        // own configuration.
        NutritionVisualConfig.toolbarColor = color
    }

    fun setNutritionToolbarTitle(title: String) {
        NutritionVisualConfig.toolbarTitle = title
    }

    fun setShowTrainingToolbarTitles(show: Boolean) {
        trainingToolbarTitles = show
    }

    fun setPathologies(pathologies: List<Pathologies>) {
        pathologyList = pathologies
    }

    fun setNutritionSdkUser(user: String) {
        NutritionConfig.sdkUser = user
    }

    fun setNutritionSdkPass(pass: String) {
        NutritionConfig.sdkPassword = pass
    }

    fun setTrainingSdkUser(user: String) {
        trainingUser = user
    }

    fun setTrainingSdkPass(pass: String) {
        trainingPass = pass
    }

    fun setCountryId(context: Context, country: CountryConf) {
        language = country.training
        // The training language is only stored here and read when training opens; the nutrition
        // language is changed at once and needs a Context for that.
        NutritionConfig.changeLanguage(context, country.nutrition)
    }

    /** Stores the user's profile; the SDK screens read it from there. */
    fun setInitialProfile(
        context: Context, username: String, lastName: String,
        gender: Gender, birthYear: Int, height: Int, weight: Float
    ) {
        // runBlocking holds the calling thread until the save finishes, so an SDK opened right
        // afterwards reads the new profile. birthYear is stored as text and parsed back when the
        // SDKs open.
        runBlocking {
            context.saveUserToDataStore(
                UserProfilingData(username, lastName, gender.value, birthYear.toString(), height, weight)
            )
        }
    }
}
