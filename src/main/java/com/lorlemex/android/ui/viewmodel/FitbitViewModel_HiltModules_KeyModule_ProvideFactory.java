/*
 * Supplies the constant from FitbitViewModel_HiltModules.KeyModule.provide() as a Dagger Factory
 * of Boolean, and create() always returns the single instance held in InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class FitbitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide().
    return provide();
  }

  public static FitbitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FitbitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FitbitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FitbitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
