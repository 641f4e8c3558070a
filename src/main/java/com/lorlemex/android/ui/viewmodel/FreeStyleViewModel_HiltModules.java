/*
 * Registers FreeStyleViewModel for Hilt in two maps keyed lazily by its class: BindsModule maps it
 * to ViewModel, and KeyModule maps it to a Boolean.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeStyleViewModel_HiltModules {
  private FreeStyleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeStyleViewModel.class)
    public abstract ViewModel binds(FreeStyleViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeStyleViewModel.class)
    public static boolean provide() {
      // Always true, so the key, not the value, tells entries apart.
      return true;
    }
  }
}
