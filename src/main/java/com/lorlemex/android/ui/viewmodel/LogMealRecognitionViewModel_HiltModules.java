/*
 * Registers LogMealRecognitionViewModel with Dagger, using its class as a lazy map key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it to true.
 * Private constructors prevent instances of any of the three classes.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogMealRecognitionViewModel_HiltModules {
  private LogMealRecognitionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogMealRecognitionViewModel.class)
    public abstract ViewModel binds(LogMealRecognitionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LogMealRecognitionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
