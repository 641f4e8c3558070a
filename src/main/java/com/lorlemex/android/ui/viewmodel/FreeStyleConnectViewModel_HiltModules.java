/*
 * Wires FreeStyleConnectViewModel into Hilt. BindsModule exposes it as a ViewModel in a
 * class-keyed map, and KeyModule adds a true Boolean under the same lazy class key.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeStyleConnectViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two nested modules and is never instantiated.
   */
  private FreeStyleConnectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeStyleConnectViewModel.class)
    public abstract ViewModel binds(FreeStyleConnectViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeStyleConnectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
