/*
 * Supplies the KeyModule boolean for EjercicioViewModel to Dagger: get boxes the static provide,
 * which forwards to EjercicioViewModel_HiltModules.KeyModule.provide() and so yields true. create
 * returns one shared instance held in InstanceHolder, which the JVM initialises on first access.
 */
package com.lorlemex.android.ui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EjercicioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EjercicioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EjercicioViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EjercicioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EjercicioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
