/*
 * Offers the RetinaRiskViewModel KeyModule marker as a Factory<Boolean> that always gives true.
 * Only one factory instance exists, and it is created by the holder class when create is first
 * called.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class RetinaRiskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RetinaRiskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RetinaRiskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RetinaRiskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetinaRiskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
