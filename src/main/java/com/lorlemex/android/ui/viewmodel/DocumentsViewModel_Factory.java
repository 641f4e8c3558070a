/*
 * Builds DocumentsViewModel instances for Dagger from two providers, one for LorleMexRepository
 * and one for DocumentsRepostiory. create only stores the providers; get pulls one value from each
 * and passes them to the static newInstance, the only place here that invokes the view model
 * constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.DocumentsRepostiory;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  // This field and the next hold providers rather than repositories, so lookup is deferred until
  // get is called.
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<DocumentsRepostiory> documentsRepostioryProvider;

  public DocumentsViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DocumentsRepostiory> documentsRepostioryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.documentsRepostioryProvider = documentsRepostioryProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // Arguments follow the constructor order: the LorleMexRepository first, then the
    // DocumentsRepostiory. Both providers are asked again on every call, so whether instances are
    // shared depends on their scope.
    return newInstance(mRepositoryProvider.get(), documentsRepostioryProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DocumentsRepostiory> documentsRepostioryProvider) {
    return new DocumentsViewModel_Factory(mRepositoryProvider, documentsRepostioryProvider);
  }

  // The parameter order must match the DocumentsViewModel constructor, because both get and any
  // direct caller pass the repositories in this order.
  public static DocumentsViewModel newInstance(LorleMexRepository mRepository,
      DocumentsRepostiory documentsRepostiory) {
    return new DocumentsViewModel(mRepository, documentsRepostiory);
  }
}
