/*
 * Extension functions on the settings layout binding that turn lists of option objects into
 * labelled buttons. Each function queues its work with root.post, so the view changes run later on
 * the view's UI thread rather than at once. When a list is empty, it passes the section's title
 * and container to gone; otherwise it walks the list and matches each option's numeric id to one
 * fixed button, copying the option name onto it and passing it to visible. Ids with no branch are
 * skipped, and buttons whose id never appears are not touched. The functions share no state apart
 * from the binding's views, so they can be called in any order.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings

import com.obveria.nutrition.data.dto.DesiredBalanceOpt
import com.obveria.nutrition.data.dto.DishOrder
import com.obveria.nutrition.data.dto.DistributionByIntake
import com.obveria.nutrition.data.dto.ExcludedAlimentOpt
import com.obveria.nutrition.data.dto.IntermittentFasting
import com.obveria.nutrition.data.dto.PhysicalActivityOpt
import com.obveria.nutrition.data.dto.PreferenceOpt
import com.obveria.nutrition.databinding.LayoutSettingsBinding
import com.obveria.nutrition.presentation.utils.gone
import com.obveria.nutrition.presentation.utils.visible

/**
 * Maps excluded-aliment ids 1 to 14 onto fourteen fixed buttons. For example, an option with id 3
 * puts its name on btnExcludeFishes and passes that button to visible. If two options share an id,
 * the later one's name ends up on the button because the loop runs in list order.
 */
fun LayoutSettingsBinding.handleExcludedAlimentsOpts(opts: List<ExcludedAlimentOpt>) {
    // Runs the block later on the view's UI thread. It reads the list the caller passed when the
    // block runs, not when post was called.
    root.post {
        // The section is hidden only for an empty list. A non-empty list whose ids all fall
        // outside 1 to 14 leaves the title and container as they already were.
        if (opts.isEmpty()) {
            gone(layoutExclude)
            gone(txtExcludeAlimentsTitle)
        } else {
            for (opt in opts) {
                // Matches against Long literals because the id is compared as a Long. An id such
                // as 15 matches no branch and is ignored silently.
                when (opt.id) {
                    1L -> {
                        btnExcludeSoups.text = opt.name
                        visible(btnExcludeSoups)
                    }

                    2L -> {
                        btnExcludeMeals.text = opt.name
                        visible(btnExcludeMeals)
                    }

                    3L -> {
                        btnExcludeFishes.text = opt.name
                        visible(btnExcludeFishes)
                    }

                    4L -> {
                        btnExcludeLegumes.text = opt.name
                        visible(btnExcludeLegumes)
                    }

                    5L -> {
                        btnExcludeFruits.text = opt.name
                        visible(btnExcludeFruits)
                    }

                    6L -> {
                        btnExcludeSalads.text = opt.name
                        visible(btnExcludeSalads)
                    }

                    7L -> {
                        btnExcludeVegetables.text = opt.name
                        visible(btnExcludeVegetables)
                    }

                    8L -> {
                        btnExcludeMilks.text = opt.name
                        visible(btnExcludeMilks)
                    }

                    9L -> {
                        btnExcludeEggs.text = opt.name
                        visible(btnExcludeEggs)
                    }

                    10L -> {
                        btnExcludeSweets.text = opt.name
                        visible(btnExcludeSweets)
                    }

                    11L -> {
                        btnExcludeNuts.text = opt.name
                        visible(btnExcludeNuts)
                    }

                    12L -> {
                        btnExcludeRices.text = opt.name
                        visible(btnExcludeRices)
                    }

                    13L -> {
                        btnExcludePasta.text = opt.name
                        visible(btnExcludePasta)
                    }

                    14L -> {
                        btnExcludeShellfoods.text = opt.name
                        visible(btnExcludeShellfoods)
                    }

                }
            }
        }
    }
}

/**
 * Fills the three fasting buttons from ids 1, 2 and 3. The numeric suffix on each button equals
 * the id it accepts.
 */
fun LayoutSettingsBinding.handleIntermittenOpts(opts: List<IntermittentFasting>) {
    root.post {
        if (opts.isEmpty()) {
            gone(layoutFasting)
            gone(txtFastingTitle)
        } else {
            for (fasting in opts) {
                when (fasting.id) {
                    1L -> {
                        btnFasting1.text = fasting.name
                        visible(btnFasting1)
                    }

                    2L -> {
                        btnFasting2.text = fasting.name
                        visible(btnFasting2)
                    }

                    3L -> {
                        btnFasting3.text = fasting.name
                        visible(btnFasting3)
                    }
                }
            }
        }
    }
}

/**
 * Each dish-order id labels a matching pair of buttons, one in the launch section and one in the
 * dinner section. Both sections therefore always show the same set of names. For example, id 2
 * writes its name to both btnLaunchMain and btnDinnerMain.
 */
fun LayoutSettingsBinding.handleDishOderOpts(opts: List<DishOrder>) {
    root.post {
        // An empty list clears both sections, so four views are passed to gone: two titles and two
        // containers.
        if (opts.isEmpty()) {
            gone(txtLaunchDishesTxtTitle)
            gone(layoutLaunchDishes)
            gone(txtDinnerDishesTxtTitle)
            gone(layoutDinnerDishes)
        } else {
            for (order in opts) {
                when (order.id) {
                    1L -> {
                        btnLaunchStarter.text = order.name
                        btnDinnerStarter.text = order.name
                        visible(btnDinnerStarter)
                        visible(btnLaunchStarter)
                    }

                    2L -> {
                        btnLaunchMain.text = order.name
                        btnDinnerMain.text = order.name
                        visible(btnDinnerMain)
                        visible(btnLaunchMain)
                    }

                    3L -> {
                        btnLaunchDesert.text = order.name
                        btnDinnerDesert.text = order.name
                        visible(btnDinnerDesert)
                        visible(btnLaunchDesert)
                    }
                }

            }
        }
    }
}

