/*
 * Dagger factory for DocumentsRepostiory that keeps providers for the REST interface and the
 * database. Each get resolves both and passes them to newInstance, which constructs a new
 * repository, so this class shares no instance.
 */
package com.lorlemex.android.repository;

import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsRepostiory_Factory implements Factory<DocumentsRepostiory> {
  private final Provider<AppRestInterface> sdApiProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  public DocumentsRepostiory_Factory(Provider<AppRestInterface> sdApiProvider,
      Provider<LorleMexDatabase> databaseProvider) {
    this.sdApiProvider = sdApiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentsRepostiory get() {
    return newInstance(sdApiProvider.get(), databaseProvider.get());
  }

  public static DocumentsRepostiory_Factory create(Provider<AppRestInterface> sdApiProvider,
      Provider<LorleMexDatabase> databaseProvider) {
    return new DocumentsRepostiory_Factory(sdApiProvider, databaseProvider);
  }

  /**
   * Static path that takes already resolved dependencies and skips the providers.
   */
  public static DocumentsRepostiory newInstance(AppRestInterface sdApi,
      LorleMexDatabase database) {
    return new DocumentsRepostiory(sdApi, database);
  }
}
