/*
 * Exposes the TeamsViewModel key marker as a Dagger Factory whose get and provide both return
 * KeyModule's constant true.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class TeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final TeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
