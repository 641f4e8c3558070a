/*
 * Registers NewControlViewModel in two Dagger maps keyed lazily by its class. One map binds the
 * key to the injected ViewModel instance, and the other binds the same key to true. Both modules
 * must keep the same key for the lookups to agree.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewControlViewModel_HiltModules {
  private NewControlViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewControlViewModel.class)
    public abstract ViewModel binds(NewControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewControlViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
