package com.obveria.nutrition.config

/** Receives the SDK's events (see NutritionEventManager). */
interface NutritionEventListener {
    fun logEvent(event: String)
    fun onAddToFavorites()
    fun onMenuCreated()
}
