/*
 * Moves a nutrition profile between the settings screen's toggle buttons and
 * viewModel.editorProfile, in both directions. setCurrentProfileEditorSelection first fills
 * editorProfile from the current profile, or from NutritionConfig.defaultUserToCreate when there
 * is none. It then selects the matching buttons, using config defaults for any section the config
 * hides. updatedProfileEditor reads the buttons' isSelected state back into editorProfile as
 * numeric ids. Both functions use the same id-to-button tables, so a change to one mapping must be
 * made in both for a load followed by a save to keep the same values.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings

import android.widget.Toast
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.data.dto.SelectedIntake
import com.obveria.nutrition.databinding.LayoutSettingsBinding

// ── ProfileEditorExtension ───────────────────────────────────────

fun setCurrentProfileEditorSelection(binding: LayoutSettingsBinding, viewModel: NutritionSettingsVM) {
    with(binding) {
        // Copies every field from the current profile. The lambda ends in an assignment, so it
        // returns Unit and the run fallback below fires only when currentNutritionProfile is null.
        viewModel.nutritionProfile.currentNutritionProfile?.let {
            viewModel.editorProfile.userId = it.userId
            viewModel.editorProfile.memberId = it.memberId
            viewModel.editorProfile.clientId = it.clientId
            // A null user name becomes an empty string here, while the fallback branch copies
            // userName unchanged.
            viewModel.editorProfile.userName = it.userName ?: ""
            viewModel.editorProfile.dailyKcal = it.dailyKcal
            viewModel.editorProfile.targetWeight = it.targetWeight
            viewModel.editorProfile.trainingId = it.trainingId
            viewModel.editorProfile.dietId = it.dietId
            viewModel.editorProfile.gender = it.gender
            viewModel.editorProfile.dateOfBirth = it.dateOfBirth
            viewModel.editorProfile.height = it.height
            viewModel.editorProfile.weight = it.weight
            viewModel.editorProfile.difficulty = it.difficulty
            viewModel.editorProfile.physicalIntensityId = it.physicalIntensityId
            viewModel.editorProfile.desiredBalanceId = it.desiredBalanceId
            // toMutableList gives the editor its own copy of the ids, separate from the current
            // profile's list.
            viewModel.editorProfile.preferenceIds = it.preferenceIds.toMutableList()
            viewModel.editorProfile.distributionByIntakeId = it.distributionByIntakeId
            viewModel.editorProfile.selectedIntakes = it.selectedIntakes
            viewModel.editorProfile.countryIds = it.countryIds.toMutableList()
            viewModel.editorProfile.excludedAlimentIds = it.excludedAlimentIds
            // The stored fasting pattern is text, mapped to the 0–3 code the fasting buttons use:
            // "16/8" gives 3, and any other value gives 0.
            viewModel.editorProfile.intermittentFasting = when (it.intermittentFasting) {
                "12/12" -> 1
                "14/10" -> 2
                "16/8" -> 3
                else -> 0
            }
        } ?: run {
            // Without a current profile, the configured default user seeds the editor. Its
            // preferences and countries fields feed preferenceIds and countryIds, and its
            // intermittentFasting is copied as it is, without the text mapping.
            NutritionConfig.defaultUserToCreate?.let {
                viewModel.editorProfile.userId = it.userId
                viewModel.editorProfile.memberId = it.memberId
                viewModel.editorProfile.clientId = it.clientId
                viewModel.editorProfile.userName = it.userName
                viewModel.editorProfile.dailyKcal = it.dailyKcal
                viewModel.editorProfile.targetWeight = it.targetWeight
                viewModel.editorProfile.trainingId = it.trainingId
                viewModel.editorProfile.dietId = it.dietId
                viewModel.editorProfile.gender = it.gender
                viewModel.editorProfile.dateOfBirth = it.dateOfBirth
                viewModel.editorProfile.height = it.height
                viewModel.editorProfile.weight = it.weight
                viewModel.editorProfile.difficulty = it.difficulty
                viewModel.editorProfile.physicalIntensityId = it.physicalIntensityId
                viewModel.editorProfile.desiredBalanceId = it.desiredBalanceId
                viewModel.editorProfile.preferenceIds = it.preferences.toMutableList()
                viewModel.editorProfile.distributionByIntakeId = it.distributionByIntakeId
                viewModel.editorProfile.selectedIntakes = it.selectedIntakes
                viewModel.editorProfile.countryIds = it.countries.toMutableList()
                viewModel.editorProfile.excludedAlimentIds = it.excludedAlimentIds
                viewModel.editorProfile.intermittentFasting = it.intermittentFasting
            } ?: run {
                // When neither source exists, only a short toast is shown, and the button
                // selection below still runs on whatever editorProfile already holds.
                Toast.makeText(
                    root.context,
                    R.string.nutrition_dashboard_profile_not_setted,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Runs after the copy above so the buttons reflect the values just loaded.
        viewModel.editorProfile.apply {

            // When the difficulty section is shown, the profile value picks the button. In both
            // branches 1 is easy, 2 is medium and any other value is hard, matching the 1/2/3 that
            // updatedProfileEditor writes back.
            if (NutritionConfig.Settings.showDifficult) {
                when (this.difficulty) {
                    1 -> {
                        // performClick runs the button's click listener instead of setting
                        // isSelected directly, unlike the intake buttons further down.
                        btnDifficultEasy.performClick()
                    }
                    2 -> {
                        btnDifficultMedium.performClick()
                    }
                    else -> {
                        btnDifficultHard.performClick()
                    }
                }
            } else {
                // With the section hidden, the button comes from difficultDefaultSelection and the
                // profile value is ignored, so a later save stores that default.
                when (NutritionConfig.Settings.difficultDefaultSelection) {
                    1 -> {
                        btnDifficultEasy.performClick()
                    }
                    2 -> {
                        btnDifficultMedium.performClick()
                    }
                    else -> {
                        btnDifficultHard.performClick()
                    }
                }
            }

            // Same pattern for the goal: 1 selects lose weight, 2 selects gain muscle, and
            // anything else selects healthy life, which updatedProfileEditor saves as 3.
            if (NutritionConfig.Settings.showTarget) {
                when (this.desiredBalanceId) {
                    1L -> {
                        btnLoseWeight.performClick()
                    }
                    2L -> {
                        btnGainMuscle.performClick()
                    }
                    else -> {
                        btnHealthyLife.performClick()
                    }
                }
            } else {
                // Hidden section: the configured default decides, and a save then stores that
                // default instead of the loaded goal.
                when (NutritionConfig.Settings.targetDefaultSelection) {
                    1L -> {
                        btnLoseWeight.performClick()
                    }
                    2L -> {
                        btnGainMuscle.performClick()
                    }
                    else -> {
                        btnHealthyLife.performClick()
                    }
                }
            }

            // Intensity ids 1 to 4 pick their own buttons, while 5 and any unknown id fall to very
            // intense, which is saved back as 5.
            if (NutritionConfig.Settings.showWorkoutLevel) {
                when (this.physicalIntensityId) {
                    1L -> {
                        btnVeryLight.performClick()
                    }
                    2L -> {
                        btnLight.performClick()
                    }
                    3L -> {
                        btnModerate.performClick()
                    }
                    4L -> {
                        btnIntense.performClick()
                    }
                    else -> {
                        btnVeryIntense.performClick()
                    }
                }
            } else {
                // Hidden section: workoutDefaultSelection is used with the same table.
                when (NutritionConfig.Settings.workoutDefaultSelection) {
                    1L -> {
                        btnVeryLight.performClick()
                    }
                    2L -> {
                        btnLight.performClick()
                    }
                    3L -> {
                        btnModerate.performClick()
                    }
                    4L -> {
                        btnIntense.performClick()
                    }
                    else -> {
                        btnVeryIntense.performClick()
                    }
                }
            }

            // Preferences are clicked only when the section is shown, with one click per id in the
            // list. Ids without a branch, such as 5, select nothing and are not written back,
            // because updatedProfileEditor rebuilds the list only from the buttons.
            if (NutritionConfig.Settings.showNutritionPreferences) {
                this.preferenceIds.forEach {
                    when (it) {
                        1L -> {
                            btnVegetarian.performClick()
                        }
                        2L -> {
                            btnVegan.performClick()
                        }
                        3L -> {
                            btnNoGluten.performClick()
                        }
                        4L -> {
                            btnNoMilk.performClick()
                        }
                        6L -> {
                            btnAllergiesEggs.performClick()
                        }
                        7L -> {
                            btnAllergiesAnimalMilk.performClick()
                        }
                        8L -> {
                            btnAllergiesFish.performClick()
                        }
                        9L -> {
                            btnAllergiesShellfood.performClick()
                        }
                        10L -> {
                            btnAllergiesNuts.performClick()
                        }
                        11L -> {
                            btnAllergiesPeanut.performClick()
                        }
                        12L -> {
                            btnAllergiesSoy.performClick()
                        }
                        13L -> {
                            btnAllergiesWalnuts.performClick()
                        }
                        14L -> {
                            btnAllergiesWheat.performClick()
                        }
                        15L -> {
                            btnAllergiesKiwi.performClick()
                        }
                        16L -> {
                            btnAllergiesStrawberry.performClick()
                        }
                        17L -> {
                            btnAllergiesStoneFruit.performClick()
                        }
                    }
                }
            }

            // Intakes are always restored, by setting isSelected directly rather than clicking, so
            // no listener runs. Unknown intake ids are ignored.
            this.selectedIntakes.forEach {
                when (it.intake) {
                    1L -> {
                        btnCountBreakfast.isSelected = true
                    }
                    2L -> {
                        btnCountMidDay.isSelected = true
                    }
                    3L -> {
                        btnCountLaunch.isSelected = true
                        // Lunch (3) and dinner (5) also restore their dishes: 1 starter, 2 main, 3
                        // dessert. contains makes the order of the stored dish ids irrelevant.
                        if (it.dishes.contains(1L))
                            btnLaunchStarter.isSelected = true
                        if (it.dishes.contains(2L))
                            btnLaunchMain.isSelected = true
                        if (it.dishes.contains(3L))
                            btnLaunchDesert.isSelected = true
                    }
                    4L -> {
                        btnCountSnack.isSelected = true
                    }
                    5L -> {
                        btnCountDinner.isSelected = true
                        if (it.dishes.contains(1L))
                            btnDinnerStarter.isSelected = true
                        if (it.dishes.contains(2L))
                            btnDinnerMain.isSelected = true
                        if (it.dishes.contains(3L))
                            btnDinnerDesert.isSelected = true
                    }
                }
            }

            // Excluded food ids 1 to 14 each click one exclude button, only when the excludes
            // section is shown, and other ids are ignored.
            if (NutritionConfig.Settings.showExcludes) {
                this.excludedAlimentIds.forEach {
                    when (it) {
                        1L -> {
                            btnExcludeSoups.performClick()
                        }
                        2L -> {
                            btnExcludeMeals.performClick()
                        }
                        3L -> {
                            btnExcludeFishes.performClick()
                        }
                        4L -> {
                            btnExcludeLegumes.performClick()
                        }
                        5L -> {
                            btnExcludeFruits.performClick()
                        }
                        6L -> {
                            btnExcludeSalads.performClick()
                        }
                        7L -> {
                            btnExcludeVegetables.performClick()
                        }
                        8L -> {
                            btnExcludeMilks.performClick()
                        }
                        9L -> {
                            btnExcludeEggs.performClick()
                        }
                        10L -> {
                            btnExcludeSweets.performClick()
                        }
                        11L -> {
                            btnExcludeNuts.performClick()
                        }
                        12L -> {
                            btnExcludeRices.performClick()
                        }
                        13L -> {
                            btnExcludePasta.performClick()
                        }
                        14L -> {
                            btnExcludeShellfoods.performClick()
                        }
                    }
                }
            }

            // Fasting codes 1 to 3 pick their buttons, and 0 or anything else picks no fasting.
            if (NutritionConfig.Settings.showIntermittentFasting) {
                when (this.intermittentFasting) {
                    1 -> {
                        btnFasting1.performClick()
                    }
                    2 -> {
                        btnFasting2.performClick()
                    }
                    3 -> {
                        btnFasting3.performClick()
                    }
                    else -> {
                        btnNoFasting.performClick()
                    }
                }
            } else {
                // With the fasting section hidden, no fasting is always chosen, so a save stores
                // 0.
                btnNoFasting.performClick()
            }
        }
    }
}


/**
 * Reads the button states back into editorProfile, overwriting goal, intensity, preferences,
 * excludes, intakes, distribution, fasting and difficulty. Other fields keep what
 * setCurrentProfileEditorSelection loaded.
 */
