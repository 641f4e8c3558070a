/*
 * Adds GraficasViewModel to Hilt's view model maps. BindsModule binds it as a ViewModel and
 * KeyModule puts true in a Boolean map, both under its lazy class key.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GraficasViewModel_HiltModules {
  private GraficasViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GraficasViewModel.class)
    public abstract ViewModel binds(GraficasViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GraficasViewModel.class)
    public static boolean provide() {
      // The value is fixed, so only the key varies between entries.
      return true;
    }
  }
}
