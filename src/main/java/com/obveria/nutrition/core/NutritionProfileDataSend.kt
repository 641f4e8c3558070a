/*
 * Builds the nutrition profile payload from an editor profile, deriving daily kilocalories and
 * ideal weight. Ideal weight is a gender base plus 0.92 per cm above 150. Adjusted weight moves a
 * quarter of the way from ideal to actual weight. Daily kcal is adjusted weight times an activity
 * factor and an age factor, then scaled by the goal. Other fields are copied from the editor or
 * NutritionConfig.
 */
package com.obveria.nutrition.core

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import java.util.Calendar

data class NutritionProfileDataSend(
    private val nutritionProfileEditor: NutritionSettingsVM.EditorProfile){

    private fun getIdealWeight() : Double{
        // Any gender other than exactly "Male" gets 45.5, and heights under 150 subtract. Example:
        // male, 180 cm gives 50 + 30 * 0.92 = 77.6.
        val multiplyBase = if (nutritionProfileEditor.gender == "Male") 50.0 else 45.5
        val rest = (nutritionProfileEditor.height - 150.0)*0.92
        return multiplyBase + rest
    }

    private fun getIdealWeightKcal() : Double{
        val multiplyBase = if (nutritionProfileEditor.gender == "Male") 50.0 else 45.5
        val rest = (nutritionProfileEditor.height - 150)*0.92
        return multiplyBase + rest
    }

    private fun getAdjustWeight() : Double{
        // Example: ideal 77.6 and weight 90 give 77.6 + 12.4 * 0.25 = 80.7.
        return getIdealWeightKcal() + (nutritionProfileEditor.weight - getIdealWeightKcal()) * 0.25
    }

    private fun getKcalForDay() : Double{
        // Example: male at intensity 2 (35) with adjusted weight 80.7, aged 30 (factor 1.0), gives
        // 2824.5.
        return  getActivityNumber() * getAdjustWeight() * getYearsFactor()
    }

    private fun diaryKCalExpenditure() : Double{
        return getKcalForDay() * getYearsFactor()
    }

    private fun getKcalForDiet() : Double{
        // Goal 1 is 20% less and goal 2 unchanged; every other id, known or not, gets 20% more.
        return when(nutritionProfileEditor.desiredBalanceId.toInt()){
            1 -> getKcalForDay() * 0.8
            2 -> getKcalForDay()
            else -> getKcalForDay() * 1.2
        }
    }

    private fun getActivityNumber(): Double{
        // Ids outside 1 to 4 take the highest factor; at id 1 both genders get 30.
        return when(nutritionProfileEditor.physicalIntensityId.toInt()){
            1 -> if (nutritionProfileEditor.gender == "Male") 30.0 else 30.0
            2 -> if (nutritionProfileEditor.gender == "Male") { 35.0 } else { 33.0 }
            3 -> if (nutritionProfileEditor.gender == "Male") 40.0 else 35.0
            4 -> if (nutritionProfileEditor.gender == "Male") 46.0 else 40.0
            else -> if (nutritionProfileEditor.gender == "Male") 52.0 else 45.0
        }
    }

    // Age-based correction factor for the daily energy expenditure
    private fun getYearsFactor() : Double{
        val currentDate = Calendar.getInstance()
        val dob = Calendar.getInstance()
        dob.time = nutritionProfileEditor.dateOfBirth
        val currentYear = currentDate.get(Calendar.YEAR)
        val makeYear = dob.get(Calendar.YEAR)
        var age = currentYear - makeYear

        // Takes a year off when this year's birthday has not come yet, so age counts completed
        // years as of the current clock.
        if (dob.get(Calendar.MONTH) > currentDate.get(Calendar.MONTH) || dob.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > currentDate.get(Calendar.DAY_OF_MONTH)) {
            age -= 1
        }

        // Branches are tried in order, so age 40 gets 1.0 and 50 gets 0.95; a birth date in the
        // future gives a negative age, which falls to 0.7.
        return when {
            age >= 0 && age < 41 -> 1.0
            40 <= age && age < 51 -> 0.95
            50 <= age && age < 61 -> 0.9
            60 <= age && age < 71 -> 0.8
            else -> 0.7
        }
    }

    /**
     * toInt truncates, so 2824.5 kcal is sent as 2824.
     */
    fun getProfileToSend(): NutritionProfileToSend {
        return NutritionProfileToSend(
            id = nutritionProfileEditor.userId,
            userId = nutritionProfileEditor.memberId,
            clientId = nutritionProfileEditor.clientId,
            dateOfBirth = nutritionProfileEditor.dateOfBirth,
            gender = nutritionProfileEditor.gender,
            physicalIntensityId = nutritionProfileEditor.physicalIntensityId,
            kcalForDay = getKcalForDiet().toInt(),
            idealWeight = getIdealWeight().toInt(),
            weight = nutritionProfileEditor.weight,
            height = nutritionProfileEditor.height,
            desiredBalanceId = nutritionProfileEditor.desiredBalanceId,
            trainingId = nutritionProfileEditor.trainingId,
            difficulty = nutritionProfileEditor.difficulty,
            dietId = nutritionProfileEditor.dietId,
            distributionByIntake = nutritionProfileEditor.distributionByIntakeId,
            selectedIntakes = nutritionProfileEditor.selectedIntakes,
            countriesIds = NutritionConfig.countriesIds,
            preferenceIds = nutritionProfileEditor.preferenceIds,
            excludedAlimentIds = nutritionProfileEditor.excludedAlimentIds,
            algorithm = NutritionConfig.dietAlgorithm,
            intermittentFasting = nutritionProfileEditor.intermittentFasting
        )
    }
}
