/*
 * Serves the NewControlViewModel KeyModule marker as a Factory<Boolean> whose value is always
 * true. create returns one shared instance, built inside the holder class the first time create
 * runs.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class NewControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewControlViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
