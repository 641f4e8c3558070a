/*
 * Declares one method that injects a MyLogsActivity instance.
 */
package com.lorlemex.android.ui.activities;

public interface MyLogsActivity_GeneratedInjector {
    void injectMyLogsActivity(MyLogsActivity mylogsactivity);
}
