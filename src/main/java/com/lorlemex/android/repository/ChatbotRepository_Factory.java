/*
 * Dagger factory for ChatbotRepository that holds providers for the chatbot REST interface, the
 * database and the application object. Each get call resolves all three providers afresh and
 * constructs a new repository through newInstance, so nothing is cached here.
 */
package com.lorlemex.android.repository;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatbotRepository_Factory implements Factory<ChatbotRepository> {
  private final Provider<ChabotRestInterface> chatbotApiProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<LorleMexApplication> applicationProvider;

  public ChatbotRepository_Factory(Provider<ChabotRestInterface> chatbotApiProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexApplication> applicationProvider) {
    this.chatbotApiProvider = chatbotApiProvider;
    this.databaseProvider = databaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatbotRepository get() {
    // Providers are read in the same order as newInstance's parameters, chatbot API first, then
    // database, then application.
    return newInstance(chatbotApiProvider.get(), databaseProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart to the constructor; it only wraps the three providers in a new factory and
   * resolves none of them.
   */
  public static ChatbotRepository_Factory create(
      Provider<ChabotRestInterface> chatbotApiProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexApplication> applicationProvider) {
    return new ChatbotRepository_Factory(chatbotApiProvider, databaseProvider, applicationProvider);
  }

  public static ChatbotRepository newInstance(ChabotRestInterface chatbotApi,
      LorleMexDatabase database, LorleMexApplication application) {
    return new ChatbotRepository(chatbotApi, database, application);
  }
}
