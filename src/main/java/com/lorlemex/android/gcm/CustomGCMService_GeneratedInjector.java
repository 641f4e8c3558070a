/*
 * Declares the injection hook that a Hilt component implements for CustomGCMService.
 */
package com.lorlemex.android.gcm;

public interface CustomGCMService_GeneratedInjector {
  void injectCustomGCMService(CustomGCMService customGCMService);
}
