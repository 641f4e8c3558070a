/*
 * Declares the method an injector implements to supply a WowBolusPageFragment's dependencies.
 */
package com.lorlemex.android.ui.fragments;

public interface WowBolusPageFragment_GeneratedInjector {
  void injectWowBolusPageFragment(WowBolusPageFragment wowBolusPageFragment);
}
