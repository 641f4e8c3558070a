/*
 * Method through which dependency injection fills a ChatbotActivity's fields.
 */
package com.lorlemex.android.ui.activities;

public interface ChatbotActivity_GeneratedInjector {
  void injectChatbotActivity(ChatbotActivity chatbotActivity);
}
