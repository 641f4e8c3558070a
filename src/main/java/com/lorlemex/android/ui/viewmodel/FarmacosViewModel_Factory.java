/*
 * Builds FarmacosViewModel instances for Dagger from two providers, one for LorleMexRepository and
 * one for AppRestInterface. create only stores the providers; get pulls one value from each and
 * passes them to the static newInstance, the only place here that calls the view model
 * constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.AppRestInterface;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FarmacosViewModel_Factory implements Factory<FarmacosViewModel> {
  // This field and the next are providers rather than resolved objects, so lookup happens on each
  // get call.
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<AppRestInterface> appRestInterfaceProvider;

  public FarmacosViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<AppRestInterface> appRestInterfaceProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.appRestInterfaceProvider = appRestInterfaceProvider;
  }

  @Override
  public FarmacosViewModel get() {
    // Arguments follow the constructor order: the LorleMexRepository first, then the
    // AppRestInterface. Both providers are asked again on every call, so whether instances are
    // shared depends on their scope.
    return newInstance(mRepositoryProvider.get(), appRestInterfaceProvider.get());
  }

  public static FarmacosViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<AppRestInterface> appRestInterfaceProvider) {
    return new FarmacosViewModel_Factory(mRepositoryProvider, appRestInterfaceProvider);
  }

  // The parameter order must match the FarmacosViewModel constructor, because both get and any
  // direct caller pass the repository first and the AppRestInterface second.
  public static FarmacosViewModel newInstance(LorleMexRepository mRepository,
      AppRestInterface appRestInterface) {
    return new FarmacosViewModel(mRepository, appRestInterface);
  }
}
