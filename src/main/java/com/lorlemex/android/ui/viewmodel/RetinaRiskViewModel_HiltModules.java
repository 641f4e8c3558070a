/*
 * Registers RetinaRiskViewModel in two Dagger maps with a shared lazily loaded class key. One map
 * supplies the injected ViewModel, and the other supplies a marker that is always true.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RetinaRiskViewModel_HiltModules {
  private RetinaRiskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RetinaRiskViewModel.class)
    public abstract ViewModel binds(RetinaRiskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RetinaRiskViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
