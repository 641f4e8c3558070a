/*
 * Declares one method that injects dependencies into a given DialogNewControl.
 */
package com.lorlemex.android.ui.views;

public interface DialogNewControl_GeneratedInjector {
  void injectDialogNewControl(DialogNewControl dialogNewControl);
}
