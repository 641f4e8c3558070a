/*
 * Forwards menu-created, add-to-favorites and log events to the listeners set, calling each
 * listener in the set's iteration order.
 */
package com.obveria.nutrition.config

internal object NutritionEventManager {

    var listeners: Set<NutritionEventListener> = mutableSetOf()

    internal fun notifyMenuCreated() {
        listeners.map { it.onMenuCreated() }
    }

    internal fun notifyAddToFavorites() {
        listeners.map { it.onAddToFavorites() }
    }

    internal fun logEvent(event: String) {
        listeners.map { it.logEvent(event) }
    }
}
