package com.lorlemex.android.ui.activities;

/**
 * ActivityC implements this. LogMealRecognitionActivity has no injected fields: the component only gives it
 * Hilt's view model factory.
 */
public interface LogMealRecognitionActivity_GeneratedInjector {
  void injectLogMealRecognitionActivity(LogMealRecognitionActivity logMealRecognitionActivity);
}
