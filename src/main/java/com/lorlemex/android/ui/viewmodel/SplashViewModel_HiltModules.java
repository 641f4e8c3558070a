/*
 * Registers SplashViewModel in two Dagger map multibindings sharing a lazy class key: one entry
 * holds the injected view model typed as ViewModel, the other a boolean marker.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
    private SplashViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds has no body; the injected SplashViewModel itself becomes the map value.
         */
        @Binds
        @IntoMap
        @LazyClassKey(SplashViewModel.class)
        public abstract ViewModel binds(SplashViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(SplashViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
