/*
 * Adds ListadoAlimentosViewModel to two Dagger maps keyed lazily by its class. BindsModule binds
 * the key to the view model as a ViewModel, and KeyModule binds the same key to true. None of the
 * three classes can be instantiated from outside.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListadoAlimentosViewModel_HiltModules {
  private ListadoAlimentosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListadoAlimentosViewModel.class)
    public abstract ViewModel binds(ListadoAlimentosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListadoAlimentosViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
