/*
 * Declares one method that injects an MPCActivity instance.
 */
package com.lorlemex.android.ui.activities;

public interface MPCActivity_GeneratedInjector {
    void injectMPCActivity(MPCActivity mpcActivity);
}
