/*
 * Keeps the user's nutrition profile and a few app flags in the "nutrition_profile_store"
 * preferences, behind one shared instance from getInstance. The profile is stored as a Gson JSON
 * string. The currentNutritionProfile property loads it on read while nothing is cached and writes
 * it back on every assignment. Each update method therefore copies the current profile with one
 * changed field and assigns the copy. The first-launch flag, user and client ids, and a menu time
 * limit in epoch milliseconds are plain values read and written directly. Writes use commit(),
 * which finishes before the call returns.
 */
package com.obveria.nutrition.domain.model

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.data.dto.SelectedIntake
import java.util.Calendar
import java.util.Date

class CurrentNutritionProfile(context: Context) {

    /**
     * Profile dates are written and parsed in this pattern; stored JSON with dates in another
     * format fails to parse and getNutritionProfile returns null.
     */
    private val gson: Gson = GsonBuilder()
        .setDateFormat("MMM dd, yyyy HH:mm:ss")
        .create()
    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "nutrition_profile_store",
            Context.MODE_PRIVATE
        )

    /**
     * While the cached field is null, the getter reads and parses the stored JSON again on each
     * access; the setter persists first and caches after.
     */
    var currentNutritionProfile: NutritionProfile? = null
        get() = field ?: getNutritionProfile()
        set(value) {
            setNutritionProfile(value)
            field = value
        }

    private fun getNutritionProfile(): NutritionProfile? {

        return try {
            // With nothing stored, the empty default gives null from Gson; malformed JSON throws
            // and is caught below, also returning null.
            gson.fromJson(
                sharedPreferences.getString(
                    "nutrition_profile_obj",
                    ""
                ), NutritionProfile::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun setNutritionProfile(nutritionProfile: NutritionProfile?) {
        try {
            // A null profile is serialized as the text null, which getNutritionProfile reads back
            // as null; let {} drops the boolean from commit().
            sharedPreferences
                .edit()
                .putString(
                    "nutrition_profile_obj", gson.toJson(nutritionProfile)
                )
                .commit()
                .let {}
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Defaults to true until setFirstLaunch(false) is stored.
     */
    fun getFirstLaunch() = sharedPreferences
        .getBoolean("first_launch", true)

    fun setFirstLaunch(value: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean("first_launch", value)
            .commit()
    }

    companion object {
        private var instance: CurrentNutritionProfile? = null

        /**
         * Creates the instance on the first call only; later calls ignore the context passed.
         */
        fun getInstance(context: Context): CurrentNutritionProfile {
            if (instance == null) {
                instance =
                    CurrentNutritionProfile(
                        context
                    )
            }
            return instance!!
        }
    }

    fun hasToConfigureNutritionProfile(): Boolean {
        currentNutritionProfile
        NutritionConfig.defaultUserToCreate

        // The answer rests only on the first-launch flag, not on whether a profile is stored.
        return this.getFirstLaunch()
    }

    /**
     * Both ids are read from preferences on each access; with nothing stored, userId is null and
     * clientId is 0.
     */
    var userId: String?
        get() = sharedPreferences.getString("user_id", null)
        set(id) = sharedPreferences.edit().putString("user_id", id).commit().let {}

    var clientId: Long
        get() = sharedPreferences.getLong("client_id", 0L)
        set(id) = sharedPreferences.edit().putLong("client_id", id).commit().let {}

    /**
     * True both before any limit is set and after cleanGeneratingMenuTimeLimit stores 0.
     */
    fun isEmptyGeneratingMenuTimeLimit() = sharedPreferences
        .getLong(
            "menu_available_in_millis", 0L
        ) == 0L

    fun cleanGeneratingMenuTimeLimit() {
        sharedPreferences
            .edit()
            .putLong(
                "menu_available_in_millis", 0L,
            )
            .commit()
            .let {}
    }

    fun setTimeAvailableMenuInMillis() {
        val calendar = Calendar.getInstance()
        val currentTimeInMillis = calendar.timeInMillis
        // The limit is 20000 ms after now: if set at 1000000, it becomes 1020000.
        sharedPreferences
            .edit()
            .putLong(
                "menu_available_in_millis", currentTimeInMillis + 20000,
            )
            .commit()
            .let {}
    }

    fun isMenuAvailable(): Boolean {
        val menuAvailableInMillis =
            sharedPreferences
                .getLong(
                    "menu_available_in_millis", 0L,
                )
        val calendar = Calendar.getInstance()
        val currentTimeInMillis = calendar.timeInMillis
        // With 0 stored this is always true; after setTimeAvailableMenuInMillis it becomes true
        // once 20 seconds have passed.
        return currentTimeInMillis >= menuAvailableInMillis
    }

    fun updateDoB(date_of_birth: Date) {
        // With no profile the copy is null, and assigning it stores null. Otherwise only
        // dateOfBirth changes and the result is persisted. The update methods below follow the
        // same pattern.
        currentNutritionProfile = currentNutritionProfile?.copy(
            dateOfBirth = date_of_birth
        )
    }

    fun updateWeight(weight: Int) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            weight = weight
        )
    }

    fun updateHeight(height: Int) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            height = height
        )
    }

    fun updateGender(gender: String) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            gender = gender
        )
    }

    fun updateTargetWeight(targetWeight: Int) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            targetWeight = targetWeight
        )
    }

    fun updatePhysicalIntensity(physicalIntensity: Long) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            physicalIntensityId = physicalIntensity
        )
    }

    fun updateDiet(diet: Int) {
        currentNutritionProfile = currentNutritionProfile?.copy(
            dietId = diet
        )
    }

    fun setCountries(countriesId: List<Long>) {
        // Unlike the update methods, this writes nothing when no profile exists.
        if (currentNutritionProfile != null) {
            currentNutritionProfile?.copy(countryIds = countriesId)?.let {
                currentNutritionProfile = it
            }
        }
    }

    fun setWeeklyMenu(weeklyMenu: WeeklyMenu) {
    }

    /**
     * Every property has a default, so an instance can be built with no arguments; weight and
     * height start at -1, and the text fields start empty.
     */
    data class BaseProfileNutritionMapper(
        var userId: String = "",
        var dateOfBirth: String = "",
        var weight: Int = -1,
        var height: Int = -1,
        var gender: String = "",
        var selectedIntakes: List<SelectedIntake> = emptyList(),
        var isPremiumUser: Boolean = false,
        var isPlatinumUSer : Boolean = false,
        var isUserTypeOne : Boolean = false
    )

}
