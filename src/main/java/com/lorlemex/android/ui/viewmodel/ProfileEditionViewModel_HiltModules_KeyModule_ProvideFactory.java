/*
 * Holds the ProfileEditionViewModel KeyModule marker as a Factory<Boolean>, and get and provide
 * both return true. create always returns the same instance, which the holder class initialises on
 * first use.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class ProfileEditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileEditionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileEditionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileEditionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileEditionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
