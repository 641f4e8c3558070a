/*
 * Dagger Factory whose get() boxes the true from HealthViewModel_HiltModules.KeyModule.provide(),
 * and create() returns one lazily built instance from InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class HealthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so sharing one instance is enough.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HealthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
