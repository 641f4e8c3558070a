/*
 * Exposes the NewChatViewModel KeyModule marker as a Dagger Factory, so both get and provide
 * always return true. The nested holder class builds the single shared instance the first time
 * create is called.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class NewChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
