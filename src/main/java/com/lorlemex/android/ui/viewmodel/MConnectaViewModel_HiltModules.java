/*
 * Puts MConnectaViewModel into two Dagger maps keyed lazily by its class. BindsModule maps the key
 * to the view model as a ViewModel, and KeyModule maps it to true. All three classes have private
 * constructors and cannot be instantiated from outside.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MConnectaViewModel_HiltModules {
  private MConnectaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MConnectaViewModel.class)
    public abstract ViewModel binds(MConnectaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MConnectaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
