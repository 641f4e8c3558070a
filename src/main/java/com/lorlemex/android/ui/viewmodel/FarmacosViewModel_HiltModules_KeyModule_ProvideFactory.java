/*
 * Hands Dagger the constant Boolean from FarmacosViewModel_HiltModules.KeyModule.provide(): get()
 * boxes the static provide() result, and create() returns one shared factory.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class FarmacosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FarmacosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FarmacosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By Java class-initialization rules, this nested holder builds INSTANCE on the first create()
   * call, not before.
   */
  private static final class InstanceHolder {
    private static final FarmacosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FarmacosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
