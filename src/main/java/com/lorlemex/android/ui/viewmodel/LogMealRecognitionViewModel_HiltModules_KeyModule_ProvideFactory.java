/*
 * Wraps the constant true from the LogMealRecognitionViewModel KeyModule in a stateless
 * Factory<Boolean> with a single shared instance.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

public final class LogMealRecognitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the primitive result goes through Boolean.valueOf, so each call returns
    // Boolean.TRUE.
    return provide();
  }

  public static LogMealRecognitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogMealRecognitionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LogMealRecognitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogMealRecognitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
