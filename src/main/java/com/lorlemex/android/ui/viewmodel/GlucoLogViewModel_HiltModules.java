/*
 * Hooks GlucoLogViewModel into Hilt. BindsModule binds it as a ViewModel and KeyModule contributes
 * a true Boolean, each under a lazy class key for GlucoLogViewModel.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlucoLogViewModel_HiltModules {
  private GlucoLogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlucoLogViewModel.class)
    public abstract ViewModel binds(GlucoLogViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlucoLogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
