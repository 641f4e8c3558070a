/*
 * Adds SelectDeviceViewModel to two Dagger map multibindings under one lazy class key: BindsModule
 * maps it to the injected instance as a ViewModel, KeyModule to a constant true.
 */
package com.lorlemex.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectDeviceViewModel_HiltModules {
    private SelectDeviceViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(SelectDeviceViewModel.class)
        public abstract ViewModel binds(SelectDeviceViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The value is always true, so the entry records only that the key exists.
         */
        @Provides
        @IntoMap
        @LazyClassKey(SelectDeviceViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
