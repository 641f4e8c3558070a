/*
 * Wraps the NsViewModel KeyModule marker in a Factory<Boolean> that always yields true. The holder
 * class creates the one instance that create returns.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class NsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
