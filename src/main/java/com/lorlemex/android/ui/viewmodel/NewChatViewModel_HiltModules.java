/*
 * Registers NewChatViewModel with Dagger through two map entries keyed by its class. BindsModule
 * maps the key to the ViewModel built by NewChatViewModel's own injection, and KeyModule maps the
 * same key to a constant true marker.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewChatViewModel_HiltModules {
  private NewChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewChatViewModel.class)
    public abstract ViewModel binds(NewChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
