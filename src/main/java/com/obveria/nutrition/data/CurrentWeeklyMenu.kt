package com.obveria.nutrition.data

import com.obveria.nutrition.domain.model.WeeklyMenu
import kotlinx.coroutines.flow.MutableStateFlow

/** The weekly menu last loaded, shared by the screens; null until one is loaded. */
object CurrentWeeklyMenu {
    val menu: MutableStateFlow<WeeklyMenu?> = MutableStateFlow(null)
}
