/*
 * Adds NsViewModel to two Dagger maps keyed lazily by its class. One entry maps the class to its
 * injected ViewModel, and the other maps the same class to a true marker.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NsViewModel_HiltModules {
  private NsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NsViewModel.class)
    public abstract ViewModel binds(NsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
