/*
 * Dagger Factory returning the Boolean from GlucoLogViewModel_HiltModules.KeyModule.provide(); it
 * keeps no fields, so create() returns one shared instance from InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class GlucoLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlucoLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlucoLogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, which makes INSTANCE lazy.
   */
  private static final class InstanceHolder {
    private static final GlucoLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlucoLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