fun updatedProfileEditor(binding: LayoutSettingsBinding, viewModel: NutritionSettingsVM) {
    with(binding) {
        viewModel.editorProfile.apply {

            // The first selected button in check order wins, so if lose weight and gain muscle
            // were both selected the result is 1. With neither selected the result is 3.
            this.desiredBalanceId = when {
                btnLoseWeight.isSelected -> 1L
                btnGainMuscle.isSelected -> 2L
                else -> 3L
            }

            // Same first-match rule: with none of the first four buttons selected, the id is 5.
            this.physicalIntensityId = when {
                btnVeryLight.isSelected -> 1L
                btnLight.isSelected -> 2L
                btnModerate.isSelected -> 3L
                btnIntense.isSelected -> 4L
                else -> 5L
            }

            // A set keeps ids unique, and sorted() below turns it into an ascending list, so vegan
            // plus vegetarian yields [1, 2].
            val preferences = mutableSetOf<Long>()

            if (btnVegetarian.isSelected)
                preferences.add(1L)

            if (btnVegan.isSelected)
                preferences.add(2L)

            if (btnNoGluten.isSelected)
                preferences.add(3L)

            if (btnNoMilk.isSelected)
                preferences.add(4L)

            // Id 5 has no button, so the ids jump from 4 to 6, mirroring the load table.
            if (btnAllergiesEggs.isSelected)
                preferences.add(6L)

            if (btnAllergiesAnimalMilk.isSelected)
                preferences.add(7L)

            if (btnAllergiesFish.isSelected)
                preferences.add(8L)

            if (btnAllergiesShellfood.isSelected)
                preferences.add(9L)

            if (btnAllergiesNuts.isSelected)
                preferences.add(10L)

            if (btnAllergiesPeanut.isSelected)
                preferences.add(11L)

            if (btnAllergiesSoy.isSelected)
                preferences.add(12L)

            if (btnAllergiesWalnuts.isSelected)
                preferences.add(13L)

            if (btnAllergiesWheat.isSelected)
                preferences.add(14L)

            if (btnAllergiesKiwi.isSelected)
                preferences.add(15L)

            if (btnAllergiesStrawberry.isSelected)
                preferences.add(16L)

            if (btnAllergiesStoneFruit.isSelected)
                preferences.add(17L)

            this.preferenceIds = preferences.sorted()

            // Exclude ids follow the same set-then-sort scheme, with ids 1 to 14 in button order.
            val excludes = mutableSetOf<Long>()

            if (btnExcludeSoups.isSelected)
                excludes.add(1L)

            if (btnExcludeMeals.isSelected)
                excludes.add(2L)

            if (btnExcludeFishes.isSelected)
                excludes.add(3L)

            if (btnExcludeLegumes.isSelected)
                excludes.add(4L)

            if (btnExcludeFruits.isSelected)
                excludes.add(5L)

            if (btnExcludeSalads.isSelected)
                excludes.add(6L)

            if (btnExcludeVegetables.isSelected)
                excludes.add(7L)

            if (btnExcludeMilks.isSelected)
                excludes.add(8L)

            if (btnExcludeEggs.isSelected)
                excludes.add(9L)

            if (btnExcludeSweets.isSelected)
                excludes.add(10L)

            if (btnExcludeNuts.isSelected)
                excludes.add(11L)

            if (btnExcludeRices.isSelected)
                excludes.add(12L)

            if (btnExcludePasta.isSelected)
                excludes.add(13L)

            if (btnExcludeShellfoods.isSelected)
                excludes.add(14L)

            this.excludedAlimentIds = excludes.sorted()

            // Intakes are appended in ascending id order from 1 to 5. The distribution lookup
            // below relies on this because it compares ordered lists.
            val intakes = mutableListOf<SelectedIntake>()

            if (btnCountBreakfast.isSelected)
                // Single-dish intakes always carry the dish list [1].
                intakes.add(
                    SelectedIntake(
                        intake = 1L,
                        dishes = listOf(1L)
                    )
                )

            if (btnCountMidDay.isSelected)
                intakes.add(
                    SelectedIntake(
                        intake = 2L,
                        dishes = listOf(1L)
                    )
                )

            // Lunch and dinner list their chosen dishes as 1 starter, 2 main and 3 dessert. With
            // none chosen, the dish list is empty but the intake is still added.
            if (btnCountLaunch.isSelected)
                intakes.add(
                    SelectedIntake(
                        intake = 3L,
                        dishes = mutableListOf<Long>().apply {
                            if (btnLaunchStarter.isSelected)
                                this.add(1L)

                            if (btnLaunchMain.isSelected)
                                this.add(2L)

                            if (btnLaunchDesert.isSelected)
                                this.add(3L)
                        }
                    )
                )

            if (btnCountSnack.isSelected)
                intakes.add(
                    SelectedIntake(
                        intake = 4L,
                        dishes = listOf(1L)
                    )
                )

            if (btnCountDinner.isSelected)
                intakes.add(
                    SelectedIntake(
                        intake = 5L,
                        dishes = mutableListOf<Long>().apply {
                            if (btnDinnerStarter.isSelected)
                                this.add(1L)

                            if (btnDinnerMain.isSelected)
                                this.add(2L)

                            if (btnDinnerDesert.isSelected)
                                this.add(3L)
                        }
                    )
                )

            // Maps the exact sequence of chosen intake ids to a distribution id. Breakfast, lunch
            // and dinner give [1, 3, 5] and so 3, while any sequence not in the table, such as
            // breakfast alone [1], falls back to 2, the same as lunch plus dinner. Ids 1 and 6 are
            // never produced.
            this.distributionByIntakeId = when (intakes.map { it.intake }) {
                listOf(3L, 5L) -> {
                    2L
                }
                listOf(1L, 3L, 5L) -> {
                    3L
                }
                listOf(1L, 3L, 4L, 5L) -> {
                    4L
                }
                listOf(1L, 2L, 3L, 4L, 5L) -> {
                    5L
                }
                listOf(1L, 2L, 3L, 5L) -> {
                    7L
                }
                listOf(2L, 3L, 4L, 5L) -> {
                    8L
                }
                listOf(3L, 4L, 5L) -> {
                    9L
                }
                listOf(2L, 3L, 5L) -> {
                    10L
                }
                else -> {
                    2L
                }
            }

            this.selectedIntakes = intakes

            // The first selected fasting button wins, and none selected gives 0, the code
            // setCurrentProfileEditorSelection maps to no fasting.
            intermittentFasting = when {
                btnFasting1.isSelected -> 1
                btnFasting2.isSelected -> 2
                btnFasting3.isSelected -> 3
                else -> 0
            }

            // Any state other than easy or medium saves as 3, the value the loader treats as hard.
            difficulty = when {
                btnDifficultEasy.isSelected -> 1
                btnDifficultMedium.isSelected -> 2
                else -> 3
            }
        }
    }
}
