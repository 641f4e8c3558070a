/*
 * Exposes the KeyModule flag for ListadoAlimentosViewModel as a stateless Factory<Boolean>, shared
 * through one lazily created instance.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class ListadoAlimentosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListadoAlimentosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so every create() returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListadoAlimentosViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ListadoAlimentosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListadoAlimentosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
