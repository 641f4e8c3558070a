/*
 * Copies four dependencies into an Alarm. injectMembers reads each provider once per call and
 * hands the value to a static helper that writes the field. The helpers can also be called alone
 * with values already in hand.
 */
package com.lorlemex.android.common.utils;

import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills Alarm's four fields. The fields are assigned directly, so they must stay visible to this
 * package.
 */
public final class Alarm_MembersInjector implements MembersInjector<Alarm> {
  /**
   * Providers are only stored; none is read until injectMembers runs.
   */
  private final Provider<CgmRepository> cgmRepositoryProvider;

  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<HealthHelper> healthHelperProvider;

  private final Provider<FreestyleRepository> freestyleRepositoryProvider;

  public Alarm_MembersInjector(Provider<CgmRepository> cgmRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider) {
    this.cgmRepositoryProvider = cgmRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.healthHelperProvider = healthHelperProvider;
    this.freestyleRepositoryProvider = freestyleRepositoryProvider;
  }

  /**
   * Same result as the constructor; arguments must follow the field order.
   */
  public static MembersInjector<Alarm> create(Provider<CgmRepository> cgmRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider) {
    return new Alarm_MembersInjector(cgmRepositoryProvider, mRepositoryProvider, healthHelperProvider, freestyleRepositoryProvider);
  }

  @Override
  public void injectMembers(Alarm instance) {
    // Fields are written in this order, cgmRepository first. A provider that throws leaves every
    // later field unassigned.
    injectCgmRepository(instance, cgmRepositoryProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectHealthHelper(instance, healthHelperProvider.get());
    injectFreestyleRepository(instance, freestyleRepositoryProvider.get());
  }

  /**
   * Each helper overwrites the field without a null check. Hilt_Alarm's injected flag makes the
   * first onReceive the only one that injects.
   */
  public static void injectCgmRepository(Alarm instance, CgmRepository cgmRepository) {
    instance.cgmRepository = cgmRepository;
  }

  public static void injectMRepository(Alarm instance, LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectHealthHelper(Alarm instance, HealthHelper healthHelper) {
    instance.healthHelper = healthHelper;
  }

  public static void injectFreestyleRepository(Alarm instance,
      FreestyleRepository freestyleRepository) {
    instance.freestyleRepository = freestyleRepository;
  }
}
