/*
 * Registers EjercicioViewModel with Hilt through two Dagger modules under one class key:
 * BindsModule adds the injected view model to a map of ViewModel, and KeyModule adds true to a map
 * of booleans, recording that the class has a binding.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EjercicioViewModel_HiltModules {
  private EjercicioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EjercicioViewModel.class)
    public abstract ViewModel binds(EjercicioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EjercicioViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
