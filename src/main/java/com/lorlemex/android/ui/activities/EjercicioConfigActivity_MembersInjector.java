/*
 * Dagger member injector that fills the injected fields of an EjercicioConfigActivity from three
 * providers. injectMembers takes one value from each provider at the moment it is called. The
 * database and repository go through GAnalyticsActivity_MembersInjector's static setters, and
 * healthHelper is set by this class's own static setter. The order of injection is database, then
 * repository, then healthHelper.
 */
package com.lorlemex.android.ui.activities;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class EjercicioConfigActivity_MembersInjector implements
    MembersInjector<EjercicioConfigActivity> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<LorleMexRepository> repositoryProvider;

  private final Provider<HealthHelper> healthHelperProvider;

  public EjercicioConfigActivity_MembersInjector(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<HealthHelper> healthHelperProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.healthHelperProvider = healthHelperProvider;
  }

  public static MembersInjector<EjercicioConfigActivity> create(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<HealthHelper> healthHelperProvider) {
    return new EjercicioConfigActivity_MembersInjector(
        databaseProvider, repositoryProvider, healthHelperProvider);
  }

  @Override
  public void injectMembers(EjercicioConfigActivity instance) {
    // Only healthHelper has its own setter in this class. The database and repository use the
    // setters of GAnalyticsActivity_MembersInjector.
    GAnalyticsActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    GAnalyticsActivity_MembersInjector.injectRepository(instance, repositoryProvider.get());
    injectHealthHelper(instance, healthHelperProvider.get());
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectHealthHelper(EjercicioConfigActivity instance,
      HealthHelper healthHelper) {
    // This is a plain field write from the same package, so healthHelper must not be private on
    // EjercicioConfigActivity.
    instance.healthHelper = healthHelper;
  }
}
