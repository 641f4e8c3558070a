/*
 * Registers MPCViewModel in Dagger maps, using its class as a lazy key. BindsModule binds the key
 * to the view model as a ViewModel, KeyModule binds it to true, and private constructors block
 * instantiation.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MPCViewModel_HiltModules {
  private MPCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MPCViewModel.class)
    public abstract ViewModel binds(MPCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MPCViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
