/*
 * Gives KeyModule's TreatmentViewModel marker a Dagger Factory form; get boxes the true returned
 * by provide.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class TreatmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance from the holder, created lazily and thread-safely by class
   * initialization.
   */
  public static TreatmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TreatmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TreatmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreatmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
