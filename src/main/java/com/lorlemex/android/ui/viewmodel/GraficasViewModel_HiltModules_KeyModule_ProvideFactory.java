/*
 * Forwards KeyModule.provide() from GraficasViewModel_HiltModules as a Dagger Factory of Boolean,
 * and create() always returns the same stateless instance held by InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class GraficasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GraficasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Yields true, the module's constant.
    return GraficasViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GraficasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GraficasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
