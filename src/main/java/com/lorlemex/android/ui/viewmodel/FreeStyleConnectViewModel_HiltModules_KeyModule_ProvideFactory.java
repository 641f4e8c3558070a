/*
 * Dagger Factory for the constant Boolean of FreeStyleConnectViewModel_HiltModules.KeyModule:
 * get() boxes provide(), and create() reuses one instance from InstanceHolder.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class FreeStyleConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeStyleConnectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Returns the module's value unchanged, which is true.
    return FreeStyleConnectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FreeStyleConnectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeStyleConnectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
