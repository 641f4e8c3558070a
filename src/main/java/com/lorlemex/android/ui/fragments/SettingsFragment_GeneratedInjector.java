/*
 * Declares the one method that injects dependencies into a SettingsFragment.
 */
package com.lorlemex.android.ui.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
