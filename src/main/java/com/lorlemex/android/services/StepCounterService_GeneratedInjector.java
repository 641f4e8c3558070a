/*
 * Declares the one method through which a StepCounterService receives its injected members.
 */
package com.lorlemex.android.services;

public interface StepCounterService_GeneratedInjector {
  void injectStepCounterService(StepCounterService stepCounterService);
}
