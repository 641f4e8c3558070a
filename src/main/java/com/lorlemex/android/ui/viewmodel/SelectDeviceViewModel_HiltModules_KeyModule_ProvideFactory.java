/*
 * Serves KeyModule's marker for SelectDeviceViewModel as a Dagger Factory, so get always yields
 * Boolean.TRUE via provide.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class SelectDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single shared instance is built on the first create call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SelectDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
