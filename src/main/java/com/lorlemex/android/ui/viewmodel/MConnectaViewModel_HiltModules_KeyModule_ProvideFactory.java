/*
 * Exposes MConnectaViewModel's KeyModule flag, which is always true, as a stateless
 * Factory<Boolean>.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class MConnectaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MConnectaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE lives in a nested holder, so it is created on the first create() call and reused by
    // every later one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MConnectaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MConnectaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MConnectaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
