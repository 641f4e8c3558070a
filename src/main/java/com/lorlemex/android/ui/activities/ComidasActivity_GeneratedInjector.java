package com.lorlemex.android.ui.activities;

/**
 * Generated entry point for Hilt dependency injection.
 */
public interface ComidasActivity_GeneratedInjector {
    /**
     * Hilt calls this to inject dependencies into ComidasActivity.
     */
    void injectComidasActivity(ComidasActivity comidasActivity);
}
