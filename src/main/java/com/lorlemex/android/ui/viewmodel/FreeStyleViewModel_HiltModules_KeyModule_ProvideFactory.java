/*
 * Dagger Factory of Boolean that forwards to FreeStyleViewModel_HiltModules.KeyModule.provide(),
 * and create() returns one shared instance built on first use through InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class FreeStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean.
    return provide();
  }

  public static FreeStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeStyleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FreeStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
