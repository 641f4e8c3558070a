/*
 * Dagger members injector that gives a SettingsFragment its HealthHelper field. injectMembers
 * takes a value from the provider on each call and hands it to the static injectHealthHelper,
 * which can also be called directly with any instance and helper.
 */
package com.lorlemex.android.ui.fragments;

import com.lorlemex.android.repository.HealthHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<HealthHelper> healthHelperProvider;

  public SettingsFragment_MembersInjector(Provider<HealthHelper> healthHelperProvider) {
    this.healthHelperProvider = healthHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<HealthHelper> healthHelperProvider) {
    return new SettingsFragment_MembersInjector(healthHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Whether get returns a new or a shared HealthHelper depends on the provider's scope, not on
    // this class.
    injectHealthHelper(instance, healthHelperProvider.get());
  }

  public static void injectHealthHelper(SettingsFragment instance, HealthHelper healthHelper) {
    instance.healthHelper = healthHelper;
  }
}
