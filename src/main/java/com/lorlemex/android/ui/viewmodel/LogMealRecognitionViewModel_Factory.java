/*
 * Creates a new LogMealRecognitionViewModel on each get() call by pulling a LogMealRepository from
 * the stored provider and passing it to newInstance().
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.logmeal.LogMealRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogMealRecognitionViewModel_Factory implements Factory<LogMealRecognitionViewModel> {
  private final Provider<LogMealRepository> repositoryProvider;

  public LogMealRecognitionViewModel_Factory(Provider<LogMealRepository> repositoryProvider) {
    // The provider is kept unresolved. A repository is requested only when get() runs, once per
    // view model.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogMealRecognitionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LogMealRecognitionViewModel_Factory create(
      Provider<LogMealRepository> repositoryProvider) {
    return new LogMealRecognitionViewModel_Factory(repositoryProvider);
  }

  public static LogMealRecognitionViewModel newInstance(LogMealRepository repository) {
    return new LogMealRecognitionViewModel(repository);
  }
}
