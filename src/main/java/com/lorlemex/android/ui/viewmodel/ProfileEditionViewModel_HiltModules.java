/*
 * Contributes ProfileEditionViewModel to two Dagger maps under the same lazily loaded class key.
 * BindsModule supplies the ViewModel instance for that key, and KeyModule supplies a true marker.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileEditionViewModel_HiltModules {
  private ProfileEditionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditionViewModel.class)
    public abstract ViewModel binds(ProfileEditionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
