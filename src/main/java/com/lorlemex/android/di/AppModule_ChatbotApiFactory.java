/*
 * Supplies ChabotRestInterface by delegating to AppModule.chatbotApi. The LorleMexApplication it
 * needs comes from a provider; get resolves it on every call and passes it, with the stored
 * module, to the static chatbotApi, which rejects a null result.
 */
package com.lorlemex.android.di;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.repository.ChabotRestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ChatbotApiFactory implements Factory<ChabotRestInterface> {
  private final AppModule module;

  private final Provider<LorleMexApplication> applicationProvider;

  public AppModule_ChatbotApiFactory(AppModule module,
      Provider<LorleMexApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChabotRestInterface get() {
    // The application is fetched at each get call rather than captured once in the constructor.
    return chatbotApi(module, applicationProvider.get());
  }

  public static AppModule_ChatbotApiFactory create(AppModule module,
      Provider<LorleMexApplication> applicationProvider) {
    return new AppModule_ChatbotApiFactory(module, applicationProvider);
  }

  public static ChabotRestInterface chatbotApi(AppModule instance,
      LorleMexApplication application) {
    // If the module method returns null, NullPointerException is thrown here, so a missing chatbot
    // interface fails at construction instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.chatbotApi(application));
  }
}
