/*
 * Supplies LorleMexDatabase by passing the bound Application to provideDb on
 * DatabaseModuleSd.INSTANCE. The factory holds no module field, since provideDb is reached through
 * that static INSTANCE.
 */
package com.lorlemex.android.di;

import android.app.Application;

import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleSd_ProvideDbFactory implements Factory<LorleMexDatabase> {
  private final Provider<Application> appProvider;

  public DatabaseModuleSd_ProvideDbFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LorleMexDatabase get() {
    return provideDb(appProvider.get());
  }

  public static DatabaseModuleSd_ProvideDbFactory create(Provider<Application> appProvider) {
    return new DatabaseModuleSd_ProvideDbFactory(appProvider);
  }

  public static LorleMexDatabase provideDb(Application app) {
    // A null database from provideDb throws NullPointerException here rather than at a later
    // query.
    return Preconditions.checkNotNullFromProvides(DatabaseModuleSd.INSTANCE.provideDb(app));
  }
}
