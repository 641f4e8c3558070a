/*
 * Registers MyLogsViewModel in Dagger maps keyed lazily by its class. BindsModule maps the key to
 * the view model as a ViewModel, and KeyModule maps it to true. The private constructors stop any
 * of the three classes from being instantiated outside them.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyLogsViewModel_HiltModules {
  private MyLogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyLogsViewModel.class)
    public abstract ViewModel binds(MyLogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyLogsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
