/*
 * Registers FitbitViewModel with Hilt's view model maps. BindsModule binds the class to ViewModel
 * under a lazy class key, and KeyModule puts a Boolean under that same key.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FitbitViewModel_HiltModules {
  private FitbitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FitbitViewModel.class)
    public abstract ViewModel binds(FitbitViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FitbitViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