/**
 * Splits one option list into two sections by its type string and treats each section on its own.
 * The first section takes ids 1 to 5 and the second takes ids 6 to 17. A list holding only
 * Allergen items hides the preferences section and fills the allergies section. Items of any other
 * type are not shown in either section.
 */
fun LayoutSettingsBinding.handlePreferenceOpts(opts: List<PreferenceOpt>) {
    root.post {
        // The comparison is exact and case-sensitive, so a type must equal one of these two
        // strings. Inside apply, this is the filtered list, so both isEmpty and the loop see only
        // the matching items. An item of this type with an id from 6 to 17 finds no branch and is
        // dropped.
        opts.filter { it.type == "Principles" || it.type == "Intollerance" }.apply {
            if (isEmpty()) {
                gone(txtPreferences)
                gone(layoutPreferences)
            } else {
                for (opt in this) {
                    when (opt.id) {
                        1L -> {
                            btnVegetarian.text = opt.name
                            visible(btnVegetarian)
                        }

                        2L -> {
                            btnVegan.text = opt.name
                            visible(btnVegan)
                        }

                        3L -> {
                            btnNoGluten.text = opt.name
                            visible(btnNoGluten)
                        }

                        4L -> {
                            btnNoMilk.text = opt.name
                            visible(btnNoMilk)
                        }

                        5L -> {
                            btnNoFodmap.text = opt.name
                            visible(btnNoFodmap)
                        }
                    }
                }
            }
        }
        // Filters the original opts again instead of what is left over from the first filter, so
        // both sections draw from the full list. Here only ids 6 to 17 have branches, so an
        // Allergen item with id 1 to 5 changes nothing.
        opts.filter { it.type == "Allergen" }.apply {
            if (isEmpty()) {
                gone(txtAllergies)
                gone(layoutAllergies)
            } else {
                for (opt in this) {
                    when (opt.id) {
                        6L -> {
                            btnAllergiesEggs.text = opt.name
                            visible(btnAllergiesEggs)
                        }

                        7L -> {
                            btnAllergiesAnimalMilk.text = opt.name
                            visible(btnAllergiesAnimalMilk)
                        }

                        8L -> {
                            btnAllergiesFish.text = opt.name
                            visible(btnAllergiesFish)
                        }

                        9L -> {
                            btnAllergiesShellfood.text = opt.name
                            visible(btnAllergiesShellfood)
                        }

                        10L -> {
                            btnAllergiesNuts.text = opt.name
                            visible(btnAllergiesNuts)
                        }

                        11L -> {
                            btnAllergiesPeanut.text = opt.name
                            visible(btnAllergiesPeanut)
                        }

                        12L -> {
                            btnAllergiesSoy.text = opt.name
                            visible(btnAllergiesSoy)
                        }

                        13L -> {
                            btnAllergiesWalnuts.text = opt.name
                            visible(btnAllergiesWalnuts)
                        }

                        14L -> {
                            btnAllergiesWheat.text = opt.name
                            visible(btnAllergiesWheat)
                        }

                        15L -> {
                            btnAllergiesKiwi.text = opt.name
                            visible(btnAllergiesKiwi)
                        }

                        16L -> {
                            btnAllergiesStrawberry.text = opt.name
                            visible(btnAllergiesStrawberry)
                        }

                        17L -> {
                            btnAllergiesStoneFruit.text = opt.name
                            visible(btnAllergiesStoneFruit)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps desired-balance ids 1 to 3 onto the three target buttons. For example, id 3 labels
 * btnGainMuscle and passes it to visible.
 */
fun LayoutSettingsBinding.handleDesiredBalanceOpt(opts: List<DesiredBalanceOpt>) {
    root.post {
        if (opts.isEmpty()) {
            gone(txtTarget)
            gone(layoutTarget)
        } else {
            for (opt in opts) {
                when (opt.id) {
                    1L -> {
                        btnLoseWeight.text = opt.name
                        visible(btnLoseWeight)
                    }

                    2L -> {
                        btnHealthyLife.text = opt.name
                        visible(btnHealthyLife)
                    }

                    3L -> {
                        btnGainMuscle.text = opt.name
                        visible(btnGainMuscle)
                    }
                }
            }
        }
    }
}

/**
 * Maps activity ids 1 to 5 onto five buttons, ordered by the names from very light to very
 * intense. An empty list passes the title and its container to gone.
 */
fun LayoutSettingsBinding.handlePhysicalActivityOpts(opts: List<PhysicalActivityOpt>) {
    root.post {
        if (opts.isEmpty()) {
            gone(txtPhysicalActivity)
            gone(layoutPhysicActivity)
        } else {
            for (opt in opts) {
                when (opt.id) {
                    1L -> {
                        btnVeryLight.text = opt.name
                        visible(btnVeryLight)
                    }

                    2L -> {
                        btnLight.text = opt.name
                        visible(btnLight)
                    }

                    3L -> {
                        btnModerate.text = opt.name
                        visible(btnModerate)
                    }

                    4L -> {
                        btnIntense.text = opt.name
                        visible(btnIntense)
                    }

                    5L -> {
                        btnVeryIntense.text = opt.name
                        visible(btnVeryIntense)
                    }
                }
            }
        }
    }
}

/**
 * Calling this leaves every view in the binding as it was, whatever list it receives.
 */
fun LayoutSettingsBinding.handleDistributionByIntakeOpts(opts: List<DistributionByIntake>) {

}
