/*
 * Supplies NewChatViewModel instances to Dagger. get() resolves both providers and hands the
 * values to newInstance(), giving a new view model per call.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.DocumentsRepostiory;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new NewChatViewModel on every get() call, from a LorleMexRepository and a
 * DocumentsRepostiory.
 */
public final class NewChatViewModel_Factory implements Factory<NewChatViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  /**
   * Both providers stay unresolved until get(), so constructing the factory does not touch either
   * repository.
   */
  private final Provider<DocumentsRepostiory> docsRepositoryProvider;

  public NewChatViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DocumentsRepostiory> docsRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.docsRepositoryProvider = docsRepositoryProvider;
  }

  @Override
  public NewChatViewModel get() {
    // The LorleMex repository is obtained first, then the documents repository. If either provider
    // throws, nothing is returned.
    return newInstance(mRepositoryProvider.get(), docsRepositoryProvider.get());
  }

  public static NewChatViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DocumentsRepostiory> docsRepositoryProvider) {
    return new NewChatViewModel_Factory(mRepositoryProvider, docsRepositoryProvider);
  }

  public static NewChatViewModel newInstance(LorleMexRepository mRepository,
      DocumentsRepostiory docsRepository) {
    // The sole NewChatViewModel constructor call in this class, shared by get() and by direct
    // callers.
    return new NewChatViewModel(mRepository, docsRepository);
  }
}
