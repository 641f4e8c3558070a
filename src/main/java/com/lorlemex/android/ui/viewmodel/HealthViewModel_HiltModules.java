/*
 * Registers HealthViewModel with Hilt. BindsModule maps its class key to the view model as a
 * ViewModel, and KeyModule maps the same lazy class key to true.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthViewModel_HiltModules {
  private HealthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HealthViewModel.class)
    public abstract ViewModel binds(HealthViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthViewModel.class)
    public static boolean provide() {
      // Constant value, so the class key alone identifies the entry.
      return true;
    }
  }
}
